// Stand-in for the vendor ad SDK (vimedia): the message view of a native ad, placed by the ad's width, height, x and y.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ad.nativerender.AdItem;

public class NativeMsgView extends LinearLayout {
    /** Styles: bottom and right-bottom. */
    public static int oO0oooo = 0, oO0OooOO = 1;
    public final TextView close;

    public NativeMsgView(Context context, AttributeSet attrs, int style) {
        super(context, attrs);
        setOrientation(VERTICAL);
        close = new TextView(context);
        close.setText("\u00d7");
        addView(close);
    }

    public void ooooOo(NativeData data, AdItem item, List<Bitmap> bitmaps) {
        bind(data, item, bitmaps != null && !bitmaps.isEmpty() ? bitmaps.get(0) : null);
    }

    void bind(NativeData data, AdItem item, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(bitmap);
            addView(image);
        }
        TextView title = new TextView(getContext());
        title.setText(data.ooOooo());
        addView(title);
        if (item != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(item.getInt("width"), item.getInt("height"));
            lp.leftMargin = item.getInt("x");
            lp.topMargin = item.getInt("y");
            setLayoutParams(lp);
        }
    }

    public void setClickCloseListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }
}
