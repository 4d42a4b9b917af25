/*
 * A TextView that switches on each click between a three-line, ellipsized view and the full text;
 * the expanded field records which of the two is showing.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开的文字：默认只显示 COLLAPSED_LINES 行（末尾省略号），点击后展开全文，再点收起。
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied after super has read the XML attributes, so the view always starts collapsed,
        // whatever maxLines the layout sets.
        collapse();
        setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
    }

    private void collapse() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    private void expand() {
        expanded = true;
        // Integer.MAX_VALUE lifts the line limit, so the whole text is shown.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }
}
