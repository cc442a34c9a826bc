package com.mc.cpyr.module_player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.module.player.VideoPlayer;

/**
 * Ties a video player to its owner's lifecycle: paused when the owner pauses, released when it is destroyed.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final VideoPlayer player;

    public PlayerLifecycleObserver(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            player.videoPlayer.release();
        }
    }
}
