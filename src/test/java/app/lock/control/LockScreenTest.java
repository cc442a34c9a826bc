/*
 * Robolectric tests of the lock-screen code. The host activity must show the time, and the object
 * routed at /kls/kl must install the lock handler and save the simple-style flag.
 * LockEventDispatcher must stop a round when a listener throws, and ElapsedSecondsFilter must pass
 * only times far enough in the past. tearDown clears the static handler that the route test sets.
 */
package app.lock.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.lockscreen.host.LockScreenHostActivity;
import com.tz.gg.pipe.kl.KL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.lock.hook.LockHandlerHolder;
import net.vuandroidm.mctspark.R;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @After
    public void tearDown() {
        LockHandlerHolder.handler = null;
    }

    @Test
    public void lockScreenPageOpensWithTheTime() {
        LockScreenHostActivity page = Robolectric.buildActivity(LockScreenHostActivity.class).setup().get();
        // The time text must be exactly two digits, a colon and two more digits, for example
        // 09:05. A value such as 9:05 would fail.
        assertTrue(((TextView) page.findViewById(R.id.lock_time)).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void klRouteInstallsTheHandlerAndStoresTheSimpleStyle() {
        KL kl = (KL) ARouter.getInstance().build("/kls/kl").navigation(); // the router inits the service it hands out
        assertNotNull(LockHandlerHolder.handler);
        // The flag is read from settings_store under fd:st:simple with false as the default, so a
        // missing write fails the test.
        kl.setSimpleStyle(true);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings_store", Context.MODE_PRIVATE)
                .getBoolean("fd:st:simple", false));
    }

    @Test
    public void dispatcherCallsListenersInOrderUntilOneFails() {
        List<String> calls = new ArrayList<>();
        LockEventDispatcher dispatcher = new LockEventDispatcher();
        // a and c succeed and b throws. They are added in this order, and the dispatcher is
        // expected to keep that order.
        dispatcher.listeners.add(new Recorder("a", calls, false));
        dispatcher.listeners.add(new Recorder("b", calls, true));
        dispatcher.listeners.add(new Recorder("c", calls, false));
        dispatcher.onUnlock();
        assertEquals(List.of("a", "b"), calls);
        // Removes the second element from toArray, which is b only if listeners keeps insertion
        // order.
        dispatcher.listeners.remove(dispatcher.listeners.toArray()[1]);
        // With b gone, this round reaches both a and c and appends them after the first round's a
        // and b.
        dispatcher.onScreenStateChange(false);
        assertEquals(List.of("a", "b", "a", "c"), calls);
    }

    @Test
    public void elapsedGatePassesOnlyPastTheThreshold() {
        // The threshold is 60 seconds, and apply takes a past time in milliseconds.
        ElapsedSecondsFilter gate = new ElapsedSecondsFilter(60);
        long now = System.currentTimeMillis();
        // 61 s ago passes and 59 s ago does not. Keeping a second of margin on each side stops the
        // small delay between reading now and calling apply from changing the result.
        assertTrue(gate.apply(now - 61_000));
        assertFalse(gate.apply(now - 59_000));
    }

    /**
     * Records its name on every callback and, when fails is set, throws after recording. So calls
     * also shows the listener that failed.
     */
    private static final class Recorder implements LockListener {
        private final String name;
        private final List<String> calls;
        private final boolean fails;

        Recorder(String name, List<String> calls, boolean fails) {
            this.name = name;
            this.calls = calls;
            this.fails = fails;
        }

        private void call() {
            calls.add(name);
            if (fails) {
                throw new IllegalStateException(name);
            }
        }

        @Override public void onLockScreenShow() { call(); }
        @Override public void onScreenStateChange(boolean on) { call(); }
        @Override public void onUnlock() { call(); }
        @Override public void onError(Throwable e) { call(); }
        @Override public void onLockScreenHide() { call(); }
    }
}
