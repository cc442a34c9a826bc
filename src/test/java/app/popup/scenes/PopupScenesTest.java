/*
 * Tests the popup scene manager through real broadcasts to the Robolectric application: battery
 * level and plug changes, charger connection, low battery and Wi-Fi. Each test checks the activity
 * started, the toast shown or the battery state published. PopupScenesManager is one instance per
 * process, and its PopupLockTimer is reset by reflection before every test. tearDown resets the
 * static battery state, the remote scene config and the Analytics events. The helpers idle the
 * main looper after each broadcast or event, so receivers and posted work have run before any
 * assertion.
 */
package app.popup.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.app.core.remote.config.ScenePresenter;
import com.app.core.remote.config.SceneRecord;
import com.app.core.remote.config.model.SceneConfig;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.qq.z.order.OrderDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.battery.receiver.BatteryStatusReceiver;
import app.common.lib.util.stat.Analytics;
import app.popup.lock.PopupLockTimer;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;

@RunWith(RobolectricTestRunner.class)
public class PopupScenesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void unlock() throws Exception { // one manager per process: clear the lock a previous test armed
        // "timer$delegate" is the backing field Kotlin generates for a by-lazy property.
        // getValue() creates the timer if needed, so the reset also works in the first test.
        Field delegate = PopupScenesManager.class.getDeclaredField("timer$delegate");
        delegate.setAccessible(true);
        Object timer = ((Lazy<?>) delegate.get(PopupScenesManager.getInstance())).getValue();
        Field lockedAt = PopupLockTimer.class.getDeclaredField("lockedAt");
        lockedAt.setAccessible(true);
        lockedAt.setLong(timer, -1L);
    }

    @After
    public void tearDown() {
        // The battery state is a static object. Zeroing it keeps a level left by an earlier test
        // from meeting a threshold check.
        BatteryStatusReceiver.batteryState.level = 0;
        BatteryStatusReceiver.batteryState.plugType = 0;
        // Clearing the record lets the next test see the default low-battery threshold again.
        ScenePresenter.configHolder.set(null);
        Analytics.events.clear();
    }

    private void broadcast(Intent intent) {
        // sendBroadcast queues delivery on the main looper, and idling delivers it before the test
        // asserts.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void accept(String type) {
        PopupScenesManager.getInstance().acceptEvent(new EventRecord(type));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes one intent off the shadow's queue, so repeated calls see successive starts,
     * and null when there are none left.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void batteryBroadcastsUpdateTheStateAndTrackPlugging() {
        // The level comes from EXTRA_LEVEL.
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The relay holds the latest state object.
        BatteryStatusReceiver.BatteryState state =
                ((BehaviorRelay<BatteryStatusReceiver.BatteryState>) BatteryStatusReceiver.stateHandler.getValue()).getValue();
        assertEquals(42, state.level);
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, state.plugType);
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // The same object read earlier now shows the new plug type, so the receiver updates the
        // state in place. Connecting sets USB and disconnecting sets WIRELESS.
        assertEquals(BatteryManager.BATTERY_PLUGGED_WIRELESS, state.plugType);
        // The three broadcasts leave exactly two Analytics events.
        assertEquals(2, Analytics.events.size());
    }

    @Test
    public void chargerConnectionOpensTheChargeScreenOnceWithinThreeSeconds() {
        // At level 80, above the low-battery threshold, the charger connection is the only thing
        // that can open OrderDetail.
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(OrderDetail.class.getName(), nextStarted());
        // A reconnect 1000 ms after the first open starts nothing. After 2100 ms more, 3100 ms in
        // total, a reconnect opens the screen again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(OrderDetail.class.getName(), nextStarted());
    }

    @Test
    public void lowBatteryOpensItsSceneUpToTheRemoteThreshold() {
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        assertNull(nextStarted()); // above the default threshold of 50
        // At level 30, below the default threshold, the scene opens.
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
        assertEquals(OrderDetail.class.getName(), nextStarted());
        // This passes the 3 s window after that open before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        SceneRecord record = new SceneRecord();
        record.config = new SceneConfig();
        // A remote threshold of 70 raises the limit, so level 60, refused before, now opens the
        // scene.
        record.config.threshold = 70;
        ScenePresenter.configHolder.set(record);
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        assertEquals(OrderDetail.class.getName(), nextStarted());
    }

    @Test
    public void connectionOnWifiShowsTheWifiScene() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi active network, followed by the connectivity broadcast, leads to a
        // "Wi-Fi" toast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("Wi-Fi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedEventGoesToTheFirstOtherSceneInRegistrationOrder() {
        List<String> hits = new ArrayList<>();
        PopupScenesManager manager = PopupScenesManager.getInstance();
        // The "order" scene refuses its own event, while both other scenes accept it. Only order-b
        // is triggered, so the manager stops at the first accepting scene in registration order,
        // even though trigger returns false.
        manager.registerScene(new Fake("order", false, hits));
        manager.registerScene(new Fake("order-b", true, hits));
        manager.registerScene(new Fake("order-c", true, hits));
        accept("order");
        assertEquals(List.of("order-b"), hits);
    }

    /**
     * Seen from Java, checkTrigger and trigger are suspend functions, and both return their result
     * directly without suspending. trigger records the scene's type in hits.
     */
    private static final class Fake implements Scene {
        private final String type;
        private final boolean accepts;
        private final List<String> hits;

        Fake(String type, boolean accepts, List<String> hits) {
            this.type = type;
            this.accepts = accepts;
            this.hits = hits;
        }

        @Override public String getName() { return type; }
        @Override public String getType() { return type; }

        @Override
        public Object checkTrigger(EventRecord event, Continuation<? super Boolean> continuation) {
            // Accepts only when flagged to and only for events of type "order".
            return accepts && event.type.equals("order");
        }

        @Override
        public Object trigger(EventRecord event, Continuation<? super Boolean> continuation) {
            hits.add(type);
            return false;
        }
    }
}
