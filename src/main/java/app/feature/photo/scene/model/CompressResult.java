package app.feature.photo.scene.model;

import android.graphics.Bitmap;

import app.feature.photo.scene.SceneEntity;

/**
 * A compressed photo: its file, the picture, the picture as Base64 JPEG and the effect it is for.
 */
public final class CompressResult {
    public final String path;
    public final Bitmap bitmap;
    public final String base64;
    public final SceneEntity scene;

    public CompressResult(String path, Bitmap bitmap, String base64, SceneEntity scene) {
        this.path = path;
        this.bitmap = bitmap;
        this.base64 = base64;
        this.scene = scene;
    }
}
