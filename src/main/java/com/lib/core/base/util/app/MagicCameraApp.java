package com.lib.core.base.util.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;

import com.ads.core.sdk.ad.AdManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxrelay2.BehaviorRelay;

import app.base.context.AppContextHolder;
import app.bat.env.BatteryChangedScene;
import app.bat.env.PowerChargeScenes;
import app.forecast.core.weather.model.manager.CityManager;
import app.battery.receiver.BatteryStatusReceiver;
import app.popup.scenes.EventRecord;
import app.popup.scenes.PopupScenesManager;
import app.power.data.event.CloseEventHandler;
import app.ui.ActivityTracker;
import sdk.game.base.core.lifecycle.InitConfig;
import sdk.game.base.core.lifecycle.SdkDispatcher;
import app.track.rules.EventTrackerInitializer;
import wifi.scene.WifiPopupScene;

/**
 * The app's Application: holds the process-wide instance, loads the routes, tracks the current activity,
 * reads the saved cities back, listens to the charger and battery broadcasts, records when ads are closed and starts the vendor SDKs and the event tracker.
 * Battery states and connectivity changes become popup-scene events.
 */
public class MagicCameraApp extends Application {
    private static MagicCameraApp instance;
    /** The plug type of the last battery state: a charger connection is the change to BATTERY_PLUGGED_USB. */
    private int lastPlugType;

    public static MagicCameraApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkDispatcher.onApplicationAttachBaseContext(this, base);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        instance = this;
        SdkDispatcher.onApplicationCreate(this);
        InitConfig sdkConfig = new InitConfig();
        sdkConfig.trackEnabled = true;
        sdkConfig.keepLifecycleCallbacks = true;
        SdkDispatcher.init(this, sdkConfig);
        AppContextHolder.INSTANCE.setContext(this);
        ARouter.init(this);
        CityManager.INSTANCE.readSaved();
        registerActivityLifecycleCallbacks(ActivityTracker.Companion.getInstance());
        // BATTERY_CHANGED only reaches receivers registered at run time.
        IntentFilter battery = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        battery.addAction(Intent.ACTION_POWER_DISCONNECTED);
        battery.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(new BatteryStatusReceiver(), battery);
        ((BehaviorRelay<BatteryStatusReceiver.BatteryState>) BatteryStatusReceiver.stateHandler.getValue()).skip(1)
                .subscribe(state -> {
                    boolean connected = state.plugType == BatteryManager.BATTERY_PLUGGED_USB && lastPlugType != state.plugType;
                    lastPlugType = state.plugType;
                    PopupScenesManager.getInstance().acceptEvent(
                            new EventRecord(connected ? PowerChargeScenes.TYPE : BatteryChangedScene.TYPE));
                });
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isInitialStickyBroadcast()) {
                    PopupScenesManager.getInstance().acceptEvent(new EventRecord(WifiPopupScene.TYPE));
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        AdManager.INSTANCE.subscribe(CloseEventHandler.INSTANCE);
        new EventTrackerInitializer().initialize(this);
    }
}
