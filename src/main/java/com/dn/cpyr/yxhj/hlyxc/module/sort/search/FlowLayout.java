/*
 * Places children left to right and wraps to a new row when the next child, with its horizontal
 * margins, would pass the available width. onMeasure runs the wrapping once to size the container
 * from the widest row and the sum of row heights, unless a dimension is EXACTLY. onLayout repeats
 * the wrapping against the final width, stores rows in listview and their heights in listint, and
 * then places each row under the previous one. Both passes read margins, so children need
 * MarginLayoutParams.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Children grouped by row, rebuilt on each layout pass; index i matches listint.
     */
    public List<List<View>> listview = new ArrayList<>();

    /**
     * Height of each row, which is its tallest child including vertical margins.
     */
    public List<Integer> listint = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addChildView(View view) {
        addView(view);
    }


    /**
     * Both passes cast child params to MarginLayoutParams, so inflated and default params are
     * built as that type; the defaults wrap content with zero margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared first so rows from an earlier pass do not pile up.
        listview.clear();
        listint.clear();
        int iLimitW = getWidth();
        int mLineWidth = 0;
        int mLineHeight = 0;

        List<View> mLineViews = new ArrayList<>();
        int mCount = getChildCount();
        for (int i = 0; i < mCount; i++) {
            final View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childh = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            mLineWidth += childw;

            // Adding the child's width first makes this test ask whether the child still fits; if
            // not, the finished row is saved and the counters restart from this child.
            if (mLineWidth > iLimitW) {
                listint.add(mLineHeight);
                listview.add(mLineViews);
                mLineViews = new ArrayList<>();
                mLineViews.add(child);
                mLineWidth = childw;
                mLineHeight = childh;
            } else {
                mLineHeight = Math.max(childh, mLineHeight);
                mLineViews.add(child);
            }
        }

        // The last row is never closed inside the loop, so it is saved here; with no children this
        // adds one empty row of height 0.
        listint.add(mLineHeight);
        listview.add(mLineViews);

        int size = listview.size();
        int i = 0;
        int mLeft = 0;
        int mTop = 0;
        while (i < size) {
            List<View> lineViews = listview.get(i);
            mLineHeight = listint.get(i);
            mLeft = 0;
            int viewSize = lineViews.size();
            for (int j = 0; j < viewSize; j++) {
                final View child = lineViews.get(j);
                // GONE children are skipped when placing, so they get no bounds and do not advance
                // mLeft.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = mLeft + lp.leftMargin;
                int tc = mTop + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                // Advances by the child's full width with both margins, so the next child's left
                // margin starts after this one's right margin.
                mLeft += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            mTop += mLineHeight;
            i++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int mWidth = 0;
        int mHeight = 0;

        int mLineWidth = 0;
        int mLineHeight = 0;

        int mChildCount = getChildCount();
        for (int i = 0; i < mChildCount; i++) {
            View childView = getChildAt(i);

            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            //子view占用的宽度
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //子View占用的高度
            int childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Wraps when the row would pass the spec width. For example, with width 300 and
            // children 120, 120 and 100 wide, the first two share a row of 240 and the third
            // starts a row of 100. The widest row is then 240, and the height is the two row
            // heights added.
            if ((mLineWidth + childWidth) > mWidthSize) {
                mWidth = Math.max(mWidth, Math.max(childWidth, mLineWidth));

                mLineWidth = childWidth;

                mHeight += mLineHeight;

                mLineHeight = childHeight;

            } else {//叠加行宽度
                mLineWidth += childWidth;

                mLineHeight = Math.max(mLineHeight, childHeight);
            }
            // The last row is never closed by a wrap, so it is added here; with no children both
            // sizes stay 0.
            if (i == mChildCount - 1) {//最后一行
                mHeight += mLineHeight;

                mWidth = Math.max(mLineWidth, mWidth);
            }
        }

        // An EXACTLY spec keeps the given size; otherwise the computed content size is used as it
        // is.
        int finalWidth = mWidthMode == MeasureSpec.EXACTLY ? mWidthSize : mWidth;
        int finalHeight = mHeightMode == MeasureSpec.EXACTLY ? mHeightSize : mHeight;

        setMeasuredDimension(finalWidth, finalHeight);
    }

}
