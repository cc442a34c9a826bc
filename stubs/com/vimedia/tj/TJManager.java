// Stand-in for the vendor SDK module TJManager (com.vimedia.tj): records the lifecycle calls it is given.
package com.vimedia.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TJManager {
    private static final TJManager INSTANCE = new TJManager();
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        calls.add("init");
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
