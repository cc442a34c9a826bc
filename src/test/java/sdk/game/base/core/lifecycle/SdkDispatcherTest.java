/*
 * Checks SdkDispatcher under Robolectric as the application and its activities come up. It covers
 * the config, process states and native and ad init done at startup, and the current activity and
 * tracking calls for each activity. It also checks that no native calls are made when SdkRuntime's
 * native core is not ready, and how the activity white-list matches names.
 */
package sdk.game.base.core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qq.e.base.IStart;
import com.qq.lockscreen.host.LockScreenHostActivity;
import com.vimedia.ad.common.ADManager;
import com.vimedia.core.kinetic.jni.CoreNative;
import com.vimedia.tj.TJManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.game.base.core.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SdkDispatcherTest {

    @After
    public void tearDown() {
        // Both are static, so a test's white-list or nativeReady value would otherwise carry into
        // the next test.
        SdkDispatcher.activityWhiteList = null;
        SdkRuntime.getInstance().nativeReady = true;
    }

    /** An activity that starts the SDK's network setup. */
    public static class StartPage extends Activity implements IStart {
    }

    @Test
    public void applicationStartsTheSdksAndActivitiesAreForwarded() {
        // The body starts no SDK itself, so these checks see what the application's startup did
        // before the test ran.
        assertEquals("false", AppConfig.getInstance().configMap.get("IsSDK"));
        assertTrue(ProcessStateRecorder.states.contains(0) && ProcessStateRecorder.states.contains(1));
        assertTrue(CoreNative.calls.contains("init"));
        assertTrue(ADManager.getInstance().lifecycle.contains("init"));
        LockScreenHostActivity page = Robolectric.buildActivity(LockScreenHostActivity.class).setup().get();
        assertSame(page, SdkRuntime.getInstance().currentActivity);
        // Tracking calls are recorded as the event name, a colon and the activity's local class
        // name.
        assertTrue(TJManager.getInstance().calls.contains("resume:" + page.getLocalClassName()));
    }

    @Test
    public void failedNativeSetupMakesNoNativeCalls() {
        // init() ran, but the native core did not come up
        SdkRuntime.getInstance().nativeReady = false;
        // Taking the count before setup and pause limits the check to calls caused by this
        // activity.
        int calls = CoreNative.calls.size();
        Robolectric.buildActivity(StartPage.class).setup().pause();
        assertEquals(calls, CoreNative.calls.size());
    }

    @Test
    public void listedActivitiesAreSkippedEitherWayRound() throws Exception {
        // A name is matched against an entry either way round and regardless of case:
        // "com.qq.LockScreenHost" contains "lockscreen" and "ui.mainactivity" contains "Main".
        // "Settings" stays allowed, so the empty entry matches nothing.
        SdkDispatcher.activityWhiteList = new JSONArray("[\"\", \"lockscreen\", \"ui.mainactivity\"]");
        assertFalse(SdkDispatcher.isActivityNameAllowed("com.qq.LockScreenHost"));
        assertFalse(SdkDispatcher.isActivityNameAllowed("Main"));
        assertTrue(SdkDispatcher.isActivityNameAllowed("Settings"));
    }
}
