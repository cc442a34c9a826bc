/*
 * Runs WeatherVideoActivity against a WeatherServer started for each test on a free port, so the
 * page's link request reaches local data that a test can replace before the activity starts. The
 * fetch finishes asynchronously, so tests poll with await until the player or a toast shows the
 * result. The fullscreen test needs no server data and drives the clicks, configuration change and
 * rotation observer directly.
 */
package com.qq.zyt.weather;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.base.common.support.env.config.settings.AppSettings;
import server.WeatherServer;

/** The weather video page fetches its link from the loopback server and plays it. */
@RunWith(RobolectricTestRunner.class)
public class WeatherVideoActivityTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; baseUrl is then written into the shared settings so the
        // activity requests this server.
        server = new WeatherServer(0, WeatherServer.DEFAULT_DATA).start();
        AppSettings.get().put("weatherApi", server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Resets weatherApi to a fixed loopback address once the server is gone, so later tests do
        // not point at a closed port.
        AppSettings.get().put("weatherApi", "http://127.0.0.1:8765");
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper each
     * time so posted results get handled; on timeout it returns silently and leaves the assertions
     * to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void playsTheFetchedLink() throws Exception {
        WeatherVideoActivity activity = Robolectric.buildActivity(WeatherVideoActivity.class).setup().get();
        await(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(server.app.data.getAsJsonObject("video").get("weatherUrl").getAsString(),
                activity.player.getCurrentMediaItem().uri);
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
    }

    @Test
    public void anEmptyLinkShowsTheFailureToast() throws Exception {
        JsonObject empty = new JsonObject();
        empty.addProperty("weatherUrl", "");
        // Replacing the video object before the activity starts makes the server answer with an
        // empty weatherUrl.
        server.app.data.add("video", empty);
        WeatherVideoActivity activity = Robolectric.buildActivity(WeatherVideoActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("视频链接获取失败,请重试", ShadowToast.getTextOfLatestToast());
        assertNull(activity.player.getCurrentMediaItem());
    }

    @Test
    public void fullscreenRotationAndBack() {
        WeatherVideoActivity activity = Robolectric.buildActivity(WeatherVideoActivity.class).setup().get();
        // The fullscreen button asks for landscape; the landscape configuration is then delivered
        // by hand, and in it the top inset is hidden.
        activity.findViewById(app.weather.video.module.main.R.id.exo_fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape);
        assertEquals(View.GONE, WeatherVideoActivity.getBinding(activity).topInset.getVisibility());
        // Back in fullscreen turns the page upright instead of closing it.
        ViewGroup toolbar = WeatherVideoActivity.getBinding(activity).toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // With system auto-rotate turned on, a change reported by the observer hands the
        // orientation back to the sensor.
        Settings.System.putInt(activity.getContentResolver(), "accelerometer_rotation", 1);
        activity.rotationObserver.onChange(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }
}
