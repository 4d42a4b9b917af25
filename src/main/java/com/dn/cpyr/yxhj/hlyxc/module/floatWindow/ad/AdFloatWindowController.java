/*
 * Keeps one floating ad view, created once, and moves it onto whichever activity calls add, except
 * the splash activity. Each add detaches the view from the previous window, builds a new
 * AdFloatWindowManager for the new activity, resets the view and records the time. AdFloatView
 * later reads that time to delay launching a game. Download events reach the view only while
 * ADManager.isFloatAdName() returns true; remove detaches the view and drops the manager.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad;

import android.app.Activity;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view.AdFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 游戏悬浮广告逻辑控制类
 */
public class AdFloatWindowController {

    /**
     * Lazily created in getInstance with a double check inside a lock on the class, so all callers
     * share one view and one timestamp.
     */
    public static AdFloatWindowController mIntence;
    public AdFloatWindowManager windowManager = null;
    public AdFloatView adFloatView = null;

    public List<String> removeFloatActName;
    public long AdAddTime = 0;//添加时候的时间戳

    public static AdFloatWindowController getInstance() {
        if (mIntence == null) {
            synchronized (AdFloatWindowController.class) {
                if (mIntence == null) {
                    mIntence = new AdFloatWindowController();
                }
            }
        }
        return mIntence;
    }

    public AdFloatWindowController() {
        // Activity class names that never get the ad; for now it holds only the splash screen.
        removeFloatActName = new ArrayList<>(Arrays.asList(new String[]{SplashActivity.class.getName()}));
        // Built with the context from DataCenter rather than an activity, so the same view can be
        // re-parented to each new activity's window.
        adFloatView = new AdFloatView(DataCenter.getInstance().getContext());
    }

    //添加广告
    public void add(Activity activity) {
        String actName = activity.getClass().getName();
        if (removeFloatActName.contains(actName)) {
            return;
        }
        // Takes the view out of the old activity's window first; otherwise the new manager's
        // addView would find it still attached.
        if (windowManager != null) {
            windowManager.remove(adFloatView);
        }
        windowManager = new AdFloatWindowManager(activity);
        windowManager.add(adFloatView, activity);
        adFloatView.initData();
        // Read by AdFloatView.checkTime, which holds the game launch until 7000 ms after this
        // moment.
        AdAddTime = System.currentTimeMillis();
    }


    //开始下载
    public void startDownload(FloatDataEvent floatDataEvent) {
        if (ADManager.isFloatAdName()) {
            adFloatView.startDownload(floatDataEvent);
        }
    }


    //下载完成
    public void downloadSucc(String gameId){
        if (ADManager.isFloatAdName()) {
            adFloatView.downloadSucc(gameId);
        }
    }

    //下载暂停
    public void downloadPause(String gameId){
        if (ADManager.isFloatAdName()) {
            adFloatView.downloadPause(gameId);
        }
    }

    //下载失败
    public void downloadError(){
        if (ADManager.isFloatAdName()) {
            adFloatView.downloadError();
        }
    }

    public void setProgress(FloatDataEvent floatDataEvent){
        if(ADManager.isFloatAdName()){
            adFloatView.setProgress(floatDataEvent);
        }
    }
    public void remove() {
        if (windowManager != null) {
            windowManager.remove(adFloatView);
            // Clearing the manager makes a repeated remove a no-op until the next add.
            windowManager = null;
        }
    }

    //添加广告时的时间戳
    public long getAdAddTime() {
        return AdAddTime;
    }
}
