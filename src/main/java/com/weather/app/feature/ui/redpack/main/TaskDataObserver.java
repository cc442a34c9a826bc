/*
 * On each non-null change it casts the value to ForecastList and passes that list's tasks to the
 * task component's view. Null changes are ignored.
 */
package com.weather.app.feature.ui.redpack.main;

import androidx.lifecycle.Observer;

import app.main.weather.data.source.model.ForecastList;

/** Shows the task list in the task component's view. */
public final class TaskDataObserver<T> implements Observer<T> {
    public final RedPackTaskComponent component;

    public TaskDataObserver(RedPackTaskComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(T value) {
        if (value != null) {
            component.mView.showTasks(((ForecastList) value).tasks);
        }
    }
}
