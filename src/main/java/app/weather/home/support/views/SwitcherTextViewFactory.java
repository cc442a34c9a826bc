package app.weather.home.support.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.mc.cpyr.mrhtq.ui.home.view.ATextSwitcher;

/**
 * Builds each child TextView for the switcher. Each child is opaque white, 12-size, single-line
 * text, ellipsized at the end.
 */
public final class SwitcherTextViewFactory implements ViewSwitcher.ViewFactory {
    public final ATextSwitcher switcher;

    public SwitcherTextViewFactory(ATextSwitcher aTextSwitcher) {
        this.switcher = aTextSwitcher;
    }

    @Override
    public final View makeView() {
        TextView textView = new TextView(this.switcher.getContext());
        textView.setSingleLine();
        textView.setTextSize(12.0f);
        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setGravity(17);
        // -1 fills the parent in both directions. Gravity 17 centres the text and the view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        textView.setLayoutParams(layoutParams);
        // Padding values are in pixels.
        textView.setPadding(25, 0, 25, 0);
        return textView;
    }
}
