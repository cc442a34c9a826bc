/*
 * Acts only when the screen turns off: if LockStyleManager.enabled is set, it starts the
 * lock-screen activity from the app context. Every other listener callback does nothing.
 */
package app.lock.control;

import android.content.Context;
import android.content.Intent;

import com.qq.lockscreen.host.LockScreenHostActivity;

import app.base.context.AppContextHolder;

/**
 * Opens the lock-screen page when the screen turns off.
 */
public final class LockHandler implements LockListener {

    @Override
    public void onLockScreenShow() {
    }

    @Override
    public void onScreenStateChange(boolean on) {
        if (!on && LockStyleManager.enabled) {
            Context context = AppContextHolder.INSTANCE.getContext();
            // The new-task flag is needed because the start comes from a context that is not an
            // activity.
            context.startActivity(new Intent(context, LockScreenHostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onUnlock() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onLockScreenHide() {
    }
}
