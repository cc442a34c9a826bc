/*
 * Hosts a CleanFragment in a plain FragmentActivity and follows it through the clean flow's child
 * steps, which appear in container_layout and advance when an ad closes or a page is dismissed.
 * The steps come from the shared cleanFlow setting, restored to [1, 3, 4] in tearDown together
 * with the ad managers, so a test that changes them cannot affect the next one.
 */
package com.vellafen.openlib.ui.scenes.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vimedia.ad.common.ADManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.load.queue.AllAdLoadQueue;
import ad.nativerender.SceneEntity;
import ad.sdk.load.core.loader.cache.NativeAdCache;
import app.base.common.support.env.config.settings.AppSettings;
import app.clean.launch.ad.Step1AdFragment;
import app.clean.launch.after.CleanAfterAdFragment;
import app.core.ui.scenes.dialog.AdDialog;
import app.lib.base.R;
import sdk.ad.nativead.manager.NativeAdManager;

/** The clean tab's page runs the clean flow's steps. */
@RunWith(RobolectricTestRunner.class)
public class CleanFragmentTest {
    private static final String AD = "{\"type\":\"plaque\",\"openType\":\"plaque\",\"agent\":\"gdt\",\"title\":\"Sunny\"}";

    @After
    public void tearDown() throws Exception {
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        AllAdLoadQueue.getInstance().queues.clear();
        NativeAdManager.getInstance().adItems.clear();
        NativeAdCache.getInstance().items.clear();
        AppSettings.get().getJSONObject("cleanFlow").put("steps", new JSONArray("[1, 3, 4]"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CleanFragment start() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CleanFragment page = new CleanFragment();
        // commitNow attaches the page synchronously; idling then runs the first step's posted
        // work.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    /**
     * Returns the child fragment currently shown in container_layout, or null when no step
     * remains.
     */
    private static Fragment step(CleanFragment page) {
        return page.getChildFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void runsItsStepsWithTheAdsShownAndTheStep4AdReady() {
        ADManager ads = ADManager.getInstance();
        // Registering ads for both steps and the step-4 dialog lets every ad load; with none
        // registered the flow takes its failure path instead.
        for (String name : new String[]{"clean_step1", "clean_after", "clean_step4"}) ads.ads.put(name, AD);
        CleanFragment page = start();

        assertTrue(step(page) instanceof Step1AdFragment);
        // Closing the step-1 ad moves on to the after-clean page, and by then the step-4 ad is
        // already cached.
        ads.closeAD("clean_step1");
        idle();
        CleanAfterAdFragment after = (CleanAfterAdFragment) step(page);
        assertEquals("清理完成", ((TextView) after.requireView().findViewById(R.id.cleanAfterInfo)).getText().toString());
        assertTrue(NativeAdCache.getInstance().isCached("clean_step4"));

        // Closing the after page empties the container and opens the step-4 dialog under a tag
        // built from the ad name; the page finishes only when that ad closes.
        after.requireView().findViewById(R.id.cleanAfterCloseIv).performClick();
        idle();
        assertNull(step(page));
        AdDialog dialog = (AdDialog) page.getChildFragmentManager().findFragmentByTag("clean_ad_dialog#clean_step4");
        assertNotNull(dialog);
        assertFalse(page.finished);
        ads.closeAD("clean_step4");
        idle();
        assertTrue(page.finished);
        assertEquals("清理完成", ((TextView) page.requireView().findViewById(R.id.clean_result)).getText().toString());
    }

    @Test
    public void failedAdsAndSkippedStepsLetTheFlowRunThrough() throws Exception {
        // No ads are registered here, so the first step shown is the after page; a click on its
        // root finishes the flow without any step-4 dialog.
        CleanFragment page = start();
        assertTrue(step(page) instanceof CleanAfterAdFragment);
        step(page).requireView().performClick();
        idle();
        assertTrue(page.finished);
        assertNull(page.getChildFragmentManager().findFragmentByTag("clean_ad_dialog#clean_step4"));

        // With an empty step list no child is shown, the page is finished at once, and the model's
        // notes record that step 4 was not passed.
        AppSettings.get().getJSONObject("cleanFlow").put("steps", new JSONArray());
        page = start();
        assertNull(step(page));
        assertTrue(page.finished);
        assertTrue(CleanFragment.getModel(page).getState().notes.contains("not pass step4"));
    }
}
