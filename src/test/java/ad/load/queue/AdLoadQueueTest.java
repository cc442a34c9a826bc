/*
 * Robolectric tests of AllAdLoadQueue. Each test registers positions as JSON in ADManager, adds
 * loads through the singleton queue and records the statuses each native load passes through. It
 * then drains the main looper so pending loads can finish. All state lives in shared singletons,
 * which tearDown empties after each test.
 */
package ad.load.queue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.vimedia.ad.common.ADManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.nativerender.AdItem;
import ad.nativerender.SceneEntity;
import ad.sdk.base.common.config.AdConfigManager;
import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.load.core.loader.cache.NativeAdCache;
import ad.sdk.load.core.loader.request.AdLoad;
import ad.sdk.load.core.loader.request.NativeAdLoad;
import app.ads.impl.ad.model.AdStatus;

@RunWith(RobolectricTestRunner.class)
public class AdLoadQueueTest {
    /**
     * A native load that records every status set on it, in order. It calls super first, so the
     * status field is already updated when the status is recorded.
     */
    static class Rec extends NativeAdLoad {
        final List<AdStatus> seen = new ArrayList<>();

        Rec(String name) {
            // The second argument, "weather", is the key the tests later look up in queues. Every
            // load here uses it, so all of them compete for one queue.
            super(new AdData(name, "weather", "home"));
        }

        @Override
        public void setStatus(AdStatus status, String desc) {
            super.setStatus(status, desc);
            seen.add(status);
        }
    }

    /**
     * Clears positions, served records, scene listeners, queue state, filters and cached items so
     * that nothing leaks into the next test.
     */
    @After
    public void tearDown() {
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        AllAdLoadQueue.getInstance().queues.clear();
        AdConfigManager.getInstance().preLoadFilters.clear();
        NativeAdCache.getInstance().items.clear();
    }

    @Test
    public void loadsOneAtATimePerStrategy() {
        // Registers both positions so each load finds its configuration when its turn comes.
        ADManager.getInstance().ads.put("a1", "{\"type\":\"msg\",\"agent\":\"vimedia\"}");
        ADManager.getInstance().ads.put("a2", "{\"type\":\"msg\",\"agent\":\"vimedia\"}");
        Rec first = new Rec("a1");
        Rec second = new Rec("a2");
        AdLoad plain = new AdLoad(new AdData("a2", "weather", "home"));
        AllAdLoadQueue queue = AllAdLoadQueue.getInstance();
        // first takes the idle queue. plain and second arrive while first is still loading.
        queue.addLoad(first);
        queue.addLoad(plain);
        queue.addLoad(second);
        // a busy strategy drops a plain load and keeps a native one waiting
        assertEquals(AdStatus.ERROR, plain.status);
        // second has only reached LOAD_START, so it is held for later rather than failed like the
        // plain AdLoad.
        assertEquals(Arrays.asList(AdStatus.LOAD_START), second.seen);
        assertEquals(AdStatus.LOADING, first.status);

        // Running the posted main-thread work completes first and then starts second from the
        // queue.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(AdStatus.LOAD_START, AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), first.seen);
        assertEquals(Arrays.asList(AdStatus.LOAD_START, AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), second.seen);
        // The held load received its ad parameters once it ran.
        assertNotNull(second.paramWrap.adParam);
        // Once both loads are done, the queue's loading flag is cleared.
        assertFalse(queue.queues.get("weather").loading.get());
    }

    @Test
    public void loadServedFromCacheKeepsTheStrategyBusy() {
        ADManager.getInstance().ads.put("a1", "{\"type\":\"msg\",\"agent\":\"vimedia\"}");
        AllAdLoadQueue queue = AllAdLoadQueue.getInstance();
        AdLoad first = new AdLoad(new AdData("a1", "weather", "home"));
        // No looper idling happens in this test, so first stays LOADING and keeps the queue busy
        // throughout.
        queue.addLoad(first);
        // The item is cached under "weather" after first has started. a2 has no ADManager entry in
        // this test, so the success of cached can only come from this item.
        NativeAdCache.getInstance().items.put("weather", new AdItem());
        Rec cached = new Rec("a2");
        queue.addLoad(cached);
        // The missing LOADING step shows the load was served from the cache rather than fetched.
        assertEquals(Arrays.asList(AdStatus.LOAD_START, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), cached.seen);
        // the first load is still in flight, so the next one may not start beside it
        AdLoad next = new AdLoad(new AdData("a1", "weather", "home"));
        queue.addLoad(next);
        assertEquals(AdStatus.LOADING, first.status);
        assertEquals(AdStatus.ERROR, next.status);
    }

    @Test
    public void filteredOrUnknownLoadFailsAndEnds() {
        // The filter matches by position name and rejects "blocked" before any fetch.
        AdConfigManager.getInstance().preLoadFilters.add(data -> data.adName.equals("blocked"));
        Rec blocked = new Rec("blocked");
        Rec unknown = new Rec("unknown");
        AllAdLoadQueue.getInstance().addLoad(blocked);
        AllAdLoadQueue.getInstance().addLoad(unknown);
        // The filtered load stops at LOAD_FAILED with no LOAD_END, unlike the unknown one below.
        assertEquals(Arrays.asList(AdStatus.LOAD_START, AdStatus.LOAD_FAILED), blocked.seen);
        // the SDK has no such position: the load fails and frees its strategy
        assertEquals(Arrays.asList(AdStatus.LOAD_START, AdStatus.LOAD_FAILED, AdStatus.LOAD_END), unknown.seen);
        // unknown got past LOAD_START, which shows that blocked never left the queue busy.
        assertFalse(AllAdLoadQueue.getInstance().queues.get("weather").loading.get());
    }
}
