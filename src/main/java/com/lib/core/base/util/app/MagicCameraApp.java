package com.lib.core.base.util.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application: holds the process-wide instance and loads the routes.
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
    }
}
