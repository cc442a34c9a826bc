package app.feature.photo.scene;

/**
 * The photo effect a picture is prepared for.
 */
public enum SceneEntity {
    BACK_CHILDHOOD
}
