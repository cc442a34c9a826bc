/*
 * Supplies the child views for ATextSwitcher. Every call to makeView builds a fresh centred
 * TextView that shows one line of 12 sp white text, cut with an ellipsis at the end. The
 * switcher's own context is used, so the labels take its theme.
 */
package app.weather.home.support.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.mc.cpyr.mrhtq.ui.home.view.ATextSwitcher;

public final class SwitcherTextViewFactory implements ViewSwitcher.ViewFactory {
    public final ATextSwitcher switcher;

    public SwitcherTextViewFactory(ATextSwitcher aTextSwitcher) {
        this.switcher = aTextSwitcher;
    }

    @Override
    public final View makeView() {
        TextView textView = new TextView(this.switcher.getContext());
        textView.setSingleLine();
        // The float overload of setTextSize takes scaled pixels, so 12 follows the user's
        // font-size setting.
        textView.setTextSize(12.0f);
        // "#FFFFFFFF" is ARGB, meaning fully opaque white.
        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        // Fills the parent in both directions; the text and the view are centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        // The padding is 25 raw pixels, not dp, so the visible inset shrinks on denser screens.
        textView.setPadding(25, 0, 25, 0);
        return textView;
    }
}
