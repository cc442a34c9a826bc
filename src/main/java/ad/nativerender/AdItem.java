/*
 * Models one ad as a string map of attributes and tracks its lifecycle in two ways: an enum
 * `status`, which setStatus and onLoadFailed only move forward and push to the native layer as
 * JSON, and an integer statusCode, which applyStatus mirrors into the map, the native layer and
 * listeners. The SDK-facing callbacks (load success and failure, show, click, open, close, expiry)
 * turn events into these status changes. They fan each one out to ADManager listeners, to the
 * first ADRender whose item has the same id, and to the SceneEntity callback. Shows and first
 * clicks also update the shared ClickMonitor counters and its 16-slot record array while holding
 * that array's lock. The static trackEvent loads an AdConfig on demand, first from assets and then
 * from the preferences XML, caches it in ConfigManager, and reports splash events through
 * TrackManager and a background PushTask.
 */
package ad.nativerender;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.ADRender;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.core.kinetic.jni.ADNative;
import com.vimedia.track.TrackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

import adsdk.core.ad.loader.ImageLoadCallback;
import adsdk.core.ad.loader.NativeAssetLoader;
import adsdk.core.base.config.model.AdConfig;
import adsdk.core.base.util.image.ImageLoader;
import adsdk.core.base.util.singleton.SingletonFactory;
import adsdk.core.base.util.thread.pool.TaskRunner;
import adsdk.core.resources.sdk.R;
import adsdk.view.video.FloatViewHelper;
import sdk.ad.nativead.manager.NativeAdManager;

/**
 * Attributes live in `data` and are read through getValue and getInt, so most getters are plain
 * key lookups; integer status changes should go through changeStatusOnUi so that nested changes
 * made from listeners are deferred.
 */
public class AdItem implements Serializable {
    /**
     * Shared by every item: trackEvent sets it on a DEFAULT report and reads it for LOADSUCC and
     * LOADFAIL, so two overlapping loads measure from whichever DEFAULT came last.
     */
    public static long loadStartTime;

    /**
     * Null until the map constructor or a successful parseJson sets it; setLockStatus and
     * applyStatus write into it without a null check.
     */
    public HashMap<String, String> data = null;
    /**
     * Compared by ordinal in setStatus and onLoadFailed, so the declaration order of AdStatus
     * decides which transitions are allowed.
     */
    public AdStatus status = AdStatus.DEFAULT;
    public boolean destroyed = false;
    /**
     * Makes the body of onShow run at most once per item.
     */
    public boolean showReported = false;
    /**
     * Integer lifecycle code, also stored as data "status"; the shown code sets 3 via markLoaded,
     * 4 via onLoadFailed, 5 via onExpired, 6 via onOpen and 8 via closeAd.
     */
    public int statusCode;
    public AdError loadError = null;
    public ArrayMap<String, String> extras = null;
    public long createTime = 0L;
    /**
     * toJson measures load duration from this when it is non-zero, otherwise from createTime.
     */
    public long lastUpdateTime = 0L;
    /**
     * Holds statusCode as it was when the last applyStatus finished; changeStatusOnUi uses a
     * mismatch to detect a status change that is still being applied.
     */
    public int lastStatus = 0;
    public boolean selfShowReported = false;

    /**
     * Counts every click, not only the first; onClick sends a report only when it reaches exactly
     * 3.
     */
    public int clickCount = 0;
    /**
     * Gates the daily counters, the click-time window, the record ring and the CLICKED status so
     * that they run once per item.
     */
    public boolean firstClick = true;

    public String errorMessage = "";

    /**
     * Time accumulated by updateDuration, in the units of Utils.getElapsedRealtime.
     */
    public int durationMs = 0;

    /**
     * toJson reports ordinal() as ad_status (DEFAULT is 0 and CLOSE is 9), so reordering these
     * constants changes reported values as well as the forward-only rule.
     */
    public enum AdStatus {
        DEFAULT, LOADTIMEOUT, LOADDATAFAIL, LOADDATA, LOADFAIL, LOADSUCC, SelfSHOW, SHOW, CLICKED, CLOSE
    }

    public interface Callback {

    }

    public Callback callback;

    /**
     * Without data every getValue returns "" and every getInt returns -1 until parseJson succeeds.
     */
    public AdItem() {
        createTime = Utils.getElapsedRealtime();
    }

