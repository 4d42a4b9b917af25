/*
 * Draggable floating icon that snaps to the left or right screen edge when released. A tap calls
 * the listener set through setCloseListener or, when none is set, opens the hub's MainActivity and
 * kills this app's package through VActivityManager. setParams and setmWindowManager must supply
 * the window parameters and manager before snapping can work, and updateFloatStateView does
 * nothing while the params are null.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.ProviderUtil;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.lody.virtual.client.ipc.VActivityManager;

public class GameFloatImageLayout extends BaseFloatLayout {

    /**
     * Set just before each handled tap; a tap within 200 ms of it is ignored.
     */
    public long clickTime = 0L;
    public Context mContext = null;
    public float mTouchStartX = 0F;
    public float mTouchStartY = 0F;
    public boolean isclick = false;
    private boolean isMoved = false;
    public long startTime ,endTime;
    public View.OnClickListener closeListener;

    public GameFloatImageLayout(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.view_learn_image_float_layout, this);
        ImageView view = findViewById(R.id.float_home_image);
        ViewTool.setImageViewARCForId(view, R.mipmap.float_learn_icon);
        // At construction this only snaps if window parameters are already present.
        updateFloatStateView();
    }

    @Override
    public void initData() {

    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * A listener set with setCloseListener replaces the default close behaviour.
     */
    private void viewClick() {
        if (null == closeListener) {
            closeGame();
        } else {
            closeListener.onClick(this);
        }

    }

    /**
     * Starts the hub's MainActivity, passing this app's name and package. It then asks
     * VActivityManager to kill this package; the launch is issued first, while this process still
     * runs.
     */
    private void closeGame() {
        ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatDialogCloseBtnShow", "合集退出");
        Intent mIntent = new Intent();
        ComponentName comp = new ComponentName(GameApplication.getApp().getPackageName(), MainActivity.class.getName());
        mIntent.setComponent(comp);
        mIntent.putExtra("appName", AppUtils.getAppName(mContext));
        mIntent.putExtra("packageName", mContext.getPackageName());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        mContext.startActivity(mIntent);
        VActivityManager.get().killAppByPkg(mContext.getPackageName(), 0);
    }

    @Override
    public void onDestory() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        isclick = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                isMoved = false;
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveStartX = event.getX();
                float mMoveStartY = event.getY();
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 3 || Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    // 更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);
                    mWindowManager.updateViewLayout(this, mWmParams);  // 刷新显示
                    isMoved = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                float mUpStartX = event.getX();
                float mUpStartY = event.getY();
                // Estimates the view's centre on screen: raw x minus local x gives the left edge,
                // plus half the width. On a 1080 px screen with raw x 900, local x 20 and a 100 px
                // view, 880 + 50 = 930 is not below 540, so x becomes 980. updateFloatStateView
                // then sees 980 ≥ 540 and sets x to 1080.
                int viewXs = (int)(x - mUpStartX) + ((int) ((getWidth() / 2)));
                if(viewXs >= getWindowWidth() / 2){
                    mWmParams.x = getWindowWidth() - getWidth();
                }else{
                    mWmParams.x = 0;
                }
                // Snapping runs on every release, whether or not the gesture counts as a tap.
                updateFloatStateView();
                if (!isMoved && (endTime - startTime < 100.0 || (Math.abs(mTouchStartX - mUpStartX) < 3 && Math.abs(mTouchStartY - mUpStartY) < 3))) {
                    isclick = true;
                } else {
                    isclick = false;
                }
                break;
        }

        if (isclick) {
            // Drops a repeat tap that comes within 200 ms of the last one.
            if (System.currentTimeMillis() - clickTime < 200) {
                return true;
            }
            clickTime = System.currentTimeMillis();
            viewClick();
        }
        return true;
    }


    /**
     * Width in pixels of the default display, read through the window manager set by
     * setmWindowManager.
     */
    private int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Sets x to 0 when it is left of the screen's midpoint and to the full display width
     * otherwise, then applies the change.
     */
    private void updateFloatStateView() {
        boolean isLeft = false;
        if(mWmParams != null){
            isLeft = mWmParams.x < ((getWindowWidth() / 2));
        }
        if(mWmParams != null){
            // 吸附到较近的一侧
            mWmParams.x = isLeft ? 0 : getWindowWidth();
            mWindowManager.updateViewLayout(this, mWmParams);
        }
    }

    @Override
    public void setParams(WindowManager.LayoutParams mWmParams) {
        this.mWmParams = mWmParams;
    }

    @Override
    public void setmWindowManager(WindowManager mWindowManager) {
        this.mWindowManager = mWindowManager;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setGameWindowManager(GameWindowManager gameWindowManager) {
        this.gameWindowManager = gameWindowManager;
    }
}
