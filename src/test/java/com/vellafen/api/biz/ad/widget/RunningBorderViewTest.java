/*
 * Checks that RunningBorderView's border drawable animates only while the view is visible,
 * attached to a window and laid out with a size, by toggling each condition on a view inside a
 * plain Activity.
 */
package com.vellafen.api.biz.ad.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunningBorderViewTest {

    /** The border runs only while shown, attached and sized. */
    @Test
    public void runsOnlyWhileShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        RunningBorderView view = new RunningBorderView(activity);
        // Being added to the window alone does not start it, because the view has no size until
        // layout.
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        assertFalse(view.borderDrawable.isRunning());
        // Laid out by hand: Robolectric ends an endless animator when the looper runs its frames.
        view.layout(0, 0, 100, 100);
        assertTrue(view.getBackground() == view.borderDrawable && view.borderDrawable.isRunning());
        // Hiding and re-showing, then detaching, stop and restart the animation without another
        // layout.
        view.setVisibility(View.GONE);
        assertFalse(view.borderDrawable.isRunning());
        view.setVisibility(View.VISIBLE);
        assertTrue(view.borderDrawable.isRunning());
        root.removeView(view);
        assertFalse(view.borderDrawable.isRunning());
    }
}
