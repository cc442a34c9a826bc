// Stand-in for the vendor game/ad SDK (sdk.*): the close mark of a message view: removes it and closes its ad.
package sdk.ad.nativead.render;

import android.view.View;

import com.vimedia.ad.nat.NativeData;

import sdk.ui.display.DisplayUtil;

public class BottomMsgCloseListener implements View.OnClickListener {
    public final NativeRenderer renderer;
    public final View view;
    public final NativeData data;

    public BottomMsgCloseListener(NativeRenderer renderer, View view, NativeData data) {
        this.renderer = renderer;
        this.view = view;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        DisplayUtil.removeFromParent(view);
        renderer.openedViews.remove(data.mADParam);
        data.mADParam.closeAd();
    }
}
