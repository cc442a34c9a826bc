package app.forecast.core.weather.model.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The news-ad place between the weather cards: holds the view of the ad slot bound to it. */
public class NewsAdView extends FrameLayout {
    public NewsAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAd(AdItem item) {
        ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.removeFromParent(item.getAdView());
        addView(item.getAdView());
    }
}
