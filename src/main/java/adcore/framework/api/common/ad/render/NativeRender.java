/*
 * Lays out a native ad as a vertical column inside the given parent and then registers its click
 * views with the ad's action handler. The item must carry both renderCallback and actionHandler
 * before render runs.
 */
package adcore.framework.api.common.ad.render;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import adcore.framework.api.common.ad.entity.NativeAdItem;
import adcore.framework.api.common.image.ImageLoader;

/**
 * Draws a native ad: icon, title, description, media, button and a close mark. The media and the
 * button are the click views; the close mark closes the ad.
 */
public class NativeRender {
    public void render(Context context, FrameLayout parent, final NativeAdItem item) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setOnClickListener(v -> item.renderCallback.onClose());
        layout.addView(close);
        ImageView icon = new ImageView(context);
        // The icon fills in later from a worker thread; a null or empty iconUrl leaves it blank.
        ImageLoader.getInstance().load(icon, item.iconUrl);
        layout.addView(icon);
        TextView title = new TextView(context);
        title.setText(item.title);
        layout.addView(title);
        TextView desc = new TextView(context);
        desc.setText(item.desc);
        layout.addView(desc);
        // item.media is added as it is, so a view that already has a parent makes addView throw.
        layout.addView(item.media);
        Button button = new Button(context);
        button.setText(item.button);
        layout.addView(button);
        // The column is attached before bind runs, so the media and button are already under
        // parent when they are handed to the SDK.
        parent.addView(layout);
        // bind runs at once, so a null actionHandler fails here; renderCallback is read only when
        // the close mark is tapped.
        item.actionHandler.bind(Arrays.<View>asList(item.media, button));
    }
}
