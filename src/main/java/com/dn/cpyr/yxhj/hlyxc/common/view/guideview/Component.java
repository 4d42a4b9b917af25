/*
 * Implementations supply a view and its placement. getAnchor returns one of the ANCHOR values and
 * getFitPosition one of the FIT values, which use separate ranges: 1 to 5 and multiples of 16.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的说明控件：getView 给出视图，它相对高亮区域的位置由锚点、对齐方式和偏移（dp）决定。
 */
public interface Component {

    /** 锚点：放在高亮区域的左、上、右、下方，或盖在其上。 */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** 对齐：与高亮区域的起始边、中线或结束边对齐（上下锚点按水平方向，左右锚点按竖直方向）。 */
    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
