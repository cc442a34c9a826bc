// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a player engine that decodes nothing; it
// keeps the media and play settings and reports buffering then ready to its listeners on the main thread.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

public final class SimpleExoPlayer implements Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    public MediaSource mediaSource;
    public boolean playWhenReady;
    public int repeatMode;
    public int playbackState = STATE_IDLE;

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void addVideoListener(VideoListener listener) {
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        for (EventListener listener : new ArrayList<>(listeners)) listener.onPlayWhenReadyChanged(playWhenReady, 1);
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void prepare() {
        setState(STATE_BUFFERING);
        main.post(() -> setState(mediaSource == null ? STATE_IDLE : STATE_READY));
    }

    public void release() {
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    private void setState(int state) {
        playbackState = state;
        for (EventListener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(state);
    }
}
