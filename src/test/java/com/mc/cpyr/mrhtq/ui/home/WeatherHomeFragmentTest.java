/*
 * Robolectric tests for the weather tab inside MainTabActivity, all served by a loopback
 * WeatherServer. setUp points "weatherApi" at that server, registers the home route and makes sure
 * WorkManager exists. It also clears the "kv_lite" preferences and resets the shared CityManager,
 * WeatherManager and TTSManager state, so every test starts while locating. open sets up the
 * permission and an optional last known GPS fix, then starts the activity. The tests wait with
 * await, usually until loaded reports that the weather, the refresh and the minutely data have all
 * succeeded. They then check the bound views, the scheduled WorkManager jobs, the dialogs shown by
 * tag, and the started intents.
 */
package com.mc.cpyr.mrhtq.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.launcher.TestRoutes;
import com.qq.b.v.MainTabActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.base.common.support.env.config.settings.AppSettings;
import app.weather.city.locate.AutoLocateFragment;
import app.weather.main.common.res.R;
import app.forecast.core.weather.model.manager.CityManager;
import app.forecast.core.weather.model.manager.WeatherManager;
import app.forecast.core.weather.res.databinding.MrhtqFragmentWeatherHomeBinding;
import app.kit.base.core.app.state.Resolution;
import app.open.page.ui.ContainerTitleActivity;
import app.weather.main.common.core.scroll.CoverState;
import com.mc.cpyr.mrhtq.widget.HourlyForecast;
import com.mc.cpyr.mrhtq.widget.TTSManager;
import server.WeatherServer;

