package com.mc.cpyr.module_player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.module.player.VideoPlayer;

/** Ties a VideoPlayer to its owner's lifecycle: paused on ON_PAUSE, released on ON_DESTROY. */
public final class AmazingVideoPlayer$bindLifecycle$1 implements LifecycleEventObserver {
    public final VideoPlayer player;

    public AmazingVideoPlayer$bindLifecycle$1(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            player.videoPlayer.release();
            source.getLifecycle().removeObserver(this);
        }
    }
}
