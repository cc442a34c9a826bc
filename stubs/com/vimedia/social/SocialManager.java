// Stand-in for the vendor SDK module SocialManager (com.vimedia.social): records the lifecycle calls it is given.
package com.vimedia.social;

import android.app.Activity;
import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        calls.add("init");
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
