package app.weather.city.locate;

import oOO0O000.o0o000OO.o0o000OO.oOoo00o0.o0o000OO;

public final class LocateCancelRunnable implements o0o000OO {
    public final LocateViewModel viewModel;

    public LocateCancelRunnable(LocateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // postValue lets the false result be sent from any thread.
        this.viewModel.resultLiveData.postValue(false);
    }
}
