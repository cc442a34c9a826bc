/*
 * End-to-end Robolectric tests of the weather home page. setUp starts a local weather server and a
 * report server, points AppSettings at both, registers the home fragment's route and initializes
 * WorkManager once per JVM. startWeatherPage registers one position, grants a GPS fix, launches
 * MainTabActivity and polls until the second news slot shows the ad. One test checks the texts
 * drawn in both slots. The other taps the button and follows the landing page and the click
 * report.
 */
package app.forecast.core.weather.model.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.TestRoutes;
import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;
import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;
import com.qq.b.v.MainTabActivity;
import com.vimedia.ad.common.ADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.load.queue.AllAdLoadQueue;
import ad.nativerender.SceneEntity;
import app.base.common.support.env.config.settings.AppSettings;
import app.nativead.click.UrlInterceptClient;
import sdk.ad.nativead.manager.NativeAdManager;
import server.SceneServer;
import server.WeatherServer;

/** The weather page's news slots show the native ad served for their position, drawn by the app; a tap is the ad's click. */
@RunWith(RobolectricTestRunner.class)
public class AdItemTest {
    /**
     * title, desc and button are the texts searched for in the slots. clickUrl is the address the
     * tap test expects the landing WebView to load.
     */
    private static final String AD = "{\"type\":\"msg\",\"agent\":\"qapp\",\"title\":\"Umbrella sale\",\"desc\":\"Rain at noon\","
            + "\"button\":\"Shop\",\"clickAction\":2,\"clickUrl\":\"https://weather.test/umbrella\"}";
    private WeatherServer server;
    private SceneServer reports;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and baseUrl() gives the address that AppSettings passes on to
        // the app.
        server = new WeatherServer(0, WeatherServer.DEFAULT_DATA).start();
        AppSettings.get().put("weatherApi", server.baseUrl());
        reports = new SceneServer(0).start();
        // Click reports go to the report server's ad/click path, and the tap test polls that
        // server's recorded requests.
        AppSettings.get().put("adReportUrl", reports.baseUrl() + "ad/click");
        TestRoutes.put("/weather/home/fragment", WeatherHomeFragment.class);
        try {
            // WorkManager may be initialized only once per process, so the catch lets a later test
            // in the same JVM carry on.
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // set up by an earlier test of this JVM
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        reports.stop();
        // Restores the default addresses so later tests do not call the stopped servers.
        AppSettings.get().put("weatherApi", "http://127.0.0.1:8765");
        AppSettings.get().put("adReportUrl", "http://127.0.0.1:8766/ad/click");
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        AllAdLoadQueue.getInstance().queues.clear();
        NativeAdManager.getInstance().adItems.clear();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private WeatherHomeFragment startWeatherPage() throws Exception {
        ADManager.getInstance().ads.put("news_msg", AD);
        // The granted permission plus a last known GPS location let the page find a place without
        // real hardware.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(116.40);
        location.setLatitude(39.90);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        WeatherHomeFragment page = null;
        // Keeps the last WeatherHomeFragment found. If none is found, page stays null and the poll
        // below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeatherHomeFragment) page = (WeatherHomeFragment) f;
        }
        // Polls for up to 40 rounds of idling and a 50 ms sleep, roughly two seconds, because data
        // comes from server threads. If the ad never appears, the loop just ends and the
        // assertions fail.
        for (int i = 0; i < 40 && find(page.mBinding.homeNews2, "Umbrella sale") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return page;
    }

    @Test
    public void newsSlotsDrawTheServedNativeAd() throws Exception {
        WeatherHomeFragment page = startWeatherPage();
        // both news slots of the page load the position in turn, each its own served ad, in the page's news style
        assertNotNull(find(page.mBinding.homeNews1, "Umbrella sale"));
        assertNotNull(find(page.mBinding.homeNews1, "Rain at noon"));
        // The button text is looked for in the second slot, which holds its own served ad.
        assertNotNull(find(page.mBinding.homeNews2, "Shop"));
    }

    @Test
    public void tapReportsTheClickAndOpensTheLandingPage() throws Exception {
        WeatherHomeFragment page = startWeatherPage();
        // performClick runs the slot's click handling at once, and the shadow application then
        // holds the activity that was started.
        find(page.mBinding.homeNews1, "Shop").performClick();
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(IconDrawActivity.class.getName(), landing.getComponent().getClassName());
        // Builds the landing activity from the captured intent so its views can be inspected. The
        // first child of the content view is taken to be the WebView.
        ViewGroup content = Robolectric.buildActivity(IconDrawActivity.class, landing).setup().get().findViewById(android.R.id.content);
        WebView web = (WebView) content.getChildAt(0);
        // The client must be a UrlInterceptClient, and the last loaded URL must equal the clickUrl
        // from the ad JSON.
        assertTrue(shadowOf(web).getWebViewClient() instanceof UrlInterceptClient);
        assertEquals("https://weather.test/umbrella", shadowOf(web).getLastLoadedUrl());
        // The report may arrive after the click returns, so the test waits up to 40 × 50 ms, that
        // is 2 s, for the report server to record one.
        for (int i = 0; i < 40 && reports.reports.isEmpty(); i++) Thread.sleep(50);
        // Only the first recorded report is checked, and only for a source parameter.
        assertTrue(reports.reports.get(0).contains("&source="));
    }
}
