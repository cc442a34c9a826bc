// Stand-in for the vendor game/ad SDK (sdk.*): the open message views and the images loaded for them.
package sdk.ad.nativead.render;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.nativerender.AdItem;
import sdk.ui.display.DisplayUtil;

public final class NativeRenderer {
    private static final NativeRenderer INSTANCE = new NativeRenderer();

    public static NativeRenderer getInstance() {
        return INSTANCE;
    }

    public final Map<AdItem, View> openedViews = new ConcurrentHashMap<>();
    public final Map<AdItem, List<Bitmap>> bitmapCache = new ConcurrentHashMap<>();

    /** Closes the message ad open at this position. */
    public void closeAd(String pos) {
        for (AdItem item : openedViews.keySet()) {
            if (item.getPosition().equals(pos)) {
                DisplayUtil.removeFromParent(openedViews.remove(item));
                item.closeAd();
            }
        }
    }
}
