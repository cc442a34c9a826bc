package app.task.signin.ui;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork;

import java.util.concurrent.TimeUnit;

import ooO0o0oo.ooO0O00.o0O0Oo0o.oooo0000;

import app.common.lib.core.data.app.AppHolder;
import app.common.lib.core.data.state.Resource;
import app.common.lib.core.log.output.Logger;
import app.weather.model.DailyForecast;
import app.task.signin.weather.api.model.HourlyForecast;
import app.weather.model.RealtimeWeather;
import app.task.signin.weather.api.repository.WeatherRepository;

/**
 * Rebuilds one combined state from the repository's realtime, hourly and daily sources whenever
 * any of them changes; the resource passed in is not read.
 */
public final class WidgetStateObserver implements Observer<Resource<?>> {
    public final Resource[] resources;
    public final MediatorLiveData compositeState;

    public WidgetStateObserver(Resource[] resourceArr, MediatorLiveData mediatorLiveData) {
        this.resources = resourceArr;
        this.compositeState = mediatorLiveData;
    }

    @Override
    public void onChanged(Resource<?> resource) {
        // A source with no value yet counts as an error, so the combined state cannot be a success
        // until all three have delivered.
        Resource<RealtimeWeather> realtimeValue = WeatherRepository.realtimeWeather.getValue();
        Resource realtimeState = realtimeValue == null ? new Resource.Error<>("real", null) : realtimeValue;
        Resource<HourlyForecast> hourlyValue = WeatherRepository.hourlyForecast.getValue();
        Resource hourlyState = hourlyValue == null ? new Resource.Error<>("hour", null) : hourlyValue;
        Resource<DailyForecast> dailyValue = WeatherRepository.dailyForecast.getValue();
        Resource dailyState = dailyValue == null ? new Resource.Error<>("days", null) : dailyValue;
        // Overwrites the shared array, which must have at least three slots. The success check
        // below compares against its full length.
        Resource[] resourceArr = this.resources;
        resourceArr[0] = realtimeState;
        resourceArr[1] = hourlyState;
        resourceArr[2] = dailyState;
        int successCount = 0;
        int errorCount = 0;
        int loadingCount = 0;
        for (Resource state : resourceArr) {
            if (state.isSuccess()) {
                successCount++;
            } else if (state.isError()) {
                errorCount++;
            } else if (state.isLoading()) {
                loadingCount++;
            }
        }
        if (oooo0000.oOOoOO00(1)) {
            Logger.info("composite state (" + successCount + ", " + errorCount + ", " + loadingCount + ')');
        }
        // Success only when every slot succeeded, for example 3 of 3; the success payload is that
        // count.
        if (successCount == this.resources.length) {
            this.compositeState.setValue(new Resource.Success<>(successCount));
            Application application = AppHolder.INSTANCE.getApplication();
            // Runs the widget update 3 s later and retries with linear backoff starting at 10 s.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WidgetUpdaterWork.class)
                    .setInitialDelay(3L, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            builder.addTag("upt:widget");
            OneTimeWorkRequest request = builder.build();
            // REPLACE under one unique name means successes arriving within the delay restart the
            // pending update instead of queuing several.
            WorkManagerImpl.getInstance(application).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request);
            Logger.tag("upt:widget").log("enqueued widget update [3s]");
        } else {
            Resource state;
            // Any loading source outranks errors, so (1 success, 1 error, 1 loading) gives
            // Loading(1). Otherwise the result is an Error carrying the error count.
            if (loadingCount > 0) {
                state = new Resource.Loading<>(loadingCount);
            } else {
                state = new Resource.Error<>("composite error", errorCount);
            }
            this.compositeState.setValue(state);
        }
    }
}
