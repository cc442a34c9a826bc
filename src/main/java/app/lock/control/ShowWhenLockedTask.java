/*
 * Runs against the activity tracked as current. It turns that activity's show-when-locked flag on
 * and then off again, but only on API 27 (O_MR1) and above, where setShowWhenLocked exists.
 */
package app.lock.control;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

import app.ui.ActivityTracker;

public class ShowWhenLockedTask implements Runnable {

    public final ScreenReceiver target;

    public ShowWhenLockedTask(ScreenReceiver target) {
        this.target = target;
    }

    @Override
    public void run() {
        WeakReference<Activity> activityRef = ActivityTracker.Companion.getInstance().currentActivity;
        // The reference is weak, so the activity may already be gone; a null activity skips both
        // flag changes.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
        }
        if (target == null) {
            throw null;
        }
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(false);
        }
    }
}
