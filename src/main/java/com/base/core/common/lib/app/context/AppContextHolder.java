package com.base.core.common.lib.app.context;

import android.content.Context;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * The application context, for code that has none at hand.
 */
public final class AppContextHolder {

    public static Context getContext() {
        return MagicCameraApp.getInstance();
    }
}
