package com.app.core.remote.config.model;

/**
 * The popup scenes' remote settings.
 */
public final class SceneConfig {
    public int threshold = 50;
    public String label;
}
