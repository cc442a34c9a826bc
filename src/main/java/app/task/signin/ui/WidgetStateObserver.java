/*
 * Computes one combined state for the realtime, hourly and daily weather streams and, when all
 * three succeed, schedules a widget refresh. Each call ignores its argument, rereads the three
 * current values from WeatherManager into the shared array, counts successes, errors and loading
 * states, and writes a Success, Loading or Error to the mediator it was built with.
 */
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

import com.lib.core.base.util.app.MagicCameraApp;

import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.kit.base.core.log.impl.Logger;

public final class WidgetStateObserver implements Observer<Resolution<?>> {
    /**
     * Shared with the factory that created it; slot 0 is realtime, 1 hourly, 2 daily, all
     * rewritten on every call.
     */
    public final Resolution[] resources;
    public final MediatorLiveData compositeState;

    public WidgetStateObserver(Resolution[] resourceArr, MediatorLiveData mediatorLiveData) {
        this.resources = resourceArr;
        this.compositeState = mediatorLiveData;
    }

    @Override
    public void onChanged(Resolution<?> resource) {
        Resolution<?> realtimeValue = WeatherManager.INSTANCE.getRealTimeState().getValue();
        // A source with no value yet counts as an error, so an unloaded stream blocks the success
        // case.
        Resolution realtimeState = realtimeValue == null ? new Resolution.Error<>("real", null) : realtimeValue;
        Resolution<?> hourlyValue = WeatherManager.INSTANCE.getHourlyState().getValue();
        Resolution hourlyState = hourlyValue == null ? new Resolution.Error<>("hour", null) : hourlyValue;
        Resolution<?> dailyValue = WeatherManager.INSTANCE.getDailyState().getValue();
        Resolution dailyState = dailyValue == null ? new Resolution.Error<>("days", null) : dailyValue;
        Resolution[] resourceArr = this.resources;
        resourceArr[0] = realtimeState;
        resourceArr[1] = hourlyState;
        resourceArr[2] = dailyState;
        int successCount = 0;
        int errorCount = 0;
        int loadingCount = 0;
        for (Resolution state : resourceArr) {
            if (state.isSuccess()) {
                successCount++;
            } else if (state.isError()) {
                errorCount++;
            } else if (state.isLoading()) {
                loadingCount++;
            }
        }
        if (Logger.isLoggable(1)) {
            Logger.d("composite state (" + successCount + ", " + errorCount + ", " + loadingCount + ')');
        }
        // Success needs every slot to succeed, 3 of 3; the Success value carries that count.
        if (successCount == this.resources.length) {
            this.compositeState.setValue(new Resolution.Success<>(successCount));
            Application application = MagicCameraApp.getInstance();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WidgetUpdaterWork.class)
                    .setInitialDelay(3L, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            builder.addTag("upt:widget");
            OneTimeWorkRequest request = builder.build();
            // REPLACE under one unique name means a new success within the 3 second delay replaces
            // the pending request, so a burst of updates runs the widget work once; retries back
            // off linearly from 10 seconds.
            WorkManagerImpl.getInstance(application).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request);
            Logger.tag("upt:widget").d("enqueued widget update [3s]");
        } else {
            Resolution state;
            // Loading outranks error: with realtime success, hourly loading and daily error the
            // counts are (1, 1, 1) and the result is Loading(1).
            if (loadingCount > 0) {
                state = new Resolution.Loading<>(loadingCount);
            } else {
                state = new Resolution.Error<>("composite error", errorCount);
            }
            this.compositeState.setValue(state);
        }
    }
}
