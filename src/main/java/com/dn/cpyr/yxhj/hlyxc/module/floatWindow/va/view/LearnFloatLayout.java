/*
 * A floating tab in a WindowManager window that drags and docks to a screen edge like the image
 * layout, but has three looks and needs two clicks to leave. updateFloatStateView applies a look
 * and picks the side from the window's x. It then rebuilds the background with square corners
 * against the docked edge and writes the docked x back. ACTION_UP calls it with -1, which keeps
 * the current look and only refreshes the side. A click runs showStateView, whose timers on
 * stateHandler step through the looks and toggle isShow; a click while isShow is true runs
 * closeGame.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.ProviderUtil;
import com.lody.virtual.client.ipc.VActivityManager;

public class LearnFloatLayout extends BaseFloatLayout {
    /**
     * Background fill, stroke color and stroke width in pixels. Each explicit look sets them
     * before the background is rebuilt; the icon look changes only the fill and width.
     */
    public int bgColor = Color.parseColor("#ffffff");
    public int strokeColor = Color.parseColor("#eea760");
    public int strokeWidth = 1;
    public LinearLayout float_layout;
    public TextView tip_text;
    public LinearLayout tip_layout;
    public ImageView icon_right, icon_left;

    /**
     * Time of the last accepted click, used for the 200 ms debounce in onTouchEvent.
     */
    public long clickTime = 0;
    /** Runs the look changes after a click; a new click drops the ones still pending. */
    public Handler stateHandler = new Handler(Looper.getMainLooper());
    public Context mContext = null;

    public long startTime, endTime;
    public float mTouchStartX = 0, mTouchStartY = 0;
    public boolean isclick = false;
    private int mDownRawX = 0, mDownRawY = 0;

    public boolean isShow = false;
    /**
     * Look ids for updateFloatStateView. curen_float_state holds the last one applied, so a call
     * with any other value, such as -1, can reapply the arrows for it.
     */
    public static final int FLOAT_STATE_DETULT = 0;
    public static final int FLOAT_STATE_ICON = 1;
    public static final int FLOAT_STATE_EXIT = 2;
    public int curen_float_state = FLOAT_STATE_DETULT;

    public LearnFloatLayout(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.learn_float_view, this);
        tip_text = findViewById(R.id.tip_text);
        tip_layout = findViewById(R.id.tip_layout);
        float_layout = findViewById(R.id.float_layout);
        icon_right = findViewById(R.id.icon_right);
        icon_left = findViewById(R.id.icon_left);
        // If mWmParams is still null here, the side test is skipped and the view is drawn as
        // docked right.
        updateFloatStateView(FLOAT_STATE_DETULT);
    }

    @Override
    public void initData() {

    }

    /**
     * Reports an event and opens the activity for the "LearnMainActivity" action with the app name
     * as its only extra. Only after that is this package killed through VActivityManager.
     */
    private void closeGame() {
        ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatDialogCloseBtnShow", "合集退出");
        String mAppName = AppUtils.getAppName(activity);
        Intent intent = new Intent();
        intent.setAction("LearnMainActivity");
        intent.putExtra("appName", mAppName);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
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
     * 更新背景
     */
    private void updateBgView(int isLeft, int bgColor, int strokeColor, int strokeWidth) {
        // isLeft is 0 when docked left. Radii go top-left, top-right, bottom-right, bottom-left,
        // so docked left rounds the two right corners by 20 dp and docked right rounds the two
        // left ones. The side against the edge stays square.
        GradientDrawable shape;
        float[] f = new float[4];
        if (isLeft == 0) {
            f[0] = DPUtils.dip2px(mContext, 0);
            f[1] = DPUtils.dip2px(mContext, 20);
            f[2] = DPUtils.dip2px(mContext, 20);
            f[3] = DPUtils.dip2px(mContext, 0);
        } else {
            f[0] = DPUtils.dip2px(mContext, 20);
            f[1] = DPUtils.dip2px(mContext, 0);
            f[2] = DPUtils.dip2px(mContext, 0);
            f[3] = DPUtils.dip2px(mContext, 20);
        }
        shape = createRectangleDrawable(bgColor, strokeColor, strokeWidth, f);
        float_layout.setBackground(shape);
    }

    /**
     * Each of the four radii is used for both axes of its corner, so corners are circular. A null
     * array or one not of length 4 leaves sharp corners. Any exception returns a default
     * GradientDrawable instead of propagating.
     */
    public static GradientDrawable createRectangleDrawable(@ColorInt int unSelectColor,//背景色
                                                           @ColorInt int strokeColor,//边框色
                                                           int strokeWidth,//边框宽度
                                                           float[] radius) {//圆角弧度半径值
        try {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(unSelectColor);
            shape.setStroke(strokeWidth, strokeColor);
            if (radius != null && radius.length == 4) {
                // setCornerRadii takes eight values, an x and a y radius per corner, clockwise
                // from top-left.
                shape.setCornerRadii(new float[]{radius[0], radius[0], radius[1], radius[1], radius[2], radius[2], radius[3], radius[3]});
            }
            return shape;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    /**
     * 边贴屏幕
     */
    private void updateFloatStateView(int state) {
        //是否是向左展示弹窗
        boolean isShowOnRight = true;
        // Counts as right when x is at least half the screen width, e.g. x = 600 on a 1080 px
        // screen.
        if (mWmParams != null)
            if (mWmParams.x >= getWindowWidth() / 2) {
                isShowOnRight = true;
            } else {
                isShowOnRight = false;
            }

        switch (state) {

            // Default look: the tip layout with one arrow, icon_left when docked right and
            // icon_right when docked left.
            case FLOAT_STATE_DETULT:
                tip_layout.setVisibility(View.VISIBLE);
                tip_text.setVisibility(View.GONE);
                icon_right.setVisibility(isShowOnRight ? View.GONE : View.VISIBLE);
                icon_left.setVisibility(isShowOnRight ? View.VISIBLE : View.GONE);
                bgColor = Color.parseColor("#ffffff");
                strokeColor = Color.parseColor("#eea760");
                strokeWidth = 1;
                curen_float_state = FLOAT_STATE_DETULT;
                break;
            // Icon look: no arrows, a translucent dark fill and no stroke; strokeColor keeps its
            // previous value.
            case FLOAT_STATE_ICON:
                tip_layout.setVisibility(View.VISIBLE);
                tip_text.setVisibility(View.GONE);
                icon_right.setVisibility(View.GONE);
                icon_left.setVisibility(View.GONE);
                bgColor = Color.parseColor("#5f000000");
                strokeWidth = 0;
                curen_float_state = FLOAT_STATE_ICON;
                break;
            // Exit look: the tip text replaces the tip layout, and arrow visibility is left
            // unchanged.
            case FLOAT_STATE_EXIT:
                tip_text.setVisibility(View.VISIBLE);
                tip_layout.setVisibility(View.GONE);
                bgColor = Color.parseColor("#ffffff");
                strokeColor = Color.parseColor("#eea760");
                strokeWidth = 1;
                curen_float_state = FLOAT_STATE_EXIT;
                break;
            // Any value other than the three looks keeps the current look and only re-picks the
            // arrow for the new side. In the exit look nothing changes here.
            default:
                switch (curen_float_state) {
                    case FLOAT_STATE_ICON:
                        icon_right.setVisibility(View.GONE);
                        icon_left.setVisibility(View.GONE);
                        break;
                    case FLOAT_STATE_DETULT:
                        icon_right.setVisibility(isShowOnRight ? View.GONE : View.VISIBLE);
                        icon_left.setVisibility(isShowOnRight ? View.VISIBLE : View.GONE);
                        break;
                }
                break;
        }

        // Rebuilt on every call, including -1, because the square side must follow the docked
        // edge.
        updateBgView(isShowOnRight ? 1 : 0, bgColor, strokeColor, strokeWidth);
        if (mWmParams != null) {
            // Replaces the x from ACTION_UP, so a right dock ends at the full screen width. A timer
            // can fire after the view left its window; the look still changes, the window is not
            // updated.
            mWmParams.x = isShowOnRight ? getWindowWidth() : 0;
            if (getParent() != null) {
                mWindowManager.updateViewLayout(this, mWmParams);
            }
        }
    }

    /**
     * Exit text for 3 s, then default for 3 s, then icon only. isShow is true only during the
     * first 3 s, so closing needs a second click in that window. A click restarts the sequence.
     */
    private void showStateView() {
        stateHandler.removeCallbacksAndMessages(null);
        updateFloatStateView(FLOAT_STATE_EXIT);
        isShow = true;
        stateHandler.postDelayed(() -> {
            updateFloatStateView(FLOAT_STATE_DETULT);
            isShow = false;
            // Posted from inside the first callback, so it only exists, and can only be cancelled,
            // after the first 3 s.
            stateHandler.postDelayed(() -> {
                updateFloatStateView(FLOAT_STATE_ICON);
            }, 3000);
        }, 3000);
    }

    private void viewClick() {
        if (isShow) {
            closeGame();
        } else {
            showStateView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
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
            // Same drag rule as the image layout: the window's top-left is the raw finger position
            // minus the in-view press offset. For example, a press at (30, 40) with the finger at
            // (500, 800) puts it at (470, 760).
            case MotionEvent.ACTION_MOVE:
                //捕获手指触摸移动动作
                float mMoveStartX = event.getX();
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
                // Left edge 600 with a 120 px view gives 660, which docks right on a 1080 px
                // screen.
                int absTempX = tempXpextend + getWidth() / 2;

                //如果中心點越界左右兩邊，則直接貼邊
                if (absTempX >= getWindowWidth() / 2) {  // 如果中心點越界點大於中點，則直接貼右邊
                    mWmParams.x = getWindowWidth() - getWidth();
                } else {// 左貼邊
                    mWmParams.x = 0;
                }
                // -1 matches no look, so only side-dependent parts refresh. The x set just above
                // is then replaced by 0 or the full screen width.
                updateFloatStateView(-1);

                // 按下时间很短或移动量小于3，则视为单击
                if ((endTime - startTime < 100.0)
                        || (Math.abs(mDownRawX - x) < 3.0 && Math
                        .abs(mDownRawY - y) < 3.0)) {
                    // A press under 100 ms, or a move under 3 px on both axes, is enough on its
                    // own.
                    isclick = true;
                } else {
                    isclick = false;
                }
                break;
        }
        if (isclick) {
            long l = System.currentTimeMillis() - clickTime;
            // clickTime changes only for clicks that pass this check.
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

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }
}
