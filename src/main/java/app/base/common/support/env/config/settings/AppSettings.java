/*
 * Reads app_settings.json from the application's assets into a JSONObject cached in a static
 * field. get is synchronized, so concurrent first calls read the file only once.
 */
package app.base.common.support.env.config.settings;

import com.lib.core.base.util.app.MagicCameraApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's settings, shipped as the asset app_settings.json and read once, on first use.
 */
public final class AppSettings {

    private static JSONObject settings;

    /**
     * If the file cannot be opened or parsed, get throws IllegalStateException and settings stays
     * null, so the next call tries again.
     */
    public static synchronized JSONObject get() {
        if (settings == null) {
            try (InputStream in = MagicCameraApp.getInstance().getAssets().open("app_settings.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                settings = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read app_settings.json", e);
            }
        }
        return settings;
    }
}
