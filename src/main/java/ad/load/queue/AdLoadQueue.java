/*
 * Runs the ad loads of one strategy one after another: loads wait in a queue, and the loading flag
 * keeps a second request from starting while one is running. startLoad takes the next load and
 * serves native loads from the native cache when it holds the strategy. Otherwise it marks the
 * queue busy and asks ADManager to load through a LoadListener, registered in SceneEntity under
 * the strategy name. loadEnd clears the flag and pulls the next load. When the queue is empty and
 * auto loading is allowed, a cache load built from config refills it.
 */
package ad.load.queue;

import android.text.TextUtils;
import android.util.Log;

import com.vimedia.ad.common.ADManager;
import com.vimedia.core.kinetic.jni.ADNative;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.ext.load.status.AdStatusHelper;
import ad.nativerender.AdError;
import ad.nativerender.SceneEntity;
import ad.sdk.load.core.loader.request.AdLoad;
import ad.sdk.load.core.loader.request.NativeAdLoad;
import ad.sdk.load.core.loader.cache.CacheAdLoad;
import ad.sdk.load.core.loader.cache.NativeAdCache;
import ad.sdk.load.core.util.SafeQueue;
import app.ads.impl.ad.model.AdStatus;
import app.ads.api.core.log.AdLogger;
import ad.sdk.base.common.config.AdConfigManager;
import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.base.common.config.model.data.AdRepository;
import ad.sdk.load.core.loader.listener.BaseAdListener;

public final class AdLoadQueue {
    private static final String TAG = "AdLoadQueue";

    public final String strategy;
    public final SafeQueue<AdLoad> queue = new SafeQueue<>();
    /**
     * Busy flag, set when a request starts and cleared only by loadEnd; while it is set, new
     * native loads wait and other loads fail.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    public AdLoadQueue(String strategy) {
        this.strategy = strategy;
    }

    /**
     * Called when the current request finishes, from LoadListener on LOAD_END or from the
     * dropped-cache path. isResult becomes startLoad's isAutoLoad, so an empty queue is refilled
     * with a cache load only after a finished native load that reported a result; passing false
     * stops the chain of cache loads.
     */
    public final void loadEnd(boolean isResult) {
        AdLogger.getInstance().log(Log.INFO, TAG, "loadEnd: isResult:" + isResult + "[" + strategy + "]", null);
        // The flag has to be cleared before startLoad runs, or the next load would be seen as busy
        // and a non-native one would be set to ERROR.
        loading.set(false);
        startLoad(isResult);
    }

