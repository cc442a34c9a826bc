package adcore.framework.api.common.ad.entity;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import adcore.framework.impl.render.load.nativead.NativeRenderCallback;
import adcore.framework.impl.render.model.NativeActionHandler;

/**
 * The parts of a native ad that the app draws. mediaType: 1 one image, 2 images, 3 video, 4 other.
 */
public final class NativeAdItem {
    public final String title;
    public final String desc;
    public final View media;
    public final int mediaType;
    public final List<String> images;
    public final String button;
    public final String iconUrl;
    public final Bitmap logo;
    public NativeActionHandler actionHandler;
    public NativeRenderCallback renderCallback;

    /** The shape of a Kotlin constructor call with default arguments: the last two are left out. */
    public NativeAdItem(String title, String desc, View media, int mediaType, List<String> images, String button,
                        String iconUrl, Bitmap logo, Object handler, Object callback, int mask) {
        this.title = title;
        this.desc = desc;
        this.media = media;
        this.mediaType = mediaType;
        this.images = images;
        this.button = button;
        this.iconUrl = iconUrl;
        this.logo = logo;
    }

    @Override
    public String toString() {
        return "NativeAdItem{" + title + ", " + desc + ", " + mediaType + ", " + button + '}';
    }
}
