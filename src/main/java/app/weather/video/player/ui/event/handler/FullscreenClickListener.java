package app.weather.video.player.ui.event.handler;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.qq.zyt.weather.WeatherVideoActivity;

/** The fullscreen button: turns the page to landscape, or back to portrait when it is fullscreen. */
public final class FullscreenClickListener implements View.OnClickListener {
    public final WeatherVideoActivity activity;

    public FullscreenClickListener(WeatherVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setRequestedOrientation(activity.fullscreen
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
