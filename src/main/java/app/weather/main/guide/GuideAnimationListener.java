package app.weather.main.guide;

import android.view.animation.Animation;

import com.mc.cpyr.guide.Guide;

/**
 * Tells the guide's visibility listener that the guide is shown once its enter animation ends.
 */
public final class GuideAnimationListener implements Animation.AnimationListener {

    private final Guide guide;

    public GuideAnimationListener(Guide guide) {
        this.guide = guide;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (guide.getVisibilityListener() != null) {
            guide.getVisibilityListener().onShown();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
