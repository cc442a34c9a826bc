/*
 * Robolectric tests of AdManager's load, loadAd and preload paths. Each test registers a
 * position's JSON in ADManager and calls AdManager with a FrameLayout slot inside a real
 * FragmentActivity. It idles the main looper so posted work finishes, then checks the AdEvent
 * sequence given to the consumer and what was drawn into the slot. tearDown empties the shared
 * singletons so one test's positions and cache do not reach the next.
 */
package app.ads.sdk.core.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ads.listener.simple.AdLoadListener;
import com.vimedia.ad.common.ADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.load.queue.AllAdLoadQueue;
import ad.nativerender.SceneEntity;
import ad.sdk.load.core.loader.cache.NativeAdCache;
import adcore.framework.api.common.ad.entity.AdResult;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;
import app.widget.kit.view.UiKit;
import sdk.ad.nativead.manager.NativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private FragmentActivity activity;
    private FrameLayout slot;
    private final List<AdEvent> events = new ArrayList<>();
    /**
     * Keeps only each result's event, so tests can compare ordered lists of events. The cast
     * assumes every result is an AdResult.
     */
    private final ResultConsumer consumer = result -> events.add(((AdResult<?>) result).event);

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the slot is attached to
        // a live window.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        slot = new FrameLayout(activity);
        activity.setContentView(slot);
    }

    @After
    public void tearDown() {
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        AllAdLoadQueue.getInstance().queues.clear();
        NativeAdManager.getInstance().adItems.clear();
        NativeAdCache.getInstance().items.clear();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none matches.
     */
    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loadShowsTheAdInThePageViewAndHandsOnItsEvents() {
        // The title "Cloudy" is the text later searched for inside the slot.
        ADManager.getInstance().ads.put("load_msg", "{\"type\":\"plaque\",\"openType\":\"plaque\",\"agent\":\"gdt\",\"title\":\"Cloudy\"}");
        AdManager.getInstance().load("load_msg", slot, activity, consumer);
        shadowOf(getMainLooper()).idle();
        // The exact order is asserted, so any reordering of AdManager's callbacks fails this test.
        assertEquals(List.of(AdEvent.SHOW_SUCCESS, AdEvent.LOAD_SUCCESS, AdEvent.LOAD_END), events);
        assertNotNull(find(slot, "Cloudy"));
    }

    @Test
    public void failedLoadEndsWithAnError() {
        // The error field is expected to make the load fail: the consumer sees ERROR then
        // LOAD_END, and the slot stays empty.
        ADManager.getInstance().ads.put("unlock_msg", "{\"type\":\"plaque\",\"agent\":\"gdt\",\"error\":\"no fill\"}");
        // Unlike load, loadAd takes the slot wrapped by UiKit and an explicit AdLoadListener.
        AdManager.getInstance().loadAd("unlock_msg", UiKit.wrapView(slot), activity, new AdLoadListener(), consumer);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(AdEvent.ERROR, AdEvent.LOAD_END), events);
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void preloadFillsTheCacheThatTheNextLoadIsServedFrom() {
        ADManager.getInstance().ads.put("clean_step2", "{\"type\":\"msg\",\"agent\":\"kuaishou\",\"title\":\"Fog\"}");
        // preload gets only the position name: no slot, no activity and no consumer.
        AdManager.getInstance().preload("clean_step2");
        shadowOf(getMainLooper()).idle();
        assertTrue(NativeAdCache.getInstance().isCached("clean_step2"));
        // Removing the config means the next load can only be served from the cache.
        ADManager.getInstance().ads.clear();
        AdManager.getInstance().load("clean_step2", slot, activity, consumer);
        shadowOf(getMainLooper()).idle();
        // Serving the cached item uses it up, so the cache no longer holds the position.
        assertFalse(NativeAdCache.getInstance().isCached("clean_step2"));
        assertTrue(events.contains(AdEvent.LOAD_SUCCESS));
        assertNotNull(find(slot, "Fog"));
    }
}
