package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 普通动画封装类
 **/
public class AnimUtils {

    /**
     * 透明度渐变动画
     *
     * @param v        需要执行动画的View
     * @param start    开始透明度： 0 ~ 1
     * @param end      结束透明度： 0 ~ 1
     * @param duration 持续时间:毫秒
     */
    public static void alphaAnim(View v, float start, float end, long duration, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(start, end);
        // Keeps the view at the end alpha after the animation finishes; without it the view jumps
        // back to its own alpha.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        // A null listener is allowed and simply leaves the animation without callbacks.
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        v.startAnimation(animation);
    }

    /**
     * 缩放动画
     *
     * @param v        需要执行动画的View
     * @param duration 持续时间 毫秒
     */
    public static void scaleAnim(View v, long duration) {
        // Grows the view from nothing to full size around its center. No fill-after is needed
        // because the end scale 1 is the view's normal size.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    /**
     * 缩放动画
     *
     * @param v         需要执行动画的View
     * @param duration  持续时间 毫秒
     * @param xFrom     x轴初始缩放倍数
     * @param xTo       x轴结束缩放倍数
     * @param yFrom     y轴初始缩放倍数
     * @param yTo       y轴结束缩放倍数
     * @param xPivotPer 缩放中心点 X 坐标
     * @param yPivotPer 缩放中心点 Y 坐标
     */
    public static void scaleAnim(View v, long duration, float xFrom, float xTo, float yFrom, float yTo, float xPivotPer, float yPivotPer, Animation.AnimationListener listener) {
        ScaleAnimation animation = new ScaleAnimation(xFrom, xTo, yFrom, yTo,
                Animation.RELATIVE_TO_SELF, xPivotPer,
                Animation.RELATIVE_TO_SELF, yPivotPer);

        // Holds the end scale once finished, so xTo/yTo stay visible instead of snapping back to
        // 1.
        animation.setFillAfter(true);

        animation.setDuration(duration);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        v.startAnimation(animation);
    }


}
