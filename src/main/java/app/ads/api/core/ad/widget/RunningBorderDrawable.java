/*
 * A looping linear animator drives an angle from 0 to 360 and invalidates on every frame. draw
 * rotates the sweep-gradient shader by that angle about the rect's centre and strokes the rounded
 * rect. onBoundsChange must run first, because it builds both the inset rect and the shader; start
 * and stop only control the animator.
 */
package app.ads.api.core.ad.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A rounded border painted with a sweep of colours that turns once per duration while running.
 */
public class RunningBorderDrawable extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private final float radius;
    private final int[] colors;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public RunningBorderDrawable(float borderWidth, float radius, long duration, int[] colors) {
        this.radius = radius;
        this.colors = colors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame stores the new angle and invalidates, so the host redraws with the shader
        // turned further.
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds: bounds 0..100 with width 4 give rect 2..98.
        float half = paint.getStrokeWidth() / 2;
        rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        // The gradient is centred on the rect, so rotating about that same centre turns the
        // colours in place; null positions spread the colours evenly.
        paint.setShader(new SweepGradient(rect.centerX(), rect.centerY(), colors, null));
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = paint.getShader();
        // No shader exists until bounds are set, so nothing is drawn before then.
        if (shader == null) {
            return;
        }
        matrix.setRotate(angle, rect.centerX(), rect.centerY());
        shader.setLocalMatrix(matrix);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void start() {
        // A second start call does not restart the sweep from 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // cancel leaves angle at its last value, so the border stays drawn at that rotation.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isStarted();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The interior is never painted, only stroked, so the result is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
