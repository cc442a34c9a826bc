/*
 * Opens native ads and keeps the state they need: registered ad items and loaded native data, both
 * keyed by ad id, the adapters, and overlay layers cached per activity. openAd is the main path.
 * It looks up the registered item by the caller's id, then either draws loaded native data itself
 * in the msg layer or hands the item to the adapter whose name matches the item's agent, with
 * separate handling for native banners and plaques. getLayer creates and caches the overlay
 * layers, and showView either stacks views in a layer or replaces what it holds. On most paths an
 * open attempt ends by removing the loaded native data for that id, so a load is spent on one
 * open.
 */
package sdk.ad.nativead.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.common.BaseAdapter;
import com.vimedia.ad.nat.MixNativeBannerView;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativeFullScreenView;
import com.vimedia.ad.nat.NativeMsgView;
import com.vimedia.ad.nat.NativeMsgWithMainPicture;
import com.vimedia.core.kinetic.jni.ADNative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.nativerender.AdItem;
import sdk.ui.display.DisplayUtil;
import sdk.util.text.log.LogHelper;
import sdk.game.base.core.lifecycle.SdkRuntime;
import sdk.ad.base.module.core.BaseModule;
import sdk.ad.base.module.util.ScreenSize;
import sdk.ad.nativead.render.BannerNativeData;
import sdk.ad.nativead.render.BottomMsgCloseListener;
import sdk.ad.nativead.render.FullScreenCloseListener;
import sdk.ad.nativead.render.MainPictureCloseListener;
import sdk.ad.nativead.render.NativeRenderer;
import sdk.ad.nativead.render.PlaqueRenderer;
import sdk.ad.nativead.render.RightBottomMsgCloseListener;
import sdk.ad.res.view.ids.ResourceIds;

/**
 * Singleton module obtained through BaseModule.getInstance. Its public fields are shared state
 * that the other methods read and change directly.
 */
public final class NativeAdManager extends BaseModule {
    public static final List<String> adNames = new ArrayList<>();
    public Activity activity;
    public List<BaseAdapter> adapters;
    public Activity bannerActivity;
    public Application application;
    public Context context;
    public boolean destroyed;
    /**
     * Native banner views keyed by ad id. openAd reuses a stored view for the same id instead of
     * building a new one each time.
     */
    public HashMap<Integer, MixNativeBannerView> bannerViews;
    /**
     * Holds the renderer of the most recent plaque; each plaque open replaces it with a new
     * instance.
     */
    public PlaqueRenderer plaqueRenderer;
    /**
     * Registered ad items keyed by ad id. getItem, findItem and findItemFromMap all read from this
     * map.
     */
    public HashMap<Integer, AdItem> adItems = new HashMap<>();
    /**
     * Overlay layers, keyed first by the activity's hashCode as a decimal string and then by layer
     * type name. Several type names can map to one FrameLayout instance.
     */
    public HashMap<String, HashMap<String, FrameLayout>> frameLayouts = new HashMap<>();
    public boolean initialized;
    /**
     * Loaded native data keyed by ad id. openAd reads it and removes the id's entry when an open
     * attempt ends.
     */
    public SparseArray<NativeData> nativeDataArray;

    /**
     * Returns the module instance that BaseModule keeps for this class, cast to NativeAdManager.
     */
    public static NativeAdManager getInstance() {
        return (NativeAdManager) BaseModule.getInstance(NativeAdManager.class);
    }

    /**
     * Starts with empty banner-view, adapter and native-data collections, no activity and the
     * module not yet initialized.
     */
    public NativeAdManager() {
        new Handler(Looper.getMainLooper());
        this.bannerViews = new HashMap<>();
        this.application = null;
        this.adapters = new ArrayList<>();
        this.activity = null;
        this.bannerActivity = null;
        this.nativeDataArray = new SparseArray<>();
        this.initialized = false;
    }

    /**
     * Any negative id returns null without touching the map. An id that is not registered also
     * yields null, from HashMap.get.
     */
    public final AdItem getItem(int id) {
        if (id < 0) {
            return null;
        }
        return this.adItems.get(id);
    }

