package com.app.module.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;
import com.mc.cpyr.module_player.AmazingVideoPlayer$bindLifecycle$1;

import androidx.lifecycle.MutableLiveData;

import com.base.lib.core.util.log.VLog;

/**
 * Wraps a SimpleExoPlayer and its PlayerView, and reports playback changes as PlayStatus values on
 * stateChannel.
 */
public final class VideoPlayer {
    public final Context context;
    public final VideoListener videoListener;
    public final Player.EventListener playerListener;
    public final MutableLiveData<PlayStatus> stateChannel;
    public PlayerView videoView;
    public SimpleExoPlayer videoPlayer;

    /**
     * Set once videoView has been added to mediaContainer, so later STATE_READY events do not add
     * it a second time.
     */
    public boolean prepared;
    public LifecycleOwner lifecycleOwner;
    /**
     * Dereferenced on the first STATE_READY, so it must be assigned before playback first becomes
     * ready.
     */
    public FrameLayout mediaContainer;

    public VideoPlayer(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.stateChannel = new MutableLiveData<>();
        this.videoListener = new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                StringBuilder sb = new StringBuilder();
                sb.append("onVideoSizeChanged width: ");
                sb.append(width);
                sb.append("   height:");
                sb.append(height);
                sb.append("  ratio:");
                // Integer division, used only for the log. A 1920x1080 video logs 1, and a
                // 1080x1920 video logs 0.
                int ratio = width / height;
                sb.append(ratio);
                Log.i("player", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("onVideoSizeChanged uiwidth: ");
                Resources resources = context.getResources();
                sb2.append(resources.getDisplayMetrics().widthPixels);
                sb2.append("   uiheight: ");
                Resources resources2 = context.getResources();
                sb2.append(resources2.getDisplayMetrics().heightPixels);
                Log.e("player", sb2.toString());
                // Landscape video uses resize mode 1 (fixed width). Portrait and square video use
                // mode 2 (fixed height).
                if (width > height) {
                    getVideoView(VideoPlayer.this).setResizeMode(1);
                } else {
                    getVideoView(VideoPlayer.this).setResizeMode(2);
                }
            }
        };
        this.playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Log.i("player", "onPlaybackStateChanged " + state);
                // Each ExoPlayer state maps to one PlayState. PLAYING is never sent from here, and
                // PAUSE comes only from pause().
                switch (state) {
                    case Player.STATE_BUFFERING:
                        stateChannel.setValue(new PlayStatus(PlayState.BUFFERING));
                        break;
                    case Player.STATE_READY:
                        if (!prepared) {
                            // The view is attached only once, when playback first becomes ready
                            VLog.Logger logger = VLog.scoped("magic:cam");
                            logger.log("addVideoView");
                            mediaContainer.addView(videoView);
                            prepared = true;
                        }
                        stateChannel.setValue(new PlayStatus(PlayState.READY));
                        break;
                    case Player.STATE_ENDED:
                        stateChannel.setValue(new PlayStatus(PlayState.COMPLETE));
                        break;
                    // Any idle player, including one not yet prepared, is reported as ERROR.
                    case Player.STATE_IDLE:
                        stateChannel.setValue(new PlayStatus(PlayState.ERROR));
                        break;
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Log.i("player", "onPlayWhenReadyChanged " + playWhenReady);
            }
        };

        // The controller UI is hidden. The view is not placed on screen here; that happens on the
        // first STATE_READY.
        videoView = new PlayerView(context);
        this.videoPlayer = new SimpleExoPlayer.Builder(context).build();
        videoView.setUseController(false);
        videoView.setPlayer(this.videoPlayer);
        videoPlayer.addVideoListener(this.videoListener);
        videoPlayer.addListener(this.playerListener);
        // Ties this player to the given owner's lifecycle through an observer that holds this
        // instance.
        lifecycleOwner.getLifecycle().addObserver(new AmazingVideoPlayer$bindLifecycle$1(this));

    }

    /**
     * Static accessor that the anonymous video listener uses to reach videoView.
     */
    public static final PlayerView getVideoView(VideoPlayer videoPlayer) {
        return videoPlayer.videoView;
    }

    /**
     * Stops playback without releasing the player. PAUSE is published at once, without waiting for
     * a callback from ExoPlayer.
     */
    public final void pause() {
        videoPlayer.setPlayWhenReady(false);
        this.stateChannel.setValue(new PlayStatus(PlayState.PAUSE));
    }


}
