/*
 * Base for float-window layouts that receive their window manager, layout params,
 * GameWindowManager and host activity through setters. Data setup and teardown are left to
 * subclasses through initData and onDestory.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowManager;

abstract public class BaseFloatLayout extends FrameLayout {

    /**
     * Stays null until setParams is called, so subclass code that reads it needs that setter to
     * run first.
     */
    public WindowManager.LayoutParams mWmParams = null;
    public WindowManager mWindowManager;
    public GameWindowManager gameWindowManager;

    public Activity activity;

    public BaseFloatLayout(Context context) {
        super(context);
    }

    abstract public void onDestory();

    abstract public void initData();

    public void setmWindowManager(WindowManager mWindowManager) {
        this.mWindowManager = mWindowManager;
    }

    public void setGameWindowManager(GameWindowManager gameWindowManager) {
        this.gameWindowManager = gameWindowManager;
    }

    public void setParams(WindowManager.LayoutParams mParams) {
        this.mWmParams = mParams;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
