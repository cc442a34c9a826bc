package com.app.core.popup.common.config;

/**
 * Scene state keys read from a config.
 */
public abstract class KeyConfig extends SceneState {
}
