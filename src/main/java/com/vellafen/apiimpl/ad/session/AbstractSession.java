/*
 * Ties one ad session to an Android lifecycle. attachContainer wraps the container and stores the
 * listener, then registers the session as a lifecycle observer, or calls onResume directly when no
 * lifecycle is found. On ON_CREATE, a session still in NORMAL builds an AdLoader from the
 * AdSession data and queues it on the shared load queue. Status changes arrive through setStatus:
 * LOAD_SUCCESS triggers tryRender, while close, failure and error states call closeSession.
 * tryRender calls the subclass's renderAd only when any lifecycle is RESUMED and the status has
 * reached LOAD_SUCCESS.
 */
package com.vellafen.apiimpl.ad.session;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.api.core.ad.listener.IAdListener;
import app.ads.api.core.ad.session.IAdContainer;
import app.ads.api.core.ad.session.IAdSession;
import app.ads.api.core.log.AdLogger;
import app.ads.impl.ad.callback.SessionLoadCallback;
import app.ads.impl.ad.load.loader.AdLoader;
import ad.load.queue.AllAdLoadQueue;
import app.ads.impl.ad.model.AdContainer;
import app.ads.impl.ad.model.AdStatus;
import ad.ext.load.status.AdStatusHelper;

/**
 * 广告生命周期
 *
 */
public abstract class AbstractSession implements IAdSession, LifecycleObserver {

    /**
     * 高层
     */
    public final LifecycleOwner owner;
    /**
     * 渲染广告
     */
    public final AtomicBoolean renderStarted;
    /**
     * 广告容器
     */
    public SoftReference<AdContainer> containerRef;
    /**
     * 广告状态回调
     */
    public IAdListener adListener;

    /**
     * Starts at NORMAL; tryRender relies on AdStatus declaration order and treats LOAD_SUCCESS and
     * every later constant as loaded.
     */
    public AtomicReference<AdStatus> adStatus;

    public AbstractSession(LifecycleOwner owner) {
        this.owner = owner;
        renderStarted = new AtomicBoolean(false);
        adStatus = new AtomicReference<>(AdStatus.NORMAL);
    }

    public abstract void renderAd();

    /**
     * 更新广告状态
     */
    public void setStatus(@NonNull AdStatus adStatus, @NonNull String desc) {
        // The status is stored before the switch so that tryRender, called from the LOAD_SUCCESS
        // branch, reads the new value.
        this.adStatus.set(adStatus);
        // 按状态处理
        switch (adStatus) {
            case LOAD_SUCCESS:
                tryRender();
                break;
            case CLOSE:
            case LOAD_FAILED:
            case SHOW_FAILED:
            case ERROR:
                closeSession();
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters the observer so later lifecycle events no longer reach this session; adStatus
     * and renderStarted are left unchanged.
     */
    public void closeSession() {
        AdLogger.getInstance().log(Log.INFO, "AbstractSession", "close: ", null);
        LifecycleOwner owner = getOwner();
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // With the container gone, getOwner can no longer fall back to the container's activity
        // when owner is null.
        containerRef = null;
    }

    /**
     * 尝试渲染
     */
    public void tryRender() {
        if (renderStarted.get()) {
            return;
        }
        LifecycleOwner owner = getOwner();
        Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
        if (lifecycle != null) {
            // Any state other than RESUMED defers rendering until onResume retries; with no
            // lifecycle, this check is skipped.
            if (lifecycle.getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
        }
        AdStatus adStatus = this.adStatus.get();
        if (adStatus != null) {
            // Statuses declared before LOAD_SUCCESS mean the ad is not ready yet; a null status
            // passes this check.
            if (adStatus.compareTo(AdStatus.LOAD_SUCCESS) < 0) {
                return;
            }
        }
        try {
            renderAd();
            // The flag is set only after renderAd returns. A throwing render leaves it false and
            // reports SHOW_FAILED, which closes the session.
            renderStarted.set(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            String msg = ex.getMessage();
            setStatus(AdStatus.SHOW_FAILED, msg != null ? msg : "");
            AdLogger.getInstance().log(Log.INFO, "AbstractSession", "tryRender: 渲染失败 " + ex.getMessage(), null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        AdLogger.getInstance().log(Log.INFO, "AbstractSession", "onCreate: mLastAdStatus:" + adStatus.get(), null);
        // Only a session still in NORMAL starts a load, so a replayed ON_CREATE after the status
        // has moved on does nothing.
        if (adStatus.get() == AdStatus.NORMAL) {
            // Requires every subclass that reaches ON_CREATE to be an AdSession, because its
            // adData, sessionItem, loadedAd and logTag are used here.
            AdSession session = (AdSession) this;
            AdLogger.getInstance().log(Log.INFO, session.logTag, "startLoad:", null);
            AdLoader loader = new AdLoader(session.adData, session.sessionItem,
                    new SessionLoadCallback<>(session));
            session.loadedAd = loader;
            loader.prepare(loader.options.loadMode);
            // 加入加载队列
            AllAdLoadQueue queue = AllAdLoadQueue.getInstance();
            // The status update, enqueue and startLoad run under the queue's monitor, so other
            // code that locks the queue sees them as one step.
            synchronized (queue) {
                AdStatusHelper.updateStatus(loader, AdStatus.LOAD_START, null, 2, null);
                queue.pendingLoads.items.add(loader);
                queue.startLoad();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        AdLogger.getInstance().log(Log.INFO, "AbstractSession", "onDestroy: mLastAdStatus:" + adStatus.get(), null);
        // Destroy is treated as ERROR, which goes through closeSession to unregister the observer
        // and drop the container.
        setStatus(AdStatus.ERROR, "");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        AdLogger.getInstance().log(Log.INFO, "AbstractSession", "onResume: mLastAdStatus:" + adStatus.get(), null);
        tryRender();
    }

    public final LifecycleOwner getOwner() {
        AdContainer container;
        // The fallback applies only when no owner was given: the container's activity is used if
        // it is a FragmentActivity, otherwise null comes back.
        if (owner == null && containerRef != null && (container = containerRef.get()) != null) {
            Activity activity = container.getActivity();
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                return (LifecycleOwner) activity;
            }
        }
        return owner;
    }


    @Override
    public boolean attachContainer(
            @NonNull IAdContainer adContainer,
            @Nullable final IAdListener listener) {

        // 绑定adContainer
        AdContainer container = new AdContainer(adContainer);
        container.tag.set(toString());
        // A soft reference lets the container be cleared under memory pressure, after which
        // getOwner loses its activity fallback.
        containerRef = new SoftReference<AdContainer>(container);

        // 监听广告状态变化
        this.adListener = listener;

        // 绑定生命周期
        renderStarted.set(false);
        // This must run after containerRef is set so that getOwner can use the new container's
        // activity.
        LifecycleOwner owner = getOwner();
        Lifecycle lifecycle = owner != null ? owner.getLifecycle() : null;
        if (lifecycle != null) {
            // Removing and then adding makes the registry treat this as a new observer and replay
            // events up to the current state, so onCreate and onResume run again for this attach.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        } else {
            //没有生命周期就直接开始
            onResume();
        }
        return true;
    }
}
