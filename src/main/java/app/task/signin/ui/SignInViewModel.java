/*
 * Builds the sign-in page's observable state from the repository's shared LiveData streams.
 * Forecast and task-list resources pass through one SignInDataMapper into weatherStateLive and
 * taskStateLive, and each emits null for a resource that is not a success. Two mediators are built
 * lazily, on the first value() call, and then reused: one over realtime weather and the mapped
 * task list, the other over all three repository sources. The static refreshPageState copies the
 * taskState items into the taskRequests page state, so both must hold values before it has any
 * effect.
 */
package app.task.signin.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.kit.base.core.app.state.Resolution;
import app.base.mvvm.core.ui.BaseViewModel;
import app.task.signin.model.SignInDataMapper;
import app.task.signin.model.SignInPageState;
import app.task.signin.model.TaskList;
import app.task.signin.model.WeatherInfo;
import com.mc.cpyr.mrhtq.widget.DailyForecast;
import app.weather.model.MinutelyPrecipitation;
import app.weather.model.TaskListResponse;
import app.weather.repository.DataRepository;

/**
 * View model for the sign-in page. It holds the task, forecast and page state, and maps repository
 * resources into display models through its own SignInDataMapper.
 */
public final class SignInViewModel extends BaseViewModel {

    /**
     * Page state that refreshPageState reads, fills with the task items and replaces with its
     * copy; it starts with no value.
     */
    public final MutableLiveData<SignInPageState> taskRequests;
    /**
     * Mediator over realtime weather and taskStateLive, created by FetchWeatherFunction on the
     * first value() call.
     */
    public final Lazy tasksLazy;
    public final MutableLiveData<MinutelyPrecipitation> weatherRequests = new MutableLiveData<>();
    /**
     * Written from outside, for example by TaskInfoHandler; it is separate from weatherStateLive,
     * which is derived from the repository.
     */
    public final MutableLiveData<WeatherInfo> weatherState;
    /**
     * The task list that refreshPageState reads; the constructor leaves it without a value.
     */
    public final MutableLiveData<TaskList> taskState;
    /**
     * Mediator over all three repository sources, built once by FetchWeekSignInFunction on the
     * first value() call.
     */
    public final Lazy weekSignInLazy;
    public final LiveData<TaskList> taskStateLive;
    /**
     * Shared by both map functions below and by the Rx mappers that reach it through the view
     * model.
     */
    public final SignInDataMapper mapper = new SignInDataMapper();
    public final LiveData<WeatherInfo> weatherStateLive;

    public SignInViewModel() {
        new MutableLiveData<>(Float.valueOf(1.0F));
        taskRequests = new MutableLiveData<>();

        // Builds a mediator fed by the repository source and the mapped task list.
        final class FetchWeatherFunction extends Lambda
                implements Function0 {
            public FetchWeatherFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MediatorLiveData mediator = new MediatorLiveData<>();
                // A single observer instance is registered for both sources, so it receives
                // changes from either one.
                WeatherTaskObserver observer = new WeatherTaskObserver(this, mediator);
                mediator.addSource(DataRepository.realtimeWeather, observer);
                // The lazy body runs only when value() is first called, after the constructor has
                // assigned taskStateLive.
                mediator.addSource(SignInViewModel.this.taskStateLive, observer);
                return mediator;
            }
        }
        tasksLazy = LazyKt.lazy(new FetchWeatherFunction());
        weatherState = new MutableLiveData<>();
        LiveData data = Transformations.map(DataRepository.dailyForecast,
                new Function() {
            @Override
            public Object apply(Object o) {
                Resolution resource = (Resolution) o;
                WeatherInfo weatherInfo;
                // A resource that is still loading or has failed maps to null, so observers get
                // null instead of the last forecast.
                if (resource.isSuccess()) {
                    SignInDataMapper mapper = SignInViewModel.this.mapper;
                    Object forecast = resource.data;
                    // A success that carries null data throws NullPointerException here, while the
                    // change is being dispatched.
                    Objects.requireNonNull(forecast);
                    weatherInfo = mapper.mapDailyForecast((DailyForecast) forecast);
                } else {
                    weatherInfo = null;
                }
                return weatherInfo;
            }
        });
        weatherStateLive = data;
        taskState = new MutableLiveData<>();
        LiveData taskData = Transformations.map(DataRepository.taskList,
                new Function() {
            @Override
            public Object apply(Object o) {
                Resolution resource = (Resolution) o;
                TaskList taskList;
                // Task-list resources follow the same rule: only a success is mapped, and anything
                // else becomes null.
                if (resource.isSuccess()) {
                    SignInDataMapper mapper = SignInViewModel.this.mapper;
                    Object response = resource.data;
                    Objects.requireNonNull(response);
                    taskList = mapper.mapTaskList((TaskListResponse) response);
                } else {
                    taskList = null;
                }
                return taskList;
            }
        });
        taskStateLive = taskData;

        // Builds a mediator that merges the three repository sources.
        final class FetchWeekSignInFunction extends Lambda
                implements Function0 {
            public FetchWeekSignInFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                MediatorLiveData mediator = new MediatorLiveData<>();
                // Each of the three slots starts as Loading with no data, before any registered
                // source has emitted.
                Resolution[] sources = new Resolution[3];
                for (int i = 0; i < 3; i++) {
                    sources[i] = new Resolution.Loading<>(null);
                }
                ResourceMergeObserver observer = new ResourceMergeObserver(sources, mediator);
                // The same merge observer is registered for all three sources.
                mediator.addSource(DataRepository.realtimeWeather, observer);
                mediator.addSource(DataRepository.taskList, observer);
                mediator.addSource(DataRepository.dailyForecast, observer);
                return mediator;
            }
        }
        weekSignInLazy = LazyKt.lazy(new FetchWeekSignInFunction());
    }

    // Copies the current task list into the page state and publishes the result.
    public static final void refreshPageState(SignInViewModel viewModel) {
        // Nothing happens unless both taskState and taskRequests hold values; setValue must be
        // called on the main thread.
        TaskList taskList = viewModel.taskState.getValue();
        if (taskList != null) {
            SignInPageState pageState = viewModel.taskRequests.getValue();
            if (pageState != null) {
                // The existing page state is changed in place, and then its copy() is published
                // instead of the changed instance.
                pageState.setItems(taskList.getItems());
                viewModel.taskRequests.setValue(pageState.copy());
            }
        }
    }
}
