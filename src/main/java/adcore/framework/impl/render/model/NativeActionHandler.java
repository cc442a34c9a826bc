package adcore.framework.impl.render.model;

import android.view.View;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

/**
 * Binds the click views of a drawn native ad to the SDK, which makes a click the ad's click.
 */
public final class NativeActionHandler {
    public final AdParamWrap adParamWrap;
    public final FrameLayout parent;
    public final NativeData nativeData;

    public NativeActionHandler(AdParamWrap adParamWrap, FrameLayout parent, NativeData nativeData) {
        this.adParamWrap = adParamWrap;
        this.parent = parent;
        this.nativeData = nativeData;
    }

    public void bind(List<View> clickViews) {
        nativeData.oOoo00o0(parent, clickViews, parent.getLayoutParams());
    }
}
