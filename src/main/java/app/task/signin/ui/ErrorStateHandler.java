/*
 * Handles an Rx error by reporting the throwable's message through the view model's error
 * reporter, then showing a new RedPackMainData marked as failed in place of real data.
 */
package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.weather.model.RedPackMainData;

public final class ErrorStateHandler<T> implements Consumer<Throwable> {
    public final RedPackViewModel controller;

    public ErrorStateHandler(RedPackViewModel viewModel) {
        this.controller = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        RedPackViewModel.errorReporter(this.controller).report(th.getMessage());
        RedPackMainData mainData = new RedPackMainData();
        mainData.markFailed();
        RedPackViewModel.showRedPackData(this.controller, mainData);
    }
}
