/*
 * Draws a mask over the whole view with a hole cut around the target rect, and lays out its
 * children beside that hole. The hole, highlight, is targetRect grown by the shared padding plus
 * each side's own padding, recomputed before each layout and each draw. Each child's LayoutParams
 * picks the side of the hole it sits on, its alignment along that side, and a dp offset. Setters
 * that change the hole's size request a layout, since the children move with it; setters that
 * change only the look invalidate.
 */
package com.mc.cpyr.guide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import app.weather.main.guide.model.GuideComponent;

/**
 * A full-size mask with a hole over the target rect. Children are placed beside the hole as their
 * LayoutParams say.
 */
public final class MaskView extends ViewGroup {

    /**
     * Only this value of graphStyle draws a circle; any other value draws a rounded rectangle.
     */
    private static final int STYLE_CIRCLE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    private final Rect targetRect = new Rect();

    /**
     * The target grown by the paddings, in px; only updateHighlight sets it.
     */
    private final RectF highlight = new RectF();

    /**
     * Scratch rect reused for every child in onLayout; the align helpers write into it.
     */
    private final Rect childRect = new Rect();

    private int fullingColor;

    /**
     * Applied after the color, so it replaces the color's own alpha: color 0x80000000 with the
     * default 255 draws fully opaque.
     */
    private int fullingAlpha = 255;

    private int corner;

    private int padding;

    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    private int graphStyle;

    private boolean overlayTarget;

    public MaskView(Context context) {
        super(context);
        // Even-odd fill leaves unpainted the area inside both the full rect and the inner shape,
        // which turns the highlight into a hole. With the default winding fill, two shapes drawn
        // in the same direction would both be filled.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setFullingColor(int color) {
        fullingColor = color;
        invalidate();
    }

    public void setFullingAlpha(int alpha) {
        fullingAlpha = alpha;
        invalidate();
    }

    public void setHighTargetCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    /**
     * Space around the target on every side, in px.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        requestLayout();
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
        requestLayout();
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
        requestLayout();
    }

    public void setPaddingRight(int padding) {
        paddingRight = padding;
        requestLayout();
    }

    public void setPaddingBottom(int padding) {
        paddingBottom = padding;
        requestLayout();
    }

    /**
     * 0 for a (rounded) rectangle, 1 for a circle.
     */
    public void setHighTargetGraphStyle(int style) {
        graphStyle = style;
        invalidate();
    }

    /**
     * True covers the target too, leaving no hole.
     */
    public void setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        invalidate();
    }

    public void setTargetRect(Rect rect) {
        targetRect.set(rect);
        // Both steps are needed: children are placed from the hole, and the mask is drawn around
        // it.
        requestLayout();
        invalidate();
    }

    private void updateHighlight() {
        // Example: target (100, 200, 300, 260), padding 8, paddingLeft 4 and the other sides 0
        // give highlight (88, 192, 308, 268).
        highlight.set(targetRect.left - padding - paddingLeft, targetRect.top - padding - paddingTop,
                targetRect.right + padding + paddingRight, targetRect.bottom + padding + paddingBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so the mask fills all the space its parent
        // offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        updateHighlight();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast holds because checkLayoutParams and generateLayoutParams give every child
            // this type.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            switch (lp.targetAnchor) {
                case GuideComponent.ANCHOR_LEFT:
                    childRect.right = (int) highlight.left;
                    childRect.left = childRect.right - w;
                    alignVertically(h, lp.targetParentPosition);
                    break;
                case GuideComponent.ANCHOR_TOP:
                    childRect.bottom = (int) highlight.top;
                    childRect.top = childRect.bottom - h;
                    alignHorizontally(w, lp.targetParentPosition);
                    break;
                case GuideComponent.ANCHOR_RIGHT:
                    childRect.left = (int) highlight.right;
                    childRect.right = childRect.left + w;
                    alignVertically(h, lp.targetParentPosition);
                    break;
                case GuideComponent.ANCHOR_BOTTOM:
                    // With the highlight above, a 120×40 child at ANCHOR_BOTTOM and FIT_CENTER
                    // gets top 268, bottom 308, left 198 − 60 = 138 and right 258.
                    childRect.top = (int) highlight.bottom;
                    childRect.bottom = childRect.top + h;
                    alignHorizontally(w, lp.targetParentPosition);
                    break;
                default:
                    childRect.left = (int) (highlight.centerX() - w / 2f);
                    childRect.top = (int) (highlight.centerY() - h / 2f);
                    childRect.right = childRect.left + w;
                    childRect.bottom = childRect.top + h;
                    break;
            }
            // Offsets are dp rounded to px: offsetX 10 at density 2.0 moves the child 20px right.
            childRect.offset((int) (density * lp.offsetX + 0.5f), (int) (density * lp.offsetY + 0.5f));
            child.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
        }
    }

    private void alignHorizontally(int width, int fit) {
        // FIT_START lines up the left edges, FIT_END the right edges, and any other value centers.
        // The casts truncate float edges toward zero.
        if (fit == GuideComponent.FIT_START) {
            childRect.left = (int) highlight.left;
        } else if (fit == GuideComponent.FIT_END) {
            childRect.left = (int) highlight.right - width;
        } else {
            childRect.left = (int) (highlight.centerX() - width / 2f);
        }
        childRect.right = childRect.left + width;
    }

    private void alignVertically(int height, int fit) {
        if (fit == GuideComponent.FIT_START) {
            childRect.top = (int) highlight.top;
        } else if (fit == GuideComponent.FIT_END) {
            childRect.top = (int) highlight.bottom - height;
        } else {
            childRect.top = (int) (highlight.centerY() - height / 2f);
        }
        childRect.bottom = childRect.top + height;
    }

    /**
     * Drawing here works even though a ViewGroup skips onDraw by default. Painting before
     * super.dispatchDraw keeps the children above the mask.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        updateHighlight();
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!overlayTarget) {
            if (graphStyle == STYLE_CIRCLE) {
                path.addCircle(highlight.centerX(), highlight.centerY(),
                        Math.max(highlight.width(), highlight.height()) / 2f, Path.Direction.CW);
            } else {
                path.addRoundRect(highlight, corner, corner, Path.Direction.CW);
            }
        }
        paint.setColor(fullingColor);
        paint.setAlpha(fullingAlpha);
        canvas.drawPath(path, paint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps only the width and height of other params; anchor, fit and offsets start at their
        // defaults.
        return new LayoutParams(p.width, p.height);
    }

    /**
     * Where a child goes: targetAnchor (GuideComponent.ANCHOR_*), targetParentPosition
     * (GuideComponent.FIT_*) and an offset in dp.
     */
    public static final class LayoutParams extends ViewGroup.LayoutParams {

        public int targetAnchor = GuideComponent.ANCHOR_BOTTOM;

        public int targetParentPosition = GuideComponent.FIT_CENTER;

        public int offsetX;

        public int offsetY;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
