// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served by Maven Central). It decodes nothing: it takes the media
// item or media source, and on prepare() reports BUFFERING and then, on the main thread, READY (IDLE when there is no
// media or no address); release() ends it. Listeners hear the states and play-when-ready changes as ExoPlayer reports
// them.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final List<VideoListener> videoListeners = new ArrayList<>();
    private MediaItem mediaItem;
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode;
    private boolean released;

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void setMediaItem(MediaItem item) {
        this.mediaItem = item;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Does nothing here: the attributes are dropped and audio focus is not handled, unlike
     * ExoPlayer, which applies both.
     */
    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
    }

    public void prepare() {
        boolean hasItem = mediaItem != null && mediaItem.uri != null && !mediaItem.uri.isEmpty();
        if (!hasItem && mediaSource == null) {
            setState(STATE_IDLE);
            return;
        }
        setState(STATE_BUFFERING);
        MediaItem preparing = mediaItem;
        // READY comes on a later main-thread turn, and only if release() was not called and no
        // other item was set in between; ExoPlayer reaches READY only once the media has loaded.
        main.post(() -> {
            if (!released && preparing == mediaItem) {
                setState(STATE_READY);
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (Player.EventListener l : new ArrayList<>(listeners)) {
                l.onPlayWhenReadyChanged(playWhenReady, 1);
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * Only stores the mode, and no listener is told of the change, unlike ExoPlayer.
     */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getPlaybackState() {
        return state;
    }

    public void release() {
        released = true;
        state = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
    }

    private void setState(int newState) {
        state = newState;
        for (Player.EventListener l : new ArrayList<>(listeners)) {
            l.onPlaybackStateChanged(newState);
        }
    }
}
