/*
 * Exercises lock-screen feed reporting, the feed provider and shared scene state, ad-close time
 * recording, and the report upload, all of which keep their state in static, process-wide objects.
 * The reporter test drives one LockScreenFeedReporter through a load, two refresh successes and a
 * failure. After each step it checks the Analytics event list, the last-refresh time in PrefsStore
 * and ResultReporter.last. The upload test starts a local SceneServer, points ScenePresenter at it
 * and calls the suspend report API through runBlocking.
 */
package app.lockscreen.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ads.core.sdk.ad.event.AdEvent;
import com.ads.core.sdk.ad.event.model.AdAction;
import com.ads.core.sdk.ad.event.model.AdConfig;
import com.ads.core.sdk.ad.event.model.AdInfo;
import com.app.main.lock.control.result.ReportStatus;
import com.app.main.lock.control.result.ResultReporter;
import com.app.core.remote.config.ScenePresenter;
import com.base.lib.common.data.store.KvStore;
import com.base.sdk.core.common.service.ServiceClient;
import com.base.sdk.core.storage.local.prefs.PrefsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.common.lib.util.stat.Analytics;
import app.core.scenes.model.SceneState;
import app.core.scenes.state.SceneStateHolder;
import app.popup.scenes.PowerStore;
import app.power.data.event.TaManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.SceneServer;

@RunWith(RobolectricTestRunner.class)
public class LockScreenFeedTest {

    @After
    public void tearDown() {
        // Analytics.events, ResultReporter.last and the ad registry outlive a single test, so they
        // are cleared after each one. That way counts such as the 4 and 8 events below start from
        // zero.
        Analytics.events.clear();
        ResultReporter.last = null;
        com.ads.core.sdk.ad.AdManager.getRegistry().configs.clear();
    }

    /**
     * Polls at most 100 times with 20 ms sleeps, about 2 s in all, and returns quietly either way.
     * The caller's next assertion is what fails if the condition never came true.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void feedCallbacksLogTheirEventsAndRefreshesWithinThreeSecondsLogOneMore() throws Exception {
        LockScreenFeedReporter reporter = new LockScreenFeedReporter();
        // The assertion expects the logged event to end with the JSON form of this one-entry map,
        // {"news":3}.
        reporter.onFeedLoaded(Collections.singletonMap("news", 3));
        assertTrue(Analytics.events.get(0).endsWith(" {\"news\":3}"));
        reporter.onRefreshSuccess();
        // Waits until a positive time:lastlockscreen is stored, which the test takes as the end of
        // the first refresh. By then 4 events exist: 1 from the load and 3 from the refresh.
        waitFor(() -> PrefsStore.getLong("time:lastlockscreen", 0L) > 0);
        assertEquals(4, Analytics.events.size());
        // This second success comes within three seconds of the stored time and logs 4 events
        // instead of 3, so the total goes from 4 to 8.
        reporter.onRefreshSuccess();
        waitFor(() -> Analytics.events.size() == 8);
        assertEquals(8, Analytics.events.size());
        assertEquals(ReportStatus.SUCCESS, ResultReporter.last);
        // No waiting here: the ERROR status must be set by the time onFeedFailed returns.
        reporter.onFeedFailed();
        assertEquals(ReportStatus.ERROR, ResultReporter.last);
    }

    @Test
    public void providerAndSceneStateHolderGiveTheirValues() {
        LockScreenFeedModule module = new LockScreenFeedModule();
        module.client = new ServiceClient();
        // The provider must hand back the very client object set on the module.
        assertSame(module.client, new LockScreenFeedProvider(module).get());
        // The shared holder's stateStore starts at a default SceneState, compared by equals.
        assertEquals(new SceneState(), ((SceneStateHolder) SceneStateHolder.shared.getValue()).stateStore.getValue());
    }

    @Test
    public void closingAPlaqueOrVideoAdRecordsTheTimeOnlyForThoseTypes() {
        com.ads.core.sdk.ad.AdManager ads = com.ads.core.sdk.ad.AdManager.INSTANCE;
        // The two CLOSE events differ only in the type found by ad id: b1 is a banner and p1 is a
        // plaque.
        com.ads.core.sdk.ad.AdManager.getRegistry().configs.put("b1", new AdConfig("banner"));
        com.ads.core.sdk.ad.AdManager.getRegistry().configs.put("p1", new AdConfig("plaque"));
        ads.publish(new AdEvent(AdAction.CLOSE, new AdInfo("b1")));
        // Closing the banner leaves the close-time key at its default of 0.
        assertEquals(0L, KvStore.INSTANCE.getLong(TaManager.closeTimeKey, 0L));
        ads.publish(new AdEvent(AdAction.CLOSE, new AdInfo("p1")));
        assertTrue(KvStore.INSTANCE.getLong(TaManager.closeTimeKey, 0L) > 0);
    }

    @Test
    public void reportIsPostedToTheSceneServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() reports the one actually bound.
        SceneServer server = new SceneServer(0).start();
        try {
            ScenePresenter.baseUrl = server.baseUrl();
            PowerStore.ReportApi api = (PowerStore.ReportApi) PowerStore.api.getValue();
            // postReport is a suspend function, so Java calls it through runBlocking with an
            // explicit continuation and casts the Object result.
            PowerStore.ReportResponse response = (PowerStore.ReportResponse) BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE, (scope, continuation) -> api.postReport("lv:30", continuation));
            assertEquals(0, response.code);
            // The server keeps each posted payload, and exactly one, "lv:30", must have arrived.
            assertEquals(Collections.singletonList("lv:30"), server.reports);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
