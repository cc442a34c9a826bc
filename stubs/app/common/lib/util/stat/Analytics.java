// Stand-in for the analytics SDK behind the app's "track an event" facades
// (app.common.lib.util.stat.Analytics, app.kits.core.common.EventTracker, com.stat.report.event.Analytics,
// app.charge.core.analytics.Analytics, com.app.main.stats.Analytics).
// It keeps every event in memory and writes it to the log instead of sending it to an analytics server.
package app.common.lib.util.stat;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records tracked events in order of arrival.
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    /**
     * Every event id passed to trackEvent, oldest first.
     */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    public static void trackEvent(String eventId) {
        events.add(eventId);
        Log.i("Analytics", "trackEvent: " + eventId);
    }

    public void onEvent(String eventId) {
        trackEvent(eventId);
    }

    public void logEvent(String eventId) {
        trackEvent(eventId);
    }

    /** The event with its data (JSON) appended after a space. */
    public static void logEventWithData(String eventId, String json) {
        trackEvent(eventId + " " + json);
    }

    /** An event with its parameters: the event id is recorded, the parameters logged. */
    public static void trackEvent(String eventId, java.util.Map<String, String> params) {
        events.add(eventId);
        Log.i("Analytics", "trackEvent: " + eventId + " " + params);
    }

    /** An event with one value (a scene, a source, an id): the event id is recorded, the value logged. */
    public static void track(String eventId, Object value) {
        events.add(eventId);
        Log.i("Analytics", "track: " + eventId + " " + value);
    }
}
