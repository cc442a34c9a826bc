// Stand-in for the vendor SDK module ExtentionManager (com.vimedia.extensions): records the lifecycle calls it is given.
package com.vimedia.extensions;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExtentionManager {
    private static final ExtentionManager INSTANCE = new ExtentionManager();
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static ExtentionManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        calls.add("init");
    }

    public void applicationAttachBaseContext(Application application) {
        calls.add("attach");
    }

    public void applicationOnCreate(Application application) {
        calls.add("create");
    }

    public void activityOnCreate(Activity activity) {
        calls.add("create:" + activity.getLocalClassName());
    }

    public void activityOnResume(Activity activity) {
        calls.add("resume:" + activity.getLocalClassName());
    }

    public void activityOnPause(Activity activity) {
        calls.add("pause:" + activity.getLocalClassName());
    }
}
