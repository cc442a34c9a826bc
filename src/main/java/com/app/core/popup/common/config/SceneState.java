package com.app.core.popup.common.config;

/**
 * The keys under which a scene keeps its state.
 */
public abstract class SceneState {
    /** Key of the time the scene was last shown. */
    public abstract String getPrimaryKey();

    public abstract String getSecondaryKey();

    public abstract String getTertiaryKey();

    public abstract String getQuaternaryKey();
}
