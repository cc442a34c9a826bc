/*
 * Turns three system broadcasts into listener calls: screen on and off become onScreenStateChange
 * with true or false, and user present becomes onUnlock. Any other action is ignored.
 */
package app.lock.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands screen on/off and unlock broadcasts to a lock listener.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    public final LockListener listener;

    public ScreenReceiver(LockListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the receiver of each equals call, so a null action matches nothing
        // instead of throwing.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            listener.onScreenStateChange(true);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            listener.onScreenStateChange(false);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            listener.onUnlock();
        }
    }
}
