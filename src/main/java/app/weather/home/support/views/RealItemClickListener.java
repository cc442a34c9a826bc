/*
 * On a click in HomeItemRealView, records the "Z_weather_listen_click" event and then starts the
 * weather broadcast through the view's companion helper.
 */
package app.weather.home.support.views;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.home.view.HomeItemRealView;

import app.common.lib.util.stat.Analytics;

public final class RealItemClickListener implements View.OnClickListener {
    public final HomeItemRealView view;

    public RealItemClickListener(HomeItemRealView homeItemRealView) {
        this.view = homeItemRealView;
    }

    @Override
    public final void onClick(View view) {
        Analytics.trackEvent("Z_weather_listen_click");
        HomeItemRealView.Companion.playWeatherBroadcast(this.view);
    }
}
