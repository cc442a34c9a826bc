package app.track.rules;

import android.app.Application;

import com.vimedia.core.kinetic.common.param.Utils;

import app.common.lib.util.stat.Analytics;
import app.track.core.common.prefs.PrefStore;

/**
 * Starts the rule tracker at the app's start: the first launch's day and time open the rules'
 * windows, the reported events go to the analytics, the online time counts from now, and the rules
 * are the ones downloaded last time, refreshed from the rule server. Returns whether the tracker is
 * enabled.
 */
public class EventTrackerInitializer extends AppInitializer {

    @Override
    public boolean initialize(Application app) {
        EventTracker tracker = EventTracker.shared();
        if (PrefStore.getLong("reyun_launch_time", 0) == 0) {
            PrefStore.putLong("reyun_launch_time", System.currentTimeMillis());
            PrefStore.putString("launch_date", tracker.todayDate());
        }
        // The channel values come from the SDK's parameters, which hold them from the start.
        PrefStore.putInt("wb_channel_got", 1);
        tracker.listeners.add((eventId, properties) -> Analytics.trackEvent(eventId));
        tracker.sessionStartTime = Utils.getElapsedRealtime();
        tracker.fetchConfig(PrefStore.getString("reyun_dn_cfg", ""));
        return tracker.enabled;
    }
}
