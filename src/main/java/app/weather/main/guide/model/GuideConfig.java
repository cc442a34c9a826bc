package app.weather.main.guide.model;

import android.view.View;

/**
 * Settings of a guide overlay: what it highlights and how the mask looks and behaves.
 */
public final class GuideConfig {

    /**
     * The view to highlight; when null, the view with targetViewId is used.
     */
    public View targetView;

    public int targetViewId = -1;

    /**
     * Alpha of the mask, 0-255.
     */
    public int alpha = 255;

    /**
     * Corner radius of the highlight, in px.
     */
    public int corner;

    /**
     * True lets touches on the mask pass through to the page.
     */
    public boolean outsideTouchable;

    /**
     * True dismisses the guide on any touch of the mask or on Back.
     */
    public boolean autoDismiss = true;

    /**
     * Space around the highlighted view, in px.
     */
    public int padding;

    /**
     * Colour resource of the mask.
     */
    public int fullingColorId = android.R.color.black;

    /**
     * Animation resource played when the guide appears; -1 for none.
     */
    public int enterAnimationId = -1;
}
