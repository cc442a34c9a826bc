package app.forecast.core.weather.model.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.ads.sdk.core.manager.AdManager;
import app.base.ad.style.AdStyle;
import app.widget.kit.view.UiKit;

/**
 * An ad slot of the weather home page: a position ("news_msg", "title_msg"), a style, and a view that stays the same
 * while ads come and go in it. Each load shows the position's ad in adView, drawn in the slot's style.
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

    /** Loads the ad of this position and shows it in adView, following the activity's lifecycle. */
    public void load() {
        LifecycleOwner owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        AdManager.getInstance().load(position, UiKit.wrapView(adView), owner, style, null, result -> {
        });
    }
}
