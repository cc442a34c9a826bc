package com.app.main.lock.control;

import com.base.sdk.core.scene.view.holder.SceneContainer;

/**
 * The lock-screen scene whose views are tracked.
 */
public final class SceneHolder {
    private static final SceneContainer SCENE = new SceneContainer("lockscreen");

    public static SceneContainer getScene() {
        return SCENE;
    }
}
