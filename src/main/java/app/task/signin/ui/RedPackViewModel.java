/*
 * Loads the red-packet page's data as soon as the view model is created and exposes it as
 * LiveData. load starts four independent requests. Three go through fetch, which calls
 * WeatherManager on the io scheduler and delivers on the main thread; the fourth checks
 * SignInStore. Every subscription joins disposables, which onCleared clears, so late results are
 * dropped. The task-list and sign-in failures go through ErrorReporter, which logs the message and
 * posts a fixed retry notice. completeTask and signIn change task or sign-in state and post an
 * event string to mainEventData.
 */
package app.task.signin.ui;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.weather.app.data.signin.store.SignInStore;

import java.lang.reflect.Type;

import app.base.mvvm.core.ui.BaseViewModel;
import app.common.base.core.task.model.TaskModel;
import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.main.core.common.redpacket.money.RedPacketMoneyManager;
import app.main.weather.data.source.model.ForecastList;
import app.task.signin.weather.api.model.RedPackListData;
import app.task.weather.model.WeatherData;
import app.weather.model.ApiResponse;
import app.weather.model.RedPackMainData;
import app.weather.repository.DataRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The red-packet page's view model: loads the red-packet countdown, the waiting red packets, the tasks and the
 * sign-in state from the app's server, and saves done tasks and sign-ins. Errors become notices.
 */
public final class RedPackViewModel extends BaseViewModel {
    /**
     * All levels log under the tag redpack.
     */
    public static final class TaskLogger {
        public void debug(String message) {
            Log.d("redpack", message);
        }

        public void info(String message) {
            Log.i("redpack", message);
        }

        public void error(String message) {
            Log.e("redpack", message);
        }
    }

    /**
     * An inner class, so it reaches the outer logger and mainNoticeData. String.valueOf logs a
     * null message as "null".
     */
    public final class ErrorReporter {
        public void report(String message) {
            logger.error(String.valueOf(message));
            // setValue needs the main thread; the error paths in load observe on the main thread.
            mainNoticeData.setValue("加载失败，请稍后重试");
        }
    }

    /**
     * Publishes the list both to this page's taskData and to the shared DataRepository.taskList,
     * wrapped as a success.
     */
    public final class Presenter {
        public void submit(ForecastList list) {
            taskData.setValue(list);
            DataRepository.taskList.setValue(new Resolution.Success<>(list));
        }
    }

    private final TaskLogger logger = new TaskLogger();
    private final ErrorReporter errorReporter = new ErrorReporter();
    private final Presenter presenter = new Presenter();
    private final MutableLiveData<ForecastList> taskData = new MutableLiveData<>();
    private final MutableLiveData<RedPackMainData> mainData = new MutableLiveData<>();
    private final MutableLiveData<RedPackListData> redPackList = new MutableLiveData<>();
    private final MutableLiveData<WeatherData> weatherData = new MutableLiveData<>();
    /** The state of the last red-packet record shown (RedPackMainData.state). */
    public final MutableLiveData<Integer> mainStateData = new MutableLiveData<>();
    /** What the user did last: "signIn" or "task:" and the task's id. */
    public final MutableLiveData<String> mainEventData = new MutableLiveData<>();
    /** Notices for the user. */
    public final MutableLiveData<String> mainNoticeData = new MutableLiveData<>();
    /**
     * Holds every subscription started by load, completeTask and signIn.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The requests start as soon as the view model is built.
     */
    public RedPackViewModel() {
        load();
    }

    public MutableLiveData<WeatherData> getWeatherData() {
        return weatherData;
    }

    public LiveData<ForecastList> getTaskData() {
        return taskData;
    }

    public LiveData<RedPackMainData> getMainData() {
        return mainData;
    }

    public LiveData<RedPackListData> getRedPackData() {
        return redPackList;
    }

