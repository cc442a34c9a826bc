package adcore.framework.impl.render.load.nativead;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcore.framework.impl.render.load.callback.AdStatusCallback;
import adcore.framework.impl.render.model.AdParamWrap;
import app.ads.impl.ad.model.AdContainer;

/**
 * Closing a drawn native ad: the view leaves the container and the SDK closes the ad, which the
 * status callback hears as CLOSE.
 */
public final class NativeRenderCallback {
    public final AdParamWrap adParamWrap;
    public final AdContainer container;
    public final FrameLayout parent;
    public final AdStatusCallback statusCallback;

    public NativeRenderCallback(AdParamWrap adParamWrap, AdContainer container, FrameLayout parent, AdStatusCallback statusCallback) {
        this.adParamWrap = adParamWrap;
        this.container = container;
        this.parent = parent;
        this.statusCallback = statusCallback;
    }

    public void onClose() {
        if (parent.getParent() instanceof ViewGroup) ((ViewGroup) parent.getParent()).removeView(parent);
        adParamWrap.adParam.closeAd();
    }
}
