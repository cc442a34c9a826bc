/*
 * Tests the phrase page from two entry points. From MainTabActivity, the local m_action_phrase
 * broadcast starts StandaloneActivity, whose withdraw button opens the cash dialog and whose
 * back-home button reports an analytics event, starts MainTabActivity and finishes. Inside
 * MainTabActivity, the back-home button only switches tabs. Started activities are read from the
 * shadow application's queue. tearDown clears the recorded analytics events.
 */
package com.mc.cpyr.module_phrase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;
import com.qq.b.v.MainTabActivity;
import com.qq.kit.ui.StandaloneActivity;

import net.vuandroidm.mctspark.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.lib.util.stat.Analytics;

@RunWith(RobolectricTestRunner.class)
public class PhraseFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Analytics.events.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String selected(MainTabActivity activity) {
        TabLayout tabs = activity.getTabLayout();
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void phraseRouteOpensTheStandalonePageWhoseButtonsWithdrawAndGoHome() {
        Robolectric.buildActivity(MainTabActivity.class).setup();
        idle();
        // The main screen must be set up and idled first so that a receiver is registered when
        // this broadcast is sent.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("m_action_phrase"));
        idle();
        Intent phrase = shadowOf(app).getNextStartedActivity();
        assertEquals(StandaloneActivity.class.getName(), phrase.getComponent().getClassName());
        // Building from the captured intent gives the standalone page the same component and
        // extras that the route sent.
        StandaloneActivity standalone = Robolectric.buildActivity(StandaloneActivity.class, phrase).setup().get();
        idle();
        // commit() writes synchronously, so the balance of 12.5 is stored before the withdraw
        // click reads it.
        app.getSharedPreferences("money", Context.MODE_PRIVATE).edit().putFloat("current_money", 12.5f).commit();

        standalone.findViewById(R.id.phrase_withdraw).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) standalone.getSupportFragmentManager()
                .findFragmentByTag("CornucopiaWithdrawCashDialog");
        assertEquals(12.5f, dialog.requireArguments().getFloat("key_cur_money"), 0f);
        // The fill amount is 100 whatever the stored balance is.
        assertEquals(100f, dialog.requireArguments().getFloat("key_fill_money"), 0f);
        assertTrue(dialog.getDialog().isShowing());

        // The back-home click must record its analytics event, start MainTabActivity and finish
        // the standalone page.
        standalone.findViewById(R.id.phrase_back_home).performClick();
        idle();
        assertTrue(Analytics.events.contains("idiom_topbar_backhome_click"));
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(standalone.isFinishing());
    }

    @Test
    public void backHomeOnTheMainScreenSelectsTheWeatherTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        idle();
        PhraseFragment fragment = new PhraseFragment();
        // The fragment is added headlessly with commitNow so its view exists right away for the
        // click below.
        main.getSupportFragmentManager().beginTransaction().add(fragment, "phrase").commitNow();
        // Selecting "红包" first means the later switch to "天气" can only come from the back-home
        // click.
        MainTabActivity.Companion.selectTab(main, "红包");
        assertEquals("红包", selected(main));

        fragment.getView().findViewById(R.id.phrase_back_home).performClick();
        idle();
        assertEquals("天气", selected(main));
    }
}
