package com.lib.core.base.util.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ads.core.sdk.ad.AdManager;
import com.alibaba.android.arouter.launcher.ARouter;

import app.base.context.AppContextHolder;
import app.forecast.core.weather.model.manager.CityManager;
import app.battery.receiver.BatteryStatusReceiver;
import app.power.data.event.CloseEventHandler;
import app.ui.ActivityTracker;
import sdk.game.base.core.lifecycle.InitConfig;
import sdk.game.base.core.lifecycle.SdkDispatcher;
import app.track.rules.EventTrackerInitializer;

/**
 * The app's Application: holds the process-wide instance, loads the routes, tracks the current activity,
 * reads the saved cities back, listens to the charger and battery broadcasts, records when ads are closed and starts the vendor SDKs and the event tracker.
 */
public class MagicCameraApp extends Application {
    private static MagicCameraApp instance;

    public static MagicCameraApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkDispatcher.onApplicationAttachBaseContext(this, base);
    }

    @Override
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
        AdManager.INSTANCE.subscribe(CloseEventHandler.INSTANCE);
        new EventTrackerInitializer().initialize(this);
    }
}
