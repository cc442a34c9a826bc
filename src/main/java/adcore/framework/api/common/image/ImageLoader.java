package adcore.framework.api.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an ad image from its URL into an ImageView, off the main thread.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(final ImageView view, final String url) {
        if (url == null || url.isEmpty()) return;
        pool.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) main.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
            }
        });
    }

    /** The shape of a Kotlin call with default arguments (size and placeholder left out). */
    public static void load$default(ImageLoader loader, ImageView view, String url, int width, int height, int placeholder, int mask) {
        loader.load(view, url);
    }
}