/** The weather tab as the app opens it (MainTabActivity, default tab), against the loopback weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherHomeFragmentTest {
    private WeatherServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new WeatherServer(0, WeatherServer.DEFAULT_DATA).start();
        AppSettings.get().put("weatherApi", server.baseUrl());
        // Maps the home route to WeatherHomeFragment for the route lookup; tearDown removes only
        // the city route, which one test sets.
        TestRoutes.put("/weather/home/fragment", WeatherHomeFragment.class);
        // The manifest's androidx.startup provider does not run under Robolectric here.
        try {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // set up by an earlier test of this JVM
        }
        app.getSharedPreferences("kv_lite", Context.MODE_PRIVATE).edit().clear().commit();
        CityManager.INSTANCE.getCurrentSite().setValue(new Resolution.Loading<>());
        WeatherManager.INSTANCE.getMinutelyState().setValue(new Resolution.Loading<>());
        // Drops any TTSManager kept from an earlier test.
        TTSManager.setInstance(null);
        // The city list starts as an empty Success and the located city as null, so nothing from a
        // previous test counts as known.
        CityManager.cityList.setValue(new Resolution.Success<>(new java.util.ArrayList<>()));
        CityManager.locationCity.setValue(null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppSettings.get().put("weatherApi", "http://127.0.0.1:8765");
        // One test turns the overlay on; it goes back to off here.
        AppSettings.get().put("newsOverlay", false);
        TestRoutes.remove("/weather/city/fragment");
    }

    /**
     * lng == 0 stands for "no fix": no last known location is set, and lat is then ignored. For
     * example, open(true, 0, 0) grants the permission but the quick locate finds nothing. Nonzero
     * coordinates become the GPS last known location before the activity is built.
     */
    private MainTabActivity open(boolean granted, double lng, double lat) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (lng != 0) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLongitude(lng);
            location.setLatitude(lat);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /**
     * Up to 100 rounds of looper idling and 50 ms sleeps, with one last idle. It returns quietly
     * on timeout, so the asserts after it report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WeatherHomeFragment page(MainTabActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherHomeFragment) {
                return (WeatherHomeFragment) f;
            }
        }
        // Fails at once rather than returning null, so a missing page does not show up as a null
        // dereference later.
        throw new AssertionError("weather page not shown");
    }

    /** The weather came, and no locating (the page locates again when it resumes) is under way. */
    private static boolean loaded(WeatherHomeFragment page) {
        // The current site is never null here because setUp sets it to Loading; the refresh and
        // minutely values may still be null early on.
        return !CityManager.INSTANCE.getCurrentSite().getValue().isLoading() && page.mViewModel.getRefreshState().getValue() != null && page.mViewModel.getRefreshState().getValue().isSuccess()
                && WeatherManager.INSTANCE.getMinutelyState().getValue() != null
                && WeatherManager.INSTANCE.getMinutelyState().getValue().isSuccess();
    }

    @Test
    public void showsTheWeatherOfTheLocatedCityAndSchedulesTheNotificationUpdate() throws Exception {
        WeatherHomeFragment page = page(open(true, 116.40, 39.90));
        await(() -> loaded(page));
        MrhtqFragmentWeatherHomeBinding b = page.mBinding;
        // The expected texts are the server's default data for the fix at 116.40/39.90.
        assertEquals("北京市", b.homeTopCityTv.getText().toString());
        assertEquals("20°", b.homeItemReal.getBinding().mrhtqNowTempTv.getText().toString());
        assertEquals("东北风3级", b.homeItemReal.getBinding().mrhtqWinTv.getText().toString());
        assertEquals(" 优", b.homeItemReal.getBinding().mrhtqExcellentTv.getText().toString());
        assertEquals("14度~23度", b.homeItemReal.getBinding().mrhtqTempRangTv.getText().toString());
        assertEquals("未来两小时不会下雨，放心出门吧", b.homeItemReal.getBinding().tipView.getText().toString());
        // 15 day rows, 24 hourly items starting at 00:00, and 5 life rows.
        assertEquals(15, b.homeItemDays.getBinding().cardRows.getChildCount());
        assertEquals(24, b.homeItemHours.getAdapter().getItemCount());
        android.view.View firstHour = b.homeItemHours.getList().getLayoutManager().findViewByPosition(0);
        assertEquals("00:00", ((android.widget.TextView) firstHour.findViewById(R.id.hour_time_tv)).getText().toString());
        assertEquals(5, b.homeItemLife.getBinding().cardRows.getChildCount());
        // One successful load leaves exactly one job under each unique work name, the notification
        // one and the widget one.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upt:notify").get().size());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upt:widget").get().size());
    }

    @Test
    public void aCityWithoutCoordinatesIsFoundByItsName() throws Exception {
        // No fix, so only the city name is given. The lookup writes the coordinates back into the
        // same CityInfo, as strings.
        WeatherHomeFragment page = page(open(true, 0, 0));
        app.forecast.core.weather.model.entity.CityInfo city = new app.forecast.core.weather.model.entity.CityInfo();
        city.cityName = "上海市";
        page.requestCityWeather(city);
        await(() -> loaded(page));
        assertEquals("31.2304", city.latitude);
        assertEquals("121.4737", city.longitude);
    }

    @Test
    public void secondCityAndRefreshWithACity() throws Exception {
        WeatherHomeFragment page = page(open(true, 121.47, 31.23));
        await(() -> loaded(page));
        assertEquals("上海市", page.mBinding.homeTopCityTv.getText().toString());
        assertEquals("小雨将持续两小时以上", page.mBinding.homeItemReal.getBinding().tipView.getText().toString());
        // With the server stopped, the pull-to-refresh fails. The spinner must still stop. No
        // manual city dialog is shown, because a city is already known.
        server.stop();
        page.onRefresh();
        await(() -> page.mViewModel.getRefreshState().getValue().isError());
        assertTrue(page.mViewModel.getRefreshState().getValue().isError());
        assertTrue(!page.mBinding.refreshing.isRefreshing());
        assertNull(page.getParentFragmentManager().findFragmentByTag("manualGps"));
    }

    @Test
    public void locatingFailsAndRefreshWithoutACityAsksForOne() throws Exception {
        MainTabActivity activity = open(true, 0, 0);
        WeatherHomeFragment page = page(activity);
        // The error state shows that locating gave up; the header stays empty since no city was
        // found.
        await(() -> CityManager.INSTANCE.getCurrentSite().getValue() != null
                && CityManager.INSTANCE.getCurrentSite().getValue().isError());
        assertEquals("", page.mBinding.homeTopCityTv.getText().toString());
        // Refreshing with no city at all opens the "manualGps" dialog in the activity's fragment
        // manager.
        page.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("manualGps"));
    }

    @Test
    public void withoutPermissionTheTipAsksAndOpeningItLocates() throws Exception {
        // Without the permission, the page shows the permission tip and the site stays loading
        // instead of locating.
        MainTabActivity activity = open(false, 116.40, 39.90);
        WeatherHomeFragment page = page(activity);
        shadowOf(Looper.getMainLooper()).idle();
        app.weather.city.locate.LocatePermissionDialog tip = (app.weather.city.locate.LocatePermissionDialog)
                activity.getSupportFragmentManager().findFragmentByTag("PermissionTipFragment");
        assertNotNull(tip);
        assertTrue(CityManager.INSTANCE.getCurrentSite().getValue().isLoading());
        // btnOpen goes through RxPermissions, which asks from a headless fragment tagged
        // "RxPermissions".
        tip.binding.btnOpen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric shows no system dialog, so the test grants in the shadow and then hands the
        // result to that fragment itself; 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Fragment requester = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        requester.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        await(() -> loaded(page));
        assertEquals("北京市", page.mBinding.homeTopCityTv.getText().toString());
    }

    @Test
    public void volumeButtonSpeaksTheWeather() throws Exception {
        // The shadow engine only accepts a language marked available. It also never calls onInit
        // by itself, so the test delivers SUCCESS before tapping the volume button.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        WeatherHomeFragment page = page(open(true, 116.40, 39.90));
        await(() -> loaded(page));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        page.mBinding.homeItemReal.getBinding().mrhtqVolumeLayout.performClick();
        String spoken = shadowOf(tts).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith("下面为您播报天气内容,"));
        // The spoken text ends with the same Beijing figures the view shows: 14 to 23 degrees,
        // 东北风3级 and 优.
        assertTrue(spoken, spoken.endsWith("北京市最低温度14度,最高温度23度,天气晴转多云,东北风3级,空气质量优"));
    }

    @Test
    public void anHourlyForecastWithoutItsListSpeaksNothing() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        WeatherHomeFragment page = page(open(true, 116.40, 39.90));
        await(() -> loaded(page));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Replaces the hourly data with one whose list is null; speaking must then do nothing
        // rather than fail.
        page.mBinding.homeItemReal.setHoursData(new HourlyForecast(null));
        page.mBinding.homeItemReal.getBinding().mrhtqVolumeLayout.performClick();
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    /** Opens the page where the quick locate finds nothing, so the auto-locate dialog waits for a fix; sends it one. */
    private AutoLocateFragment autoLocate(MainTabActivity activity, WeatherHomeFragment page, double lng, double lat,
                                          int[] result) throws Exception {
        // The quick locate found nothing, so the page opens the "LocatingDialog" and waits for a
        // live fix.
        await(() -> page.getParentFragmentManager().findFragmentByTag("LocatingDialog") != null);
        AutoLocateFragment dialog = (AutoLocateFragment) page.getParentFragmentManager().findFragmentByTag("LocatingDialog");
        // Swaps the dialog's button observer for one that records its code. result[0] must start
        // at 0, because the wait below ends on any nonzero code.
        dialog.btnObserver = code -> result[0] = code;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lng);
        location.setLatitude(lat);
        // simulateLocation delivers the fix to the listeners the dialog registered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        await(() -> result[0] != 0);
        return dialog;
    }

    @Test
    public void autoLocateDialogMakesTheFoundCityCurrent() throws Exception {
        MainTabActivity activity = open(true, 0, 0);
        WeatherHomeFragment page = page(activity);
        int[] result = {0};
        AutoLocateFragment dialog = autoLocate(activity, page, 121.47, 31.23, result);
        // -1 comes with the success toast and the found city. Here 121.47/31.23 gives 上海市 with
        // code 310000, which becomes the located city and the one entry of cityList.
        assertEquals(-1, result[0]);
        assertEquals("成功定位到城市: 上海市", ShadowToast.getTextOfLatestToast());
        assertEquals("您当前的城市", dialog.binding.titleTv.getText().toString());
        assertEquals("310000", ((app.weather.main.core.city.model.City) CityManager.locationCity.getValue().data).code);
        assertEquals(1, ((java.util.List<?>) CityManager.cityList.getValue().data).size());
        await(() -> loaded(page));
        assertEquals("上海市", page.mBinding.homeTopCityTv.getText().toString());
        // Once the weather for that city has loaded, the dialog is gone.
        assertNull(page.getParentFragmentManager().findFragmentByTag("LocatingDialog"));
    }

    @Test
    public void autoLocateWithNoCityNearTheFixSendsToTheCityPicker() throws Exception {
        // Maps the city route to a plain Fragment, so the jump can be seen by its tag without
        // building the real city page.
        TestRoutes.put("/weather/city/fragment", Fragment.class);
        MainTabActivity activity = open(true, 0, 0);
        WeatherHomeFragment page = page(activity);
        int[] result = {0};
        // 10.0/10.0 is a fix with no city near it in the server's data.
        AutoLocateFragment dialog = autoLocate(activity, page, 10.0, 10.0, result);
        // -2 comes with the failure toast and a jump to the city route. The site stays in error,
        // no city is added, and the dialog publishes no result.
        assertEquals(-2, result[0]);
        assertEquals("定位失败，请手动指定城市。", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("/weather/city/fragment"));
        assertTrue(CityManager.INSTANCE.getCurrentSite().getValue().isError());
        assertTrue(((java.util.List<?>) CityManager.cityList.getValue().data).isEmpty());
        assertNull(dialog.resultLiveData.getValue());
    }

    /**
     * IDs of the jobs now enqueued under the unique name "upt:notify"; a new enqueue shows up as
     * an ID not seen before.
     */
    private java.util.List<java.util.UUID> notifyWork() throws Exception {
        java.util.List<java.util.UUID> ids = new java.util.ArrayList<>();
        for (androidx.work.WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("upt:notify").get()) {
            ids.add(info.getId());
        }
        return ids;
    }

    @Test
    public void theSpinnerStopsAndEachSuccessfulLoadSchedulesTheNotification() throws Exception {
        WeatherHomeFragment page = page(open(true, 116.40, 39.90));
        await(() -> loaded(page));
        assertFalse(page.mBinding.refreshing.isRefreshing());
        // each part may finish before the next one starts loading: the three still decide the refresh
        for (int part = 0; part < 3; part++) {
            // Each part goes Loading and then Success before the next part starts, so at no point
            // are all three loading together; the refresh must still end in success.
            page.mViewModel.onPart(part, new Resolution.Loading<>());
            page.mViewModel.onPart(part, new Resolution.Success<>(part));
        }
        assertTrue(page.mViewModel.getRefreshState().getValue().isSuccess());
        // a pull loads again and schedules the notification again
        java.util.List<java.util.UUID> before = notifyWork();
        page.onRefresh();
        // Waits until at least one ID is new. The check's exception is rethrown as AssertionError
        // because the lambda cannot throw checked exceptions.
        await(() -> { try { return !before.containsAll(notifyWork()); } catch (Exception e) { throw new AssertionError(e); } });
        assertFalse(before.containsAll(notifyWork()));
        assertFalse(page.mBinding.refreshing.isRefreshing());
    }

    @Test
    public void headerButtonsOpenAboutTheRedDotPageAndShare() throws Exception {
        WeatherHomeFragment page = page(open(true, 116.40, 39.90));
        await(() -> loaded(page));
        // The about button starts ContainerTitleActivity. The test builds it from the recorded
        // intent to check its title, name and version texts.
        page.mBinding.homeTopAboutIv.performClick();
        android.content.Intent container = shadowOf(app).getNextStartedActivity();
        ContainerTitleActivity about = Robolectric.buildActivity(
                ContainerTitleActivity.class, container).setup().get();
        assertEquals("关于", about.getTitle().toString());
        assertEquals("天气", ((android.widget.TextView) about.findViewById(net.vuandroidm.mctspark.R.id.about_name_tv)).getText().toString());
        assertEquals("版本 1.0", ((android.widget.TextView) about.findViewById(net.vuandroidm.mctspark.R.id.about_version_tv)).getText().toString());

        // The red dot opens a plain ACTION_VIEW intent for the loopback page address.
        page.mBinding.homeTopRedIv.performClick();
        android.content.Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1/h5/play", web.getDataString());

        assertEquals(android.view.View.VISIBLE, page.mBinding.homeTopShareIv.getVisibility());
        page.mBinding.homeTopShareIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing shows its dialog in the page's parent fragment manager, tagged "ShareFragment".
        assertNotNull(page.getParentFragmentManager().findFragmentByTag("ShareFragment"));
    }

    @Test
    public void theCoverTogglesWhenTheSettingTurnsTheOverlayOn() throws Exception {
        // The overlay setting must be on before the activity is built.
        AppSettings.get().put("newsOverlay", true);
        WeatherHomeFragment page = page(open(true, 116.40, 39.90));
        // Besides loaded, the wait needs the binding's homeState.loading flag before the cover
        // toggle is used.
        await(() -> loaded(page) && page.mBinding.homeState.loading);
        // The first tap covers the page and shows the top news bar; the second returns to the
        // default state.
        page.mBinding.homeCoverBar.coverToggleIv.performClick();
        assertEquals(CoverState.COVER, page.mBinding.coverScrollView.getCoverState());
        assertEquals(android.view.View.VISIBLE, page.mBinding.topNewsBar.newTopLayout.getVisibility());
        page.mBinding.homeCoverBar.coverToggleIv.performClick();
        assertEquals(CoverState.DEFAULT, page.mBinding.coverScrollView.getCoverState());
    }
}
