/*
 * Tests for the shared EventTracker singleton: fetching rules from a local RuleServer, per-type
 * reporting counts, probability sampling and online-time totals. Results are read from
 * Analytics.events, from recording listeners and from PrefStore. The tracker is one instance for
 * every test, so tearDown stops the server, points ruleApi back at a fixed local address, drops
 * the NativeAdManager context and clears the tracker's rule map, its listeners and the recorded
 * analytics events. reported() replaces every listener with a fresh recorder, so each trackTwice
 * result counts only its own two calls.
 */
package app.track.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vimedia.core.kinetic.common.param.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.common.support.env.config.settings.AppSettings;
import app.common.lib.util.stat.Analytics;
import app.track.core.common.prefs.PrefStore;
import sdk.ad.nativead.manager.NativeAdManager;
import server.RuleServer;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same shared instance in every test, which is why tearDown clears its collections
     * instead of relying on a new object.
     */
    private final EventTracker tracker = EventTracker.shared();
    private RuleServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
        AppSettings.get().put("ruleApi", "http://127.0.0.1:8767");
        NativeAdManager.getInstance().context = null;
        tracker.rulesByType.clear();
        tracker.listeners.clear();
        Analytics.events.clear();
    }

    /** The app's start joined the analytics as listener; the rules come from the rule server. */
    @Test
    public void rulesFromTheServerDecideWhichEventsReachAnalytics() throws Exception {
        // The server runs with DEFAULT_DATA, and its baseUrl() is written to ruleApi so the fetch
        // below asks this server for rules.
        server = new RuleServer(0, RuleServer.DEFAULT_DATA).start();
        AppSettings.get().put("ruleApi", server.baseUrl());
        NativeAdManager.getInstance().context = app;

        // The stored config is passed in, with an empty default when none exists yet. The last
        // assertion then shows that the fetched rules were written back under reyun_dn_cfg.
        tracker.fetchConfig(PrefStore.getString("reyun_dn_cfg", ""));

        // Reports arrive asynchronously, so this polls for up to 100 × 50 ms = 5 s and stops as
        // soon as first_24h_active shows up.
        for (int i = 0; i < 100 && !Analytics.events.contains("first_24h_active"); i++) Thread.sleep(50);
        assertTrue(Analytics.events.contains("first_day_online"));
        assertTrue(Analytics.events.contains("first_24h_active"));
        // first_day_online_1h is in the stored rules but must not be reported in this run, and
        // launch must not be reported either.
        assertFalse(Analytics.events.contains("first_day_online_1h"));
        assertFalse(Analytics.events.contains("launch"));
        assertTrue(PrefStore.getString("reyun_dn_cfg", "").contains("first_day_online_1h"));
    }

    /**
     * A synchronized list lets a listener add events from any thread while the test reads the
     * list. Clearing first leaves this recorder as the only listener.
     */
    private List<String> reported() {
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        tracker.listeners.clear();
        tracker.listeners.add((eventId, properties) -> events.add(eventId));
        return events;
    }

    /**
     * Both calls use the same event id "e" + type. A size of 2 means the rule reports every call,
     * 1 means it reports once, and 0 means it never reports.
     */
    private List<String> trackTwice(int type, int probability) {
        List<String> events = reported();
        tracker.trackEvent("e" + type, type, probability, null);
        tracker.trackEvent("e" + type, type, probability, null);
        return events;
    }

    /** On the launch day, inside the 24-hour window (the app's start wrote both). */
    @Test
    public void eachTypeReportsAsOftenAsItsRuleSays() {
        // Inside the launch day and the 24-hour window, types 3 and 6 report on every call and
        // types 1, 2 and 5 report once. Type 4 reports both calls even with probability 0, and
        // type 7 reports nothing.
        assertEquals(2, trackTwice(3, 100).size());
        assertEquals(1, trackTwice(1, 100).size());
        assertEquals(1, trackTwice(2, 100).size());
        assertEquals(1, trackTwice(5, 100).size());
        assertEquals(2, trackTwice(6, 100).size());
        assertEquals(2, trackTwice(4, 0).size());
        assertEquals(0, trackTwice(7, 100).size());
    }

    @Test
    public void outsideTheLaunchDayAndTheWindowOnlyTypes2And4Report() {
        // A 1970 launch date and a launch time 25 × 3,600,000 = 90,000,000 ms ago put the tracker
        // outside both the launch day and the 24-hour window.
        PrefStore.putString("launch_date", "19700101");
        PrefStore.putLong("reyun_launch_time", System.currentTimeMillis() - 25 * 3600_000L);
        // The array is indexed by type - 1: type 2 reports once, type 4 reports twice, and every
        // other type reports nothing.
        int[] expected = {0, 1, 0, 2, 0, 0};
        for (int type = 1; type <= 6; type++) {
            assertEquals("type " + type, expected[type - 1], trackTwice(type, 100).size());
        }
    }

    @Test
    public void probabilityOneReportsAFewOfManyCalls() {
        List<String> events = reported();
        // With 2000 calls at probability 1, the test expects at least one report but fewer than
        // 200, which is under 10% of the calls.
        for (int i = 0; i < 2000; i++) tracker.trackEvent("sampled", 4, 1, null);
        assertTrue(events.size() > 0 && events.size() < 200);
    }

    @Test
    public void onlineTimeAddsToTheStoredTotals() {
        PrefStore.putLong("reyun_totalOnlineTime", 100);
        // The session starts at the shadowed elapsed clock and then moves forward 5 s. So
        // updateOnlineTime adds 5 to the stored total (100 + 5 = 105) and to the empty day total
        // (0 + 5 = 5), which shows the totals are counted in seconds.
        tracker.sessionStartTime = Utils.getElapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        tracker.updateOnlineTime();
        assertEquals(105, PrefStore.getLong("reyun_totalOnlineTime", 0));
        assertEquals(5, PrefStore.getLong("reyun_dayTotalOnlineTime", 0));
    }
}
