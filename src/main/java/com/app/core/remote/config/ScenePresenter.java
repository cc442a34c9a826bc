package com.app.core.remote.config;

import java.util.concurrent.atomic.AtomicReference;

import app.base.common.support.env.config.settings.AppSettings;

/**
 * The scene server: its address (the setting sceneServer) and the last scene config it gave.
 */
public final class ScenePresenter {
    public static String baseUrl = AppSettings.get().optString("sceneServer") + "/";
    public static final AtomicReference<SceneRecord> configHolder = new AtomicReference<>();
}
