// Stand-in for the vendor ad SDK (vimedia): serves ads from the data given to it in `ads` (position name to the ad's JSON: type,
// openType, agent, title, desc, images, icon, renderType, clickUrl, and "error" for a load that fails).
// A load answers on the main thread: loaded (status 3) or failed (status 4). It never pays.
package com.vimedia.ad.common;

import java.util.List;
import android.content.Context;
import android.app.Application;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.nativerender.AdItem;
import ad.nativerender.AdError;
import ad.nativerender.SceneEntity;
import ad.nativerender.Status;
import sdk.ad.nativead.manager.NativeAdManager;
import sdk.ui.display.DisplayUtil;

public final class ADManager {
    private static final ADManager INSTANCE = new ADManager();

    public static ADManager getInstance() {
        return INSTANCE;
    }

    /** The ads this SDK can serve, by position name. */
    public final Map<String, String> ads = new ConcurrentHashMap<>();
    /** The last ad served for each position. */
    public final Map<String, AdItem> served = new ConcurrentHashMap<>();
    public final Collection<ADRender> renders = new CopyOnWriteArrayList<>();
    public final Collection<Listener> listeners = new CopyOnWriteArrayList<>();
    /** The view drawn for each open ad. */
    final Map<AdItem, View> views = new ConcurrentHashMap<>();
    public int showingCount;
    public View floatView;
    private int nextId = 1;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Starts a load: a session id, or -1 for an unknown position. */
    public synchronized int loadAD(String pos) {
        String json = ads.get(pos);
        if (json == null) return -1;
        final int id = nextId++;
        final AdItem item = new AdItem();
        try {
            JSONObject data = new JSONObject(json);
            data.put("id", id).put("sessionId", id).put("status", "1")
                    .put("positionName", pos).put("strategyName", ADNative.getStrategyName(pos));
            item.parseJson(data.toString());
            final NativeData nativeData = new NativeData(item, data);
            NativeAdManager manager = NativeAdManager.getInstance();
            if (manager.findAdapter(item.getAgent()) == null) manager.adapters.add(new BaseAdapter(item.getAgent()));
            manager.adItems.put(id, item);
            manager.nativeDataArray.put(id, nativeData);
            served.put(pos, item);
            final String error = data.optString("error");
            main.post(() -> {
                if (error.isEmpty()) item.onLoadSuccess(nativeData);
                else item.onLoadFailed(error, "load failed");
            });
        } catch (JSONException e) {
            return -5;
        }
        return id;
    }

    public AdItem getAdItem(String pos) {
        return pos == null ? null : served.get(pos);
    }

    /** Closes the ad open at this position, as its × does. */
    public void closeAD(String pos) {
        AdItem item = getAdItem(pos);
        if (item != null) close(item);
    }

    /** Closes an ad: a video ad shown till then has earned its reward, told first; then its drawn view goes. */
    void close(AdItem item) {
        if ("video".equals(item.getOpenType()) && item.status.ordinal() >= AdItem.AdStatus.SelfSHOW.ordinal()
                && item.status != AdItem.AdStatus.CLOSE) {
            SceneEntity.Callback callback = SceneEntity.getInstance().getCallback(item);
            if (callback != null) callback.onReward(item);
        }
        DisplayUtil.removeFromParent(views.remove(item));
        item.closeAd();
    }

    public Activity getActivity() {
        return NativeAdManager.getInstance().activity;
    }

    public interface Listener {
        void onAdLoaded(AdItem item);

        void onOpenResult(AdItem item, Status status, AdError error);

        void onAdClicked(AdItem item);

        void onStatusChanged(AdItem item, int status);
    }

    /** Lifecycle calls the SDK dispatcher forwarded, oldest first. */
    public final List<String> lifecycle = new CopyOnWriteArrayList<>();

    public void init() {
        lifecycle.add("init");
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        lifecycle.add("attach");
    }

    /** The SDK's native ad side works with the application's context from here on. */
    public void applicationOnCreate(Application application) {
        lifecycle.add("create");
        sdk.ad.nativead.manager.NativeAdManager.getInstance().context = application;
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
