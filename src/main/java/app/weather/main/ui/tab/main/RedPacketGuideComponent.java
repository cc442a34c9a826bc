/*
 * Describes the red-packet hint to the guide code: the view to show and how to place it against
 * its target.
 */
package app.weather.main.ui.tab.main;

import android.view.LayoutInflater;
import android.view.View;

import net.vuandroidm.mctspark.R;

import app.weather.main.guide.model.GuideComponent;

/**
 * The hint of the red-packet guide, shown above the red-packet tab.
 */
public final class RedPacketGuideComponent implements GuideComponent {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are dropped and the guide code
        // positions the view itself.
        return inflater.inflate(R.layout.guide_red_packet, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // A small nudge of -4 on the y axis, while x stays at 0.
        return -4;
    }
}
