package app.task.signin.ui;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;

/** The sign-in view model's name for WeatherMergeObserver: publishes the real-time weather when a source changes. */
public final class WeatherTaskObserver extends WeatherMergeObserver {
    public WeatherTaskObserver(Function0 source, MediatorLiveData mediatorLiveData) {
        super(source, mediatorLiveData);
    }
}
