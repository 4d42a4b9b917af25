/*
 * Places a float layout inside one Activity's window. It builds WindowManager params for an
 * application-type, non-focusable, wrap-content window and attaches or detaches the layout. add
 * starts a play timer, and remove reports the elapsed time through ProviderUtil before detaching.
 * When the layout had no parent on attach, a full-screen guide mask may appear 1.5 s later with a
 * highlight cut around the float layout.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.Common;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.MaskView;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.componet.LearnFloatComponent;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.BaseFloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.GameFloatImageLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.LearnFloatImageLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.LearnFloatLayout;

public class GameWindowManager {
    public WindowManager.LayoutParams wmParams;
    public WindowManager mWindowManager;
    public WindowManager.LayoutParams mbParams;
    public Activity activity;
    public long playTime = 0L;
    /**
     * Filled as a side effect of createLayoutParams and reused as the size of the full-screen
     * mask.
     */
    public int screenWidth;
    public int screenHeight;

    public GameWindowManager(Activity activity) {
        createFloatWindow(activity);
    }

    public WindowManager.LayoutParams getWmParams() {
        return wmParams;
    }

    private void createFloatWindow(Activity activity) {
        this.activity = activity;
        //wm的初始化
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParams
        wmParams = createLayoutParams();

    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        //设置悬浮框类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        //设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;

        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //父容器中的位置，top, bottom, left, right等
        params.gravity = Gravity.LEFT | Gravity.TOP;

        DisplayMetrics outMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        Configuration configuration= activity.getResources().getConfiguration();
        if(configuration.orientation==Configuration.ORIENTATION_PORTRAIT){
            LogUtils.d("当前游戏竖屏");
        }else{
            LogUtils.d("当前游戏横屏");
        }
        LogUtils.d("screenWidth-->"+screenWidth+"  screenHeight:"+screenHeight);
        // Starts at the screen's right side, a quarter of the width down from the top; with a
        // width of 1080 that is x 1080, y 270.
        params.x = screenWidth;
        params.y = params.x / 4;

        //设置浮动窗口大小
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;


        return params;
    }

    private void addMb(Rect rect,boolean isLearn,int mbHeight) {
        MaskView maskView = new MaskView(activity);
        maskView.setFullingAlpha(200);
        maskView.setHighTargetGraphStyle(0);
        maskView.setHighTargetCorner(rect.height() / 2);
        maskView.setOnClickListener(view -> {
            removeMb(maskView);
        });

        //1，获取目标区域位置
        maskView.setTargetRect(rect);

        //2、添加蒙版
        mbParams = createLayoutParams();
        mbParams.x = 0;
        mbParams.y = 0;

        // The mask covers the whole screen from the origin, so a tap anywhere on it reaches its
        // click listener and closes it.
        mbParams.width = screenWidth;
        mbParams.height = screenHeight;


        LearnFloatComponent component=null;
        if(isLearn){
            component = new LearnFloatComponent(()->removeMb(maskView), activity,mbHeight);
        }else{
            component = new LearnFloatComponent(()->removeMb(maskView), activity,mbHeight);
        }

        View rootView = Common.componentToView(activity.getLayoutInflater(), component);
        maskView.addView(rootView);
        if (!activity.isDestroyed()) {
            mWindowManager.addView(maskView, mbParams);
        }

        ProviderUtil.sendEvent(activity,"onFloatGuidViewShow","");

    }

    private void removeMb(MaskView maskView) {

        // Both a mask click and the component callback remove the mask; checking the parent keeps
        // a second removal from reaching the window manager.
        if (maskView.getParent() != null) {
            mWindowManager.removeViewImmediate(maskView);
        }
    }

    public void add(BaseFloatLayout layout) {
        // Restarting the timer on every attach means remove measures only the time since this add.
        playTime = System.currentTimeMillis();
        boolean needShowMb = true;
        try {
            // A layout that is already attached is detached and re-added with the current params;
            // this path shows no guide.
            if (layout.getParent() != null) {
                needShowMb = false;
                mWindowManager.removeViewImmediate(layout);
            }
            if (!activity.isDestroyed()) {
                LogUtils.d("float width=" + layout.getWidth());
                layout.setParams(wmParams);
                layout.setGameWindowManager(this);
                layout.setmWindowManager(mWindowManager);
                layout.setActivity(activity);
                mWindowManager.addView(layout, wmParams);
                if (needShowMb) {
                    showMb(layout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   public void remove(BaseFloatLayout layout) {
        // Play time is reported before the layout is torn down, under this manager's activity
        // package.
        updateGamePlayTime();
       try {
            layout.onDestory();
            if (layout.getParent() != null) {
                mWindowManager.removeViewImmediate(layout);
            }
    } catch (Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Example: attached at 10000 ms and removed at 70000 ms, this sends an interval of 60000 ms.
     * Resetting playTime keeps a later call from counting that minute again.
     */
    private void updateGamePlayTime() {
        long nowTime = System.currentTimeMillis();
        long timeQuantum=nowTime - playTime;
        LogUtils.d("更新试玩时间-->"+timeQuantum);
        ProviderUtil.updateGamePlayTime(activity,activity.getPackageName(),timeQuantum);
        playTime=System.currentTimeMillis();
    }

    private void showMb(BaseFloatLayout floatLayout) {
       // Learn layouts use a 60 dp highlight height and game image layouts 85, each gated by the
       // provider's first-show flag. Any other layout type keeps height 0 and always shows the
       // guide.
       int mbHeight=0;
        boolean shouldShowUI=true;
        if(floatLayout instanceof LearnFloatImageLayout){
            mbHeight=60;
            shouldShowUI= ProviderUtil.isFirstShowLearnMb(activity);
        }else if(floatLayout instanceof GameFloatImageLayout){
            mbHeight=85;
            shouldShowUI= ProviderUtil.isFirstShowGameMb(activity);
            LogUtils.d("是否展示游戏引导:"+shouldShowUI);
        }
        final int height=mbHeight;

        if (shouldShowUI) {
            // The rectangle is read 1.5 s after attaching, on the activity's main looper, from the
            // window's x shifted left by the highlight height converted to pixels.
            new Handler(activity.getMainLooper()).postDelayed(() -> {
                //1.获取wlp的scr
                Rect scr =Common.getViewAbsWindowRect(floatLayout, wmParams.x - DPUtils.dip2px(activity,height),wmParams.y);
                LogUtils.d("rect:"+scr);
                addMb(scr,(floatLayout instanceof LearnFloatLayout),height);
            }, 1500);
        }

    }

    /**
     * Nothing opens if the activity is null; the three values travel as bundle extras to
     * GameMenuActivity.
     */
    public void showMenuActivity(int mType,int type,String packageName) {
        if(activity!=null){
            Bundle bundle = new Bundle();
            bundle.putString("game_menu_package", packageName);
            bundle.putInt("game_menu_type", mType);
            bundle.putInt("intent_game_type", type);
            GameMenuActivity.toGameMenuActivity(activity, bundle);
        }
    }


    public void updateXy(int x,int y) {
        // Zero means keep the default, so a window that was actually at x 0 or y 0 is not carried
        // over. For example, (0, 300) keeps the default x and sets y to 300.
        if(x!=0){
        wmParams.x=x;
        }
        if(y!=0){
            wmParams.y=y;
        }
    }
}
