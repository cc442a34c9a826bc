// Stand-in for the vendor SDK module PayManager (com.vimedia.pay.manager): records the lifecycle calls it is given.
package com.vimedia.pay.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application application, Context base) {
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
