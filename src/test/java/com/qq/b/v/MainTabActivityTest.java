/*
 * Drives MainTabActivity under Robolectric to check the tabs it builds and selects, the analytics
 * events and badge broadcasts it emits, and how it reacts to local broadcasts, back presses and
 * new intents. start runs setup and drains the main looper, so posted work has run before any
 * assertion. Analytics.events and AppSettings are shared across tests, so the first is cleared
 * before each test and settings changes are put back after it.
 */
package com.qq.b.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.guide.view.MaskView;

import net.vuandroidm.mctspark.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.common.support.env.config.settings.AppSettings;
import app.common.lib.util.stat.Analytics;
import app.utils.core.common.storage.sp.SpUtils;
import app.weather.main.tab.opt.TabOptManager;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /**
     * Gathers every "message_tabs_badge" intent caught by the receiver that setUp registers; tests
     * read its first or last entry.
     */
    private final List<Intent> badges = new ArrayList<>();

    @Before
    public void setUp() {
        // Cleared first so the exact event lists asserted later hold only this test's events.
        Analytics.events.clear();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        badges.add(intent);
                    }
                }, new android.content.IntentFilter("message_tabs_badge"));
    }

    @After
    public void restoreSettings() throws Exception {
        // Puts back what guardsFlagsAndChannelHideTabs changes in the shared settings: flag "4" on
        // and the exclusive channel off.
        JSONObject settings = AppSettings.get();
        settings.getJSONObject("featureFlags").put("4", "on");
        settings.put("exclusiveChannel", false);
    }

    private static MainTabActivity start(Intent intent) {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        // Idling runs whatever the activity posted to the main thread during setup, so tabs and
        // pages are settled before callers assert.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MainTabActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
    }

    private static List<String> titles(MainTabActivity activity) {
        List<String> titles = new ArrayList<>();
        TabLayout tabs = activity.getTabLayout();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * If no tab were selected the position would be -1, getTabAt would return null and this line
     * would throw.
     */
    private static String selected(MainTabActivity activity) {
        TabLayout tabs = activity.getTabLayout();
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    /**
     * Idles after sending so the activity's receiver has run by the time this returns.
     */
    private static void send(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsConfiguredTabsWithPagesAndSelectsDefault() {
        MainTabActivity activity = start();

        // Default settings give five tabs in this order, one pager page each, with the first one
        // selected.
        assertEquals(Arrays.asList("天气", "头条", "视频", "红包", "清理"), titles(activity));
        assertEquals("天气", selected(activity));
        assertEquals(5, activity.getViewPager().getAdapter().getCount());
        // The news page shows the news feed SDK's page.
        Fragment news = ((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(1);
        assertNotNull(news.getChildFragmentManager().findFragmentById(R.id.open_news_feed));
        assertNotNull(activity.getTabLayout().getTabAt(0).getCustomView());
        assertTrue(Analytics.events.contains("app_home_show"));
    }

    @Test
    public void guardsFlagsAndChannelHideTabs() throws Exception {
        // Three guards are tried in turn, each on a fresh activity: Bluetooth SCO audio on, flag
        // "4" removed, then the exclusive channel with a replaced default-tab list. The first two
        // each hide "头条" and "视频".
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setBluetoothScoOn(true);
        assertEquals(Arrays.asList("天气", "红包", "清理"), titles(start()));
        audio.setBluetoothScoOn(false);

        AppSettings.get().getJSONObject("featureFlags").remove("4");
        assertEquals(Arrays.asList("天气", "红包", "清理"), titles(start()));

        AppSettings.get().put("exclusiveChannel", true);
        // The shipped value is kept so the finally block can restore it for activities started
        // later.
        TabOptManager.DefaultTab shipped = TabOptManager.instance.getDefaultTab().getValue();
        // Under the exclusive channel only "红包" and "清理" remain, and "红包" is selected instead of
        // "天气".
        TabOptManager.instance.getDefaultTab().setValue(new TabOptManager.DefaultTab(500, 502, Arrays.asList(
                new TabOptManager.Item(500, 1), new TabOptManager.Item(502, 0), new TabOptManager.Item(300, 0),
                new TabOptManager.Item(600, 0))));
        try {
            MainTabActivity activity = start();
            assertEquals(Arrays.asList("红包", "清理"), titles(activity));
            assertEquals("红包", selected(activity));
        } finally {
            TabOptManager.instance.getDefaultTab().setValue(shipped);
        }
    }

    @Test
    public void tabClicksSendTheirEventsAndNewsBadge() {
        MainTabActivity activity = start();
        // Three seconds let the delayed badge work run; its first broadcast must carry a
        // badge_position of at least 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(badges.get(0).getIntExtra("badge_position", 0) >= 1);

        // Start-up events are dropped so the list below holds only the three click events, in
        // click order.
        Analytics.events.clear();
        MainTabActivity.Companion.selectTab(activity, "红包");
        MainTabActivity.Companion.selectTab(activity, "视频");
        MainTabActivity.Companion.selectTab(activity, "头条");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Z_tab_red_click", "Z_tab_videoZ_click", "Z_tab_news_click"), Analytics.events);
        // Selecting "头条" sends a final badge broadcast with type "4" and badge_able false.
        Intent last = badges.get(badges.size() - 1);
        assertEquals("4", last.getStringExtra("type"));
        assertFalse(last.getBooleanExtra("badge_able", true));
    }

    @Test
    public void broadcastsSelectTabsByTitle() {
        MainTabActivity activity = start();
        send("wifi_action_news");
        assertEquals("头条", selected(activity));
        send("wifi_action_clean");
        assertEquals("清理", selected(activity));
        // An action with no matching tab leaves the earlier selection in place.
        send("wifi_action_money");
        assertEquals("清理", selected(activity));
    }

    @Test
    public void redPacketGuideShowsOnceAndSelectsItsTabWhenClosed() {
        MainTabActivity activity = start();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        send("show_tab_guide");
        MaskView mask = (MaskView) decor.getChildAt(decor.getChildCount() - 1);

        // Clicking the mask's first child removes it, stores false under the "红包" key and selects
        // that tab; with that false stored, a second request adds no mask.
        mask.getChildAt(0).performClick();
        assertNull(mask.getParent());
        assertFalse(SpUtils.getBoolean("红包", true));
        assertEquals("红包", selected(activity));

        send("show_tab_guide");
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof MaskView);
    }

    @Test
    public void khCodeClosesThePage() {
        MainTabActivity activity = start();
        // An unrelated action leaves the page open; only kh_main with code "1" finishes it.
        send("kh_other");
        assertFalse(activity.isFinishing());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("kh_main").putExtra("code", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainTabActivity activity = start();
        // A press only shows a toast; once three seconds pass it no longer counts, so only two
        // presses close together finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkIsKeptFromEachIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .setData(Uri.parse("weather://home/city"));
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, intent).setup();
        assertEquals("weather://home/city", controller.get().getUri());
        // A new intent without data sets the stored uri to null, so a deep link is not carried
        // over to later intents.
        controller.newIntent(new Intent());
        assertNull(controller.get().getUri());
    }
}
