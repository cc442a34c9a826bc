package com.base.sdk.core.scene.view.holder;

import app.common.lib.util.stat.Analytics;

/**
 * A scene whose events are tracked under its name.
 */
public final class SceneContainer {
    public final String name;

    public SceneContainer(String name) {
        this.name = name;
    }

    public void track(String event) {
        Analytics.trackEvent(name + ":" + event);
    }
}
