package com.app.core.popup.common.config;

/**
 * When a scene shows: at a battery level up to the threshold, with its label.
 */
public abstract class SceneTrigger {
    public abstract int getThreshold();

    public abstract String getLabel();
}
