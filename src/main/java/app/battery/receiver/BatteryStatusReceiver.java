/*
 * Turns power-connected, power-disconnected and battery-changed broadcasts into updates of one
 * shared BatteryState, then pushes that object to a BehaviorRelay that StatusHandlerFactory
 * creates on first use. Connect and disconnect broadcasts also pass through handleStatus, which
 * may send an analytics event depending on the PstState enabled and charging flags.
 * Battery-changed broadcasts only update the level. The same mutable instance is re-emitted each
 * time, so subscribers receive one shared object rather than a separate value per broadcast.
 */
package app.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.common.lib.util.stat.Analytics;
import app.charge.core.state.pst.PstState;
import app.base.log.VLog;
import com.jakewharton.rxrelay2.BehaviorRelay;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

/**
 * Receives power connection and battery level broadcasts and publishes the current
 * battery state to the lazily created {@link #stateHandler}.
 */
public final class BatteryStatusReceiver extends BroadcastReceiver {

    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getValue call and then reused. The BehaviorRelay starts with a default
     * state, so a subscriber gets a value even before any broadcast arrives.
     */
    public static final Lazy stateHandler = LazyKt.lazy(StatusHandlerFactory.INSTANCE);
    /**
     * Static, so it is shared by every receiver instance. onReceive writes into it before each
     * dispatch.
     */
    public static final BatteryState batteryState = new BatteryState();

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context, intent or action leaves nothing to handle, and the broadcast is ignored.
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }

        VLog.d(new StringBuilder("BatteryStatusReceiver onReceive:").append(intent.getAction()).toString());
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The plug type is set by the action alone: connected stores the USB constant and
        // disconnected stores the wireless constant. handleStatus then reads these as its connect
        // and disconnect cases.
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                batteryState.plugType = BatteryManager.BATTERY_PLUGGED_USB;
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                handleStatus(batteryState.plugType);
                break;

            case Intent.ACTION_POWER_DISCONNECTED:
                batteryState.plugType = BatteryManager.BATTERY_PLUGGED_WIRELESS;
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                handleStatus(batteryState.plugType);
                break;

            // The level defaults to 0 when the extra is absent. plugType keeps its last value, and
            // no analytics event is sent.
            case Intent.ACTION_BATTERY_CHANGED:
                batteryState.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                break;

            // Unrecognised actions return before dispatch, so the relay emits only for the three
            // handled actions.
            default:
                return;
        }
        // Runs after handleStatus for connect and disconnect, whether or not an event was logged.
        dispatchState(batteryState);
    }

    /**
     * Forces the lazy relay into existence on its first call, then hands the state to its
     * subscribers.
     */
    public final void dispatchState(BatteryState state) {
        ((BehaviorRelay) stateHandler.getValue()).accept(state);
    }

    /**
     * Logs an analytics event for the connect (USB) or disconnect (wireless) status. When PstState
     * is enabled, the connect event is skipped if charging is already true, and the disconnect
     * event is skipped if charging is already false. Any other status logs nothing.
     */
    public final void handleStatus(int status) {
        VLog.d("BatteryStatusReceiver handleStatus:" + status);
        byte[] bytes;
        switch (status) {
            case BatteryManager.BATTERY_PLUGGED_USB:
                if (PstState.getInstance().enabled.get() && PstState.getInstance().charging.get()) {
                    return;
                }
                bytes = new byte[]{10, 101, 21, 96, 16, 79, 44, 68, 37, 87, 48, 85, 10, 121, 13, 108, 30, 106};
                // Rewrites the array in place: from the end back to index 1, each byte is XORed
                // with the one before it, then index 0 with a fixed key, leaving the UTF-8 event
                // name.
                for (int i = bytes.length - 1; i >= 1; i--) {
                    bytes[i] ^= bytes[i - 1];
                }
                bytes[0] = (byte) ((byte) 122 ^ bytes[0]);
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                if (PstState.getInstance().enabled.get() && !PstState.getInstance().charging.get()) {
                    return;
                }
                bytes = new byte[]{-79, -34, -82, -37, -85, -12, -105, -1, -98, -20, -117, -18, -85, -59, -95, -2,
                        -115, -7, -104, -22, -98};
                // Same in-place transform as the connect case, with a different key for the first
                // byte.
                for (int i = bytes.length - 1; i >= 1; i--) {
                    bytes[i] ^= bytes[i - 1];
                }
                bytes[0] = (byte) ((byte) 193 ^ bytes[0]);
                break;
            default:
                return;
        }
        Analytics.INSTANCE.onEvent(new String(bytes, Charsets.UTF_8));
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    /**
     * Mutable holder for the latest plug type and level; the no-argument constructor leaves both
     * at 0.
     */
    public static final class BatteryState {
        public int plugType;
        public int level;

        public BatteryState(int plugType, int level) {
            this.plugType = plugType;
            this.level = level;
        }

        public BatteryState() {
        }
    }

}
