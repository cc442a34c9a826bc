// Stand-in for the vendor game/ad SDK (sdk.*): the close mark of its message view (as BottomMsgCloseListener).
package sdk.ad.nativead.render;

import android.view.View;

import com.vimedia.ad.nat.NativeData;

public final class FullScreenCloseListener extends BottomMsgCloseListener {
    public FullScreenCloseListener(NativeRenderer renderer, View view, NativeData data) {
        super(renderer, view, data);
    }
}
