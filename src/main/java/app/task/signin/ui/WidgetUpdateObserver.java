package app.task.signin.ui;

import android.app.Application;

import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork;

import java.util.concurrent.TimeUnit;

import app.weather.model.DailyForecast;
import app.main.weather.data.source.model.HourlyForecast;
import app.weather.model.RealtimeWeather;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import ooO0o0oo.ooO0O00.o0O0Oo0o.oooo0000;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.common.base.core.lib.context.App;
import app.common.base.core.lib.result.Result;

import app.common.base.core.log.logger.SceneContainer;

import app.main.weather.data.source.store.WeatherStore;

/**
 * Merges the realtime, hourly and daily results into one composite result. When all of them
 * succeed, it also schedules a widget refresh.
 */
public final class WidgetUpdateObserver implements Observer {
    /**
     * Shared array that needs at least three slots. Slots 0 to 2 are overwritten on every change.
     */
    public final Result[] states;
    public final MediatorLiveData callback;

    public WidgetUpdateObserver(Result[] resultArr, MediatorLiveData mediatorLiveData) {
        this.states = resultArr;
        this.callback = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        WeatherStore weatherStore = WeatherStore.INSTANCE;
        Result<RealtimeWeather> currentResult = WeatherStore.currentState.getValue();
        // A source with no value yet counts as a failure, so the success branch waits until every
        // source has loaded.
        Result realtime = currentResult == null ? new Result.Failure<>("real", null) : currentResult;
        WeatherStore weatherStore2 = WeatherStore.INSTANCE;
        Result<HourlyForecast> hourlyResult = WeatherStore.hourlyState.getValue();
        Result hourly = hourlyResult == null ? new Result.Failure<>("hour", null) : hourlyResult;
        WeatherStore weatherStore3 = WeatherStore.INSTANCE;
        Result<DailyForecast> dailyResult = WeatherStore.dailyState.getValue();
        Result daily = dailyResult == null ? new Result.Failure<>("days", null) : dailyResult;
        Result[] states = this.states;
        states[0] = realtime;
        states[1] = hourly;
        states[2] = daily;
        int successCount = 0;
        int errorCount = 0;
        int partialCount = 0;
        // A result that is none of success, error or partial is counted nowhere.
        for (Result state : states) {
            if (state.isSuccess()) {
                successCount++;
            } else if (state.isError()) {
                errorCount++;
            } else if (state.isPartial()) {
                partialCount++;
            }
        }
        if (oooo0000.oOOoOO00(1)) {
            SceneContainer.print("composite state (" + successCount + ", " + errorCount + ", " + partialCount + ')');
        }
        // This compares against the whole array length, so any slot past index 2 must also hold a
        // success.
        if (successCount == this.states.length) {
            MutableLiveData target = callback;
            target.setValue(new Result.Success<>(Integer.valueOf(successCount)));
            // All sources loaded: schedule a widget refresh in 3 seconds, replacing any pending one
            Application application = App.INSTANCE.getContext();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WidgetUpdaterWork.class)
                    .setInitialDelay(3L, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            builder.addTag("upt:widget");
            OneTimeWorkRequest oneTimeWorkRequest = builder.build();
            // The unique name with REPLACE restarts the 3-second delay on each all-success change,
            // so only the latest request runs. Retries back off linearly from 10 seconds.
            WorkManagerImpl.getInstance(application).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
            SceneContainer.tag("upt:widget").info("enqueued widget update [3s]");
        } else {
            MutableLiveData target = callback;
            Result next;
            // Partial outranks error. For example, 1 success, 1 error and 1 partial publishes
            // Partial(1).
            if (partialCount > 0) {
                next = new Result.Partial<>(Integer.valueOf(partialCount));
            } else {
                next = new Result.Failure<>("composite error", Integer.valueOf(errorCount));
            }
            target.setValue(next);
        }
    }
}
