/*
 * Robolectric tests for the 红包 tab of MainTabActivity and the rule, reward and ad dialogs it
 * opens, with the app's data on a loopback WeatherServer. setUp stores a balance of 1.5, selects
 * the tab and waits for the share task text, which shows that the task data arrived. The tests
 * find views by their exact text through the recursive find, look up dialogs by tag after idling
 * the looper, and set fake ads by name in ADManager. tearDown clears those ads and the other
 * shared lists (served ads, scene listeners, Analytics events), since these singletons outlive a
 * test.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qq.b.v.MainTabActivity;
import com.vimedia.ad.common.ADManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import ad.nativerender.SceneEntity;
import app.base.common.support.env.config.settings.AppSettings;
import app.common.lib.util.stat.Analytics;
import app.main.core.common.redpacket.money.RedPacketMoneyManager;
import server.WeatherServer;

/** The 红包 tab as the app opens it, against the app server's data on loopback, and the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class RedPackFragmentTest {
    private WeatherServer server;
    private MainTabActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new WeatherServer(0, WeatherServer.DEFAULT_DATA).start();
        AppSettings.get().put("weatherApi", server.baseUrl());
        // Later amounts are worked out from this starting balance of 1.5.
        RedPacketMoneyManager.getInstance().saveRewardMoney(1.5f);
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MainTabActivity.Companion.selectTab(activity, "红包");
        // The share task is among the last things bound, so once it shows, the page is ready for
        // every test.
        await(() -> find(activity.getWindow().getDecorView(), "分享天气 +0.300元"));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppSettings.get().put("weatherApi", "http://127.0.0.1:8765");
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        Analytics.events.clear();
    }

    /**
     * Unlike the other test files' await, this one sleeps before idling, stops on the first
     * non-null value and returns it; it returns null after about 5 s.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100 && found.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return found.get();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly. So "领红包" does
     * not match "看视频领红包".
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

    private DialogFragment dialog(String tag) {
        // Idling first lets pending fragment transactions commit, so a dialog just shown or
        // dismissed is seen.
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A view of the ad that the reward dialog shows in its own dialog. */
    private View adView(String adName, String text) {
        DialogFragment reward = dialog("WeatherRedPacketRewardDialog");
        // The ad dialog lives in the reward dialog's child fragment manager, tagged with the ad's
        // name, and has a window of its own.
        DialogFragment ad = reward == null ? null : (DialogFragment) reward.getChildFragmentManager().findFragmentByTag(adName);
        return ad == null || ad.getDialog() == null ? null : find(ad.getDialog().getWindow().getDecorView(), text);
    }

    private View inDialog(String tag, String text) {
        DialogFragment dialog = dialog(tag);
        return dialog == null || dialog.getDialog() == null ? null : find(dialog.getDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void showsBalanceTasksSignInAndCountdownFromTheData() {
        View page = activity.getWindow().getDecorView();
        assertNotNull(find(page, "余额 1.500 元"));
        assertNotNull(find(page, "看视频领红包"));
        assertNotNull(find(page, "已连续签到 2 天"));
        assertNotNull(find(page, "3 秒后可领下一个红包"));
        assertNotNull(find(page, "天气红包"));
    }

    @Test
    public void aPageBackFromTheBackStackKeepsOneSetOfObservers() throws Exception {
        RedPackFragment page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedPackFragment) page = (RedPackFragment) f;
        }
        // Detaching through a back stack entry destroys the page's view while keeping the
        // fragment.
        activity.getSupportFragmentManager().beginTransaction().detach(page).addToBackStack(null).commit();
        shadowOf(getMainLooper()).idle();
        // the page's view is gone, and its observers with it
        assertFalse(page.getViewModel().getTaskData().hasObservers());
        assertFalse(page.getViewModel().getRedPackData().hasObservers());
        // Popping the entry builds the view again, and the task list must show once more.
        activity.getSupportFragmentManager().popBackStack();
        assertNotNull(await(() -> find(activity.getWindow().getDecorView(), "看视频领红包")));
    }

    @Test
    public void rulesDialogShowsAndCloses() {
        // The rule dialog shows its close button and its title, and it logs "rules_show".
        find(activity.getWindow().getDecorView(), "规则").performClick();
        View close = inDialog("RedPacketRuleDialog", "关闭");
        assertNotNull(inDialog("RedPacketRuleDialog", "天气规则"));
        assertTrue(Analytics.events.contains("rules_show"));
        close.performClick();
        assertNull(dialog("RedPacketRuleDialog"));
    }

    @Test
    public void rewardDialogPaysTheMultipliedAmountAfterTheVideo() throws Exception {
        // The video ad for "redpack_video" comes from this JSON; tearDown clears it.
        ADManager.getInstance().ads.put("redpack_video", "{\"type\":\"video\",\"openType\":\"video\",\"agent\":\"gdt\",\"title\":\"Reward\"}");
        find(activity.getWindow().getDecorView(), "看视频领红包").performClick();
        // 5% of what the balance lacks to the 20 yuan threshold: (20 - 1.5) * 0.05 = 0.925, saved at once
        assertNotNull(inDialog("WeatherRedPacketRewardDialog", "0.925"));
        assertNotNull(inDialog("WeatherRedPacketRewardDialog", "看视频奖励翻2倍"));
        // 1.5 + 0.925 = 2.425, credited before any video is watched.
        assertEquals(2.425f, RedPacketMoneyManager.getInstance().getTotalMoney(), 1e-4f);
        ((View) inDialog("WeatherRedPacketRewardDialog", "看视频奖励翻2倍").getParent()).findViewById(
                net.vuandroidm.mctspark.R.id.btn_double).performClick();
        // the video shows over the page, which stays as it was, and the user closes it with its ×
        await(() -> adView("redpack_video", "Reward"));
        assertNotNull(find(activity.getWindow().getDecorView(), "看视频领红包"));
        adView("redpack_video", "\u00d7").performClick();
        // The after-ads dialog shows the doubled 1.850 (0.925 × 2), and the reward dialog is gone.
        assertNotNull(await(() -> inDialog("WeatherRedPacketAfterAdsDialog", "1.850")));
        assertNull(dialog("WeatherRedPacketRewardDialog"));
        // Only the extra 0.925 is added: 2.425 + 0.925 = 3.35.
        assertEquals(3.35f, RedPacketMoneyManager.getInstance().getTotalMoney(), 1e-4f);
        inDialog("WeatherRedPacketAfterAdsDialog", "1.850").getRootView().findViewById(net.vuandroidm.mctspark.R.id.iv_close).performClick();
        assertNull(dialog("WeatherRedPacketAfterAdsDialog"));
        assertNotNull(find(activity.getWindow().getDecorView(), "看视频领红包"));
        assertNotNull(find(activity.getWindow().getDecorView(), "天气"));
    }

    @Test
    public void closeAdShowsOverThePageAndItsCloseEndsTheRewardDialog() throws Exception {
        // A plaque ad set for "redpack_close" is shown when the reward dialog is closed.
        ADManager.getInstance().ads.put("redpack_close", "{\"type\":\"plaque\",\"agent\":\"gdt\",\"title\":\"Closing ad\"}");
        find(activity.getWindow().getDecorView(), "领红包").performClick();
        ((View) inDialog("WeatherRedPacketRewardDialog", "看视频奖励翻2倍").getParent()).findViewById(
                net.vuandroidm.mctspark.R.id.iv_close).performClick();
        await(() -> adView("redpack_close", "Closing ad"));
        assertTrue(Analytics.events.contains("Z_red_popup_close_adsuccess"));
        adView("redpack_close", "\u00d7").performClick();
        // The reward dialog ends only after the ad's × is tapped; the await returns a non-null
        // marker once it is gone.
        await(() -> dialog("WeatherRedPacketRewardDialog") == null ? "closed" : null);
        assertNull(dialog("WeatherRedPacketRewardDialog"));
        assertNotNull(find(activity.getWindow().getDecorView(), "看视频领红包"));
    }

    @Test
    public void rewardDialogClosesWhenTheCloseAdFails() throws Exception {
        // An ad that reports an error; closing must still end the reward dialog.
        ADManager.getInstance().ads.put("redpack_close", "{\"type\":\"plaque\",\"agent\":\"gdt\",\"error\":\"no fill\"}");
        find(activity.getWindow().getDecorView(), "领红包").performClick();
        View tip = inDialog("WeatherRedPacketRewardDialog", "看视频奖励翻2倍");
        ((View) tip.getParent()).findViewById(net.vuandroidm.mctspark.R.id.iv_close).performClick();
        await(() -> dialog("WeatherRedPacketRewardDialog") == null ? "closed" : null);
        assertNull(dialog("WeatherRedPacketRewardDialog"));
        // A failed ad must not log the close-ad success event.
        assertFalse(Analytics.events.contains("Z_red_popup_close_adsuccess"));
    }
}