    /**
     * Returns the same object as getRedPackData, but typed as mutable.
     */
    public MutableLiveData<RedPackListData> getRedPackList() {
        return redPackList;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * These static accessors give out the private logger and error reporter.
     */
    public static TaskLogger logger(RedPackViewModel controller) {
        return controller.logger;
    }

    public static ErrorReporter errorReporter(RedPackViewModel controller) {
        return controller.errorReporter;
    }

    /**
     * data must not be null, since data.state is read to fill mainStateData.
     */
    public static void showRedPackData(RedPackViewModel controller, RedPackMainData data) {
        controller.mainData.setValue(data);
        controller.mainStateData.setValue(data.state);
    }

    /**
     * part is appended to /v1/app/; "tasks", for example, calls /v1/app/tasks. A Resolution.Error
     * becomes an IllegalStateException carrying its message, so it reaches the subscriber's error
     * path.
     */
    private static <T> Observable<T> fetch(String part, Type type) {
        return Observable.fromCallable(() -> {
            Resolution<T> result = WeatherManager.INSTANCE.fetch("/v1/app/" + part, type);
            if (result instanceof Resolution.Error) {
                throw new IllegalStateException(((Resolution.Error<T>) result).getMessage());
            }
            // RxJava 3 turns a null returned from the callable into a NullPointerException. A
            // success with no data therefore also reaches the error consumer.
            return result.data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void load() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ApiResponse<RedPackMainData>, which erasure would otherwise drop.
        disposables.add(RedPackViewModel.<RedPackMainData>fetch("redpack", new TypeToken<ApiResponse<RedPackMainData>>() {}.getType())
                .subscribe(new TaskDataConsumer<>(this), new ErrorStateHandler<>(this)));
        disposables.add(RedPackViewModel.<RedPackListData>fetch("redpacks", new TypeToken<ApiResponse<RedPackListData>>() {}.getType())
                .subscribe(redPackList::setValue, new WeatherErrorHandler<>(this)));
        disposables.add(RedPackViewModel.<ForecastList>fetch("tasks", new TypeToken<ApiResponse<ForecastList>>() {}.getType())
                .subscribe(new TaskListConsumer<>(this), e -> {
                    // Without the server's list the page still offers the default tasks.
                    errorReporter.report(e.getMessage());
                    new TaskListConsumer<>(this).accept(null);
                }));
        // Only whether load returns non-null is computed, and the success value is ignored. This
        // request surfaces only load errors.
        disposables.add(Observable.fromCallable(() -> SignInStore.getInstance().load() != null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> { }, e -> errorReporter.report(e.getMessage())));
    }

    /** Marks the task done and pays its reward into the balance. */
    public void completeTask(TaskModel task) {
        // Nothing moves this work off the calling thread, and it calls LiveData.setValue, so
        // completeTask must be called on the main thread.
        disposables.add(Single.fromCallable(() -> {
            // A task that is already done fails here instead of paying its reward a second time.
            if (task.done) {
                throw new IllegalStateException("task " + task.id + " already done");
            }
            task.done = true;
            RedPacketMoneyManager.getInstance().saveRewardMoney(task.reward);
            mainEventData.setValue("task:" + task.id);
            // Setting the unchanged value again still notifies taskData's observers, so they see
            // the changed done flag.
            taskData.setValue(taskData.getValue());
            return task;
        }).subscribe(new SaveTaskModelConsumer<>(this), new TaskSaveErrorConsumer<>(this)));
    }

    public void signIn() {
        // doOnSuccess posts the "signIn" event before the success consumer runs.
        disposables.add(SignInStore.getInstance().signIn()
                .doOnSuccess(result -> mainEventData.setValue("signIn"))
                .subscribe(new WeekSignInSuccessConsumer<>(this), new WeekSignInErrorConsumer<>(this)));
    }

    @Override
    protected void onCleared() {
        // Disposes every pending request, so no result reaches this view model's LiveData after it
        // is cleared.
        disposables.clear();
    }
}