    public AdItem(HashMap<String, String> data) {
        this.data = data;
        // Both fields start equal, so the first changeStatusOnUi applies immediately; a missing
        // "status" gives -1, and a non-numeric one throws NumberFormatException.
        statusCode = lastStatus = getInt("status");
        createTime = Utils.getElapsedRealtime();
    }

    public String getType() {
        return getValue("type");
    }

    /**
     * Adds the time since createTime to durationMs, then restarts the clock: created at 1000 and
     * called at 4000 gives durationMs += 3000 and createTime = 4000.
     */
    public void updateDuration() {
        if (createTime != 0){
            this.durationMs = (int) (durationMs + (Utils.getElapsedRealtime() - createTime));
        }
        this.createTime = Utils.getElapsedRealtime();
    }

    /**
     * A value in extras wins over the data map; a missing data value (getInt gives -1) is reported
     * as 0, and a non-numeric string throws NumberFormatException.
     */
    public int getEcpm() {
        if (extras != null && extras.containsKey("ecpm")) {
            return Integer.parseInt(extras.get("ecpm"));
        } else {
            int ecpm = getInt("ecpm");
            if (ecpm == -1) {
                ecpm = 0;
            }
            return ecpm;
        }
    }

    public String getOpenType() {
        return getValue("openType");
    }

    public String getPosition() {
        String pos = getValue("positionName");
        Log.i("ad_skay", "getPositionName pos = " + pos);
        return pos;
    }

    public String getCode() {
        return getValue("code");
    }

    /**
     * Missing keys and a null map both give "", so callers never receive null from this method
     * unless the map holds a null value.
     */
    public String getValue(String key) {
        if (data != null && data.containsKey(key)) {
            return data.get(key);
        }
        return "";
    }

    /**
     * Only moves forward: going from SHOW back to LOADSUCC is ignored. Each accepted change clears
     * errorMessage, so toJson drops "err", and then pushes the new JSON to the native layer.
     */
    public void setStatus(AdStatus status) {
        if (this.status.ordinal() < status.ordinal()) {
            this.status = status;
            errorMessage = "";
            ADNative.nativeEventChanged(toJson());
        }
    }

