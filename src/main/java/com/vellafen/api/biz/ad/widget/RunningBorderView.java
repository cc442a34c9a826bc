/*
 * Shows a RunningBorderDrawable as the view's background and keeps it started only while the view
 * can be seen. The constructors chain down to the three-argument one, which builds the drawable
 * once and keeps it in borderDrawable. The attach, layout and visibility hooks each call
 * updateRunning, so start or stop follows the view's current state. Detaching stops the drawable
 * directly.
 */
package com.vellafen.api.biz.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.api.core.ad.widget.RunningBorderDrawable;

/**
 * 灵动边框
 */
public final class RunningBorderView extends View {

    public RunningBorderDrawable borderDrawable;

    public RunningBorderView(@NonNull Context context) {
        this(context, null);
    }

    public RunningBorderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RunningBorderView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both size arguments are 4 dp converted to pixels, for example 12 on a density-3 screen;
        // the colour array starts and ends with the same value.
        RunningBorderDrawable drawable = new RunningBorderDrawable(
                getResources().getDisplayMetrics().density * 4,
                getResources().getDisplayMetrics().density * 4,
                1000,
                new int[]{
                        0xFFF44336,
                        0xFFFF9800,
                        0xFFFFEB3B,
                        0xFF4CAF50,
                        0xFF00BCD4,
                        0xFF3F51B5,
                        0xFF5E35B1,
                        0xFFF44336,
                }
        );

        // Setting it as the background sizes it to the view's bounds, and the field keeps a typed
        // handle for start and stop.
        setBackgroundDrawable(drawable);
        borderDrawable = drawable;

    }

    /**
     * Runs the border only while the view is visible, attached and has a non-zero size, and stops
     * it in any other state. This lets the hooks below call it.
     */
    public final void updateRunning() {
        // Before the first layout the width and height are zero, so the border stays stopped until
        // onLayout runs this check again with a real size.
        if (getVisibility() == View.VISIBLE && isAttachedToWindow() && getWidth() > 0
                && getHeight() > 0) {
            borderDrawable.start();
        } else {
            borderDrawable.stop();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view still counts as attached until this returns, so the border is stopped here.
        borderDrawable.stop();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateRunning();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

}
