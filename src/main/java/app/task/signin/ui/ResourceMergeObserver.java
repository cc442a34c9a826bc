package app.task.signin.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.kit.base.core.app.state.Resolution;
import app.weather.repository.DataRepository;

/**
 * Merges the sign-in page's realtime, task-list and daily sources into one state, re-reading all three on each
 * change: Success (of the count) once all succeeded, else Loading while one loads, else Error (of the failed count).
 * A source without a value keeps its slot's last state.
 */
public final class ResourceMergeObserver implements Observer<Object> {
    public final Resolution[] sources;
    public final MediatorLiveData merged;

    public ResourceMergeObserver(Resolution[] sources, MediatorLiveData mediatorLiveData) {
        this.sources = sources;
        this.merged = mediatorLiveData;
    }

    @Override
    public void onChanged(Object changed) {
        LiveData<?>[] live = {DataRepository.realtimeWeather, DataRepository.taskList, DataRepository.dailyForecast};
        int success = 0;
        int loading = 0;
        for (int i = 0; i < sources.length; i++) {
            if (live[i].getValue() != null) {
                sources[i] = (Resolution) live[i].getValue();
            }
            if (sources[i].isSuccess()) {
                success++;
            } else if (sources[i].isLoading()) {
                loading++;
            }
        }
        if (success == sources.length) {
            merged.setValue(new Resolution.Success<>(success));
        } else if (loading > 0) {
            merged.setValue(new Resolution.Loading<>(loading));
        } else {
            merged.setValue(new Resolution.Error<>("composite error", sources.length - success));
        }
    }
}
