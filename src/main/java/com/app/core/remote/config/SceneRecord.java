package com.app.core.remote.config;

import com.app.core.remote.config.model.SceneConfig;

/**
 * One scene config as the server gave it.
 */
public final class SceneRecord {
    public SceneConfig config;
}
