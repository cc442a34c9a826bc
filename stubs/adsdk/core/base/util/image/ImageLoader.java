// Stand-in for the vendor ad SDK (adsdk): fetches an image over HTTP off the main thread and answers on it.
package adsdk.core.base.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adsdk.core.ad.loader.ImageLoadCallback;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, final String url, final ImageLoadCallback callback) {
        pool.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) callback.onLoaded(result);
                else callback.onFailed(url);
            });
        });
    }
}
