/*
 * The doOnDispose hook of AutoLocateFragment's locate stream. Because it uses postValue, it may
 * run off the main thread.
 */
package app.weather.city.locate;

import io.reactivex.rxjava3.functions.Action;

public final class LocateCancelRunnable implements Action {
    public final AutoLocateFragment viewModel;

    public LocateCancelRunnable(AutoLocateFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.resultLiveData.postValue(false);
    }
}