    public final void startLoad(boolean isAutoLoad) {
        AdLogger.getInstance().log(Log.INFO, TAG, "startLoad: isAutoLoad:" + isAutoLoad + ", size:{" + queue.items.size() + "}[" + strategy + "]", null);
        AdLoad load = queue.items.poll();
        if (load == null) {
            // Only an auto load fetches a cache load; with false, an empty queue just stops here.
            if (isAutoLoad) {
                load = getCacheLoad(strategy);
            }
        }
        if (load == null) {
            AdLogger.getInstance().log(Log.INFO, TAG, "startLoad: end", null);
            return;
        }
        // A native load is served from the strategy's cache without a request. It gets success and
        // end, then moves straight on to the next load; a load still in flight keeps the busy flag.
        if (NativeAdCache.getInstance().isCached(strategy) && load instanceof NativeAdLoad) {
            AdLogger.getInstance().log(Log.INFO, TAG, "cacheLoadAd: ", null);
            AdStatusHelper.updateStatus(load, AdStatus.LOAD_SUCCESS, null, 2, null);
            AdStatusHelper.updateStatus(load, AdStatus.LOAD_END, null, 2, null);
            // Each native load served back to back from the cache adds one level of recursion.
            startLoad(true);
            return;
        }
        if (loading.get()) {
            AdLogger.getInstance().log(Log.INFO, TAG, "startLoad error: already loading", null);
            if (load instanceof NativeAdLoad) {
                // It goes back on the tail, so the startLoad that loadEnd runs picks it up once
                // the current request ends.
                queue.items.add(load);
            } else {
                load.setStatus(AdStatus.ERROR, "already loading");
            }
            return;
        }

        AdData adData = load.getAdData();
        AdLogger.getInstance().log(Log.INFO, TAG, "loadAd: adData:" + adData, null);
        // This is set before the cache check and the request, so every exit after this point has
        // to reach loadEnd to clear it, as the dropped-cache path does directly.
        loading.set(true);

        // a cache load is dropped when its strategy already holds a cached ad
        if (load instanceof CacheAdLoad) {
            AdRepository repository = AdConfigManager.getInstance().getRepository();
            // canLoad is asked with 0, and the cache state is checked only when the repository
            // allows the ad. A cache load that the repository refuses still goes on to make a
            // request.
            if (repository != null && repository.canLoad(adData.adName, 0)) {
                if (NativeAdCache.getInstance().isCached(adData.strategy)) {
                    AdLogger.getInstance().log(Log.INFO, TAG, "loadAd error: native ad already cache", null);
                    load.setStatus(AdStatus.LOAD_FAILED, "native ad already cache");
                    AdStatusHelper.updateStatus(load, AdStatus.LOAD_END, null, 2, null);
                    // loadEnd(false) clears the busy flag and moves on without fetching another
                    // cache load, which would otherwise rebuild the load just dropped.
                    loadEnd(false);
                    return;
                }
            }
        }
        //通信设置加载结果的监听
        BaseAdListener listener = new LoadListener(this, load, adData, adData);
        SceneEntity sceneEntity = SceneEntity.getInstance();
        String adId = adData.adName;
        // The listener is keyed by the native strategy name for the ad id; with no name, no
        // request is made and the load goes straight to onLoadFailed.
        String strategyName = ADNative.getStrategyName(adId);
        Log.i("ADDefine", " loadAD -- " + strategyName);
        if (!TextUtils.isEmpty(strategyName)) {
            sceneEntity.listeners.put(strategyName, listener);
            // A non-negative result is a session id: the request is running and its outcome
            // arrives through the registered listener, so the method returns without ending the
            // load.
            int result = ADManager.getInstance().loadAD(adId);
            Log.i("ADDefine", " loadAD --   sessionId = " + result);
            if (result >= 0) {
                listener.onLoadStarted();
                return;
            }
            AdError error;
            // Negative results map to an error that is only logged: -3 gives "max limit", and -7
            // falls to default with code "-7" and an empty message. Every negative result then
            // reaches onLoadFailed.
            switch (result) {
                case -1:
                    error = new AdError("-1", "no this position", "", "");
                    break;
                case -2:
                    error = new AdError("-2", "ad is loading", "", "");
                    break;
                case -3:
                    error = new AdError("-3", "max limit", "", "");
                    break;
                case -4:
                    error = new AdError("-4", "can load sid is null", "", "");
                    break;
                case -5:
                    error = new AdError("-5", "load placement is error", "", "");
                    break;
                default:
                    error = new AdError(result + "", "", "", "");
                    break;
            }
            Log.i("ADDefine", " loadAD --   error \uff1a " + error.getErrorInfo());
        }
        listener.onLoadFailed();
    }

    // builds a load from the cache config of the strategy, or null when nothing should be cached
    private static AdLoad getCacheLoad(String strategy) {
        NativeAdCache cache = NativeAdCache.getInstance();
        AdRepository repository = AdConfigManager.getInstance().getRepository();
        String error;
        if (repository == null) {
            error = "getCacheLoad error: adConfig is null";
        } else {
            AdData adData = repository.findAdData(strategy, 2);
            if (adData == null) {
                error = "getCacheLoad error: adData is null, strategy:" + strategy;
            } else {
                boolean needCache = false;
                String needCacheError = null;
                if (!AdConfigManager.getInstance().isCache) {
                    needCacheError = "needCache error: isCache is false, strategy:" + adData.strategy;
                } else if (cache.isCached(adData.strategy)) {
                    needCacheError = "needCache error: cache is exists, strategy:" + adData.strategy;
                } else {
                    // Caching is wanted when the ad name, placement or strategy is listed in the
                    // config; it is skipped when caching is off or the strategy already has a
                    // cached ad.
                    needCache = AdConfigManager.getInstance().cacheAdIds.contains(adData.adName)
                            || AdConfigManager.getInstance().cachePlacements.contains(adData.placement)
                            || AdConfigManager.getInstance().cacheStrategies.contains(adData.strategy);
                }
                if (needCacheError != null) {
                    AdLogger.getInstance().log(Log.INFO, "AdCacheManager", needCacheError, null);
                }
                if (needCache) {
                    return new CacheAdLoad(adData);
                }
                // Reached whenever needCache is false, so a refused case logs both its specific
                // reason and this line.
                error = "getCacheLoad error: needCache is false, strategy:" + strategy;
            }
        }
        AdLogger.getInstance().log(Log.INFO, "AdCacheManager", error, null);
        return null;
    }
}
