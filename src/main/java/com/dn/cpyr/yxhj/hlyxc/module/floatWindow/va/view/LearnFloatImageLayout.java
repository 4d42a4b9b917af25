/*
 * A draggable floating button shown in a window managed through a WindowManager. A drag moves the
 * window with the finger, and releasing it snaps the window to the left or right screen edge. A
 * short or nearly motionless touch counts as a click. A click goes to the listener from
 * setCloseListener if one is set; otherwise it leaves the game by opening an activity by its
 * action and killing this package through VActivityManager. Touch handling uses the window manager
 * and layout params from the setters, so both must be set before the view receives events.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.ProviderUtil;
import com.lody.virtual.client.ipc.VActivityManager;

public class LearnFloatImageLayout extends BaseFloatLayout {

    /**
     * Time of the last accepted click; clicks within 200 ms of it are dropped.
     */
    public long clickTime = 0;
    public Context mContext = null;

    public long startTime, endTime;
    public View.OnClickListener closeListener;
    /**
     * Touch position inside the view at ACTION_DOWN. While dragging, the finger stays at this
     * offset from the window's corner.
     */
    public float mTouchStartX = 0, mTouchStartY = 0;
    public boolean isclick = false;
    /**
     * Screen position at ACTION_DOWN, compared with the release point to decide whether the touch
     * was a click.
     */
    private int mDownRawX = 0, mDownRawY = 0;

    public LearnFloatImageLayout(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.view_learn_image_float_layout, this);
        ViewTool.setImageViewARCForId(findViewById(R.id.float_home_image), R.mipmap.float_learn_icon);

        updateFloatStateView();
    }

    @Override
    public void initData() {

    }

    /**
     * Reports an event through ProviderUtil, then starts the activity for the "LearnMainActivity"
     * action, passing the app name and this package name. Only after that is this package killed
     * in the virtual environment.
     */
    private void closeGame() {
        ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatDialogCloseBtnShow", "合集退出");
        String mAppName = AppUtils.getAppName(activity);
        Intent intent = new Intent();
        intent.setAction("LearnMainActivity");
        intent.putExtra("appName", mAppName);
        intent.putExtra("packageName", mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Android requires NEW_TASK when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        VActivityManager.get().killAppByPkg(mContext.getPackageName(), 0);
    }

    /**
     * 获取屏幕宽度
     */
    private int getWindowWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 边贴屏幕
     */
    private void updateFloatStateView() {
        //是否是向左展示弹窗
        boolean isShowOnRight = false;
        if (mWmParams != null)
            if (mWmParams.x >= getWindowWidth() / 2) {
                isShowOnRight = true;
            } else {
                isShowOnRight = false;
            }

        if (mWmParams != null) {
            // Docking right sets x to the full screen width. For example, on a 1080 px screen a
            // window left at x = 960 by ACTION_UP ends at x = 1080.
            mWmParams.x = isShowOnRight ? getWindowWidth() : 0;
            mWindowManager.updateViewLayout(this, mWmParams);
        }
    }

    private void viewClick() {
        if (closeListener == null)
            closeGame();
        else
            closeListener.onClick(LearnFloatImageLayout.this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Reset on every event, so only an ACTION_UP can produce a click.
        isclick = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://捕获手指触摸按下动作
                //记录触屏坐标
                startTime = System.currentTimeMillis();
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                mDownRawX = x;
                mDownRawY = y;
                break;
            // The window's top-left becomes the raw finger position minus the press offset.
            // Pressed at (30, 40) inside the view and now at screen (500, 800), the window goes to
            // (470, 760).
            case MotionEvent.ACTION_MOVE:
                //捕获手指触摸移动动作
                float mMoveStartX = event.getX();
                // Dragging starts once X or Y moved more than 3 px.
                float mMoveStartY = event.getY();
                // 如果移动量大于3才移动
                if (Math.abs(mTouchStartX - mMoveStartX) > 3
                        || Math.abs(mTouchStartY - mMoveStartY) > 3) {
                    //更新浮动窗口位置参数
                    mWmParams.x = (int) (x - mTouchStartX);
                    mWmParams.y = (int) (y - mTouchStartY);

                    //更新悬浮球控件位置
                    mWindowManager.updateViewLayout(this, mWmParams);
                    // Returning here skips the click handling at the end of the method.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP: //捕获手指触摸离开动作
                endTime = System.currentTimeMillis();
                float mMoveEndX = event.getX();
                float mMoveEndY = event.getY();
                //拖到屏幕边界移动
                int tempXpextend = (int) (x - mMoveEndX);
                // Raw x minus in-view x is the view's left edge on screen, so this is its center.
                // A left edge of 600 with a 120 px view gives 660, past 540 on a 1080 px screen,
                // so it docks right.
                int absTempX = tempXpextend + getWidth() / 2;

                //如果中心點越界左右兩邊，則直接貼邊
                if (absTempX >= getWindowWidth() / 2) {  // 如果中心點越界點大於中點，則直接貼右邊
                    mWmParams.x = getWindowWidth() - getWidth();
                } else {// 左貼邊
                    mWmParams.x = 0;
                }
                updateFloatStateView();

                // 按下时间很短或移动量小于3，则视为单击
                if ((endTime - startTime < 100.0)
                        || (Math.abs(mDownRawX - x) < 3.0 && Math
                        .abs(mDownRawY - y) < 3.0)) {
                    // Either condition is enough: a press under 100 ms however far it moved, or a
                    // move under 3 px on both axes however long.
                    isclick = true;
                } else {
                    isclick = false;
                }
                break;
        }
        if (isclick) {
            // clickTime is updated only for clicks that pass this check.
            long l = System.currentTimeMillis() - clickTime;
            if (l < 200) {
                return true;
            }
            clickTime = System.currentTimeMillis();
            viewClick();
        }
        return true;
    }

    @Override
    public void onDestory() {

    }

    /**
     * When set, a click calls this listener instead of closeGame.
     */
    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setmWindowManager(WindowManager mWindowManager) {
        this.mWindowManager = mWindowManager;
    }

    @Override
    public void setParams(WindowManager.LayoutParams mWmParams) {
        // The object is kept as given; drags and docking change its x and y in place and pass it
        // back to updateViewLayout.
        this.mWmParams = mWmParams;
    }

    @Override
    public void setGameWindowManager(GameWindowManager mWindowManager) {
        this.gameWindowManager = mWindowManager;
    }
}
