// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a player engine that decodes nothing; it
// keeps the media and play settings and reports buffering then ready to its listeners on the main thread.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    public boolean useController = true;
    public int resizeMode;

    public PlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
