package app.scenes.resume;

/**
 * One scene as the scene flow shows it, with its ad.
 */
public final class SceneEntity {
    public final SceneAdInfo adInfo;

    public SceneEntity(SceneAdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
