/*
 * Gives each grid cell left and right offsets so the spacing is shared evenly between columns, and
 * also at the outer edges when includeEdge is set, plus the spacing below every row. The column
 * comes from GridLayoutManager's span index where available, otherwise from the adapter position
 * modulo spanCount.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列之间平分 spacing（px），includeEdge 为 true 时左右两侧也留出 spacing；每行下方留 spacing。
 * 占满整行的项（列表头、加载更多）不加间距。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // An item that spans the whole row gets no offsets at all.
            if (lp.getSpanSize() >= spanCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            column = lp.getSpanIndex();
        } else {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position (-1, for example while it is being removed) is
            // treated as column 0.
            column = position < 0 ? 0 : position % spanCount;
        }
        if (includeEdge) {
            // With spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column 1 gets
            // 20 and 20, column 2 gets 10 and 30. Every cell loses 40 in width, and each gap
            // between cells is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10
            // and 10, column 2 gets 20 and 0. Every cell loses 20 in width, and each inner gap is
            // 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        outRect.top = 0;
        outRect.bottom = spacing;
    }
}
