/*
 * Whichever source fired, re-reads the realtime state from WeatherManager and pushes its data into
 * the mediator; the sign-in view model registers its subclass on two sources, so both run this one
 * check.
 */
package app.task.signin.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import kotlin.jvm.functions.Function0;

/** Publishes the real-time weather, once it is there, whenever it or the hourly data changes. */
public class WeatherMergeObserver implements Observer<Object> {
    public final Function0 source;
    public final MediatorLiveData merged;

    public WeatherMergeObserver(Function0 source, MediatorLiveData mediatorLiveData) {
        this.source = source;
        this.merged = mediatorLiveData;
    }

    @Override
    public void onChanged(Object changed) {
        // The changed value is ignored; a null or non-success state leaves the mediator unchanged,
        // so observers keep the last good weather.
        Resolution<?> realtime = WeatherManager.INSTANCE.getRealTimeState().getValue();
        if (realtime != null && realtime.isSuccess()) {
            merged.setValue(realtime.data);
        }
    }
}
