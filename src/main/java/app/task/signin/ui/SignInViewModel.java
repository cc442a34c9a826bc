package app.task.signin.ui;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import ooO0Oo0o.oOoo00o0;

import ooO0o0oo.o00ooOoO.oO0oooo;
import ooO0o0oo.o00ooOoO.oo00Oo0o;
import ooO0o0oo.ooO0O00.o0O0Oo0o.oooo0000;

import app.kit.base.core.app.state.Resolution;
import app.base.mvvm.core.ui.BaseViewModel;
import app.task.signin.model.AdManager;
import app.task.signin.model.SignInPageState;
import app.task.signin.model.TaskList;
import app.task.signin.model.WeatherInfo;
import com.mc.cpyr.mrhtq.widget.DailyForecast;
import app.weather.model.MinutelyPrecipitation;
import app.weather.model.TaskListResponse;
import app.weather.repository.DataRepository;

/**
 * View model for the sign-in page. It holds the task, forecast and page state, and maps repository
 * resources into display models through its own AdManager.
 */
public final class SignInViewModel extends BaseViewModel {

    public final oo00Oo0o<SignInPageState> taskRequests;
    public final oOoo00o0 tasksLazy;
    public final oo00Oo0o<MinutelyPrecipitation> weatherRequests = new oo00Oo0o<>();
    public final oo00Oo0o<WeatherInfo> weatherState;
    public final oo00Oo0o<TaskList> taskState;
    public final oOoo00o0 weekSignInLazy;
    public final LiveData<TaskList> taskStateLive;
    public final AdManager repository = new AdManager();
    public final LiveData<WeatherInfo> weatherStateLive;

    public SignInViewModel() {
        new oo00Oo0o<>(Float.valueOf(1.0F));
        taskRequests = new oo00Oo0o<>();

        // Builds a mediator fed by the repository source and the mapped task list.
        final class FetchWeatherFunction extends ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0
                implements ooO0Oo0o.oO0oooo.ooooOo.o0o000OO {
            public FetchWeatherFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                oO0oooo mediator = new oO0oooo<>();
                WeatherTaskObserver observer = new WeatherTaskObserver(this, mediator);
                mediator.ooOOOo0(DataRepository.realtimeWeather, observer);
                // One observer is registered on both sources, so it runs when either the realtime
                // weather or the mapped task list changes. taskStateLive is assigned further down
                // the constructor, so this function must not be invoked before construction
                // finishes.
                mediator.ooOOOo0(SignInViewModel.this.taskStateLive, observer);
                return mediator;
            }
        }
        tasksLazy = oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO.oOOo0Ooo(new FetchWeatherFunction());
        weatherState = new oo00Oo0o<>();
        LiveData data = oooo0000.oooOoOoo(DataRepository.dailyForecast,
                new ooO0o0oo.oooo0000.o0o000OO.oooo0000.o0o000OO() {
            @Override
            public Object apply(Object o) {
                Resolution resource = (Resolution) o;
                WeatherInfo weatherInfo;
                // Failed or loading resources map to null, so observers receive null until a
                // forecast succeeds. A success carrying null data throws here.
                if (resource.isSuccess()) {
                    AdManager repository = SignInViewModel.this.repository;
                    Object forecast = resource.data;
                    Objects.requireNonNull(forecast);
                    weatherInfo = repository.mapDailyForecast((DailyForecast) forecast);
                } else {
                    weatherInfo = null;
                }
                return weatherInfo;
            }
        });
        weatherStateLive = data;
        taskState = new oo00Oo0o<>();
        LiveData taskData = oooo0000.oooOoOoo(DataRepository.taskList,
                new ooO0o0oo.oooo0000.o0o000OO.oooo0000.o0o000OO() {
            @Override
            public Object apply(Object o) {
                Resolution resource = (Resolution) o;
                TaskList taskList;
                // Same rule as the forecast mapping: a non-success resource yields null, and a
                // success without data throws.
                if (resource.isSuccess()) {
                    AdManager repository = SignInViewModel.this.repository;
                    Object response = resource.data;
                    Objects.requireNonNull(response);
                    taskList = repository.mapTaskList((TaskListResponse) response);
                } else {
                    taskList = null;
                }
                return taskList;
            }
        });
        taskStateLive = taskData;

        // Builds a mediator that merges the three repository sources.
        final class FetchWeekSignInFunction extends ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0
                implements ooO0Oo0o.oO0oooo.ooooOo.o0o000OO {
            public FetchWeekSignInFunction() {
                super(0);
            }

            @Override
            public Object invoke() {
                oO0oooo mediator = new oO0oooo<>();
                // There is one slot for each of the three sources registered below. Each starts as
                // Loading with an empty message and no data, so the merge observer sees a defined
                // state for every source before any emits. Keep the count in step with the
                // registrations.
                Resolution[] sources = new Resolution[3];
                for (int i = 0; i < 3; i++) {
                    sources[i] = new Resolution.Loading<>(null);
                }
                ResourceMergeObserver observer = new ResourceMergeObserver(sources, mediator);
                mediator.ooOOOo0(DataRepository.realtimeWeather, observer);
                mediator.ooOOOo0(DataRepository.taskList, observer);
                mediator.ooOOOo0(DataRepository.dailyForecast, observer);
                return mediator;
            }
        }
        weekSignInLazy = oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO.oOOo0Ooo(new FetchWeekSignInFunction());
    }

    // Copies the current task list into the page state and publishes the result.
    public static final void refreshPageState(SignInViewModel viewModel) {
        TaskList taskList = viewModel.taskState.ooOooo();
        if (taskList != null) {
            SignInPageState pageState = viewModel.taskRequests.ooOooo();
            if (pageState != null) {
                pageState.setItems(taskList.getItems());
                viewModel.taskRequests.oooO0000(pageState.copy());
            }
        }
    }
}
