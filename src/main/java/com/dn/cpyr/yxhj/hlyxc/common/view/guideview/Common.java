/*
 * Static helpers for the guide layer. componentToView turns a Component into a view whose MaskView
 * layout params carry its placement. The two rect helpers give the area a view covers, either from
 * a known window position or relative to a parent in the same window.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导层工具方法。
 */
public class Common {

    /**
     * 取得 component 的视图，并把它的锚点、对齐方式和偏移写进 MaskView 的布局参数。
     */
    public static View componentToView(LayoutInflater inflater, Component component) {
        // The component's view is sized to its content, and its placement values are copied as
        // given, with no unit conversion.
        View view = component.getView(inflater);
        MaskView.LayoutParams lp = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.targetAnchor = component.getAnchor();
        lp.targetParentPosition = component.getFitPosition();
        lp.offsetX = component.getXOffset();
        lp.offsetY = component.getYOffset();
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 悬浮窗里的 view 在屏幕上的区域：左上角为窗口位置 (x, y)，大小为 view 的宽高。
     */
    public static Rect getViewAbsWindowRect(View view, int x, int y) {
        // For example, a window at (100, 50) and a 40x20 view give Rect(100, 50, 140, 70).
        return new Rect(x, y, x + view.getWidth(), y + view.getHeight());
    }

    /**
     * view 相对于 parent 的区域（两者在同一窗口中）。
     */
    static Rect getViewAbsRect(View view, View parent) {
        int[] viewLoc = new int[2];
        int[] parentLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        parent.getLocationInWindow(parentLoc);
        // The difference of the two window positions: a view at (30, 200) and a parent at (0, 24)
        // give left 30 and top 176.
        int left = viewLoc[0] - parentLoc[0];
        int top = viewLoc[1] - parentLoc[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
