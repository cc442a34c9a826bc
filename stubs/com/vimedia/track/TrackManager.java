// Stand-in for the vendor ad SDK (vimedia): its event tracker; keeps each event in memory and in the log, sends nothing.
package com.vimedia.track;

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
}
