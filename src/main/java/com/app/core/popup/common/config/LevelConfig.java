package com.app.core.popup.common.config;

/**
 * Scene trigger settings read from a config.
 */
public abstract class LevelConfig extends SceneTrigger {
}
