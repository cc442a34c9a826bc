// Stand-in for the vendor ad SDK (vimedia): its event tracker; keeps each event in memory and in the log, sends nothing.
package com.vimedia.track;

import android.content.Context;
import android.app.Application;
import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public final List<String> events = new CopyOnWriteArrayList<>();

    public void event(String eventId, HashMap<String, String> params) {
        events.add(eventId);
        Log.i("TrackManager", eventId + " " + params);
    }

    /** Lifecycle calls the SDK dispatcher forwarded, oldest first. */
    public final List<String> lifecycle = new CopyOnWriteArrayList<>();

    public void init() {
        lifecycle.add("init");
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        lifecycle.add("attach");
    }

    public void applicationOnCreate(Application application) {
        lifecycle.add("create");
    }

    public void activityOnCreate(Activity activity) {
        lifecycle.add("create:" + activity.getLocalClassName());
    }

    public void activityOnResume(Activity activity) {
        lifecycle.add("resume:" + activity.getLocalClassName());
    }

    public void activityOnPause(Activity activity) {
        lifecycle.add("pause:" + activity.getLocalClassName());
    }
}
