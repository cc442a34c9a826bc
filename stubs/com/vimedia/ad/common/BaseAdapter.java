// Stand-in for the vendor ad SDK (vimedia): the adapter of one ad platform. Opening draws the ad's image and title with a close
// mark, hands the view to the callback and reports the open; a click runs the ad's click action, the mark closes it as
// ADManager.closeAD does.
package com.vimedia.ad.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vimedia.ad.nat.NativeData;

import java.util.Collections;

import ad.nativerender.AdItem;
import sdk.ad.nativead.manager.AdCallback;
import sdk.ad.nativead.manager.NativeAdManager;

public class BaseAdapter {
    private final String name;

    public BaseAdapter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void openAD(final AdItem item, AdCallback callback) {
        NativeData data = NativeAdManager.getInstance().getNativeData(item);
        Context context = callback.getActivity();
        if (data == null || context == null) {
            item.reportFailure("", "no ad data");
            return;
        }
        final LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setOnClickListener(v -> ADManager.getInstance().close(item));
        ADManager.getInstance().views.put(item, view);
        view.addView(close);
        View content = data.contentView(context);
        view.addView(content);
        data.oOoo00o0(view, Collections.singletonList(content), null);
        callback.onAdView(view, item.getType());
        item.onOpen();
    }
}
