/*
 * Collects every ad load request, runs it through the preload filters and hands it to the
 * AdLoadQueue for its strategy, creating that queue on first use. addLoad marks a load started,
 * puts it in pendingLoads and calls startLoad. startLoad drains pendingLoads under the running
 * flag, so one drain loop does the routing. A single shared instance comes from a lazily created
 * kotlin Lazy.
 */
package ad.load.queue;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.ext.load.status.AdStatusHelper;
import ad.sdk.load.core.loader.request.AdLoad;
import ad.sdk.load.core.util.SafeQueue;
import app.ads.impl.ad.model.AdStatus;
import app.ads.api.core.log.AdLogger;
import ad.sdk.base.filter.AdFilter;
import ad.sdk.base.common.config.AdConfigManager;
import ad.sdk.base.common.config.model.data.AdData;

public final class AllAdLoadQueue {
    private static final String TAG = "AllAdLoadQueue";

    /**
     * 等待待加载广告
     */
    public final SafeQueue<AdLoad> pendingLoads = new SafeQueue<>();

    public final ConcurrentHashMap<String, AdLoadQueue> queues = new ConcurrentHashMap<>();
    public AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 加入队列
     *
     * @param adLoad AdLoad
     */
    public final synchronized void addLoad(AdLoad adLoad) {
        AdStatusHelper.updateStatus(adLoad, AdStatus.LOAD_START, null, 2, null);
        pendingLoads.items.add(adLoad);
        startLoad();
    }

    //待加载队列开始加载
    public final void startLoad() {
        AdLogger.getInstance().log(Log.INFO, TAG, "startLoad", null);
        // A call made during a drain returns at once; its load stays in pendingLoads, and the
        // running loop, which polls until the queue is empty, routes it.
        if (running.get()) {
            AdLogger.getInstance().log(Log.INFO, TAG, "startLoad: 正在加载中", null);
            return;
        }
        running.set(true);
        AdLoad adLoad;
        while ((adLoad = pendingLoads.items.poll()) != null) {
            if (preLoadOpt(adLoad)) {
                AdLoadQueue queue = getQueue(adLoad);
                // A load with an empty strategy has no queue; it is taken off pending and gets no
                // further status.
                if (queue != null) {
                    queue.queue.items.add(adLoad);
                    queue.startLoad(false);
                }
            } else {
                AdStatusHelper.updateStatus(adLoad, AdStatus.LOAD_FAILED, null, 2, null);
            }
        }
        running.set(false);
    }

    //预加载配置过滤器
    //true 可以加载  false 不可以加载
    private boolean preLoadOpt(AdLoad adLoad) {
        boolean canLoad = true;
        // Every filter runs, and one returning true is enough to block the load. With no filters
        // the load is allowed.
        for (AdFilter<AdData, Boolean> adFilter : AdConfigManager.getInstance().preLoadFilters) {
            if (adFilter.apply(adLoad.getAdData())) {
                AdLogger.getInstance().log(Log.INFO, TAG, "preLoadOpt: 广告加载被拦截", null);
                canLoad = false;
            }
        }
        return canLoad;
    }

    public final AdLoadQueue getQueue(AdLoad adLoad) {
        String strategy = adLoad.getAdData().strategy;
        if (strategy.isEmpty()) return null;
        AdLoadQueue queue = queues.get(strategy);
        // One queue per strategy stays in the map, so loads of the same strategy share its busy
        // flag and its order.
        if (queue == null) {
            queue = new AdLoadQueue(strategy);
            queues.put(strategy, queue);
        }
        return queue;
    }

    /**
     * LazyKt.lazy with a single initializer is synchronized, so getInstance creates the instance
     * once, on the first call.
     */
    public static final Lazy<AllAdLoadQueue> lazyInstance = kotlin.LazyKt.lazy(Creator.INSTANCE);

    public static AllAdLoadQueue getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * 设置单实例模式
     */
    public static final class Creator extends Lambda<AllAdLoadQueue> implements Function0<AllAdLoadQueue> {

        public static final Creator INSTANCE = new Creator();

        public Creator() {
            super(0);
        }

        @Override
        public AllAdLoadQueue invoke() {
            return new AllAdLoadQueue();
        }
    }
}
