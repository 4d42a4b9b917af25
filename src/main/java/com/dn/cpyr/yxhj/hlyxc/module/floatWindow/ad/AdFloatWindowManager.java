/*
 * Places the shared AdFloatView as a non-focusable window of the given activity, using that
 * activity's WindowManager and screen width. The constructor computes default coordinates, but add
 * then overwrites x and y so the 180dp-wide view sits centred horizontally, 50dp from the top.
 * Both add and remove first check whether the view has a parent, and they catch any exception, so
 * a failed attach or detach only prints a stack trace.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view.AdFloatView;

public class AdFloatWindowManager {
    public WindowManager mWindowManager;
    public WindowManager.LayoutParams wmParams;
    /**
     * Built with the same settings as wmParams.
     */
    public WindowManager.LayoutParams tipParams;//提示气泡
    public int screenWidth;
    public int defult_x = 0;
    public int defult_y = 0;

    public AdFloatWindowManager(Activity activity) {
        createFloatWindow(activity);
    }

    private WindowManager.LayoutParams createWindowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input and the soft keyboard stay with the activity underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        //默认置于屏幕左上角
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        return params;
    }


    public void add(AdFloatView view, Activity activity) {
        try {
            // addView rejects a view that is already attached, so any existing attachment is
            // removed first.
            if (view.getParent() != null) {
                mWindowManager.removeViewImmediate(view);
            }
            // Centres a 180dp-wide box: with screenWidth 1080 and 3 px per dp, x = 540 - 540/2 =
            // 270 and y = 150.
            wmParams.x = screenWidth / 2 - DPUtils.dip2px(DataCenter.getInstance().getContext(), 180) / 2;
            wmParams.y = DPUtils.dip2px(DataCenter.getInstance().getContext(), 50);
            // Tells the view which activity it sits on, so it can finish that activity later.
            view.setCurentActvitiy(activity);
            mWindowManager.addView(view, wmParams);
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

        // These defaults are replaced in add before the view is ever shown.
        defult_x = screenWidth / 2;
        defult_y = 20;

        wmParams.x = defult_x;
        wmParams.y = defult_y;
    }


    public void remove(AdFloatView view) {
        try {
            if (view.getParent() != null) {
                mWindowManager.removeViewImmediate(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
