// Stand-in for the vendor ad SDK (vimedia): the native banner; it hands its view to the callback and reports the open.
package com.vimedia.ad.nat;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;

import sdk.ad.nativead.manager.AdCallback;
import sdk.ad.nativead.render.BannerNativeData;

public class MixNativeBannerView extends FrameLayout {
    public MixNativeBannerView(Context context) {
        super(context);
    }

    public void oooo0000(BannerNativeData data, AdCallback callback) {
        removeAllViews();
        addView(data.contentView(getContext()));
        data.oOoo00o0(this, Collections.singletonList(this), null);
        callback.onAdView(this, "banner");
        data.mADParam.onOpen();
    }
}
