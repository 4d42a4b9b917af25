/*
 * Manages the floating ball shown over the app's activities, plus a tip bubble next to it. add
 * skips the splash activity and any activity started with the extra "intent_app_type_key" set to
 * 1; otherwise it moves the ball to a new AppWindowManager for that activity and shows it. The
 * ball and tip views are created once and shared; windowManager is non-null only while the ball is
 * attached. Download state is forwarded straight to AppFloatView.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app;

import android.app.Activity;
import android.os.Handler;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.AppFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.TipView;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 游戏悬浮逻辑控制类
 *
 */
public class AppWindowController {

    public static AppWindowController mIntence;
    public AppWindowManager windowManager = null;
    public AppFloatView appFloatView = null;
    public TipView tipView ;

    /**
     * Class names of activities that never get the ball.
     */
    public List<String> removeFloatActName;

    public static AppWindowController getInstance() {
        if (mIntence == null) {
            synchronized (AppWindowController.class) {
                if (mIntence == null) {
                    mIntence = new AppWindowController();
                }
            }
        }
        return mIntence;
    }

    public AppWindowController() {
        removeFloatActName = new ArrayList<>(Arrays.asList(new String[]{SplashActivity.class.getName()}));
        appFloatView = new AppFloatView(DataCenter.getInstance().getContext());
        tipView = new TipView(DataCenter.getInstance().getContext());
    }


    //添加悬浮框
    public void add(Activity activity) {
        String className = activity.getClass().getName();
        // A missing extra reads as 0, so only an explicit 1 suppresses the ball.
        int index = activity.getIntent().getIntExtra("intent_app_type_key", 0);

        if (removeFloatActName.contains(className) || 1 == index) {
            return;
        }
        // Detaches the ball from the previous activity's window before a new manager attaches it.
        if (windowManager != null) {
            windowManager.remove(appFloatView);
        }
        windowManager = new AppWindowManager(activity);
        windowManager.add(appFloatView);
        showLayout();
    }


    //显示悬浮球
    public void showLayout() {
        try {
            // Exceptions from the view are printed and swallowed, so a failed show does not crash
            // the caller.
            appFloatView.showLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //隐藏悬浮球
    public void hideLayout() {
        try {
            appFloatView.hideLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示气泡，1.5秒后自动隐藏
    public void showTips() {
        if(null != windowManager) {
            windowManager.showTipView(tipView, appFloatView);
            Handler _uiHandler = new Handler(DataCenter.getInstance().getContext().getMainLooper());
            // The delayed hide checks windowManager again, because remove may have cleared it
            // during the 1500 ms.
            _uiHandler.postDelayed(() -> {
                if (null != this.windowManager) {
                    windowManager.hideTipView(tipView);
                }
            }, 1500);
        }
    }

    //显示小红点
    public void showRedDot(int visible){
        // The argument is passed straight through, so callers supply a View visibility constant.
        appFloatView.setDragFlagViewVisibility(visible);
    }

    //隐藏气泡
    public void hideTipView() {
        if (windowManager != null) {
            windowManager.hideTipView(tipView);
        }
    }

    //开始下载
    public void startDownload(String gameId, String desc) {
        appFloatView.startDownload(gameId, desc);
    }

    //设置进度
    public void setProgress(int stepsA) {
        appFloatView.setProgress(stepsA);
    }

    //下载完成
    public void downloadSucc() {
        appFloatView.downloadSucc();
    }

    //下载失败
    public void downloadError() {
        appFloatView.downloadError();
    }

    public void downloadPause() {
        appFloatView.downloadError();
    }

    public void remove() {
        if (windowManager != null) {
            windowManager.remove(appFloatView);
            // Also hides the tip, so a bubble is not left behind after the ball has gone.
            windowManager.hideTipView(tipView);
            windowManager = null;
        }
    }
}
