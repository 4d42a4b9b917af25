/*
 * Draws a full-screen dark overlay with a hole cut over a target rectangle, and places child views
 * around that hole. setTargetRect stores the rectangle and asks for both layout and redraw,
 * because onLayout places each child from it and onDraw cuts the hole from it; the alpha, corner
 * and shape setters only redraw. onMeasure lets each child be at most the mask's size. onLayout
 * then picks a side from the child's anchor, aligns the child along that side and adds its dp
 * offset in pixels.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 全屏蒙版：以 fullingAlpha 的黑色铺满，目标区域挖空（圆角矩形或圆形）；
 * 子控件按其 LayoutParams 的锚点、对齐方式和偏移摆在目标区域旁边。
 */
public class MaskView extends ViewGroup {

    /** 高亮形状：圆角矩形（圆角为 highTargetCorner）或圆形。 */
    public static final int STYLE_ROUNDRECT = 0;
    public static final int STYLE_CIRCLE = 1;

    /**
     * Hole bounds in this view's coordinates; while empty, no hole is cut, but children are still
     * placed from it.
     */
    private final Rect targetRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Alpha of the black fill; onDraw shifts it into the top byte of the colour, so 200 gives
     * 0xC8000000.
     */
    private int fullingAlpha = 200;
    /**
     * Corner radius in pixels, used for both x and y; 0 gives square corners.
     */
    private int corner = 0;
    private int style = STYLE_ROUNDRECT;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, so without this the mask would never be painted.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setTargetRect(Rect rect) {
        targetRect.set(rect);
        // Layout is needed as well as a redraw, because children are positioned relative to
        // targetRect.
        requestLayout();
        invalidate();
    }

    public Rect getTargetRect() {
        return targetRect;
    }

    public void setFullingAlpha(int alpha) {
        fullingAlpha = alpha;
        invalidate();
    }

    public void setHighTargetCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setHighTargetGraphStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // AT_MOST lets each child wrap its content, up to the full mask size.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The cast needs MaskView.LayoutParams; checkLayoutParams makes addView convert any
            // other params through generateLayoutParams first.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left;
            int top;
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    // The child sits just left of the hole, with its right edge on the target's
                    // left edge.
                    left = targetRect.left - w;
                    top = fitVertical(lp.targetParentPosition, h);
                    break;
                case Component.ANCHOR_TOP:
                    left = fitHorizontal(lp.targetParentPosition, w);
                    top = targetRect.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    left = targetRect.right;
                    top = fitVertical(lp.targetParentPosition, h);
                    break;
                case Component.ANCHOR_OVER:
                    // Centres the child on the hole: a target centre x of 300 and a width of 100
                    // give left 250.
                    left = targetRect.centerX() - w / 2;
                    top = targetRect.centerY() - h / 2;
                    break;
                case Component.ANCHOR_BOTTOM:
                // Any unknown anchor value is treated as bottom.
                default:
                    left = fitHorizontal(lp.targetParentPosition, w);
                    top = targetRect.bottom;
                    break;
            }
            // Rounds half away from zero, so at density 1.5 an offset of -5 dp gives -8 px and +5
            // gives 8; adding only +0.5 would turn -7.5 into -7.
            left += (int) (lp.offsetX * density + (lp.offsetX < 0 ? -0.5f : 0.5f));
            top += (int) (lp.offsetY * density + (lp.offsetY < 0 ? -0.5f : 0.5f));
            child.layout(left, top, left + w, top + h);
        }
    }

    /**
     * FIT_START lines up the left edges, FIT_END the right edges, and any other value centres the
     * child. For a target spanning 100 to 300 and w 80, these give 100, 220 and 160.
     */
    private int fitHorizontal(int fit, int w) {
        if (fit == Component.FIT_START) {
            return targetRect.left;
        } else if (fit == Component.FIT_END) {
            return targetRect.right - w;
        }
        return targetRect.centerX() - w / 2;
    }

    /**
     * Same rule on the vertical axis, using the target's top, bottom and centre y.
     */
    private int fitVertical(int fit, int h) {
        if (fit == Component.FIT_START) {
            return targetRect.top;
        } else if (fit == Component.FIT_END) {
            return targetRect.bottom - h;
        }
        return targetRect.centerY() - h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused on every frame, so it is cleared before it is rebuilt.
        path.reset();
        // With EVEN_ODD, the hole lies inside both the full rectangle and its own shape, so it is
        // left unfilled and the content beneath shows through.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            if (style == STYLE_CIRCLE) {
                // The radius is half the longer side, so the circle covers the whole target: a
                // 200×100 target gives radius 100.
                path.addCircle(targetRect.centerX(), targetRect.centerY(),
                        Math.max(targetRect.width(), targetRect.height()) / 2f, Path.Direction.CW);
            } else {
                path.addRoundRect(new RectF(targetRect), corner, corner, Path.Direction.CW);
            }
        }
        // RGB stays zero, so the fill is black at the chosen alpha.
        paint.setColor(fullingAlpha << 24);
        canvas.drawPath(path, paint);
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
        // Only width and height are copied; anchor, fit and offsets take their defaults.
        return new LayoutParams(p.width, p.height);
    }

    /**
     * 子控件的摆放参数：锚点、对齐方式（Component 的常量）和偏移（dp）。
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * By default a child sits below the hole, centred, with no offset.
         */
        public int targetAnchor = Component.ANCHOR_BOTTOM;
        public int targetParentPosition = Component.FIT_CENTER;
        /**
         * Offsets are in dp and are converted in onLayout.
         */
        public int offsetX = 0;
        public int offsetY = 0;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
