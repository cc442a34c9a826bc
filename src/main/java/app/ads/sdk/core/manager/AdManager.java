package app.ads.sdk.core.manager;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.vimedia.core.kinetic.jni.ADNative;

import ad.load.queue.AllAdLoadQueue;
import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.load.core.loader.cache.CacheAdLoad;
import adcore.framework.api.common.ad.entity.AdResult;
import adcore.framework.api.common.ad.entity.type.SessionItem;
import adcore.framework.api.common.ad.render.NativeRender;
import adcore.framework.api.function.ResultConsumer;
import app.ads.api.core.ad.listener.IAdListener;
import app.ads.api.core.ad.session.IAdContainer;
import app.widget.kit.view.UiKit;
import com.vellafen.apiimpl.ad.session.AdSession;

/**
 * The ad API of the pages: shows an ad position in a page's container through an ad session that follows the
 * owner's lifecycle and hands each event to the consumer, or preloads a position into the native-ad cache.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void load(String adName, IAdContainer container, LifecycleOwner owner, ResultConsumer consumer) {
        load(adName, container, owner, null, null, consumer);
    }

    public void load(String adName, ViewGroup parent, LifecycleOwner owner, ResultConsumer consumer) {
        load(adName, UiKit.wrapView(parent), owner, null, null, consumer);
    }

    public void loadAd(String adName, IAdContainer container, LifecycleOwner owner, IAdListener listener, ResultConsumer consumer) {
        load(adName, container, owner, null, listener, consumer);
    }

    /** style draws the ad when the app renders it itself; null: the default renderer. */
    @SuppressWarnings("unchecked")
    public void load(String adName, IAdContainer container, LifecycleOwner owner, NativeRender style, IAdListener listener,
                     ResultConsumer consumer) {
        AdSession session = new AdSession(new SessionItem(owner), adData(adName), (ResultConsumer<AdResult<SessionItem>>) consumer);
        session.nativeRender = style;
        session.attachContainer(container, listener);
    }

    /** Loads the position's ad ahead of its page: the next session of its strategy is served from the cache. */
    public void preload(String adName) {
        AllAdLoadQueue.getInstance().addLoad(new CacheAdLoad(adData(adName)));
    }

    private static AdData adData(String adName) {
        return new AdData(adName, ADNative.getStrategyName(adName), adName);
    }
}
