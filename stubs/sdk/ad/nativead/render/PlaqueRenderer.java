// Stand-in for the vendor game/ad SDK (sdk.*): an interstitial drawn over the activity from native data; a tap on it closes it.
package sdk.ad.nativead.render;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.Collections;

import ad.nativerender.AdItem;
import sdk.ui.display.DisplayUtil;

public final class PlaqueRenderer {
    public final Activity activity;
    public final NativeData data;
    public final Listener listener;

    public PlaqueRenderer(Activity activity, NativeData data, Listener listener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
    }

    public void show(final AdItem item) {
        if (activity == null || data == null) {
            item.reportFailure("", "plaque: no activity or data");
            return;
        }
        final FrameLayout frame = new FrameLayout(activity);
        View content = data.contentView(activity);
        frame.addView(content);
        data.oOoo00o0(frame, Collections.singletonList(content), null);
        frame.setOnClickListener(v -> {
            DisplayUtil.removeFromParent(frame);
            item.closeAd();
        });
        activity.addContentView(frame, new FrameLayout.LayoutParams(-1, -1));
        item.onOpen();
    }

    public interface Listener {
    }
}
