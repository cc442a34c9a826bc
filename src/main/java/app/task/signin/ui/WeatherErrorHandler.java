/*
 * On an Rx error, reports the throwable's message through the view model's error reporter and
 * publishes to getRedPackList a RedPackListData holding an empty list, marked as failed to load.
 */
package app.task.signin.ui;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

import app.task.signin.weather.api.model.RedPackListData;

public final class WeatherErrorHandler<T> implements Consumer<Throwable> {
    public final RedPackViewModel controller;

    public WeatherErrorHandler(RedPackViewModel viewModel) {
        this.controller = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        RedPackViewModel.errorReporter(this.controller).report(th.getMessage());
        RedPackListData listData = new RedPackListData(new ArrayList<>());
        listData.markLoadFailed();
        this.controller.getRedPackList().setValue(listData);
    }
}
