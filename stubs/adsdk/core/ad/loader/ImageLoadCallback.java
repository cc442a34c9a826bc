// Stand-in for the vendor ad SDK (adsdk): collects a native ad's images; once all are in, the renderer's bitmap cache holds them.
package adsdk.core.ad.loader;

import android.graphics.Bitmap;

import com.vimedia.ad.nat.NativeData;

import java.util.ArrayList;

import ad.nativerender.AdItem;
import sdk.ad.nativead.render.NativeRenderer;

public final class ImageLoadCallback {
    public final NativeAssetLoader loader;
    public final NativeData data;
    public final ArrayList<Bitmap> bitmaps;
    public final AdItem item;

    public ImageLoadCallback(NativeAssetLoader loader, NativeData data, ArrayList bitmaps, AdItem item) {
        this.loader = loader;
        this.data = data;
        this.bitmaps = bitmaps;
        this.item = item;
    }

    public void onLoaded(Bitmap bitmap) {
        bitmaps.add(bitmap);
        if (bitmaps.size() == data.mImageList.size()) {
            NativeRenderer.getInstance().bitmapCache.put(item, bitmaps);
        }
    }

    public void onFailed(String url) {
        item.reportFailure("", "image load failed: " + url);
    }
}
