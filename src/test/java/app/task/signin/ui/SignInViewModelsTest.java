/*
 * Covers the sign-in UI helpers. These are the widget state combined from WeatherManager's
 * realtime, hourly and daily states, the ViewModelFactory and the video link handler.
 * SignInViewModel itself is loaded against a local WeatherServer. WeatherManager's three states
 * are shared singletons, so tearDown sets them back to null. WorkManager is initialized before
 * each test because a fully successful combined state enqueues the unique work "upt:widget".
 */
package app.task.signin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.qq.b.v.MainTabActivity;

import app.base.common.support.env.config.settings.AppSettings;
import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.task.signin.model.TaskList;
import app.task.signin.model.WeatherInfo;
import app.weather.model.ApiResponse;
import app.weather.model.WeatherVideoLinkData;
import app.weather.video.player.viewmodel.VideoLinkViewModel;
import server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class SignInViewModelsTest {
    @org.junit.Before
    public void setUp() {
        // The manifest's androidx.startup provider does not run under Robolectric (checked: without this call
        // WorkManager says it is not initialized).
        try {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // set up by an earlier test of this JVM
        }
    }

    @After
    public void tearDown() {
        WeatherManager.INSTANCE.getRealTimeState().setValue(null);
        WeatherManager.INSTANCE.getHourlyState().setValue(null);
        WeatherManager.INSTANCE.getDailyState().setValue(null);
    }

    /**
     * Sets the three states, runs a WidgetStateObserver once with an empty three-slot array and a
     * fresh MediatorLiveData, and returns what it published. onChanged gets null, so the result
     * comes from the states the observer reads, not from the argument.
     */
    private static Resolution<?> composite(Resolution<?> real, Resolution<?> hours, Resolution<?> days) {
        WeatherManager.INSTANCE.getRealTimeState().setValue(real);
        WeatherManager.INSTANCE.getHourlyState().setValue(hours);
        WeatherManager.INSTANCE.getDailyState().setValue(days);
        MediatorLiveData<Object> state = new MediatorLiveData<>();
        new WidgetStateObserver(new Resolution[3], state).onChanged(null);
        return (Resolution<?>) state.getValue();
    }

    @Test
    public void compositeWidgetStateWaitsForAllThreeParts() throws Exception {
        // With one part Loading, the result is loading with data 1, even though another part is an
        // error.
        Resolution<?> s = composite(new Resolution.Success<>(1), new Resolution.Loading<>(), new Resolution.Error<>("x", null));
        assertTrue(s.isLoading());
        assertEquals(1, s.data);
        // A null hourly part and an error daily part give an error with data 2, and no widget work
        // is enqueued.
        s = composite(new Resolution.Success<>(1), null, new Resolution.Error<>("x", null));
        assertTrue(s.isError());
        assertEquals(2, s.data);
        assertEquals(0, WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("upt:widget").get().size());
        // Three successes give a success with data 3 and exactly one "upt:widget" work entry.
        s = composite(new Resolution.Success<>(1), new Resolution.Success<>(2), new Resolution.Success<>(3));
        assertTrue(s.isSuccess());
        assertEquals(3, s.data);
        assertEquals(1, WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("upt:widget").get().size());
    }

    @Test
    public void factoryServesItsViewModelsAndRejectsOthers() {
        ViewModelFactory factory = new ViewModelFactory();
        // Known classes come back built. An unknown class throws IllegalArgumentException whose
        // message ends with the class name.
        assertTrue(factory.create(VideoLinkViewModel.class) instanceof VideoLinkViewModel);
        assertTrue(factory.create(app.weather.main.feature.viewmodel.CityViewModel.class) != null);
        try {
            factory.create(UnknownViewModel.class);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().endsWith("UnknownViewModel"));
        }
    }

    /**
     * An empty ViewModel that the factory has no case for.
     */
    public static class UnknownViewModel extends ViewModel {
    }

    @Test
    public void videoLinkHandlerPublishesALinkOrToastsWithoutOne() {
        VideoLinkViewModel viewModel = new ViewModelFactory().create(VideoLinkViewModel.class);
        ApiResponse<WeatherVideoLinkData> response = new ApiResponse<>();
        response.data = new WeatherVideoLinkData();
        // Data without weatherUrl publishes no link and shows the failure toast. Once the URL is
        // set, the published videoLink carries it.
        new VideoLinkResultHandler<>(viewModel).accept(response);
        assertNull(viewModel.videoLink.getValue());
        assertEquals("视频链接获取失败,请重试", ShadowToast.getTextOfLatestToast());
        response.data.weatherUrl = "http://127.0.0.1/v.mp4";
        new VideoLinkResultHandler<>(viewModel).accept(response);
        assertEquals("http://127.0.0.1/v.mp4", viewModel.videoLink.getValue().weatherUrl);
    }

    @Test
    public void signInViewModelMapsTheForecastAndTasksTheAppLoads() throws Exception {
        // Port 0 picks a free port. The weatherApi setting is pointed at the server here and set
        // back to its fixed value in finally.
        WeatherServer server = new WeatherServer(0, WeatherServer.DEFAULT_DATA).start();
        AppSettings.get().put("weatherApi", server.baseUrl());
        try {
            // Granting fine location and setting a last-known GPS fix at these coordinates gives
            // the app a location without a real provider.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLongitude(116.40);
            location.setLatitude(39.90);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
            // setup() takes the activity to resumed. LiveData only delivers to observers whose
            // owner is at least started, so the observers below need it. selectTab then selects
            // the tab with that label.
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
            MainTabActivity.Companion.selectTab(activity, "红包");
            SignInViewModel viewModel = new ViewModelFactory().create(SignInViewModel.class);
            // The view model's maps run while observed; the observers go before tearDown clears the states.
            androidx.lifecycle.Observer<Object> none = value -> { };
            viewModel.weatherStateLive.observe(activity, none);
            viewModel.taskStateLive.observe(activity, none);
            // Polls up to 100 times at 50 ms, idling the main looper, until both live values are
            // set.
            for (int i = 0; i < 100 && (viewModel.weatherStateLive.getValue() == null || viewModel.taskStateLive.getValue() == null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            WeatherInfo today = viewModel.weatherStateLive.getValue();
            // The first forecast day must map to "05/01" with a low of 14 and a high of 23 from
            // the server's DEFAULT_DATA.
            assertEquals("05/01 14 23", today.day + " " + today.lowTemperature + " " + today.highTemperature);
            TaskList tasks = viewModel.taskStateLive.getValue();
            // The second task item's title must be the expected one.
            assertEquals("分享天气", tasks.getItems().get(1).title);
            viewModel.weatherStateLive.removeObserver(none);
            viewModel.taskStateLive.removeObserver(none);
        } finally {
            server.stop();
            // Restores the weatherApi setting that the next test expects.
            AppSettings.get().put("weatherApi", "http://127.0.0.1:8765");
        }
    }
}
