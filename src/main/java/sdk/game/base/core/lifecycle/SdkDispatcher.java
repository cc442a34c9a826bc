/*
 * Routes Android application and activity lifecycle events to a set of optional feature managers
 * and a native core. The host calls onApplicationAttachBaseContext first, which reads the asset
 * config into AppConfig and resolves which managers are present. onApplicationCreate then may load
 * the activity white list and register activity callbacks. Later, init starts the native core,
 * parses runtime configs and initializes each manager. Activity create, resume and pause events
 * are forwarded only for activities whose class name passes the white-list check and, through the
 * callbacks, only after init has run. All state lives in static fields and in the SdkRuntime and
 * AppConfig singletons.
 */
package sdk.game.base.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.base.IStart;
import com.vimedia.ad.common.ADManager;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.core.kinetic.jni.CoreNative;
import com.vimedia.extensions.ExtentionManager;
import com.vimedia.pay.manager.PayManager;
import com.vimedia.social.SocialManager;
import com.vimedia.tj.TJManager;
import com.vimedia.track.TrackManager;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sdk.game.base.core.config.AdConfigParser;
import sdk.game.base.core.config.AppConfig;
import sdk.game.base.core.config.ChannelParser;
import app.common.util.log.LogHelper;
import sdk.common.util.AppUtil;
import sdk.ad.nativead.manager.NativeAdManager;
import platform.context.ContextHelper;

public final class SdkDispatcher {

    /**
     * Set in onApplicationAttachBaseContext; init needs it non-null to unregister the lifecycle
     * callbacks.
     */
    public static Application application;
    /**
     * Stays null until init runs; onApplicationCreate treats null as a reason to register
     * lifecycle callbacks.
     */
    public static InitConfig initConfig;

    /**
     * Set true by the first init call; it makes later init calls return at once and lets the
     * registered callbacks forward create, resume and pause events.
     */
    public static boolean activityFilterEnabled;
    /**
     * Created and registered by onApplicationCreate; init unregisters it unless the init config
     * keeps it.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Entries from the list array in the wb/actwhitelist.json asset; while null, every activity
     * name passes.
     */
    public static JSONArray activityWhiteList;

    /**
     * Each manager field is filled by loadOptionalManagers only when its class can be found, and
     * every dispatch checks for null before calling it.
     */
    public static ADManager adManager;
    public static TrackManager trackManager;
    public static TJManager tjManager;
    public static PayManager payManager;
    public static SocialManager socialManager;
    public static ExtentionManager extensionManager;

