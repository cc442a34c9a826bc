/*
 * A player listener that writes each playback state change to the log.
 */
package app.weather.video.player.ui.event.handler;

import com.google.android.exoplayer2.Player;
import com.qq.zyt.weather.WeatherVideoActivity;

import app.kit.base.core.log.impl.Logger;

/** Logs the video page's player states. */
public final class VideoPlayerListener implements Player.EventListener {
    public final WeatherVideoActivity activity;

    public VideoPlayerListener(WeatherVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // state is ExoPlayer's integer code, for example 3 when ready or 4 when ended.
        Logger.d("视频播放状态---" + state);
    }
}
