/*
 * LiveData observer that ignores the emitted value and, on each change, rebuilds a WeatherState
 * from WeatherStore's current result before pushing it into the given MediatorLiveData. The outer
 * mediator supplies the state mapper and the latest video link, so the published state carries the
 * link whenever one exists. Nothing is published unless the store holds a successful result.
 */
package app.task.signin.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.weather.model.RealtimeWeather;

import kotlin.jvm.internal.Intrinsics;

import app.kit.base.core.app.state.Resolution;

import app.main.weather.ui.state.VideoLink;
import app.main.weather.ui.state.WeatherState;
import app.main.weather.data.source.store.WeatherStore;

public final class StateResultObserver implements Observer<Object> {
    public final WeatherStateMediator outer;
    public final MediatorLiveData callback;

    public StateResultObserver(WeatherStateMediator weatherStateMediator, MediatorLiveData mediatorLiveData) {
        this.outer = weatherStateMediator;
        this.callback = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherStore weatherStore = WeatherStore.INSTANCE;
        // The store is read directly, so every trigger, whatever its source, reflects the latest
        // stored result.
        Resolution result = (Resolution) WeatherStore.currentState.getValue();
        RealtimeWeather realtimeWeather = null;
        if (result != null && result.isSuccess()) {
            Object data = result.data;
            // A success is expected to carry data, and checkNotNull throws if it does not.
            Intrinsics.checkNotNull(data);
            realtimeWeather = (RealtimeWeather) data;
        }
        // Missing or unsuccessful results leave the mediator's previous value untouched.
        if (realtimeWeather == null) {
            return;
        }
        WeatherState buildState = outer.holder.stateMapper.buildState(realtimeWeather);
        VideoLink videoLink = (VideoLink) outer.holder.videoLinkData.getValue();
        MutableLiveData target = callback;
        if (videoLink != null) {
            // Attach the video link and publish the rebuilt state
            buildState.setVideoLink(videoLink.getLink());
            buildState = buildState.build();
        }
        target.setValue(buildState);
    }
}
