/*
 * Lifecycle callback that remembers the activity most recently resumed through a weak reference;
 * the one shared instance comes from Companion.getInstance(), and only resume and destroy change
 * its state.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity last resumed; registered by the Application.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Null before any resume or after the remembered activity is destroyed; get() can also return
     * null once the activity is collected.
     */
    public WeakReference<Activity> currentActivity;

    public static final class Companion {
        public ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the remembered one, so destroying an older
        // activity leaves the current one in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity = null;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
