/*
 * The setters only store values and return the builder for chaining. Guide reads these package
 * fields directly when it shows, so changes made after createGuide but before show still take
 * effect.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.guideview;

import android.view.View;

/**
 * 引导层的配置：高亮的目标 view、蒙版透明度、高亮圆角和内边距、点击行为；createGuide 生成 Guide。
 */
public class GuideBuilder {

    View targetView;
    /**
     * Defaults: alpha 200, no corner, no padding, target clickable and dismissal on tap enabled.
     */
    int alpha = 200;
    int corner = 0;
    /**
     * Pixels added to every side of the target rect, applied through a negative inset in
     * Guide.show.
     */
    int padding = 0;
    boolean highTargetClickable = true;
    boolean autoDismiss = true;
    OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * true 时点击高亮区域交给 Guide.setGuideViewClick 设置的监听。
     */
    public GuideBuilder setHighTargetClickable(boolean clickable) {
        // When false, a tap on the target is treated like a tap on the mask.
        highTargetClickable = clickable;
        return this;
    }

    /**
     * true 时点击蒙版（高亮区域外）即关闭引导。
     */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
