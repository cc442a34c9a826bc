/*
 * Tests that start UnlockActivity with a plaque ad configured under game_mfzs and check the
 * UnlockAdFragment it shows as its first fragment. start() seeds the ad config, builds the
 * activity and idles the looper, and page() reads the first fragment from the support fragment
 * manager. tearDown clears the singleton state both tests touch: ADManager's ads and served maps,
 * SceneEntity's listeners, NativeAdManager's items and the recorded analytics events.
 */
package app.unlock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.common.lib.kit.screen.unlock.UnlockActivity;
import com.lockscreen.main.ui.layout.databinding.UlLayoutUnlockTemp1Binding;
import com.vimedia.ad.common.ADManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.nativerender.SceneEntity;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import app.common.lib.util.stat.Analytics;
import sdk.ad.nativead.manager.NativeAdManager;

/** The unlock screen's game page shows its ad and closes on the ad's close or its close button. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAdFragmentTest {

    @After
    public void tearDown() {
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        NativeAdManager.getInstance().adItems.clear();
        Analytics.events.clear();
    }

    private static UnlockActivity start() {
        // The config is put in place before setup, so it already exists when the page asks for
        // game_mfzs during creation.
        ADManager.getInstance().ads.put("game_mfzs", "{\"type\":\"plaque\",\"openType\":\"plaque\",\"agent\":\"gdt\",\"title\":\"Game\"}");
        UnlockActivity activity = Robolectric.buildActivity(UnlockActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnlockActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static UnlockAdFragment page(UnlockActivity activity) {
        return (UnlockAdFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void closesWhenTheAdCloses() {
        UnlockActivity activity = start();
        UnlockAdFragment page = page(activity);
        assertEquals("game_mfzs", page.adName);
        // Exactly one child in adContainer shows that the ad view was rendered into the page.
        assertEquals(1, ((UlLayoutUnlockTemp1Binding) page.getBinding()).adContainer.getChildCount());
        // The count is taken before the close, so the later comparison only sees events reported
        // by the close.
        int tracked = Analytics.events.size();
        assertFalse(activity.isFinishing());

        // closeAD signals the ad's close, and idling lets that callback reach the page, which
        // finishes the activity and reports at least one analytics event.
        ADManager.getInstance().closeAD("game_mfzs");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(Analytics.events.size() > tracked);
    }

    @Test
    public void closeButtonReportsCloseAndCloses() {
        UnlockActivity activity = start();
        UnlockAdFragment page = page(activity);
        List<AdEvent> heard = new ArrayList<>();
        // Swapping in a recording consumer shows that the close button delivers exactly one CLOSE
        // event before the activity finishes.
        page.consumer = heard::add;
        ((UlLayoutUnlockTemp1Binding) page.getBinding()).closeButton.performClick();
        assertEquals(List.of(AdEvent.CLOSE), heard);
        assertTrue(activity.isFinishing());
    }
}
