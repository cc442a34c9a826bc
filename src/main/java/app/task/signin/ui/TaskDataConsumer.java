/*
 * An RxJava consumer that logs the received RedPackMainData and hands it to the RedPackViewModel
 * for display.
 */
package app.task.signin.ui;

import io.reactivex.rxjava3.functions.Consumer;

import app.weather.model.RedPackMainData;

public final class TaskDataConsumer<T> implements Consumer {
    public TaskDataConsumer(RedPackViewModel viewModel) {
        this.view = viewModel;
    }

    @Override
    public void accept(Object o) {
        RedPackMainData redPackMainData = (RedPackMainData) o;
        RedPackViewModel.logger(this.view).debug(String.valueOf(redPackMainData));

        RedPackMainData shownData;
        // When the value is null, a new instance filled by setDefaults() is shown instead, so
        // showRedPackData never receives null.
        if (redPackMainData != null) {
            shownData = redPackMainData;
        } else {
            shownData = new RedPackMainData();
            shownData.setDefaults();
        }
        RedPackViewModel.showRedPackData(this.view, shownData);
    }

    public final RedPackViewModel view;
}
