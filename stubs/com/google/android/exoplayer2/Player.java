// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a player engine that decodes nothing; it
// keeps the media and play settings and reports buffering then ready to its listeners on the main thread.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_ONE = 1;

    interface EventListener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }
    }
}
