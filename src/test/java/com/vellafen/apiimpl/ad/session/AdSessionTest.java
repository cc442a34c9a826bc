/*
 * Runs AdSession against ad managers that tests fill with JSON per ad name, then checks the
 * AdEvent sequence the session reports, the views it adds to a slot layout, clicks and closing.
 * show wires a session to the activity's slot and drains the looper before returning. tearDown
 * empties each shared manager instance, whose maps and lists would otherwise carry ads and tracked
 * events into the next test.
 */
package com.vellafen.apiimpl.ad.session;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vimedia.ad.common.ADManager;
import com.vimedia.track.TrackManager;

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
import ad.sdk.base.common.config.model.data.AdData;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.common.ad.entity.type.SessionItem;
import app.ads.api.core.ad.session.IAdContainer;
import app.ads.impl.ad.model.AdStatus;
import app.wallpaper.ads.AdStatusMapper;
import kotlin.Unit;
import sdk.ad.nativead.manager.NativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {
    private FragmentActivity activity;
    private FrameLayout slot;
    /**
     * Receives the event of each result the session reports, in order.
     */
    private final List<AdEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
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
        TrackManager.getInstance().events.clear();
    }

    private AdSession show(String adName, String json) {
        // Tests describe the ad to serve as JSON stored under its name before the session is
        // created.
        ADManager.getInstance().ads.put(adName, json);
        AdSession session = new AdSession(new SessionItem(activity), new AdData(adName, adName, "page"),
                result -> events.add(result.event));
        // The container hands the session the activity and the slot it renders into; the looper is
        // then drained so loading and showing finish before show returns.
        session.attachContainer(new IAdContainer() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public ViewGroup getParent() {
                return slot;
            }
        }, null);
        shadowOf(getMainLooper()).idle();
        return session;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; it returns
     * null when none matches, so a caller's performClick would throw if the view is missing.
     */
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

    @Test
    public void sdkOpenedAdIsShownClickedAndClosed() {
        show("plaque_home", "{\"type\":\"plaque\",\"openType\":\"plaque\",\"agent\":\"gdt\",\"title\":\"Sunny\","
                + "\"clickUrl\":\"https://weather.test/today\"}");
        // For an SDK-opened ad, SHOW_SUCCESS is reported before LOAD_SUCCESS and LOAD_END.
        assertEquals(List.of(AdEvent.SHOW_SUCCESS, AdEvent.LOAD_SUCCESS, AdEvent.LOAD_END), events);
        View title = find(slot, "Sunny");
        ((View) title.getParent()).performClick();
        ((View) title.getParent()).performClick();
        ((View) title.getParent()).performClick();
        assertEquals("https://weather.test/today", shadowOf(activity).getNextStartedActivity().getDataString());
        // the third click on one ad is reported to the click monitor
        assertTrue(TrackManager.getInstance().events.contains("ad_monitor_click_warn_one"));
        shadowOf(getMainLooper()).idle();
        // The close control is found by its text; closing ends the event list with CLOSE and
        // removes the ad view from the slot.
        find(slot, "\u00d7").performClick();
        assertEquals(AdEvent.CLOSE, events.get(events.size() - 1));
        assertEquals(3, events.stream().filter(e -> e == AdEvent.CLICK).count());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void nativeAdIsDrawnByTheApp() {
        show("native_home", "{\"type\":\"msg\",\"agent\":\"kuaishou\",\"title\":\"Rain\",\"button\":\"Go\"}");
        assertTrue(events.contains(AdEvent.SHOW_SUCCESS));
        // A native ad is rendered with the app's own views, so its button text can be found and
        // clicked.
        find(slot, "Go").performClick();
        assertEquals(AdEvent.CLICK, events.get(events.size() - 1));
        find(slot, "\u00d7").performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(AdEvent.CLOSE, events.get(events.size() - 1));
    }

    @Test
    public void failedLoadEndsTheWait() {
        // An error in the ad JSON yields ERROR then LOAD_END, leaves the session at LOAD_END,
        // clears the load queue's loading flag and adds nothing to the slot.
        AdSession session = show("fail_home", "{\"type\":\"plaque\",\"agent\":\"gdt\",\"error\":\"no fill\"}");
        assertEquals(List.of(AdEvent.ERROR, AdEvent.LOAD_END), events);
        assertSame(AdStatus.LOAD_END, session.adStatus.get());
        assertFalse(AllAdLoadQueue.getInstance().queues.get("fail_home").loading.get());
        assertEquals(0, slot.getChildCount());
        assertSame(Unit.INSTANCE, AdStatusMapper.INSTANCE.invoke(AdStatus.CLOSE));
    }
}
