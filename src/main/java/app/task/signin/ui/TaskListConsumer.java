/*
 * RxJava consumer that logs the received ForecastList and hands it to the RedPackViewModel's
 * presenter. A null list is replaced by an empty list filled with defaults, so submit never
 * receives null.
 */
package app.task.signin.ui;

import java.util.ArrayList;

import app.main.weather.data.source.model.ForecastList;

import io.reactivex.rxjava3.functions.Consumer;

public final class TaskListConsumer<T> implements Consumer<ForecastList> {
    public final RedPackViewModel view;

    public TaskListConsumer(RedPackViewModel view) {
        this.view = view;
    }

    @Override
    public final void accept(ForecastList forecastList) {
        // String.valueOf logs "null" instead of throwing when the list is missing.
        RedPackViewModel.logger(view).debug(String.valueOf(forecastList));
        if (forecastList == null) {
            // Fall back to an empty list filled with defaults
            forecastList = new ForecastList(new ArrayList<>());
            forecastList.fillDefaults();
        }
        view.getPresenter().submit(forecastList);
    }
}
