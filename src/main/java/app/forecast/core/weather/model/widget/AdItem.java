package app.forecast.core.weather.model.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.base.ad.style.AdStyle;

/**
 * An ad slot of the weather home page: a position ("news_msg", "title_msg"), a style, and a view that stays the same
 * while ads come and go in it. It shows nothing until an ad is put in adView.
 */
public class AdItem {
    public final String position;
    public final AdStyle style;
    public final Activity activity;
    private final FrameLayout adView;

    public AdItem(Context context, String position, AdStyle style, Activity activity) {
        this.position = position;
        this.style = style;
        this.activity = activity;
        this.adView = new FrameLayout(context);
    }

    public View getAdView() {
        return adView;
    }

    /** AD API JOIN POINT: load the ad of this position and style and show it in adView. Until joined it loads none. */
    public void load() {
    }
}