    // Returns false when the activity name matches an entry of the white list
    public static boolean isActivityNameAllowed(String name) {
        Log.i("aaasss", "checkActivityName  name : " + name);
        // An empty name or a missing list returns true, so the activity is dispatched.
        if (!TextUtils.isEmpty(name) && activityWhiteList != null) {
            for (int i = 0; i < activityWhiteList.length(); i++) {
                try {
                    name = name.toLowerCase();
                    String entry = activityWhiteList.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(entry)) {
                        // The match runs both ways on lowercased strings: name
                        // splash.splashactivity is blocked by entry splash, and name main is
                        // blocked by entry com.demo.mainactivity. Empty entries are skipped, since
                        // an empty string is contained in every name.
                        if (name.contains(entry) || entry.contains(name)) {
                            Log.i("aaasss", "checkActivityName  name : " + name);
                            return false;
                        }
                    }
                } catch (JSONException e) {
                    // A bad entry is printed and the loop moves on to the next one.
                    e.printStackTrace();
                }
            }
        }
        LogHelper.log("checkActivityName  name : ", name, "aaasss");
        return true;
    }

    /**
     * Runs once: the first call sets activityFilterEnabled and later calls return immediately.
     * initConfig must be non-null, because trackEnabled and keepLifecycleCallbacks are read from
     * it without a check.
     */
    public static void init(Context context, InitConfig initConfig) {
        if (activityFilterEnabled) {
            return;
        }

        SdkDispatcher.initConfig = initConfig;
        activityFilterEnabled = true;

        // Optional UMeng module, invoked by reflection
        try {
            // The class is looked up by name so the module stays optional; a missing class or
            // method is ignored silently, while other reflection failures are only printed.
            Class<?> umengClass = Class.forName("com.vimedia.tj.umeng.UMengCommonUtil");
            umengClass.getMethod("initCommon", Context.class).invoke(umengClass.newInstance(), context);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        SdkRuntime runtime = SdkRuntime.getInstance();
        // A second guard, held on the runtime singleton, so native and config setup run once per
        // runtime.
        if (!runtime.initialized) {
            runtime.initialized = true;

            try {
                if (AppConfig.getInstance().isSdk) {
                    // The native library is loaded here only when IsSDK was true in the asset
                    // config.
                    System.loadLibrary("vigame");
                }
                CoreNative.init();
                // nativeReady is set only if CoreNative.init returned without throwing; an
                // Exception or UnsatisfiedLinkError is swallowed and leaves it false, so the
                // activity handlers skip their native calls.
                runtime.nativeReady = true;

                // An IStart activity created before native setup left netMmcPending set, and the
                // deferred call is made here.
                if (runtime.netMmcPending) {
                    CoreNative.nativeInitNetMMC();
                }
            } catch (Exception | UnsatisfiedLinkError e) {

            }

            // Each config string is parsed only when present and non-empty; otherwise the runtime
            // field is left as it was.
            String adCfg = runtime.getConfig("ConfigAD2");
            if (adCfg != null && adCfg.length() > 0) {
                runtime.adConfig = AdConfigParser.parse(adCfg);
            }

            String xyxCfg = runtime.getConfig("XYXCfg");
            if (xyxCfg != null && xyxCfg.length() > 0) {
                runtime.xyxConfig.load(xyxCfg);
            }

            String mmCfg = runtime.getConfig("MMChnl");
            if (mmCfg != null && mmCfg.length() > 0) {
                runtime.mmChannel = ChannelParser.parse(mmCfg);
            }

            // Each registered listener gets one success result per channel that was parsed; a
            // channel whose config was missing produces no callback at all, not a failure.
            for (SdkRuntime.ChannelListener listener : runtime.channelListeners) {
                if (runtime.adConfig != null) {
                    listener.onChannelResult(ChannelType.CTYPE_AD, ResultCode.SUCCESS);
                }
                if (runtime.mmChannel != null) {
                    listener.onChannelResult(ChannelType.CTYPE_MM, ResultCode.SUCCESS);
                }
            }
            // Runs once per runtime, after the channel listeners have been notified.
            Utils.delaySetBuyChannel();
        }


        if (adManager != null) {
            adManager.init();
        }

        // The track manager starts only when the init config enables tracking; the other managers
        // start whenever present.
        if (initConfig.trackEnabled && trackManager != null) {
            trackManager.init();
        }

        if (tjManager != null) {
            tjManager.init(context);
        }

        if (socialManager != null) {
            socialManager.init();
        }
        if (extensionManager != null) { // 全局的初始化也需要拓展接收
            extensionManager.init();
        }

        // Unless the config asks to keep them, the activity callbacks registered by
        // onApplicationCreate are removed, so the dispatcher's activity methods stop receiving
        // events from them.
        if (!initConfig.keepLifecycleCallbacks
                && lifecycleCallbacks != null && application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Must run before the other entry points: it stores the application, sets the shared contexts,
     * fills AppConfig from the ConfigVigame.xml asset and resolves the optional managers that
     * every later step checks.
     */
    public static void onApplicationAttachBaseContext(Application application,
                                                      Context base) {
        SdkDispatcher.application = application;

        ContextHelper.setContext(base);
        SdkRuntime.getInstance().application = application;

        Utils.setContext(application);

        AppConfig config = AppConfig.getInstance();
        // configLoaded is set before parsing, so a missing or malformed file is not retried; any
        // exception is swallowed, and only the keys applied before the failure take effect.
        if (!config.configLoaded) {
            config.configLoaded = true;
            try (InputStream is = application.getAssets().open("ConfigVigame.xml")) {
                DocumentBuilder builder = DocumentBuilderFactory.newInstance()
                        .newDocumentBuilder();
                Document document = builder.parse(is);
                Element root = document.getDocumentElement();
                if (root != null) {
                    NodeList nodes = root.getChildNodes();
                    if (nodes != null) {
                        // Only direct child elements of the root are read, each stored as tag name
                        // to text content; a later element with the same tag overwrites an earlier
                        // one.
                        for (int i = 0; i < nodes.getLength(); ++i) {
                            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                                config.configMap.put(nodes.item(i).getNodeName(),
                                        nodes.item(i).getTextContent());
                            }
                        }
                    }
                    String orientationStr = config.getString("ScreenOrientation", "");
                    orientationStr.equalsIgnoreCase("landscape");
                    config.debugMode = config.parseBoolean(config.getString("Debug", ""), config.debugMode);
                    config.gameOpenActivity = config.getString("GameOpenActivity", "");
                    config.splashFile = config.getString("SplashFile", "");
                    config.company = config.getString("Company", "");
                    config.isSdk = config.parseBoolean(config.getString("IsSDK", ""), config.isSdk);
                    config.withSplashAd = config.parseBoolean(config.getString("WithSplashAD", ""), config.withSplashAd);
                    config.noSplash = config.parseBoolean(config.getString("NoSplash", ""), config.noSplash);
                    config.blackFirst = config.parseBoolean(config.getString("BlackFirst", ""), config.blackFirst);
                    config.fixSpecialScreen = config.parseBoolean(config.getString("FixSpecialScreen", ""), config.fixSpecialScreen);
                    config.copyright = config.parseBoolean(config.getString("Copyright", ""), config.copyright);
                    config.autoFullScreen = config.parseBoolean(config.getString("AutoFullScreen", ""), config.autoFullScreen);
                    config.parseInt(config.getString("SplashTime", ""), 3000);
                    config.appDelayTime = config.parseInt(config.getString("APPDelayTime", ""), AppConfig.getInstance().appDelayTime);
                    config.parseInt(config.getString("DelaySplashAD", ""), 0);
                    config.companyIndex = config.parseInt(config.getString("CompanyIndex", ""), 0);
                    config.parseInt(config.getString("AutoProtocol", ""), -1);
                    config.parseBoolean(config.getString("IgnorePermissionActivity", ""), false);
                    config.healthEnable = config.parseBoolean(config.getString("HealthEnable", ""), config.healthEnable);
                    config.healthMsgEnable = config.parseBoolean(config.getString("HealthMsgEnable", ""), config.healthMsgEnable);
                    config.copyrightPerson = config.getString("CopyrightPerson", "");
                    config.copyrightNum = config.getString("CopyrightNum", "");
                    config.publicationNum = config.getString("PublicationNum", "");
                    config.publicationPerson = config.getString("PublicationPerson", "");
                    config.registeredNum = config.getString("RegisteredNum", "");
                    String healthColor = config.getString("HealthColor", "");
                    // HealthColor is read as hex through a long so eight-digit ARGB values fit:
                    // FF336699 parses to 4281558681, and the int cast gives 0xFF336699. An empty
                    // value gives opaque black, and a non-hex value throws and skips every key
                    // after this one.
                    config.healthColor = TextUtils.isEmpty(healthColor) ? 0xFF000000 : (int) Long.parseLong(healthColor, 16);
                    config.healthBottom = config.parseInt(config.getString("HealthBottom", ""), -1);
                    //是否BC包
                    AppConfig.getInstance().isBc = config.parseBoolean(config.getString("IsBC", ""), config.isBc);
                    AppConfig.getInstance().adTest = config.parseBoolean(config.getString("ADTest", ""), config.adTest);
                    config.policyUrl = config.getString("PolicyUrl", "");
                    config.agreementUrl = config.getString("AgreementUrl", "");
                    // Three cases: if getString returns null the two default permissions are used;
                    // an empty value leaves permission unchanged; a value like
                    // READ_PHONE_STATE,CAMERA splits into two entries with no trimming of spaces.
                    if (config.getString("Permissions", null) != null) {
                        String perm = config.getString("Permissions", "");
                        if (!TextUtils.isEmpty(perm)) {
                            config.permission = perm.split(",");
                        }
                    } else {
                        config.permission = new String[]{"READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE"};
                    }
                }
            } catch (Exception e) {
            }
        }
        // Managers are resolved only after the config is read and before any of them receives the
        // attach call below.
        loadOptionalManagers();

        if (adManager != null) {
            adManager.applicationAttachBaseContext(application, base);
        }
        // The track and tj managers and the state record are limited to the main process; the ad,
        // pay and extension managers get the attach call in every process.
        if (AppUtil.isMainProcess(application)) {
            ProcessStateRecorder.recordState(0);
            if (trackManager != null) {
                trackManager.applicationAttachBaseContext(application, base);
            }
            if (tjManager != null) {
                tjManager.applicationAttachBaseContext(application, base);
            }
        }
        if (payManager != null) {
            payManager.applicationAttachBaseContext(application, base);
        }
        if (extensionManager != null) {
            extensionManager.applicationAttachBaseContext(application);
        }
    }

    /**
     * Forwards application creation to the present managers. When init has not run yet or the
     * config keeps callbacks, it also loads the activity white list and registers activity
     * callbacks.
     */
    public static void onApplicationCreate(Application application) {
        SdkRuntime.getInstance(); // make sure object created
        if (adManager != null) {
            adManager.applicationOnCreate(application);
        }
        if (AppUtil.isMainProcess(application)) {
            // State 1 is recorded here as state 0 was at attach, both only in the main process.
            ProcessStateRecorder.recordState(1);
            if (trackManager != null) {
                trackManager.applicationOnCreate(application);
            }
            if (tjManager != null) {
                tjManager.applicationOnCreate(application);
            }
        }
        if (payManager != null) {
            payManager.applicationOnCreate(application);
        }
        if (extensionManager != null) {
            extensionManager.applicationOnCreate(application);
        }

        // If init has not run yet, initConfig is null and this branch runs; init later removes
        // these callbacks unless keepLifecycleCallbacks is set.
        if (initConfig == null || initConfig.keepLifecycleCallbacks) {
            // 获取白名单
            String whiteListJson = AppUtil.readAssetText("wb/actwhitelist.json", application);
            // If the asset text is not valid JSON, the error is printed and the white list is left
            // unchanged.
            try {
                JSONObject obj = new JSONObject(whiteListJson);
                if (obj.has("list")) {
                    activityWhiteList = obj.getJSONArray("list");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Events reach the dispatcher only after init sets activityFilterEnabled, so
                    // activities created earlier are never passed to onActivityCreate.
                    if (activityFilterEnabled) {
                        onActivityCreate(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activityFilterEnabled) {
                        onActivityResume(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (activityFilterEnabled) {
                        onActivityPause(activity);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                // Unlike the other forwarding callbacks, this cleanup ignores
                // activityFilterEnabled and the white list; the map key is the activity's hash
                // code as a string.
                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The native-ad layers built on this activity go with it.
                    NativeAdManager.getInstance().frameLayouts.remove("" + activity.hashCode());
                }
            };
            // The reference is kept in lifecycleCallbacks so init can unregister the same object.
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Records the activity as current and dispatches creation to each present manager in a fixed
     * order: ad, track, tj, pay, social, extension. A null or blocked activity is ignored
     * entirely.
     */
    public static void onActivityCreate(Activity activity) {
        if (activity != null && isActivityNameAllowed(activity.getLocalClassName())) {
            SdkRuntime runtime = SdkRuntime.getInstance();
            runtime.currentActivity = activity;

            // For an IStart activity, the net MMC init runs now if native setup succeeded.
            // Otherwise it is flagged, and init() runs it after native setup.
            if (activity instanceof IStart) {
                if (runtime.nativeReady) {
                    CoreNative.nativeInitNetMMC();
                } else {
                    runtime.netMmcPending = true;
                }
            }
            if (adManager != null) {
                adManager.activityOnCreate(activity);
            }
            if (trackManager != null) {
                trackManager.activityOnCreate(activity);
            }
            if (tjManager != null) {
                tjManager.activityOnCreate(activity);
            }
            if (payManager != null) {
                payManager.activityOnCreate(activity);
            }
            if (socialManager != null) {
                socialManager.activityOnCreate(activity);
            }
            if (extensionManager != null) {
                extensionManager.activityOnCreate(activity);
            }
        }
    }

    /**
     * Uses the same filter and manager order as onActivityCreate and sets currentActivity again,
     * so the runtime points at the activity most recently resumed.
     */
    public static void onActivityResume(Activity activity) {

        if (activity != null && isActivityNameAllowed(activity.getLocalClassName())) {
            SdkRuntime runtime = SdkRuntime.getInstance();
            Log.i("qqqqq", "activityOnResume :" + activity.getLocalClassName());
            runtime.currentActivity = activity;

            // Native calls are made only after init() has set up the native core.
            if (runtime.nativeReady) {
                CoreNative.nativeSetActive(1);
            }
            if (adManager != null) {
                adManager.activityOnResume(activity);
            }
            if (trackManager != null) {
                trackManager.activityOnResume(activity);
            }
            if (tjManager != null) {
                tjManager.activityOnResume(activity);
            }
            if (payManager != null) {
                payManager.activityOnResume(activity);
            }
            if (socialManager != null) {
                socialManager.activityOnResume(activity);
            }
            if (extensionManager != null) {
                extensionManager.activityOnResume(activity);
            }
        }
    }

    /**
     * Mirrors onActivityResume, but sets the native active flag to 0 and leaves currentActivity
     * pointing at the paused activity.
     */
    public static void onActivityPause(Activity activity) {
        if (activity != null && isActivityNameAllowed(activity.getLocalClassName())) {
            if (SdkRuntime.getInstance().nativeReady) {
                CoreNative.nativeSetActive(0);
            }
            if (adManager != null) {
                adManager.activityOnPause(activity);
            }
            if (trackManager != null) {
                trackManager.activityOnPause(activity);
            }
            if (tjManager != null) {
                tjManager.activityOnPause(activity);
            }
            if (payManager != null) {
                payManager.activityOnPause(activity);
            }
            if (socialManager != null) {
                socialManager.activityOnPause(activity);
            }
            if (extensionManager != null) {
                extensionManager.activityOnPause(activity);
            }
        }
    }

    /**
     * Each Class.forName probe throws ClassNotFoundException when that module is not packaged,
     * which leaves the field unchanged (null on the first call) so every dispatch skips it. When
     * the class is found, its singleton is stored.
     */
    public static void loadOptionalManagers() {
        try {
            Class.forName("com.vimedia.ad.common.ADManager");
            adManager = ADManager.getInstance();
        } catch (ClassNotFoundException ignored) {
        }
        try {
            Class.forName("com.vimedia.track.TrackManager");
            trackManager = TrackManager.getInstance();
        } catch (ClassNotFoundException ignored) {

        }
        try {
            Class.forName("com.vimedia.tj.TJManager");
            tjManager = TJManager.getInstance();
        } catch (ClassNotFoundException ignored) {

        }
        try {
            Class.forName("com.vimedia.pay.manager.PayManager");
            payManager = PayManager.getInstance();
        } catch (ClassNotFoundException ignored) {
        }
        try {
            Class.forName("com.vimedia.social.SocialManager");
            socialManager = SocialManager.getInstance();
        } catch (ClassNotFoundException ignored) {

        }
        try {
            Class.forName("com.vimedia.extensions.ExtentionManager");
            extensionManager = ExtentionManager.getInstance();
        } catch (ClassNotFoundException ignored) {

        }
    }
}
