// Stand-in for the vendor ad SDK (adsdk): removes the video title overlay.
package adsdk.view.video;

import android.view.View;
import android.view.ViewGroup;

public final class FloatViewHelper {
    public static void removeFloatView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