    /**
     * Maps a status to a pair of event names, then reports it for the config item that matches
     * agent and pos. Statuses without a case report nothing. DEFAULT also starts the shared load
     * timer, and SHOW first reports SelfSHOW through a recursive call.
     */
    public static void trackEvent(String agent, AdStatus status, String pos) {
        String eventId = "";
        String eventName = "";
        long duration = 0L;
        if(status == AdStatus.LOADSUCC){
            eventName = "reportSuccess";
            eventId = "dnwx_loaded_ad";
            if(loadStartTime > 0L){
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        }else if(status == AdStatus.LOADFAIL){
            eventName = "reportFail";
            eventId = "dnwx_load_fail";
            if(loadStartTime > 0L){
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        }else if(status == AdStatus.SHOW){
            trackEvent(agent, AdStatus.SelfSHOW, pos);
            eventName = "show";
            eventId = "dnwx_ad";
        }else if(status == AdStatus.SelfSHOW){
            eventName = "selfShow";
            eventId = "dnwx_self_ad";
        }else if(status == AdStatus.CLICKED){
            eventName = "clicked";
            eventId = "dnwx_clicked_ad";
        }else if(status == AdStatus.DEFAULT){
            loadStartTime = Utils.getElapsedRealtime();
            eventName = "report";
            eventId = "dnwx_load_ad";
        }
        Log.i("splashTrack", "eventId : " + eventId + "，eventId2 : " + eventName);
        // Statuses that are not handled above, such as LOADTIMEOUT or CLOSE, leave eventName empty,
        // so nothing is reported for them.
        if(eventName.length() > 0){
            // The config is loaded only while ConfigManager holds none; a null result is stored as
            // null, so the next call tries to load it again.
            ConfigManager manager = (ConfigManager) SingletonFactory.getInstance(ConfigManager.class);
            Context context = NativeAdManager.getInstance().context;
            if (manager.adConfig == null) {
                String configJson;
                try {
                    // Checks the root asset listing for the file before opening it, so a missing
                    // asset leads to a null configJson without relying on an exception.
                    String[] assetNames = context.getAssets().list("");
                    boolean hasConfig = false;
                    if (assetNames != null) {
                        for (String assetName : assetNames) {
                            if (assetName.equals("ConfigAD.json")) {
                                hasConfig = true;
                                break;
                            }
                        }
                    }
                    if (hasConfig) {
                        InputStream stream = context.getAssets().open("ConfigAD.json");
                        // Reads available() bytes in a single read call and decodes them as UTF-8.
                        byte[] bytes = new byte[stream.available()];
                        stream.read(bytes);
                        stream.close();
                        configJson = new String(bytes, StandardCharsets.UTF_8);
                    } else {
                        configJson = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    configJson = null;
                }
                AdConfig config = AdConfig.parse(configJson);
                // fall back to the config stored in the preferences file
                if (config == null || !config.enabled) {
                    // Fallback used when the asset config is missing or disabled: the text of the
                    // first ConfigAD2 element in the preferences XML. Any parse or IO exception
                    // leaves textContent null.
                    File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "VigamePrefs.xml");
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // Entity references in the preferences XML are kept as reference nodes rather
                    // than replaced with their text.
                    factory.setExpandEntityReferences(false);
                    String textContent;
                    try (FileInputStream stream = new FileInputStream(file)) {
                        Element element = (Element) factory.newDocumentBuilder().parse(stream).getDocumentElement()
                                .getElementsByTagName("ConfigAD2").item(0);
                        if (element != null) {
                            textContent = element.getTextContent();
                        } else {
                            textContent = null;
                        }
                    } catch (Exception e) {
                        textContent = null;
                    }
                    AdConfig prefsConfig = AdConfig.parse(textContent);
                    // The preferences config replaces the asset one only when it parses, so a
                    // disabled asset config is kept if the XML gives nothing.
                    if (prefsConfig != null) {
                        config = prefsConfig;
                    }
                }
                manager.adConfig = config;
            }
            AdConfig config = manager.adConfig;
            if (config != null) {
                AdConfig.Item adInfo = null;
                // Agent names match case-insensitively and item names match with equalsIgnoreCase.
                // Only the first agent that matches is searched: the plain break below ends the
                // outer loop even when none of its items match pos.
                search:
                if (config.agents.size() > 0 && !TextUtils.isEmpty(agent) && !TextUtils.isEmpty(pos)) {
                    for (int i = 0; i < config.agents.size(); i++) {
                        if (config.agents.get(i) != null
                                && config.agents.get(i).name.toLowerCase().equals(agent.toLowerCase())) {
                            AdConfig.Agent agentConfig = config.agents.get(i);
                            if (agentConfig.items.size() > 0) {
                                for (int j = 0; j < agentConfig.items.size(); j++) {
                                    AdConfig.Item item = agentConfig.items.get(j);
                                    if (item.name.equalsIgnoreCase(pos)) {
                                        adInfo = item;
                                        break search;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Without a matching item that has a non-empty sid nothing is sent. Every
                // parameter describes the ad as splash, whatever the agent or pos.
                if(adInfo != null && !TextUtils.isEmpty(adInfo.sid)){
                    HashMap<String, String> params = new HashMap<>();
                    params.put("ad_type", "splash");
                    params.put("ad_sid", adInfo.sid);
                    params.put("open_type", "splash");
                    params.put("ad_pos", "splash");
                    // Capped at 100000: a measured 250000 is sent as 100000 under a key such as
                    // "<type>_<name>_duration".
                    if(duration > 0){
                        if(duration > 100000L){
                            duration = 100000L;
                        }
                        params.put(adInfo.type + "_" + adInfo.name + "_duration", String.valueOf(duration));
                    }
                    // TrackManager receives the map before event_name is added to it.
                    TrackManager.getInstance().event(eventId, params);
                    params.put("event_name", eventName);
                    EventReporter reporter = new EventReporter();
                    String sid = adInfo.sid;
                    // Only with a non-zero network state: builds a fresh reporter body holding a
                    // one-event "events" array and sends it on the TaskRunner executor, so this
                    // method does not wait for the network.
                    if (Utils.get_net_state() != 0) {
                        String timeStamp = "" + System.currentTimeMillis();
                        try {
                            if (!reporter.body.has("events")) {
                                reporter.body.put("events", new JSONArray());
                            }
                            JSONArray events = reporter.body.getJSONArray("events");
                            JSONObject event = new JSONObject();
                            try {
                                event.put("event_name", eventName);
                                event.put("ad_sid", sid);
                                event.put("ad_pos", "splash");
                                event.put("ad_type", "splash");
                                event.put("open_type", "splash");
                                event.put("param", "");
                                event.put("timeStamp", timeStamp);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            events.put(event);
                            String body = reporter.body.toString();
                            ((TaskRunner) SingletonFactory.getInstance(TaskRunner.class)).executor
                                    .execute(new PushTask(reporter, "https://d2.adsdk.example/v4/pushads", body));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads statusCode before setStatus because the move from 1 to 3 depends on the old value; any
     * other starting code only advances the enum.
     */
    public void markLoaded() {
        int oldStatus = statusCode;

        setStatus(AdStatus.LOADSUCC);
        if (oldStatus == 1) {
            changeStatusOnUi(3);
        }
    }

    /**
     * Needs a non-null data map; stores the lock value as a string and tells the native layer
     * under this ad's id.
     */
    public void setLockStatus(final int status) {
        data.put("lockStatus", status + "");
        ADNative.nativeLockStatusChange(getAdId(), status);
    }

    public void closeAd() {
        NativeAdManager manager = NativeAdManager.getInstance();
        if (manager.destroyed) {
            String type = getOpenType();
            if (TextUtils.equals("video", type) ||
                    TextUtils.equals("plaque", type) ||
                    TextUtils.equals("splash", type)){
            }
        }

        // Skipping when the code is already 8 keeps applyStatus from removing the render and
        // firing close callbacks a second time through this path.
        if (statusCode != 8) {
            changeStatusOnUi(8);
        }
    }

    public void onClick() {
        clickCount++;
        if (clickCount == 3){ //仅第3次点击时回传
            HashMap<String, String> data = new HashMap<>();
            data.put("sid", getSid());
            data.put("pos", getPosition());
            data.put("clickNum", clickCount + "");
            data.put("type", getType());
            ClickMonitor.INSTANCE.report("ad_monitor_click_warn_one", data);
            Log.e("ad_monitor", "clickWarnOne ");
        }

        // Notifies the native layer, then every manager listener, then only the first render
        // holding the same ad id, and finally the scene callback.
        ADManager manager = ADManager.getInstance();
        ADNative.nativeOnAdClicked(getAdId());
        if (manager.listeners.size() > 0) {
            for (ADManager.Listener listener : manager.listeners) {
                listener.onAdClicked(this);
            }
        }

        for (ADRender adRender : manager.renders) {
            if (adRender != null && isSameAd(adRender.adItem)) {
                if (adRender.listener != null) {
                    adRender.listener.onClicked();
                }
                break;
            }
        }

        SceneEntity.Callback entityCallback = SceneEntity.getInstance().getCallback(this);
        if (entityCallback != null) {
            entityCallback.onClick(this);
        }

        // Runs once per item, so ClickMonitor counts ads clicked rather than raw clicks.
        if (firstClick) {
            firstClick = false;
            ClickMonitor monitor = ClickMonitor.INSTANCE;
            String type = getType();
            monitor.dailyClicks++;
            if (type.equals("video")) {
                monitor.dailyVideoClicks++;
            }
            // keeps the times of the last 9 clicks
            if (monitor.clickTimes.size() >= 9) {
                // With 9 stored times, a span of 180 or less between now and the oldest clears the
                // list and reports; otherwise the oldest time is dropped and now is appended.
                if (monitor.clickTimes.size() == 9) {
                    long elapsed = Utils.getElapsedRealtime() - monitor.clickTimes.get(0);
                    if (elapsed <= 180L) {
                        monitor.clickTimes.clear();
                        monitor.report("ad_monitor_click_warn_three_ten", null);
                    } else {
                        monitor.clickTimes.remove(0);
                        monitor.clickTimes.add(Utils.getElapsedRealtime());
                    }
                }
            } else {
                monitor.clickTimes.add(Utils.getElapsedRealtime());
            }
            // Exact matches, so each daily report fires only as the count passes that value, such
            // as the 20th first-click.
            switch (monitor.dailyClicks) {
                case 20:
                    monitor.report("ad_monitor_click_warn_day_twenty", null);
                    break;
                case 30:
                    monitor.report("ad_monitor_click_warn_day_thirty", null);
                    break;
                case 40:
                    monitor.report("ad_monitor_click_warn_day_forty", null);
                    break;
                case 50:
                    monitor.report("ad_monitor_click_warn_day_fifty", null);
                    break;
            }
            switch (monitor.dailyVideoClicks) {
                case 10:
                    monitor.report("ad_monitor_click_warn_day_video_ten", null);
                    break;
                case 20:
                    monitor.report("ad_monitor_click_warn_day_video_twenty", null);
                    break;
                case 30:
                    monitor.report("ad_monitor_click_warn_day_video_thirty", null);
                    break;
            }
            // Lock on the shared records array, the same lock that onShow takes, so counters and
            // slots change together.
            if (monitor.isMonitored(type)) {
                synchronized (monitor.records) {
                    Log.i("ad_monitor",
                            "first monitorClick   clickAndShowCounts = " + monitor.recordCount + " , clickCounts = "
                            + monitor.clickCount);
                    // 16-slot ring of shows (1) and clicks (2)
                    int count = monitor.recordCount;
                    // The slot written is count % 16, and the one checked is one slot ahead once
                    // 16 records exist: at count 20 it checks slot 5 and writes slot 4. Below 16
                    // it always checks slot 0.
                    int index = count >= 16 ? (count + 1) % 16 : 0;
                    int[] records = monitor.records;
                    if (records[index] != 2) {
                        monitor.clickCount++;
                    }
                    records[count % 16] = 2;
                    count++;
                    monitor.recordCount = count;
                    Log.i("ad_monitor",
                            "monitorClick   clickAndShowCounts = " + monitor.recordCount + " , clickCounts = "
                            + monitor.clickCount);
                    // On reaching 6 it reports and resets. The zeros are copied into the existing
                    // array instead of assigning a new one, so code that synchronizes on
                    // monitor.records keeps the same lock object.
                    if (monitor.clickCount >= 6) {
                        monitor.report("ad_monitor_click_warn", null);
                        Log.e("ad_monitor", "clickWarn ");
                        monitor.recordCount = 0;
                        monitor.clickCount = 0;
                        System.arraycopy(new int[16], 0, monitor.records, 0, 16);
                    }
                }
            }
            // Only the first click advances the enum to CLICKED.
            setStatus(AdStatus.CLICKED);
        }
    }

    /**
     * Only an item in code 3 moves to 5; any other code leaves expiry without effect.
     */
    public void onExpired() {
        if (statusCode == 3) {
            changeStatusOnUi(5);
        }
    }

    /**
     * Sets LOADFAIL directly rather than through setStatus, so errorMessage is set as
     * "<agent>_<type>_<code>" and kept for toJson instead of being cleared.
     */
    public void onLoadFailed(String errorCode, String errorMsg) {
        int oldStatus = statusCode;
        if (status.ordinal() < AdStatus.LOADFAIL.ordinal()) {
            status = AdStatus.LOADFAIL;
            errorMessage = getAgent() + "_" + getType() + "_" + errorCode;
            ADNative.nativeEventChanged(toJson());
        }
        // The AdError, the move to 4 and the notices to the render and scene listener happen only
        // when the old code was 1 or 3.
        if (oldStatus == 1 || oldStatus == 3) {
            AdError error = new AdError("", "", errorCode, errorMsg);
            loadError = error;
            error.sid = getSid();
            error.agent = getAgent();
            error.adType = getType();
            error.adId = getAdId();
            changeStatusOnUi(4);
            ADManager manager = ADManager.getInstance();
            for (ADRender render : manager.renders) {
                if (render != null && isSameAd(render.adItem)) {
                    if (render.listener != null) {
                        render.listener.onLoadFail(error);
                    }
                    break;
                }
            }
            SceneEntity.Listener listener = SceneEntity.getInstance().getListener(this);
            if (listener != null) {
                listener.onLoadFail(this, error);
            }
        }
        if (callback != null) {
            // A set callback is expected to be a NativeAdLoader.LoadCallback; any other Callback
            // would make this cast throw ClassCastException.
            NativeAdLoader.LoadCallback loadCallback = (NativeAdLoader.LoadCallback) callback;
            Log.i("ADDefine", " onDataLoadFailed  id : " + loadCallback.outer.adItem.getAdId());
        }
    }

    public void onShow() {
        if (!showReported) {
            showReported = true;
            ClickMonitor monitor = ClickMonitor.INSTANCE;
            if (monitor.isMonitored(getType())) {
                synchronized (monitor.records) {
                    Log.i("ad_monitor",
                            "monitorShow   clickAndShowCounts = " + monitor.recordCount + " , clickCounts = "
                            + monitor.clickCount);
                    // 16-slot ring of shows (1) and clicks (2)
                    int count = monitor.recordCount;
                    // Mirror of the click update: if the slot checked (one ahead of the write slot
                    // once 16 records exist) holds a click, clickCount drops by one, then the
                    // write slot is marked as a show.
                    int index = count >= 16 ? (count + 1) % 16 : 0;
                    int[] records = monitor.records;
                    if (records[index] == 2) {
                        monitor.clickCount--;
                    }
                    records[count % 16] = 1;
                    monitor.recordCount = count + 1;
                }
            }
            setStatus(AdStatus.SHOW);
            ADManager manager = ADManager.getInstance();
            SceneEntity.Callback callback = SceneEntity.getInstance().getCallback(this);
            if (callback != null) {
                callback.onShow(this);
            }

            for (ADRender adRender : manager.renders) {
                if (adRender != null && isSameAd(adRender.adItem)) {
                    if (adRender.listener != null) {
                        adRender.listener.onShow();
                    }
                    break;
                }
            }
            // Paired with applyStatus, which lowers showingCount on close for the same types and
            // never below zero.
            if (isVideoType()) {
                manager.showingCount++;
            }
            // The title overlay appears only for "video" and "natVideo" items that have a
            // non-empty videoTitle and only when the manager has an Activity; the view is kept in
            // manager.floatView so that release can remove it.
            if (!TextUtils.isEmpty(getValue("videoTitle"))) {
                String type = getType();
                switch (type) {
                    case "video":
                    case "natVideo":
                        Activity context = manager.getActivity();
                        if (context != null) {
                            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            manager.floatView = context.getLayoutInflater()
                                    .inflate(R.layout.video_float_view, null);
                            TextView tvTitle = manager.floatView.findViewById(R.id.tv_tip);
                            context.addContentView(manager.floatView, relLayoutParams);
                            tvTitle.setText(getValue("videoTitle"));
                        }
                        break;
                }
            }

            NativeAdManager nativeAdManager = NativeAdManager.getInstance();
            if (nativeAdManager.destroyed) {
                String type = getOpenType();
                if (TextUtils.equals("video", type) ||
                        TextUtils.equals("plaque", type) ||
                        TextUtils.equals("splash", type)){
                }
            }
        }
    }

    /**
     * Does nothing once onOpen has set destroyed; otherwise it removes the float view for the two
     * video type names.
     */
    public void release() {
        if (!destroyed) {
            ADManager manager = ADManager.getInstance();
            String type = getType();
            switch (type) {
                case "video":
                case "natVideo":
                    FloatViewHelper.removeFloatView(manager.floatView);
                    break;
            }
        }
    }

    /**
     * destroyed makes this run once and also blocks a later reportFailure; only codes 3 and 5 move
     * to 6, and the native layer gets open result 0, where reportFailure sends 1.
     */
    public void onOpen() {
        if (!destroyed) {
            destroyed = true;
            if (statusCode == 3 || statusCode == 5) {
                changeStatusOnUi(6);
            }
            ADManager manager = ADManager.getInstance();
            ADNative.nativeOpenResult(getAdId(), 0);
            SceneEntity.Callback callback = SceneEntity.getInstance().getCallback(this);
            if (callback != null) {
                callback.onOpen(this);
            }
            for (ADRender adRender : manager.renders) {
                if (adRender != null && isSameAd(adRender.adItem)) {
                    if (adRender.listener != null) {
                        adRender.listener.onOpenSuccess();
                    }
                    break;
                }
            }
            for (ADManager.Listener listener : manager.listeners) {
                listener.onOpenResult(this, Status.SUCCESS, null);
            }
            String type = getType();
            switch (type) {
                case "video":
                case "natVideo":
                    break;
            }
        }
    }

    /**
     * Duration is sent only for LOADFAIL and LOADSUCC, clamped to 0..300000: an elapsed 450000
     * becomes 300000, and a negative value becomes 0.
     */
    public final String toJson() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("ad_sid", getSid());
        bodyMap.put("ad_pos", getPosition());
        if (status == AdStatus.LOADFAIL || status == AdStatus.LOADSUCC) {
            long start = lastUpdateTime != 0L ? lastUpdateTime : createTime;
            long elapsed = Utils.getElapsedRealtime() - start;
            long duration = 0L;
            if (elapsed >= 0L) {
                duration = elapsed > 300000L ? 300000L : elapsed;
            }

            bodyMap.put(getAgent() + "_" + getCode() + "_duration", duration + "");
            bodyMap.put("ad_load_duration", duration + "");
        }
        bodyMap.put("ad_status", status.ordinal() + "");
        bodyMap.put("ad_type", getType());
        bodyMap.put("open_type", getOpenType());
        bodyMap.put("adsource_type", getType());
        bodyMap.put("strategyType", getValue("strategyType"));
        bodyMap.put("ecpm", getEcpm() + "");
        if (!TextUtils.isEmpty(errorMessage)) {
            bodyMap.put("err", errorMessage);
        }
        // Copied last, so extras override any computed key with the same name.
        if (extras != null) {
            bodyMap.putAll(extras);
        }
        return new JSONObject(bodyMap).toString();
    }

    /**
     * Compares the parsed "id" values; two items that both lack "id" both give -1 and count as the
     * same ad.
     */
    public boolean isSameAd(AdItem other) {
        return other != null && getAdId() == other.getAdId();
    }

    public String getStrategyName() {
        return getValue("strategyName");
    }

    public int getSubStyle() {
        int subStyle = getInt("subStyle");
        return subStyle == -1 ? 0 : subStyle;
    }

    public String getSid() {
        return getValue("sid");
    }

    public int getAdId() {
        return getInt("id");
    }

    public String getAgent() {
        return getValue("agent");
    }

    /**
     * A missing key or an empty value gives -1, which cannot be told apart from a stored "-1";
     * non-numeric text throws NumberFormatException.
     */
    public int getInt(String key) {
        String value = "";
        if (data != null && data.containsKey(key)) {
            value = data.get(key);
        }
        return value.length() > 0 ? Integer.parseInt(value) : -1;
    }

    /**
     * Copies every top-level JSON value as a string, with numbers and nested objects turned into
     * text. The map and both status fields are replaced only when "id" is present; malformed JSON
     * is logged and returns false, leaving the old data in place.
     */
    public boolean parseJson(String jsonString) {
        JSONObject jsonObject;
        HashMap<String, String> tempDataMap = new HashMap<>();
        try {
            jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.names();
            for (int i = 0; i < jsonArray.length(); i++) {
                tempDataMap.put(jsonArray.getString(i), jsonObject.getString(jsonArray.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tempDataMap.containsKey("id")) {
            data = tempDataMap;
            statusCode = lastStatus = getInt("status");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Caches the NativeData in the loader's map under this ad's id. Each manager listener then
     * gets onAdLoaded, and for each listener an image load is started per non-null URL. With no
     * images, an ad view or render type "model" counts as success and anything else triggers
     * reportFailure. markLoaded runs in every case.
     */
    public void onLoadSuccess(NativeData data) {
        if (callback != null) {
            NativeAdLoader.LoadCallback callback = (NativeAdLoader.LoadCallback) this.callback;
            callback.outer.nativeCache.dataMap.put(callback.outer.adItem.getAdId(), data);
            Log.i("ADDefine", " onDataLoadSuccess  id : " + callback.outer.adItem.getAdId());
        }

        ADManager manager = ADManager.getInstance();
        if (manager.listeners.size() > 0) {
            for (ADManager.Listener listener : manager.listeners) {
                listener.onAdLoaded(this);
                NativeAssetLoader loader = NativeAssetLoader.getInstance();
                NativeData nativeData = NativeAdManager.getInstance().getNativeData(this);
                if (nativeData != null) {
                    List<String> imageList = nativeData.mImageList;
                    if (imageList != null && imageList.size() > 0) {
                        // One list is shared by every callback started in this loop, so
                        // ImageLoadCallback can gather results across all images of this ad.
                        ArrayList loadedImages = new ArrayList<>();
                        for (String imageUrl : nativeData.mImageList) {
                            if (imageUrl != null) {
                                ImageLoader.getInstance().load(NativeAdManager.getInstance().context, imageUrl,
                                        new ImageLoadCallback(loader, nativeData, loadedImages, this));
                            }
                        }
                        continue;
                    }
                }
                if (nativeData != null && (nativeData.getAdView() != null || nativeData.renderType.equals("model"))) {
                    continue;
                }
                reportFailure("", "NativeAd load failed.");
            }
        }
        markLoaded();
    }

    /**
     * Runs once per item, and setStatus still ignores it if the enum is already at SelfSHOW or
     * beyond.
     */
    public void selfShow() {
        if (!selfShowReported) {
            selfShowReported = true;
            setStatus(AdStatus.SelfSHOW);
        }
    }

    /**
     * Ignored once onOpen has run; otherwise sends open result 1 to the native layer and the error
     * to the scene callback, the first matching render and every listener.
     */
    public void reportFailure(String errorCode, String errorMsg) {
        if (!destroyed) {
            AdError error = new AdError("", "", errorCode, errorMsg);
            error.sid = getSid();
            error.agent = getAgent();
            error.adType = getType();
            error.adId = getAdId();
            ADManager manager = ADManager.getInstance();
            ADNative.nativeOpenResult(getAdId(), 1);
            SceneEntity.Callback callback = SceneEntity.getInstance().getCallback(this);
            if (callback != null) {
                callback.onOpenFail(this, error);
            }
            for (ADRender adRender : manager.renders) {
                if (adRender != null && isSameAd(adRender.adItem)) {
                    if (adRender.listener != null) {
                        adRender.listener.onOpenFail(error);
                    }
                    break;
                }
            }
            for (ADManager.Listener listener : manager.listeners) {
                listener.onOpenResult(this, Status.FAIL, error);
            }
        }
    }

    /**
     * Writes the code to the field, to data and to the native layer before notifying listeners, so
     * listeners read the new value. lastStatus is updated only at the end, and changeStatusOnUi
     * relies on that to spot nested calls.
     */
    public void applyStatus(int status) {
        this.statusCode = status;
        data.put("status", status + "");
        ADNative.nativeSetSourceItemStatus(getAdId(), status);
        ADManager manager = ADManager.getInstance();
        if (manager.listeners.size() > 0) {
            for (ADManager.Listener listener : manager.listeners) {
                listener.onStatusChanged(this, statusCode);
            }
        }

        Log.i("ADDefine", "changeStatus   " + statusCode);

        // For code 8 the scene callback runs before the render is detached, so it can still reach
        // the render through this item.
        if (statusCode == 8) {
            if(isVideoType()) {
                manager.showingCount = manager.showingCount > 0 ?
                        manager.showingCount - 1 : manager.showingCount;
            }

            SceneEntity sceneEntity = SceneEntity.getInstance();
            Log.i("ADDefine", "close   " + sceneEntity.listeners.size());
            SceneEntity.Callback entityCallback = sceneEntity.getCallback(this);
            if (entityCallback != null) {
                Log.i("ADDefine", "close  111111 ");
                entityCallback.onClose(this);
            }

            for (ADRender adRender : manager.renders) {
                if (adRender != null) {
                    if (isSameAd(adRender.adItem)) {
                        if (adRender.listener != null) {
                            adRender.listener.onClose();
                        }
                        // The loop breaks right after the removal; carrying on with the for-each
                        // over the modified list would make a java.util list iterator throw
                        // ConcurrentModificationException.
                        ADManager.getInstance().renders.remove(adRender);
                        if (adRender.adItem != null) {
                            // Unlocks the render's item before clearing the render's references,
                            // since afterwards the item would no longer be reachable from the
                            // render.
                            adRender.adItem.setLockStatus(0);
                        }
                        adRender.adItem = null;
                        adRender.listener = null;

                        break;
                    }
                }
            }
        } else if (statusCode == 3) {
            SceneEntity.Listener entityListener = SceneEntity.getInstance().getListener(this);
            if (entityListener != null) {
                entityListener.onReady(this);
            }

            for (ADRender adRender : manager.renders) {
                if (adRender != null) {
                    // Matches by "sessionId" rather than ad id and binds only a render that has no
                    // item yet, so a render that is already bound is not switched to another ad.
                    if (getInt("sessionId") == adRender.sessionId) {
                        if (adRender.adItem == null) {
                            adRender.bindAdItem(this);
                            if (adRender.listener != null) {
                                adRender.listener.onLoaded();
                            }
                        }
                        break;
                    }
                }
            }
        }
        lastStatus = statusCode;
    }

    /**
     * While applyStatus is running, statusCode already holds the new code but lastStatus does not.
     * A change requested then, for example by a listener reacting to close, is posted to the main
     * looper instead of re-entering applyStatus. Otherwise it is applied at once on the caller's
     * thread.
     */
    public void changeStatusOnUi(final int status) {
        if (lastStatus == statusCode) {
            applyStatus(status);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyStatus(status);
                }
            });
        }
    }

    /**
     * Matching is on the lowercased type, and && binds tighter than ||: "natVideo" and "plaque"
     * give true, while "minivideo" gives false unless it also contains "plaque" or "splash".
     */
    public boolean isVideoType() {
        String type = getType().toLowerCase();
        return type.contains("plaque") ||
                type.contains("video") && !type.contains("minivideo") ||
                type.contains("splash");
    }
}
