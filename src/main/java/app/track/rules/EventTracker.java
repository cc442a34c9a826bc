/*
 * Holds event-tracking rules loaded from a JSON array, decides whether a named event should fire,
 * and forwards fired events to registered listeners. fetchConfig parses any supplied config on the
 * caller's thread while a background thread requests config from the rule API and stores it in
 * PrefStore. parseConfig groups rules by eventType in rulesByType and prunes them with
 * removeExpiredRules, whose expiry tests read the same per-event counters that trackEvent
 * advances. Launch-day and 24-hour checks read a stored launch date and launch time, and
 * updateOnlineTime accumulates online seconds into persisted totals.
 */
package app.track.rules;

import android.text.TextUtils;
import android.util.Log;

import com.vimedia.core.kinetic.common.param.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import sdk.ad.base.module.core.BaseModule;
import app.track.core.common.prefs.PrefStore;
import app.base.common.support.env.config.settings.AppSettings;
import app.util.tools.JsonUtil;
import app.track.core.common.http.HttpRequest;
import app.track.core.common.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker extends BaseModule {
    /**
     * Rules keyed by eventType; removeExpiredRules only walks keys 1 to 6, so rules of any other
     * type are never pruned.
     */
    public final HashMap<Integer, Vector<EventRule>> rulesByType = new HashMap<>();
    public boolean enabled = true;
    public boolean launchReported = false;
    public long sessionOnlineSeconds = 0;
    public long totalOnlineTime = 0;
    public long dayOnlineTime = 0;
    public long online24HoursTime = 0;
    /**
     * Elapsed-realtime milliseconds at which the current online interval began; while it is 0
     * updateOnlineTime does nothing.
     */
    public long sessionStartTime = 0;
    /**
     * Notified in registration order by reportEvent.
     */
    public Vector<EventListener> listeners = new Vector<>();

    public interface EventListener {
        void onEvent(String eventId, Map<String, String> properties);
    }

    /**
     * Decides from eventType, the event's stored counter and the launch checks whether to report;
     * probability is a percent, and any value at or below 0 or at or above 100 means report
     * unconditionally.
     */
    public void trackEvent(String eventName, int eventType, int probability, Map<String, String> params) {
        Log.i("TrackUtils_dev", "checkLoop     event =  " + eventName);
        // Per-event counter key, also read by removeExpiredRules; the counter reads as 0 when
        // never stored.
        String key = "reyun_" + eventName ;
        int trigger = PrefStore.getInt(key, 0);
        // Type 4 ignores the counter and launch checks: it reports on the probability gate alone
        // and never advances the counter.
        if (eventType == 4) {
            // Example with probability 30: Math.random() * 100 lies in [0, 100), so the event
            // reports when the draw is 30 or below, about 30% of calls.
            if (probability > 0 && probability < 100 && !(Math.random() * 100 <= probability)) {
                return;
            }
            reportEvent(eventName, params);
            return;
        }
        boolean shouldTrigger = false;
        // Type 3 fires on every call while the launch date is today, and type 6 on every call
        // within 24 hours of launch; neither touches the counter.
        if (eventType == 3) {
            if (isLaunchToday())
                shouldTrigger = true;
        } else if (eventType == 1) {
            // Types 1, 2 and 5 are one-shot: they need a zero counter, and the increment below
            // blocks every later call. Type 1 also needs launch day, type 5 the 24-hour window.
            if (trigger == 0) {
                if (isLaunchToday())
                    shouldTrigger = true;
            }
        } else if (eventType == 2) {
            if (trigger == 0) {
                shouldTrigger = true;
            }
        } else if (eventType == 5 && isWithin24Hours()) {
            if (trigger == 0) {
                shouldTrigger = true;
            }
        } else if (eventType == 6 && isWithin24Hours()) {
            shouldTrigger = true;
        }

        if (!shouldTrigger) {
            return;
        }

        // The counter is advanced even when the probability check skips the report
        if (probability <= 0 || probability >= 100 || Math.random() * 100 <= probability) {
            reportEvent(eventName, params);
        }

        // After the first fire the counter is 1, so the trigger == 0 tests above fail from then
        // on.
        if (eventType == 1) {
            PrefStore.putInt(key, trigger + 1);
        } else if (eventType == 2) {
            PrefStore.putInt(key, trigger + 1);
        } else if (eventType == 5) {
            PrefStore.putInt(key, trigger + 1);
        }
    }

    /**
     * Rules named exactly "launch" are never stored. Afterwards, expired rules are pruned, and a
     * check thread starts only if type-1 rules remain.
     */
    public void parseConfig(String configJson) {
        // Null or empty input leaves the current rules untouched and skips pruning and the check
        // thread.
        if (TextUtils.isEmpty(configJson)) {
            return;
        }

        // A JSONException stops reading at that element; rules added before it are kept and still
        // pruned below.
        try {
            JSONArray jsonArray = new JSONArray(configJson);
            if (jsonArray.length() > 0) {
                Log.i("TrackUtils_dev", "parseCfg     jsonArray = " + jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = (JSONObject) jsonArray.get(i);
                    if (jsonItem == null) continue;

                    // New rules are appended to any already in rulesByType; earlier entries are
                    // not cleared between calls.
                    EventRule rule = new EventRule();
                    rule.parse(jsonItem);

                    // This match is case-sensitive; removeExpiredRules also drops names such as
                    // "Launch" case-insensitively.
                    if (!rule.eventName.equals("launch")) {
                        rulesByType.computeIfAbsent(rule.eventType, type -> new Vector<>()).add(rule);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        removeExpiredRules();

        if (rulesByType.size() > 0
                && rulesByType.get(1) != null
                && rulesByType.get(1).size() > 0) {
            CheckLoopThread checkLoopThread = new CheckLoopThread(this);
            checkLoopThread.start();
        }
    }


    /**
     * Passes eventId and properties, possibly null, unchanged to each listener on the calling
     * thread.
     */
    public void reportEvent(String eventId, Map<String, String> properties) {
        Log.i("TrackUtils_dev", " report  event = " + eventId + "  , map = "
                + (properties != null ? properties.toString() : "null"));
        for (EventListener listener : listeners) {
            listener.onEvent(eventId, properties);
        }
    }

    /**
     * Drops rules whose window has closed, using each event's counter under the same key
     * trackEvent writes.
     */
    public void removeExpiredRules() {
        for (int i = 1; i <= 6; i++) {
            Vector<EventRule> ruleList = rulesByType.get(i);
            if (ruleList == null || ruleList.size() == 0) {
                continue;
            }
            // Deleting through the iterator keeps the walk valid while entries are removed from
            // the Vector.
            Iterator<EventRule> iterator = ruleList.iterator();
            while (iterator.hasNext()) {
                EventRule rule = iterator.next();
                String ekey = "reyun_" + rule.eventName;

                if (rule.eventName.equalsIgnoreCase("launch")) {
                    iterator.remove();
                    continue;
                }
                int count = PrefStore.getInt(ekey, 0);
                // loop 1 keeps a rule only on launch day and before it has fired; loop 2 only
                // before it has fired; loop 3 only on launch day.
                if ((rule.loop == 1 && count > 0) || ((rule.loop == 1) && !isLaunchToday())
                        || ((rule.loop == 2) && count > 0)
                        || ((rule.loop == 3) && !isLaunchToday())
                        ) {
                    iterator.remove();
                    continue;
                }
                // timeType 2 restricts a rule to launch day whatever its loop value.
                if (rule.timeType == 2 && !isLaunchToday()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns the module instance BaseModule.getInstance holds for this class, cast to
     * EventTracker.
     */
    public static EventTracker shared() {
        return (EventTracker) getInstance(EventTracker.class);
    }

    /**
     * Adds the whole seconds since sessionStartTime to the session total and the persisted totals,
     * then restarts the interval. Example: start 10000 ms, now 73500 ms gives (73500 - 10000) /
     * 1000 = 63 s, the half second dropped by integer division.
     */
    public void updateOnlineTime() {
        if (sessionStartTime > 0) {
            long seconds = (Utils.getElapsedRealtime() - sessionStartTime) / 1000;
            if (seconds > 0) {
                sessionOnlineSeconds += seconds;
                // Each persisted total is read and written back on every call, so it carries
                // across sessions.
                totalOnlineTime = PrefStore.getLong("reyun_totalOnlineTime", 0) + seconds;
                PrefStore.putLong("reyun_totalOnlineTime", totalOnlineTime);

                // The day and 24-hour totals only grow while their launch checks hold.
                if (isLaunchToday()) {
                    dayOnlineTime = PrefStore.getLong("reyun_dayTotalOnlineTime", 0) + seconds;
                    PrefStore.putLong("reyun_dayTotalOnlineTime", dayOnlineTime);
                }

                if (isWithin24Hours()) {
                    online24HoursTime = PrefStore.getLong("reyun_d24HoursTotalOnlineTime", 0) + seconds;
                    PrefStore.putLong("reyun_d24HoursTotalOnlineTime", online24HoursTime);
                }
            }
            // The next call then counts only time after this one; the reset runs even when seconds
            // is 0, so a sub-second interval is not carried over.
            sessionStartTime = Utils.getElapsedRealtime();
        }
    }


    /**
     * Formats the current time in the default time zone as an eight-digit yyyyMMdd string, the
     * form isLaunchToday compares against; a new formatter per call avoids sharing a
     * SimpleDateFormat across threads.
     */
    public final String todayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date today = new Date(System.currentTimeMillis());
        return dateFormat.format(today);
    }

    /**
     * True when the stored launch time is before now and at most 86,400,000 ms earlier. With no
     * stored time the value is 0, so diff is the whole epoch time and the result is false; a
     * launch time in the future also gives false.
     */
    public boolean isWithin24Hours() {
        long launchTime = PrefStore.getLong("reyun_launch_time", 0);
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - launchTime;
        return diff > 0 && diff <= 24 * 3600000L;
    }

    public boolean isLaunchToday() {
        // A missing launch_date reads as an empty string, which never equals an eight-digit date,
        // so the check is false.
        String launchDate = PrefStore.getString("launch_date", "");
        String today = todayDate();

        if (!launchDate.equals(today)) {
            return false;
        }
        return true;
    }

    /**
     * Starts the remote fetch on a background thread, then parses configJson on the calling
     * thread. Only one of the two parseConfig calls can store rules: an empty configJson makes the
     * direct call return early, and a non-empty one stops the thread from parsing.
     */
    public void fetchConfig(String configJson) {
        Thread fetchThread = new Thread() {
            @Override
            public void run() {
                // When offline with a config given, the fetch gives up. Without one, it retries
                // every 30 s on this thread.
                if (Utils.get_net_state() != 0) {
                    String targetUrl = "";
                    // Until channel info has been obtained, this polls every 1.5 s on this thread.
                    if (PrefStore.getInt("wb_channel_got",0) != 0) {
                        // Up to three attempts, made back to back with no delay; only non-200
                        // responses use one up.
                        int remaining = 3;
                        JSONObject requestData = new JSONObject();
                        try {
                            requestData.put("appid", Utils.get_appid());
                            requestData.put("pid", Utils.get_prjid());
                            requestData.put("cha", Utils.getSubChannel());
                            requestData.put("buy_id", Utils.getBuyChannel());
                            requestData.put("buy_act", Utils.getBuyChannel2());
                            // The request fields are encoded by JsonUtil.encode and sent as the
                            // value query parameter. A JSONException here leaves targetUrl empty,
                            // and no request is made.
                            targetUrl = AppSettings.get().optString("ruleApi") + "/v3/reyunCfg?value=" + JsonUtil.encode(requestData.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!TextUtils.isEmpty(targetUrl)) {
                            while (remaining > 0) {
                                HttpResponse response = new HttpRequest().get(targetUrl);
                                // Any 200 response ends the loop, whether its body holds a
                                // non-empty data array, none, or unparsable JSON.
                                if (response.statusCode == 200) {
                                    try {
                                        Log.i("TrackUtils_dev", " body  = " + response.body);
                                        JSONObject result = new JSONObject(response.body);
                                        if (result.has("data")) {
                                            JSONArray dataArray = result.getJSONArray("data");
                                            if (dataArray.length() > 0) {
                                                // A non-empty data array is stored under
                                                // reyun_dn_cfg; it is parsed now only when the
                                                // caller supplied no config.
                                                PrefStore.putString("reyun_dn_cfg", dataArray.toString());
                                                if (TextUtils.isEmpty(configJson)) {
                                                    parseConfig(dataArray.toString());
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                } else {
                                    remaining--;
                                }
                            }
                        }
                    } else {
                        try {
                            Thread.sleep(1500);
                            run();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(configJson)) {
                        return;
                    }
                    try {
                        Thread.sleep(30000);
                        run();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        fetchThread.start();
        parseConfig(configJson);
    }
}
