package app.weather.main.guide.model;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown on the guide mask, placed beside the highlighted area.
 */
public interface GuideComponent {

    int ANCHOR_LEFT = 1;

    int ANCHOR_TOP = 2;

    int ANCHOR_RIGHT = 3;

    int ANCHOR_BOTTOM = 4;

    int ANCHOR_OVER = 5;

    int FIT_START = 16;

    int FIT_END = 32;

    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    /**
     * The side of the highlight the view is put on (ANCHOR_*).
     */
    int getAnchor();

    /**
     * How the view is aligned along that side (FIT_*).
     */
    int getFitPosition();

    /**
     * In dp.
     */
    int getXOffset();

    /**
     * In dp.
     */
    int getYOffset();
}
