/*
 * Fans each lock-screen callback out to every registered listener, in the order the listeners were
 * added. Each method wraps its whole loop in one try, so an exception from one listener ends
 * delivery of that event to the listeners after it. The exception is logged rather than passed
 * back to the caller. Listeners are added to or removed from the public set directly; there is no
 * register method.
 */
package app.lock.control;

import java.util.LinkedHashSet;

import app.base.log.VLog;

import kotlin.text.Charsets;

/**
 * 锁屏之事件分发辅助类
 */
public final class LockEventDispatcher implements LockListener {

    /**
     * A LinkedHashSet keeps insertion order for delivery and ignores a listener that is added
     * twice, so no listener receives the same event twice.
     */
    public final LinkedHashSet<LockListener> listeners = new LinkedHashSet<>();

    @Override
    public void onLockScreenShow() {
        // Same pattern in every callback below: forward to each listener, then catch and log any
        // exception together with a message built at run time from a byte array.
        try {
            if (!listeners.isEmpty()) {
                for (LockListener listener : listeners) {
                    listener.onLockScreenShow();
                }
            }
        } catch (Exception e) {
            byte[] message = {-124, -24, -99, -6, -109, -3, -35, -72, -54, -72, -41, -91, -97, -65, -48, -66, -98,
                    -19, -114, -4, -103, -4, -110, -78, -35, -77};
            // Undoes a running XOR from the last byte down; the first byte is then XORed with a
            // fixed key before UTF-8 decoding.
            for (int i = message.length - 1; i >= 1; i--) {
                message[i] ^= message[i - 1];
            }
            message[0] = (byte) ((byte) 244 ^ message[0]);
            VLog.error(e, new String(message, Charsets.UTF_8));
        }
    }

    @Override
    public void onScreenStateChange(boolean on) {
        try {
            if (!listeners.isEmpty()) {
                for (LockListener listener : listeners) {
                    // The on flag is passed through unchanged to each listener.
                    listener.onScreenStateChange(on);
                }
            }
        } catch (Exception e) {
            byte[] message = {-19, -127, -12, -109, -6, -108, -76, -47, -93, -47, -66, -52, -10, -42, -71, -41, -9,
                    -124, -25, -107, -16, -107, -5, -37, -72, -41, -71, -54, -93, -57, -94, -48};
            for (int i = message.length - 1; i >= 1; i--) {
                message[i] ^= message[i - 1];
            }
            message[0] = (byte) ((byte) 157 ^ message[0]);
            VLog.error(e, new String(message, Charsets.UTF_8));
        }
    }

    @Override
    public void onUnlock() {
        try {
            if (!listeners.isEmpty()) {
                for (LockListener listener : listeners) {
                    listener.onUnlock();
                }
            }
        } catch (Exception e) {
            byte[] message = {88, 52, 65, 38, 79, 33, 1, 100, 22, 100, 11, 121, 67, 99, 12, 98, 66, 49, 82, 32, 69,
                    32, 78, 110, 1, 103, 1};
            for (int i = message.length - 1; i >= 1; i--) {
                message[i] ^= message[i - 1];
            }
            message[0] = (byte) ((byte) 40 ^ message[0]);
            VLog.error(e, new String(message, Charsets.UTF_8));
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (!listeners.isEmpty()) {
                for (LockListener listener : listeners) {
                    // The original Throwable e is forwarded to every listener.
                    listener.onError(e);
                }
            }
        } catch (Exception e1) {
            // The catch variable is named e1 so that the forwarded error e stays in scope; e1, the
            // listener's own failure, is what gets logged.
            byte[] message = {86, 58, 79, 40, 65, 47, 15, 106, 24, 106, 5, 119, 77, 109, 2, 108, 76, 63, 92, 46, 75,
                    46, 64, 96, 5, 119, 5};
            for (int i = message.length - 1; i >= 1; i--) {
                message[i] ^= message[i - 1];
            }
            message[0] = (byte) ((byte) 38 ^ message[0]);
            VLog.error(e1, new String(message, Charsets.UTF_8));
        }
    }

    @Override
    public void onLockScreenHide() {
        try {
            if (!listeners.isEmpty()) {
                for (LockListener listener : listeners) {
                    listener.onLockScreenHide();
                }
            }
        } catch (Exception e) {
            byte[] message = {84, 56, 77, 42, 67, 45, 13, 104, 26, 104, 7, 117, 79, 111, 0, 110, 78, 62, 76, 41, 90,
                    63, 81, 37};
            for (int i = message.length - 1; i >= 1; i--) {
                message[i] ^= message[i - 1];
            }
            message[0] = (byte) ((byte) 36 ^ message[0]);
            VLog.error(e, new String(message, Charsets.UTF_8));
        }
    }
}
