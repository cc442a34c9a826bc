/*
 * Together, the shared flag and the listener's self-removal limit the show report to one call,
 * even when layout runs again.
 */
package adcore.framework.impl.render.model;

import android.view.View;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import kotlin.jvm.internal.Ref;

/**
 * Reports a drawn native ad as shown on its first layout.
 */
public final class NativeLayoutListener implements View.OnLayoutChangeListener {
    public final Ref.BooleanRef firstLayout;
    public final AdParamWrap adParamWrap;
    public final FrameLayout parent;
    public final NativeData nativeData;

    public NativeLayoutListener(Ref.BooleanRef firstLayout, AdParamWrap adParamWrap, FrameLayout parent, NativeData nativeData) {
        this.firstLayout = firstLayout;
        this.adParamWrap = adParamWrap;
        this.parent = parent;
        this.nativeData = nativeData;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // The flag is a shared holder, so when several listeners share it only the first to lay
        // out reports. It must start true, or nothing is ever reported.
        if (firstLayout.element) {
            firstLayout.element = false;
            // Removing the listener inside the callback stops any later layout from reaching it at
            // all.
            v.removeOnLayoutChangeListener(this);
            adParamWrap.adParam.selfShow();
            adParamWrap.adParam.onShow();
        }
    }
}
