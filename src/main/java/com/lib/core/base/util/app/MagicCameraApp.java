package com.lib.core.base.util.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import app.track.rules.EventTrackerInitializer;

/**
 * The app's Application: holds the process-wide instance, loads the routes and starts the event tracker.
 */
public class MagicCameraApp extends Application {
    private static MagicCameraApp instance;

    public static MagicCameraApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        new EventTrackerInitializer().initialize(this);
    }
}
