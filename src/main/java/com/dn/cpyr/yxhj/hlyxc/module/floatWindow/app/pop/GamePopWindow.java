/*
 * Shows a full-width popup at the bottom of the given activity and dims that activity's window
 * while it is open. setPopupWindow must give it content before show is called. show toggles the
 * popup. Opening it hides the floating layout through AppWindowController, and closing it restores
 * the window alpha, logs an event and shows the floating layout again.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;

public class GamePopWindow extends PopupWindow {
    public Activity activity;
    public GamePopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Changes the alpha of the activity's own window. Only an exact value of 1 clears the dim
     * flag. Any other value, such as the 0.5 that show passes, turns dimming on.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Runs however the popup closes, including when the framework closes it on an outside
        // touch. Because of that, the dim is removed and the floating layout comes back in every
        // case.
        super.dismiss();
        backgroundAlpha(1f);
        TJManager.onEvent(GameApplication.getApp(), "onAppFloatViewClose");
        AppWindowController.getInstance().showLayout();
    }

    public void setPopupWindow(View view) {
        setContentView(view);
        //设置弹出窗体的宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is focusable and closes on outside touches, with a transparent ColorDrawable
        // as its background.
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * 显示popupWindow
     */
    public void show(View view) {
        // Without window focus nothing happens: the popup is neither opened nor closed.
        if( !activity.hasWindowFocus() ) {
            LogUtils.d("没有焦点,不需要弹窗");
            return;
        }

        // A second call while the popup is showing closes it instead of showing it again.
        if( isShowing() ) {
            dismiss();
        }
        else {
            AppWindowController.getInstance().hideLayout();
            TJManager.onEvent( DataCenter.getInstance().getContext() , "onAppPopWindowShow" );
            //设置弹出窗体显示的位置
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            backgroundAlpha(0.5f);//0.0-1.0
        }
    }
}