    /**
     * Returns the first adapter whose name equals agent, ignoring case, and skips null entries. A
     * null agent never matches, because String.equalsIgnoreCase(null) is false, so the result is
     * null.
     */
    public final BaseAdapter findAdapter(String agent) {
        for (BaseAdapter adapter : this.adapters) {
            if (adapter != null && adapter.getName().equalsIgnoreCase(agent)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Returns the overlay FrameLayout for a type on the current activity and creates the layers on
     * first use. The activity field must be set, or reading its hashCode throws. Each later
     * addContentView call draws above the earlier ones, so the stacking order runs from the native
     * layer at the bottom, through banner and msg, to splash, with any extra per-type layers above
     * them all.
     */
    public FrameLayout getLayer(String type) {
        String activityId = "" + this.activity.hashCode();
        HashMap<String, FrameLayout> layers = this.frameLayouts.get(activityId);
        if (layers != null) {
            // The activity already has layers and this type is cached, so the existing layout is
            // returned. A cached map that lacks the type falls through to build a new layer below.
            if (layers.containsKey(type)) {
                return layers.get(type);
            }
        } else {
            // First request for this activity: create the shared layers
            layers = new HashMap<>();
            FrameLayout nativeLayout = new FrameLayout(this.activity);
            FrameLayout.LayoutParams nativeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // Only the banner layer wraps its height; the other layers fill the activity.
            nativeParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.activity.addContentView(nativeLayout, nativeParams);
            // "icon" and "miniVideo" share one full-screen layer. showView stacks views here
            // rather than clearing them.
            layers.put("icon", nativeLayout);
            layers.put("miniVideo", nativeLayout);
            FrameLayout bannerLayout = new FrameLayout(this.activity);
            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.activity.addContentView(bannerLayout, bannerParams);
            // "banner" and "natBanner" share the wrap-height bottom layer, so showing one clears
            // whatever the other placed there.
            layers.put("banner", bannerLayout);
            layers.put("natBanner", bannerLayout);
            FrameLayout msgLayout = new FrameLayout(this.activity);
            FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            msgParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.activity.addContentView(msgLayout, msgParams);
            // "msg" and "yuans" share one layer. openAd adds every natively rendered msg view to
            // it.
            layers.put("msg", msgLayout);
            layers.put("yuans", msgLayout);
            FrameLayout splashLayout = new FrameLayout(this.activity);
            this.activity.addContentView(splashLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // "splash" and "natSplash" share the topmost preset layer. Its params set no gravity.
            layers.put("splash", splashLayout);
            layers.put("natSplash", splashLayout);
            this.frameLayouts.put(activityId, layers);
            // Any of the eight preset names returns here on the first call. Other names go on to
            // get a dedicated layer.
            if (layers.get(type) != null) {
                return layers.get(type);
            }
        }
        // Any other type, such as "reward", gets its own full-screen layer, cached under that
        // name. On the first call for an activity all four preset layers are created as well, so
        // the activity gains five layers. Later calls with "reward" return the cached layer at the
        // early return above.
        FrameLayout layout = new FrameLayout(this.activity);
        this.activity.addContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        layers.put(type, layout);
        this.frameLayouts.put(activityId, layers);
        return layout;
    }

    /**
     * Finds the loaded native data by the item's ad id and refreshes it with the caller's
     * parameters. Returns null, after logging, when the item is null or nothing is loaded for that
     * id.
     */
    public NativeData getNativeData(AdItem param) {
        if (param != null) {
            Log.e("ADDefine", LogHelper.newBuilder("get id:").append(param.getAdId())
                    .append(",name:").append(param.getType()).toString());
            Log.e("ADDefine", "nativeDataArray:" + this.nativeDataArray.toString());
            // SparseArray.get returns null for an id that has never been loaded or has already
            // been removed by openAd.
            NativeData nativeData = this.nativeDataArray.get(param.getAdId());
            if (nativeData != null) {
                // The stored param now refers to the caller's own data map, not a copy, so the
                // "status" entry added next also appears in the caller's map. The status value is
                // a string built from the stored statusCode.
                nativeData.mADParam.data = param.data;
                nativeData.mADParam.data.put("status",
                        LogHelper.appendToString(new StringBuilder(), nativeData.mADParam.statusCode, ""));
            }
            return nativeData;
        }
        Log.i("ADDefine", "getNativeData error :  param is null");
        return null;
    }

    /**
     * Turns a flat JSON object into string pairs. getString coerces values to strings, so {"id":7}
     * gives "7". Null or empty input gives an empty map. On a JSONException the pairs read so far
     * are kept, the stack trace is printed and no exception reaches the caller.
     */
    public HashMap<String, String> parseMap(String json) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                JSONArray names = object.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    hashMap.put(names.getString(i), object.getString(names.getString(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Looks up a registered item by the "id" key of a JSON string. Null or empty JSON, or JSON
     * without an id, returns null. For example {"id":"7"} returns adItems.get(7).
     */
    public AdItem findItem(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        HashMap<String, String> params = parseMap(json);
        String id = params.get("id");
        if (id == null) {
            return null;
        }
        // Integer.parseInt throws NumberFormatException when the id is not an integer string, and
        // that exception is not caught here.
        return this.adItems.get(Integer.parseInt(id));
    }

    /**
     * Places an ad view into the layer for its type. For every type except "icon" and "miniVideo",
     * the layer is cleared first, so a layer holds one such view at a time. Because layers are
     * shared by alias, a "banner" view also removes a "natBanner" view.
     */
    public void showView(View view, String type) {
        FrameLayout layout = getLayer(type);
        if (layout != null) {
            if (!"icon".equals(type) && !"miniVideo".equals(type)) {
                layout.removeAllViews();
            }
            layout.addView(view);
        }
    }

    /**
     * Opens the registered ad matching item's id. Returns false when the id is not registered,
     * when a msg ad has no loaded native data, or when no adapter matches the agent. Returns true
     * on every other path, including the early returns for a y beyond the screen.
     */
    public boolean openAd(AdItem item, final AdCallback callback) {
        // The registered item is the one that opens. item only supplies the id and, at the next
        // step, fresh data, which replaces the registered item's data map.
        final AdItem param = getItem(item.getAdId());
        if (param == null) {
            return false;
        }
        DisplayUtil.adjustParams(param.data);
        param.data = item.data;
        String agent = param.getAgent();
        // An open type of "msg" draws the ad here from loaded native data, without going through
        // an adapter.
        if (param.getOpenType().equalsIgnoreCase("msg")) {
            String pos = param.getPosition();
            // getNativeData is called with the caller's item, so the loaded data's param takes on
            // item's data map before rendering.
            NativeData nativeData = getInstance().getNativeData(item);
            // If an ad is already open at this position and new data is ready, both the renderer
            // and the ad manager close it first, so the new view replaces it rather than stacking.
            if (ADNative.isAdOpen(pos) && nativeData != null) {
                NativeRenderer.getInstance().closeAd(pos);
                ADManager.getInstance().closeAD(pos);
            }
            if (nativeData != null) {
                NativeRenderer renderer = NativeRenderer.getInstance();
                // width, height, x and y are parsed with Integer.parseInt, so each must be present
                // in item as an integer string, or a NumberFormatException leaves this method.
                int width = Integer.parseInt(item.getValue("width"));
                int height = Integer.parseInt(item.getValue("height"));
                int x = Integer.parseInt(item.getValue("x"));
                int y = Integer.parseInt(item.getValue("y"));
                if (renderer == null) {
                    throw null;
                }
                // A zero height becomes 16:9 of the width. For example, width 640 gives height
                // 640*9/16 = 360.
                if (height == 0) {
                    height = width * 9 / 16;
                }
                AdItem adParam = nativeData.mADParam;
                DisplayUtil.adjustParams(adParam.data);
                // The "model" render type gets a plain container of width by height at margins x
                // and y in the msg layer, which is then handed to oOoo00o0.
                if (nativeData.renderType.equals("model")) {
                    LogHelper.logPosition(LogHelper.newSizeBuilder("openNativeMsgWithModel:width=", width,
                            ",height=", height, ",x="), x, ",y=", y, "AdNativeRend");
                    if (nativeData.renderType.equals("model")) {
                        // Any view this renderer already opened for the same param is removed from
                        // its parent first, so opening again does not leave two copies on screen.
                        if (renderer.openedViews.get(nativeData.mADParam) != null) {
                            DisplayUtil.removeFromParent(renderer.openedViews.get(nativeData.mADParam));
                        }
                        Application app = getInstance().application;
                        ScreenSize screenSize = DisplayUtil.getScreenSize(getInstance().getCurrentActivity());
                        int screenHeight = screenSize.height;
                        // Shrink the view so that it fits on the screen
                        if (y + width > screenHeight && y < screenHeight) {
                            // For example, a screen height of 1920 and width 1080 with y 1500 and
                            // width 600 gives 2100 > 1920. The container becomes 420 by 420 with x
                            // = (1080-420)/2 = 330, centered and square.
                            width = screenHeight - y;
                            x = (screenSize.width - width) / 2;
                            height = width;
                        } else if (y > screenHeight) {
                            DisplayUtil.showToast(getInstance().getCurrentActivity(), "y值大于屏幕高");
                            return true;
                        }
                        FrameLayout frameLayout = new FrameLayout(app);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        layoutParams.leftMargin = x;
                        layoutParams.topMargin = y;
                        StringBuilder builder = LogHelper.newSizeBuilder("openNativeMsgWithModel2:width=", width,
                                ",height=", height, ",x=");
                        LogHelper.appendPosition(builder, x, ",y=", y, ",windowWith=");
                        Log.i("AdNativeRend", builder.append(screenSize.width).append(",windowHeight=")
                                .append(screenSize.height).toString());
                        ArrayList<View> arrayList = new ArrayList<>();
                        arrayList.add(frameLayout);
                        // The container is attached to the msg layer before oOoo00o0 receives it,
                        // together with a one-element list holding the container. It is then
                        // recorded in openedViews, which the close paths use, and only after that
                        // is onOpen reported.
                        getInstance().getLayer("msg").addView(frameLayout, layoutParams);
                        nativeData.oOoo00o0(frameLayout, arrayList, layoutParams);
                        renderer.openedViews.put(nativeData.mADParam, frameLayout);
                        nativeData.mADParam.onOpen();
                    } else {
                        Log.i("AdNativeRend", LogHelper.newBuilder("openNativeMsgWithModel openFail ")
                                .append(nativeData.mADParam.data.toString()).toString());
                        nativeData.mADParam.reportFailure("", "openNativeMsgWithModel open fail");
                    }
                } else {
                    // styleType selects the layout: 1 is full screen, 2 is main picture, 3 is
                    // right-bottom message, and any other value is the bottom message.
                    int style = adParam.getInt("styleType");
                    if (style != 1) {
                        if (style != 2) {
                            if (style != 3) {
                                LogHelper.logPosition(LogHelper.newSizeBuilder("openMsgWithBottomButton:width=", width,
                                        ",height=", height, ",x="), x, ",y=", y, "AdNativeRend");
                                if (renderer.openedViews.get(nativeData.mADParam) != null) {
                                    DisplayUtil.removeFromParent(renderer.openedViews.get(nativeData.mADParam));
                                }
                                // The cached bitmaps for this param are taken and removed, so they
                                // are used by only this open. Rendering goes ahead when there is
                                // at least one bitmap or when oooo0000() is non-null. Otherwise
                                // the failure is reported.
                                List<Bitmap> list = renderer.bitmapCache.get(nativeData.mADParam);
                                renderer.bitmapCache.remove(nativeData.mADParam);
                                if (list != null && list.size() > 0 || nativeData.oooo0000() != null) {
                                    Application app = getInstance().application;
                                    NativeMsgView nativeMsgView = new NativeMsgView(app, null, NativeMsgView.oO0oooo);
                                    ScreenSize screenSize = DisplayUtil.getScreenSize(getInstance().getCurrentActivity());
                                    int screenHeight = screenSize.height;
                                    // If the view would run past the screen's bottom edge, its
                                    // width shrinks to the remaining height and is centered, while
                                    // the height stays as given. With a screen of 1080 by 1920, y
                                    // 1500 and width 600, the width becomes 420 and x becomes 330.
                                    if (y + width > screenHeight && y < screenHeight) {
                                        width = screenHeight - y;
                                        x = (screenSize.width - width) / 2;
                                    } else if (y > screenHeight) {
                                        DisplayUtil.showToast(getInstance().getCurrentActivity(), "y值大于屏幕高");
                                        return true;
                                    }
                                    StringBuilder builder = LogHelper.newSizeBuilder("openMsgWithBottomButton2:width=",
                                            width, ",height=", height, ",x=");
                                    LogHelper.appendPosition(builder, x, ",y=", y, ",windowWith=");
                                    LogHelper.logWithInt(builder.append(screenSize.width).append(",windowHeight="),
                                            screenSize.height, "AdNativeRend");
                                    // The adjusted geometry and the chosen style constant are
                                    // written into the param's data map as strings before ooooOo
                                    // receives that param.
                                    HashMap<String, String> map = nativeData.mADParam.data;
                                    map.put("width", String.valueOf(width));
                                    map.put("height", String.valueOf(height));
                                    map.put("x", String.valueOf(x));
                                    map.put("y", String.valueOf(y));
                                    map.put("defStyleAttr", String.valueOf(NativeMsgView.oO0oooo));
                                    nativeMsgView.ooooOo(nativeData, nativeData.mADParam, list);
                                    nativeMsgView.setClickCloseListener(new BottomMsgCloseListener(renderer,
                                            nativeMsgView, nativeData));
                                    ArrayList<View> arrayList = new ArrayList<>();
                                    arrayList.add(nativeMsgView);
                                    // Each layout style sets its own resource id on the view. This
                                    // one is the bottom message id.
                                    nativeMsgView.setId(ResourceIds.dn_id_msg_Bottom);
                                    nativeData.oOoo00o0(nativeMsgView, arrayList, nativeMsgView.getLayoutParams());
                                    // The view is added using the layout params it already has,
                                    // read after oOoo00o0 has been called.
                                    getInstance().getLayer("msg").addView(nativeMsgView, nativeMsgView.getLayoutParams());
                                    nativeData.mADParam.onOpen();
                                    renderer.openedViews.put(nativeData.mADParam, nativeMsgView);
                                } else {
                                    nativeData.mADParam.reportFailure("", "Bitmap is null");
                                }
                            } else {
                                LogHelper.logPosition(LogHelper.newSizeBuilder("openMsgWithBottomButton:width=", width,
                                        ",height=", height, ",x="), x, ",y=", y, "AdNativeRend");
                                if (renderer.openedViews.get(nativeData.mADParam) != null) {
                                    DisplayUtil.removeFromParent(renderer.openedViews.get(nativeData.mADParam));
                                }
                                List<Bitmap> list = renderer.bitmapCache.get(nativeData.mADParam);
                                renderer.bitmapCache.remove(nativeData.mADParam);
                                if (list != null && list.size() > 0 || nativeData.oooo0000() != null) {
                                    Application app = getInstance().application;
                                    // The same flow as the bottom message, but built with the
                                    // oO0OooOO style, the right-bottom id and the right-bottom
                                    // close listener.
                                    NativeMsgView nativeMsgView = new NativeMsgView(app, null, NativeMsgView.oO0OooOO);
                                    ScreenSize screenSize = DisplayUtil.getScreenSize(getInstance().getCurrentActivity());
                                    int screenHeight = screenSize.height;
                                    if (y + width > screenHeight && y < screenHeight) {
                                        // The width is set to 4/3 of the remaining height. With
                                        // screen height 1920 and y 1500, the width is
                                        // (int)(420*1.3333334) = 560, and on a 1080-wide screen x
                                        // = (1080-560)/2 = 260.
                                        width = (int) ((screenHeight - y) * 1.3333334F);
                                        x = (screenSize.width - width) / 2;
                                    } else if (y > screenHeight) {
                                        DisplayUtil.showToast(getInstance().getCurrentActivity(), "y值大于屏幕高");
                                        return true;
                                    }
                                    StringBuilder builder = LogHelper.newSizeBuilder("openMsgWithBottomButton2:width=",
                                            width, ",height=", height, ",x=");
                                    LogHelper.appendPosition(builder, x, ",y=", y, ",windowWith=");
                                    LogHelper.logWithInt(builder.append(screenSize.width).append(",windowHeight="),
                                            screenSize.height, "AdNativeRend");
                                    HashMap<String, String> map = nativeData.mADParam.data;
                                    map.put("width", String.valueOf(width));
                                    map.put("height", String.valueOf(height));
                                    map.put("x", String.valueOf(x));
                                    map.put("y", String.valueOf(y));
                                    map.put("defStyleAttr", String.valueOf(NativeMsgView.oO0OooOO));
                                    nativeMsgView.ooooOo(nativeData, nativeData.mADParam, list);
                                    nativeMsgView.setClickCloseListener(new RightBottomMsgCloseListener(renderer,
                                            nativeMsgView, nativeData));
                                    ArrayList<View> arrayList = new ArrayList<>();
                                    arrayList.add(nativeMsgView);
                                    nativeMsgView.setId(ResourceIds.dn_id_msg_RightBottom);
                                    nativeData.oOoo00o0(nativeMsgView, arrayList, nativeMsgView.getLayoutParams());
                                    getInstance().getLayer("msg").addView(nativeMsgView, nativeMsgView.getLayoutParams());
                                    nativeData.mADParam.onOpen();
                                    renderer.openedViews.put(nativeData.mADParam, nativeMsgView);
                                } else {
                                    nativeData.mADParam.reportFailure("", "Bitmap is null");
                                }
                            }
                        } else {
                            LogHelper.logPosition(LogHelper.newSizeBuilder("openNativeMsgWithMainPicture:width=", width,
                                    ",height=", height, ",x="), x, ",y=", y, "AdNativeRend");
                            // For the main picture, the bitmaps are likewise taken out of the
                            // cache. Any previous view for the param is removed only after the
                            // bitmap check passes.
                            List<Bitmap> list = renderer.bitmapCache.get(nativeData.mADParam);
                            renderer.bitmapCache.remove(nativeData.mADParam);
                            if (list != null && list.size() > 0 || nativeData.oooo0000() != null
                                    || nativeData.renderType.equals("model")) {
                                if (renderer.openedViews.get(nativeData.mADParam) != null) {
                                    DisplayUtil.removeFromParent(renderer.openedViews.get(nativeData.mADParam));
                                }
                                ScreenSize screenSize = DisplayUtil.getScreenSize(getInstance().getCurrentActivity());
                                int screenHeight = screenSize.height;
                                if (y + width > screenHeight && y < screenHeight) {
                                    // The width is set to 16/9 of the remaining height. With
                                    // screen height 1920 and y 1500, the width is
                                    // (int)(420*1.7777778) = 746, and on a 1080-wide screen x =
                                    // (1080-746)/2 = 167.
                                    width = (int) ((screenHeight - y) * 1.7777778F);
                                    x = (screenSize.width - width) / 2;
                                } else if (y > screenHeight) {
                                    DisplayUtil.showToast(getInstance().getCurrentActivity(), "y值大于屏幕高");
                                    return true;
                                }
                                StringBuilder builder = LogHelper.newSizeBuilder("openMsgWithBottomButton2:width=",
                                        width, ",height=", height, ",x=");
                                LogHelper.appendPosition(builder, x, ",y=", y, ",windowWith=");
                                LogHelper.logWithInt(builder.append(screenSize.width).append(",windowHeight="),
                                        screenSize.height, "AdNativeRend");
                                HashMap<String, String> map = nativeData.mADParam.data;
                                map.put("width", String.valueOf(width));
                                map.put("height", String.valueOf(height));
                                map.put("x", String.valueOf(x));
                                map.put("y", String.valueOf(y));
                                // Unlike NativeMsgView, this view is built from the application
                                // alone, with no style constant, and its data map gets no
                                // defStyleAttr.
                                Application app = getInstance().application;
                                NativeMsgWithMainPicture nativeMsgWithMainPicture = new NativeMsgWithMainPicture(app);
                                nativeMsgWithMainPicture.o0o000OO(nativeData, nativeData.mADParam, list);
                                nativeMsgWithMainPicture.setClickCloseListener(new MainPictureCloseListener(renderer,
                                        nativeMsgWithMainPicture, nativeData));
                                ArrayList<View> arrayList = new ArrayList<>();
                                arrayList.add(nativeMsgWithMainPicture);
                                nativeMsgWithMainPicture.setId(ResourceIds.dn_id_msg_MainPicture);
                                nativeData.oOoo00o0(nativeMsgWithMainPicture, arrayList,
                                        nativeMsgWithMainPicture.getLayoutParams());
                                getInstance().getLayer("msg").addView(nativeMsgWithMainPicture,
                                        nativeMsgWithMainPicture.getLayoutParams());
                                nativeData.mADParam.onOpen();
                                renderer.openedViews.put(nativeData.mADParam, nativeMsgWithMainPicture);
                                StringBuilder successBuilder = new StringBuilder()
                                        .append("openNativeMsgWithMainPicture success  id is ");
                                LogHelper.logWithItem(nativeData.mADParam, successBuilder, "AdNativeRend");
                            } else {
                                Log.i("AdNativeRend", LogHelper.newBuilder("openNativeMsgWithMainPicture openFail ")
                                        .append(nativeData.mADParam.data.toString()).toString());
                                nativeData.mADParam.reportFailure("", "Not bitmap");
                            }
                        }
                    } else {
                        LogHelper.logPosition(LogHelper.newSizeBuilder("openMsgWithBottomButton:width=", width,
                                ",height=", height, ",x="), x, ",y=", y, "AdNativeRend");
                        if (renderer.openedViews.get(nativeData.mADParam) != null) {
                            DisplayUtil.removeFromParent(renderer.openedViews.get(nativeData.mADParam));
                        }
                        // The full-screen layout skips the fit-to-screen step and fills the msg
                        // layer. It receives only the first cached bitmap, or null when the list
                        // is empty or missing.
                        List<Bitmap> list = renderer.bitmapCache.get(nativeData.mADParam);
                        renderer.bitmapCache.remove(nativeData.mADParam);
                        if (list != null && list.size() > 0 || nativeData.oooo0000() != null) {
                            Application app = getInstance().application;
                            NativeFullScreenView nativeFullScreenView = new NativeFullScreenView(app);
                            nativeFullScreenView.ooooOo(nativeData, list != null && list.size() > 0 ? list.get(0) : null);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT);
                            ArrayList<View> arrayList = new ArrayList<>();
                            arrayList.add(nativeFullScreenView);
                            // Here the view is added to the layer before its id is set and before
                            // oOoo00o0 is called, which is the reverse of the message layouts.
                            getInstance().getLayer("msg").addView(nativeFullScreenView, layoutParams);
                            nativeFullScreenView.setId(ResourceIds.dn_id_msg_FullScreen);
                            nativeData.oOoo00o0(nativeFullScreenView, arrayList, layoutParams);
                            nativeFullScreenView.setClickCloseListener(new FullScreenCloseListener(renderer,
                                    nativeFullScreenView, nativeData));
                            renderer.openedViews.put(nativeData.mADParam, nativeFullScreenView);
                        } else {
                            nativeData.mADParam.reportFailure("", "Bitmap is null");
                        }
                    }
                }
                // Once native data exists, the msg path returns true even if rendering then
                // reports a failure through reportFailure. It returns false only when no native
                // data was loaded. The loaded native data is consumed, as on the adapter paths.
                this.nativeDataArray.remove(param.getAdId());
                return true;
            }
            // No native data is loaded for this id, so the open fails with false and nothing is
            // removed.
            Log.e("SDKManager", "--原生广告打开失败--");
            return false;
        }
        // Every other open type goes through the adapter whose name matches the registered item's
        // agent, ignoring case.
        BaseAdapter adapter = findAdapter(agent);
        Log.e("SDKManager", LogHelper.newBuilder("openType:").append(param.getOpenType())
                .append(",type:").append(param.getType()).toString());
        if (adapter != null) {
            final AdItem adItem = param;
            Log.e("SDKManager", "openAD:   1 ");
            // Banner opens record the current activity in bannerActivity.
            if (adItem.getOpenType().equalsIgnoreCase("banner")) {
                this.bannerActivity = this.activity;
            }
            Log.e("SDKManager", LogHelper.newBuilder("openAD:   getOpenType ").append(adItem.getOpenType()).toString());
            Log.e("SDKManager", "openAD:   getId " + adItem.getAdId());
            // A banner whose ad type is "msg" is drawn through a MixNativeBannerView. The cast
            // throws ClassCastException if the loaded data is not a BannerNativeData. With no
            // loaded data, nothing is shown, but execution still reaches the common removal below
            // and returns true.
            if (adItem.getOpenType().equalsIgnoreCase("banner") && adItem.getType().equalsIgnoreCase("msg")) {
                BannerNativeData bannerData = (BannerNativeData) getNativeData(adItem);
                if (bannerData != null) {
                    // On every adapter path, selfShow and then onExpired are called on the
                    // registered item before the ad is drawn or passed on.
                    adItem.selfShow();
                    adItem.onExpired();
                    MixNativeBannerView mixNativeBannerView;
                    if (this.bannerViews.containsKey(adItem.getAdId())) {
                        mixNativeBannerView = this.bannerViews.get(adItem.getAdId());
                    } else {
                        Context context = SdkRuntime.getInstance().getContext();
                        Log.e("SDKManager", "context:" + context);
                        mixNativeBannerView = new MixNativeBannerView(context);
                        this.bannerViews.put(adItem.getAdId(), mixNativeBannerView);
                    }
                    // When the caller gives no callback, a default one is used. It reports onShow
                    // only for "icon" or "minivideo" types or the "icon" open type, then places
                    // the view through showView.
                    mixNativeBannerView.oooo0000(bannerData, callback == null ? new AdCallback() {
                        @Override
                        public void onAdView(View view, String type) {
                            if (adItem != null && (adItem.getType().equals("icon") || adItem.getType().equals("minivideo") || adItem.getOpenType().equals("icon"))) {
                                adItem.onShow();
                            }
                            NativeAdManager.getInstance().showView(view, type);
                        }

                        @Override
                        public Activity getActivity() {
                            return NativeAdManager.this.getCurrentActivity();
                        }
                    } : callback);
                    this.nativeDataArray.remove(adItem.getAdId());
                    return true;
                }
            } else if (TextUtils.equals(item.getType(), "msg") && TextUtils.equals(adItem.getOpenType(), "plaque")) {
                adItem.selfShow();
                adItem.onExpired();
                Activity currentActivity = SdkRuntime.getInstance().currentActivity;
                NativeData plaqueData = this.nativeDataArray.get(adItem.getAdId());
                PlaqueRenderer.Listener listener = new PlaqueRenderer.Listener() {
                };
                this.plaqueRenderer = new PlaqueRenderer(currentActivity, plaqueData, listener);
                this.plaqueRenderer.show(item);
            } else {
                adItem.selfShow();
                adItem.onExpired();
                // The caller's callback is passed straight to the adapter. Otherwise a default
                // with the same show-counting and showView placement as the banner default is
                // created.
                if (callback != null) {
                    adapter.openAD(adItem, callback);
                } else {
                    adapter.openAD(adItem, new AdCallback() {
                        @Override
                        public void onAdView(View view, String type) {
                            if (adItem != null && (adItem.getType().equals("icon") || adItem.getType().equals("minivideo") || adItem.getOpenType().equals("icon"))) {
                                adItem.onShow();
                            }
                            NativeAdManager.getInstance().showView(view, type);
                        }

                        @Override
                        public Activity getActivity() {
                            return NativeAdManager.this.getCurrentActivity();
                        }
                    });
                }
            }
            // The banner, plaque and generic adapter paths all reach here, so the loaded data for
            // the id is removed once the open has been handed off.
            this.nativeDataArray.remove(adItem.getAdId());
            return true;
        }
        // With no matching adapter, the failure is reported on the registered item, the loaded
        // data is removed and the open fails.
        param.reportFailure("", "not find this platform : " + agent);
        LogHelper.logWithText(new StringBuilder().append("openAD  not find this platform : "), agent, "ADDefine");
        this.nativeDataArray.remove(param.getAdId());
        return false;
    }

    /**
     * Returns the activity field, logging it first. The field is null until a value is assigned.
     */
    public Activity getCurrentActivity() {
        Log.i("ADDefine", LogHelper.newBuilder("getCurrentActivity   ------------   mActivity = ")
                .append(this.activity).toString());
        return this.activity;
    }

    /**
     * Does the same lookup as findItem but takes an already parsed map. A missing "id" returns
     * null, and a non-integer id throws NumberFormatException.
     */
    public final AdItem findItemFromMap(HashMap<String, String> map) {
        String id = map.get("id");
        if (id == null) {
            return null;
        }
        return this.adItems.get(Integer.parseInt(id));
    }
}
