/*
 * Looks up the video page's player, toolbar and top inset views once in a given root, and holds
 * them.
 */
package app.weather.video.module.main.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.weather.video.module.main.R;

/** Binding of layout mrhtq_activity_video. */
public class MrhtqActivityVideoBinding extends ViewDataBinding {
    public final PlayerView playerView;
    public final Toolbar toolbar;
    public final View topInset;

    private MrhtqActivityVideoBinding(View root) {
        super(root);
        // findViewById gives null when the root lacks the id, and nothing here checks for that.
        playerView = root.findViewById(R.id.player_view);
        toolbar = root.findViewById(R.id.toolbar);
        topInset = root.findViewById(R.id.top_inset);
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static MrhtqActivityVideoBinding bind(View root) {
        return new MrhtqActivityVideoBinding(root);
    }
}
