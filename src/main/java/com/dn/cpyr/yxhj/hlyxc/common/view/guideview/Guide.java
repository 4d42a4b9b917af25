/*
 * A Guide is made by GuideBuilder.createGuide and reads its settings from that builder. The
 * component is read only in show, while the click listener is read on each tap. show adds one mask
 * to the decor view and dismiss removes it; a non-null maskView marks the guide as shown, so
 * repeated show calls are ignored until dismiss.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导层：在 Activity 的 DecorView 上盖一层 MaskView，挖空目标 view 所在区域，
 * 并把 Component 的视图放在旁边。
 */
public class Guide {

    private final GuideBuilder config;
    private Component component;
    private View.OnClickListener guideViewClick;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    /**
     * 点击高亮区域时回调（需 setHighTargetClickable(true)）。
     */
    public void setGuideViewClick(View.OnClickListener listener) {
        guideViewClick = listener;
    }

    public void show(Activity activity) {
        // A guide without a target view never shows.
        if (maskView != null || activity == null || config.targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        MaskView mask = new MaskView(activity);
        mask.setFullingAlpha(config.alpha);
        mask.setHighTargetCorner(config.corner);
        mask.setHighTargetGraphStyle(MaskView.STYLE_ROUNDRECT);
        // The rect is taken relative to the decor view, which the mask fills, so it is in the
        // mask's own coordinates; the target must already be laid out for the rect to be correct.
        Rect rect = Common.getViewAbsRect(config.targetView, decor);
        // A negative inset grows the rect: padding 10 turns (50, 50, 150, 100) into (40, 40, 160,
        // 110).
        rect.inset(-config.padding, -config.padding);
        mask.setTargetRect(rect);
        if (component != null) {
            mask.addView(Common.componentToView(activity.getLayoutInflater(), component));
        }
        mask.setOnTouchListener((v, event) -> {
            // Only the release counts, and the tap point is tested against the padded target rect.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean inTarget = mask.getTargetRect().contains((int) event.getX(), (int) event.getY());
                if (inTarget && config.highTargetClickable) {
                    if (guideViewClick != null) {
                        guideViewClick.onClick(v);
                    }
                } else if (config.autoDismiss) {
                    dismiss();
                }
            }
            // The mask takes every touch so nothing under it reacts.
            return true;
        });
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Set only after the mask is attached, so the guide already counts as shown when onShown
        // runs.
        maskView = mask;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        // The mask is removed from whichever parent holds it; if it is already detached, only the
        // state is reset, and onDismiss still runs.
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }
}
