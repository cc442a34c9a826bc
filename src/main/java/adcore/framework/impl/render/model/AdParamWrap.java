package adcore.framework.impl.render.model;

import android.view.View;

import java.lang.ref.SoftReference;

import ad.nativerender.AdItem;
import ad.sdk.base.common.config.model.data.AdData;

/**
 * A loaded ad with its position and, once drawn, its view.
 */
public final class AdParamWrap {
    public AdItem adParam;
    public final AdData adData;
    public SoftReference<View> viewRef;

    public AdParamWrap(AdData adData) {
        this.adData = adData;
    }
}
