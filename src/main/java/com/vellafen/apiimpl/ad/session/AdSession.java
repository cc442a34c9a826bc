/*
 * Renders one loaded ad for one SessionItem and reports its lifecycle to a ResultConsumer as
 * AdResult events. Every status passes through setStatus, including those from the render layer,
 * which arrive through an AdStatusCallback that renderAd registers in SceneEntity.listeners under
 * the ad's strategy name. renderAd needs loadedAd to hold a paramWrap, not yet shown or closed,
 * and a live container tagged with this session's toString(). Native ads get a view that is built
 * or reused and attached to the container, while other ads are handed to NativeAdManager.openAd.
 * closeSession undoes this by nulling the listener entry and removing the destroyed ad from the
 * load queues.
 */
package com.vellafen.apiimpl.ad.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.jni.ADNative;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;


import ad.sdk.base.common.config.AdConfigManager;
import adcore.framework.api.common.ad.entity.AdResult;
import adcore.framework.api.common.ad.entity.NativeAdItem;
import adcore.framework.api.common.ad.entity.type.AdAgent;
import ad.sdk.base.common.config.model.data.AdData;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.common.ad.entity.type.NativeAdChecker;
import adcore.framework.api.common.ad.entity.type.SessionItem;
import adcore.framework.api.common.ad.render.NativeRender;
import adcore.framework.api.common.image.ImageLoader;
import app.ads.api.core.log.AdLogger;
import adcore.framework.api.function.ResultConsumer;
import adcore.framework.impl.render.load.callback.AdStatusCallback;
import adcore.framework.impl.render.load.nativead.NativeRenderCallback;
import ad.load.queue.AdLoadQueue;
import ad.load.queue.AllAdLoadQueue;
import ad.sdk.load.core.loader.request.AdLoad;
import app.ads.impl.ad.model.AdContainer;
import adcore.framework.impl.render.model.AdParamWrap;
import app.ads.impl.ad.model.AdStatus;
import adcore.framework.impl.render.model.NativeActionHandler;
import adcore.framework.impl.render.model.NativeLayoutListener;
import ad.nativerender.AdError;
import ad.nativerender.AdItem;
import sdk.ad.nativead.manager.NativeAdManager;
import ad.nativerender.SceneEntity;

public final class AdSession extends AbstractSession {

    /**
     * Read by renderAd through a local copy, and destroyed and dequeued by closeSession.
     */
    public AdLoad loadedAd;
    /**
     * Optional preset renderer; when null, renderAd makes a new NativeRender for each render and
     * does not store it.
     */
    public NativeRender nativeRender;
    public final SessionItem sessionItem;
    public final AdData adData;
    public final ResultConsumer<AdResult<SessionItem>> resultConsumer;
    public final String logTag;

    public AdSession(SessionItem item, AdData adData, ResultConsumer<AdResult<SessionItem>> consumer) {
        // The item's owner goes to AbstractSession, which supplies containerRef and the base
        // status handling.
        super(item.owner);

        this.sessionItem = item;
        this.adData = adData;
        this.resultConsumer = consumer;
        // Tags log lines with the ad name; adName "splash" gives "AdSession[splash]".
        this.logTag = "AdSession[" + adData.adName + ']';
    }

    @Override
    public void closeSession() {
        super.closeSession();

        // The listener entry is overwritten with null rather than removed, so later lookups by
        // this strategy name find no callback for this session.
        SceneEntity registry = SceneEntity.getInstance();
        String strategyName = ADNative.getStrategyName(adData.adName);
        if (!TextUtils.isEmpty(strategyName)) {
            registry.listeners.put(strategyName, null);
        }
        // Copied to a local so a concurrent reassignment of loadedAd cannot split the destroy and
        // dequeue steps.
        AdLoad adLoad = this.loadedAd;
        if (adLoad != null) {
            adLoad.destroy();
            AllAdLoadQueue allQueue = AllAdLoadQueue.getInstance();
            // Both removals happen under the AllAdLoadQueue instance's lock, so the ad leaves the
            // pending list and its own queue as one step.
            synchronized (allQueue) {
                allQueue.pendingLoads.items.remove(adLoad);
                AdLoadQueue adLoadQueue = allQueue.getQueue(adLoad);
                if (adLoadQueue != null) {
                    adLoadQueue.queue.items.remove(adLoad);
                }
            }
        }
    }

