/*
 * Merges WeatherManager's realtime, hourly and daily results into one composite Resolution for a
 * MediatorLiveData whenever an observed source changes. The emitted value itself is ignored. The
 * current results are written into the shared states array, counted by kind and logged. If every
 * slot succeeds, the mediator gets a Success and a widget update job is queued through
 * WorkManager. Otherwise it gets Loading when any slot is loading, or else an Error.
 */
package app.task.signin.ui;

import android.app.Application;

import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork;

import java.util.concurrent.TimeUnit;


import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lib.core.base.util.app.MagicCameraApp;

import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.kit.base.core.log.impl.Logger;

public final class WidgetUpdateObserver implements Observer {
    public final Resolution[] states;
    public final MediatorLiveData callback;

    public WidgetUpdateObserver(Resolution[] resultArr, MediatorLiveData mediatorLiveData) {
        this.states = resultArr;
        this.callback = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Resolution result = (Resolution) obj;
        WeatherManager weatherStore = WeatherManager.INSTANCE;
        Resolution<?> currentResult = weatherStore.getRealTimeState().getValue();
        // A source with no value yet counts as an error labelled by that source, so null never
        // reaches the counting loop.
        Resolution realtime = currentResult == null ? new Resolution.Error<>("real", null) : currentResult;
        Resolution<?> hourlyResult = weatherStore.getHourlyState().getValue();
        Resolution hourly = hourlyResult == null ? new Resolution.Error<>("hour", null) : hourlyResult;
        Resolution<?> dailyResult = weatherStore.getDailyState().getValue();
        Resolution daily = dailyResult == null ? new Resolution.Error<>("days", null) : dailyResult;
        Resolution[] states = this.states;
        // The caller's array must hold at least three slots and is overwritten in place on every
        // change.
        states[0] = realtime;
        states[1] = hourly;
        states[2] = daily;
        int successCount = 0;
        int errorCount = 0;
        int partialCount = 0;
        // A state that matches none of the three checks is counted nowhere; for example, two
        // successes and one loading log (2, 0, 1).
        for (Resolution state : states) {
            if (state.isSuccess()) {
                successCount++;
            } else if (state.isError()) {
                errorCount++;
            } else if (state.isLoading()) {
                partialCount++;
            }
        }
        if (Logger.isLoggable(1)) {
            Logger.d("composite state (" + successCount + ", " + errorCount + ", " + partialCount + ')');
        }
        if (successCount == this.states.length) {
            MutableLiveData target = callback;
            target.setValue(new Resolution.Success<>(Integer.valueOf(successCount)));
            // All sources loaded: schedule a widget refresh in 3 seconds, replacing any pending one
            Application application = MagicCameraApp.getInstance();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WidgetUpdaterWork.class)
                    .setInitialDelay(3L, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            builder.addTag("upt:widget");
            OneTimeWorkRequest oneTimeWorkRequest = builder.build();
            // Because of REPLACE under the unique name, repeated successes push the run to 3
            // seconds after the latest one instead of stacking jobs. A failed run retries with
            // linear backoff starting at 10 seconds.
            WorkManagerImpl.getInstance(application).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
            Logger.tag("upt:widget").d("enqueued widget update [3s]");
        } else {
            MutableLiveData target = callback;
            Resolution next;
            // Loading takes precedence over errors: one success, one error and one loading publish
            // Loading(1).
            if (partialCount > 0) {
                next = new Resolution.Loading<>(Integer.valueOf(partialCount));
            } else {
                next = new Resolution.Error<>("composite error", Integer.valueOf(errorCount));
            }
            target.setValue(next);
        }
    }
}
