/*
 * Attaches the floating ball and its tip bubble as non-focusable windows of one activity.
 * createFloatWindow reads the screen size and restores the ball's last position from preferences,
 * falling back to near the right edge at mid-height. add attaches the ball and hands it the shared
 * wmParams and WindowManager, so later changes to the ball's position land in the same params
 * object. showTipView places the bubble beside the ball, on whichever side faces the screen
 * centre, and hideTipView animates it out.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.AppFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.TipView;

public class AppWindowManager {
    public WindowManager mWindowManager;
    public WindowManager.LayoutParams wmParams;
    public WindowManager.LayoutParams tipParams;//提示气泡
    public int screenWidth;

    public int defult_x = 0;
    public int defult_y = 0;


    public AppWindowManager(Activity activity) {
        createFloatWindow(activity);
    }

    private WindowManager.LayoutParams createWindowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        //默认置于屏幕左上角
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        return params;
    }


    public void add(AppFloatView view) {
        try {
            if (view.getParent() != null) {
                mWindowManager.removeViewImmediate(view);
            }
            mWindowManager.addView(view, wmParams);
            // Handed over after addView so the view can update these same params and its own
            // window when it moves.
            view.setParams(wmParams);
            view.setmWindowManager(mWindowManager);
            // Runs last, once the view is attached and has its params and window manager.
            view.initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void createFloatWindow(Activity activity) {
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wmParams = createWindowLayoutParams();
        tipParams = createWindowLayoutParams();

        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // Default spot: with a 1080x1920 screen at 3 px per dp, x = 1080 - 225 = 855 and y = 960.
        defult_x = screenWidth - DPUtils.dip2px(75);
        defult_y = screenHeight / 2;

        // Positions saved under "sp_point_x" and "sp_point_y" win over the defaults; the cast
        // assumes they were stored as ints.
        wmParams.x = (int) SPUtils.get(DataCenter.getInstance().getContext(), "sp_point_x", defult_x);
        wmParams.y = (int) SPUtils.get(DataCenter.getInstance().getContext(), "sp_point_y", defult_y);
    }


    public void showTipView(TipView view, AppFloatView appFloatView) {
        // The tip is detached first so that showing it twice in a row does not make addView fail.
        if (view.getParent() != null) {
            mWindowManager.removeViewImmediate(view);
        }
        int tipX = 0;
        int wmParams_x = wmParams.x;
        int wmParams_y = wmParams.y;
        // Centres a 50dp-high bubble on the ball: y=960 with a 150 px ball gives 960 + 75 - 75 =
        // 960.
        int tipY = wmParams_y + appFloatView.getHeight() / 2
                - DPUtils.dip2px(50) / 2;
        // A ball at or right of mid-screen puts the bubble 150dp to its left (background 0); e.g.
        // x=855 gives 855 - 450 = 405. Otherwise the bubble goes 5dp to the right of the ball
        // (background 1).
        if (wmParams_x >= screenWidth / 2) {//右边栏
            tipX = wmParams_x - DPUtils.dip2px(150);
            view.setBgSelector(0);
        } else {
            tipX = wmParams_x + appFloatView.getWidth() + DPUtils.dip2px(5);
            view.setBgSelector(1);
        }
        tipParams.x = tipX;
        tipParams.y = tipY;
        // Unlike add, this call is not wrapped in a try, so a failure here reaches the caller.
        mWindowManager.addView(view, tipParams);
    }


    public void hideTipView(TipView view) {
        if (view.getParent() != null) {
            // The side flag uses the same mid-screen test as showTipView, and the tip view removes
            // itself through the given window manager.
            view.removeAnim(wmParams.x >= screenWidth / 2, mWindowManager);
        }
    }

    public void remove(AppFloatView view) {
        try {
            if (view.getParent() != null) {
                // Exceptions are printed and ignored, so the caller may go on to drop its manager
                // either way.
                mWindowManager.removeViewImmediate(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