    @Override
    public void setStatus(AdStatus adStatus, String desc) {
        // The base class records the status first, and only then is the consumer notified.
        super.setStatus(adStatus, desc);

        AdEvent event;
        // LOAD_START and LOADING produce no event, so the consumer is not called for them.
        switch (adStatus) {
            case NORMAL:
                event = AdEvent.NORMAL;
                break;
            case LOAD_SUCCESS:
                event = AdEvent.LOAD_SUCCESS;
                break;
            case LOAD_END:
                event = AdEvent.LOAD_END;
                break;
            case SHOW_SUCCESS:
                event = AdEvent.SHOW_SUCCESS;
                break;
            case CLICK:
                event = AdEvent.CLICK;
                break;
            case REWARD:
                event = AdEvent.REWARD;
                break;
            case CLOSE:
                event = AdEvent.CLOSE;
                break;
            // All three failure statuses collapse into AdEvent.ERROR, and desc carries the detail.
            case LOAD_FAILED:
            case SHOW_FAILED:
            case ERROR:
                event = AdEvent.ERROR;
                break;
            default:
                // Any status not listed also falls here, so no event is sent for it.
                event = null;
        }

        if (event != null) {
            // desc passes through unchanged; SHOW_FAILED with desc "timeout" yields
            // AdResult(sessionItem, ERROR, "timeout").
            resultConsumer.accept(new AdResult<>(sessionItem, event, desc));
        }
    }

    @Override
    public void renderAd() {
        try {
            boolean isNativeAd;
            AdLogger.getInstance().log(Log.INFO, logTag, "startRender: ", null);
            AdLoad loaded = this.loadedAd;
            AdParamWrap adParamWrap = loaded == null ? null : loaded.paramWrap;
            // A missing wrap only logs and returns normally, unlike the later checks, which throw.
            if (adParamWrap == null) {
                AdLogger.getInstance().log(Log.INFO, logTag, "startRender error: adParamWrap is null", null);
            } else if (this.loadedAd != null && this.loadedAd.showed.get()) {
                throw new Exception("startRender error: ad already show");
            }
            else if (this.loadedAd != null && this.loadedAd.closed.get()) {
                throw new Exception("startRender error: ad already close");
            }
            else {
                SoftReference<AdContainer> containerReference = this.containerRef;
                // The container is held softly, so it may already be collected; that case is
                // reported as an error.
                AdContainer adContainer = containerReference == null ? null : containerReference.get();
                if (adContainer == null) {
                    throw new Exception("startRender error: container is null");
                }
                else if (Objects.equals(toString(), adContainer.tag.get())) {
                    AdItem adParam = adParamWrap.adParam;
                    String agent = adParam.getAgent();
                    AdLogger.getInstance().log(Log.INFO, "AdParamWrap", "warpAdItem: adSourceText:" + agent, null);
                    // Case-insensitive match on the agent text: "Kuaishou" gives KUAISHOU, "TopOn"
                    // gives TOPON, and null or any other text gives UNKNOWN.
                    AdAgent agentType = "GDT".equalsIgnoreCase(agent)
                            ? AdAgent.GDT
                            : "headline".equalsIgnoreCase(agent)
                                    ? AdAgent.HEAD_LINE
                                    : "kuaishou".equalsIgnoreCase(agent)
                                            ? AdAgent.KUAISHOU
                                            : "topon".equalsIgnoreCase(agent)
                                                    ? AdAgent.TOPON
                                                    : AdAgent.UNKNOWN;
                    sessionItem.agent = agentType;
                    sessionItem.ecpm = adParam.getEcpm();

                    String adName = adData.adName;
                    // Forwards every status the render layer reports into setStatus, which maps it
                    // to an event for resultConsumer.
                    AdStatusCallback renderListener = new AdStatusCallback(adName) {
                        @Override
                        public void onStatus(AdStatus adStatus, String desc) {
                            AdSession.this.setStatus(adStatus, desc);
                        }
                    };
                    AdData data = adParamWrap.adData;
                    NativeAdChecker nativeChecker = AdConfigManager.getInstance().getNativeChecker();
                    // Without a configured checker the ad is treated as non-native and goes
                    // through openAd.
                    isNativeAd = false;
                    if (nativeChecker != null) {
                        isNativeAd = nativeChecker.isNativeAd(data.adName, 0);
                    }

                    AdLogger.getInstance().log(Log.INFO, "AdParamWrap", "showAd: isNativeAd:" + isNativeAd + " name:" + adName, null);
                    if (isNativeAd) {
                        SceneEntity registry = SceneEntity.getInstance();
                        String strategyName = ADNative.getStrategyName(adName);
                        if (!TextUtils.isEmpty(strategyName)) {
                            // Registered before the view is built so callbacks raised during
                            // rendering already find this session's listener.
                            registry.listeners.put(strategyName, renderListener);
                        }
                        View view = null;
                        SoftReference<View> softReference = adParamWrap.viewRef;
                        if (softReference != null) {
                            view = softReference.get();
                        }

                        AdLogger.getInstance().log(Log.INFO, "AbstractRender", "showNativeAd: view:" + view, null);
                        // A view cached in viewRef from an earlier render is reused; a new one is
                        // built only when none was cached or the soft reference was cleared.
                        if (view == null) {
                            // The context comes from the host's activity, falling back to the
                            // context of the host's parent view; with neither, rendering fails.
                            Context context = adContainer.host.getActivity();
                            if (context == null) {
                                ViewGroup hostParent = adContainer.host.getParent();
                                if (hostParent != null) {
                                    context = hostParent.getContext();
                                }
                            }

                            if (context == null) {
                                throw new Exception("getNativeView error: context is null");
                            }

                            NativeRender renderer = nativeRender;
                            if (renderer == null) {
                                renderer = new NativeRender();
                            }

                            FrameLayout parent = new FrameLayout(context);

                            NativeData nativeData = NativeAdManager.getInstance().getNativeData(adParam);
                            if (nativeData == null) {
                                throw new Exception("getNativeData error: data is null");
                            }
                            AdItem nativeParam = nativeData.mADParam;
                            if (nativeParam != null) {
                                nativeParam.getPosition();
                            }
                            // Missing title and description text become empty strings, while a
                            // missing button text gets a fixed default label.
                            String title = nativeData.ooOooo();
                            if (title == null) {
                                title = "";
                            }
                            String desc = nativeData.ooooOo();
                            if (desc == null) {
                                desc = "";
                            }
                            String buttonText = nativeData.o0o000OO();
                            if (buttonText == null) {
                                buttonText = "立即查看";
                            }
                            String iconUrl = nativeData.mIconUrl;
                            String url = iconUrl == null ? "" : iconUrl;
                            View mediaView = null;
                            // Video ads supply their own media view; other types show one image
                            // picked at random from mImageList.
                            if (Objects.equals(nativeData.renderType, "video")) {
                                mediaView = nativeData.oooo0000();
                            } else {
                                List<String> imageList = nativeData.mImageList;
                                // randomOrNull returns null for an empty list, so a null or empty
                                // list leads to an empty image url.
                                String imageUrl = imageList != null ? kotlin.collections.CollectionsKt.randomOrNull(imageList, Random.Default) : null;
                                if (imageUrl == null) {
                                    imageUrl = "";
                                }

                                ImageView iv = new ImageView(context);
                                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                ImageLoader.load$default(ImageLoader.getInstance(), iv, imageUrl, 0, 0, 0, 28);
                                mediaView = iv;
                            }

                            // The media view may still sit in an earlier parent, and Android
                            // allows a View only one parent, so it is detached first.
                            ViewParent mediaParent = mediaView.getParent();
                            if (mediaParent instanceof ViewGroup) {
                                ((ViewGroup) mediaParent).removeView(mediaView);
                            }

                            // Maps renderType to a media type code: "SignleImg" gives 1,
                            // "GroupImgs" gives 2, "video" gives 3, and anything else, including
                            // null, stays 4.
                            int mediaType = 4;
                            String renderType = nativeData.renderType;
                            if (Objects.equals(renderType, "SignleImg")) {
                                mediaType = 1;
                            } else if (Objects.equals(renderType, "GroupImgs")) {
                                mediaType = 2;
                            } else if (Objects.equals(renderType, "video")) {
                                mediaType = 3;
                            }

                            NativeAdItem nativeItem = new NativeAdItem(title, desc, mediaView, mediaType, nativeData.mImageList, buttonText, url, nativeData.mLogoBitmap, null, null, 768);

                            // Shown callbacks fire once, either now or after the first layout pass
                            Ref.BooleanRef firstLayout = new Ref.BooleanRef();
                            // Held in a Ref so NativeLayoutListener can clear the same flag and
                            // the show callbacks are not repeated.
                            firstLayout.element = true;
                            // parent is newly created and normally not yet laid out, so usually
                            // the listener path is taken; the else branch fires selfShow then
                            // onShow at once.
                            if (!ViewCompat.isLaidOut(parent) || parent.isLayoutRequested()) {
                                parent.addOnLayoutChangeListener(new NativeLayoutListener(firstLayout, adParamWrap, parent, nativeData));
                            } else if (firstLayout.element) {
                                firstLayout.element = false;
                                adParamWrap.adParam.selfShow();
                                adParamWrap.adParam.onShow();
                            }

                            nativeItem.actionHandler = new NativeActionHandler(adParamWrap, parent, nativeData);
                            AdLogger.getInstance().log(Log.INFO, "AbstractRender", "getNativeView: data:" + nativeItem, null);
                            renderer.render(context, parent, nativeItem);
                            // Gets the same wrap, container, parent and renderListener used above.
                            nativeItem.renderCallback = new NativeRenderCallback(adParamWrap, adContainer, parent, renderListener);

                            // Caches the built frame so a later renderAd on this wrap goes
                            // straight to attaching it.
                            adParamWrap.viewRef = new SoftReference<>(parent);
                            view = parent;
                        }

                        // Detaching first avoids the IllegalStateException that adding a view
                        // which already has a parent would raise.
                        ViewParent viewParent = view.getParent();
                        if (viewParent instanceof ViewGroup) {
                            ((ViewGroup) viewParent).removeView(view);
                        }
                        // The wrap's layoutConfig decides how the view is placed in the container.
                        adContainer.addAdView(view, adParamWrap.adData.layoutConfig);
                    } else {
                        SceneEntity registry = SceneEntity.getInstance();
                        String name = ADNative.getStrategyName(adName);
                        Log.i("ADDefine", "openAD   strategyName = " + name);
                        Log.i("ADDefine", "openAD   listener = " + renderListener);
                        // Without a strategy name no listener can be registered, so the failure
                        // goes to renderListener.onError with code "-1".
                        if (!TextUtils.isEmpty(name)) {
                            registry.listeners.put(name, renderListener);
                            if (adParam != null) {
                                // NativeAdManager receives the container directly and does its own
                                // rendering; results return through the listener registered just
                                // above.
                                NativeAdManager.getInstance().openAd(adParam, adContainer);
                            } else {
                                renderListener.onError(new AdError("-1", "adParam is null", "", ""));
                            }
                        } else {
                            renderListener.onError(new AdError("-1", "no this position", "", ""));
                        }
                    }

                    AdLogger.getInstance().log(Log.INFO, logTag, "startRender success: ", null);
                } else {
                    throw new Exception("startRender error: adContainer tag is different");
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including the checks above, reaches the caller as the original
            // Throwable; the throw keyword only satisfies the compiler, because sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the original object is thrown as is with its type
        // and stack trace.
        throw (T) thrown;
    }
}
