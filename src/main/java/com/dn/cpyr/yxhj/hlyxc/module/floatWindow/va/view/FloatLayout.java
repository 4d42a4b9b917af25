/*
 * Floating overlay that counts reward slots from 0 to 3. It adds one each time a 60-second
 * countdown runs out, and a tap spends one. initData or updateLayoutData starts the broadcast-tip
 * timer, calls updateData and starts a once-a-second activity check. updateData saves the count
 * and remaining time through ProviderUtil, swaps the icon and, below 3, starts the countdown. The
 * activity check pauses the countdown when onActivate has not been called for over 10 seconds, and
 * resumes it otherwise. Timer threads post all view work to the main looper, and onDestory saves
 * state and cancels the timers.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameMenuActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.ProviderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FloatLayout extends BaseFloatLayout {

    /**
     * Time of the last handled tap; onTouchEvent drops taps that come within 200 ms of it.
     */
    public long clickTime = 0L;
    public Context mContext = null;
    /**
     * Progress ring; updateTimerCircleView feeds it the elapsed milliseconds of the current
     * countdown.
     */
    public SpeedCircle speedCircle = null;
    public ImageView float_img_arc = null;
    public String packageName;
    public TextView game_float_tip_text = null;

    public float mTouchStartX = 0F;
    public float mTouchStartY = 0F;
    public boolean isclick = false;
    public long startTime = 0;
    public long endTime = 0;
    /**
     * True while a countdown is running or being started; reStartRedTimer checks it so it does not
     * post updateData again every second.
     */
    public boolean isTimering = false;
    /**
     * Queue of broadcast items: showTipAction shows the head, and showText removes that head once
     * its text is hidden.
     */
    public List<BroadcastItemInfo> mList = new ArrayList<>();
    /**
     * textTimer drives tips, activeTimer the activity check and timer the countdown; hideTime is
     * only cancelled, in onDestory.
     */
    public Timer textTimer = null;
    public Timer activeTimer = null;
    public Timer timer = null;
    public Timer hideTime = null;
    /**
     * Last activity timestamp; the activity check compares it with now against a 10-second limit.
     */
    public long saveActiveTime = 0l;

    /**
     * Number of chained "full" reminders; maxTipText only runs while this is 0, 1 or 2.
     */
    public int currenTipNum = 0;
    private final Handler tipHandler = new Handler(Looper.getMainLooper());
    private boolean isMoved = false;


    public static final String GAME_RED_NUM = "game_red_num";
    public static final String GAME_RED_TIME = "game_red_time";
    /**
     * Slot count, written by both timer threads and the UI thread; some writes hold the object's
     * lock.
     */
    public int gameRedNum = 0;
    /**
     * Remaining countdown milliseconds; 0 means the next countdown starts from the full
     * GAME_RED_MAX_TIME.
     */
    public int gameRedTime = 0;
    public Activity activity;
    public AlphaAnimation mShowAnimation;
    public AlphaAnimation mHideAnimation;
    /**
     * Length of one countdown in milliseconds (60,000).
     */
    public static final int GAME_RED_MAX_TIME = 60 * 1000;


    public FloatLayout(Context context) {
        super(context);
        this.mContext = context;
        packageName = context.getPackageName();
        initView();
    }

    public FloatLayout(Context context, String packageName) {
        super(context);
        this.mContext = context;
        this.packageName = packageName;
        initView();
    }

    private void initView() {
        // Inflates with the application context rather than the given context, then records a
        // guide-tips stats event.
        LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.main_float_view, this);
        float_img_arc = findViewById(R.id.float_img_arc);
        game_float_tip_text = findViewById(R.id.game_float_tip_text);
        speedCircle = findViewById(R.id.speed_circle);
        ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatTipsText", "新手引导");
    }

    /**
     * Asynchronous fetch. If ProviderUtil has no request info, it logs and does nothing. A
     * non-empty response is appended to mList, and a later tick of textTimer shows it.
     */
    private void getBroadcastInfo() {
        BroadcastReqInfo brocastReqInfo = ProviderUtil.getBrocastReqInfo(mContext);
        if (brocastReqInfo == null) {
            LogUtils.d("QuickAwardReqInfo: isNull ");
            return;
        }

        DataManager.getInstance().getBroadcastInfo(null, brocastReqInfo, new InfoDataCallback<BroadcastInfo>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                LogUtils.e("广播消息拉取失败:" + errorMsg);
            }

            @Override
            public void onResponse(String msg, BroadcastInfo info) {
                List<BroadcastItemInfo> broadcastList = info.getBroadcastList();
                if (broadcastList == null || broadcastList.size() == 0) {
                    return;
                }
                FloatLayout.this.mList.addAll(broadcastList);
            }
        });
    }

    private void startTextTime() {
        if (textTimer != null) {
            textTimer.cancel();
        }
        textTimer = new Timer();
        TimerTask timerTaskText = new TimerTask() {
            @Override
            public void run() {
                showTipAction();
            }
        };
        // The first delay and the period are each drawn on their own from 30 to 179 seconds:
        // nextInt(150) gives 0 to 149, and 30 is added before multiplying by 1000. A draw of 0
        // gives 30,000 ms.
        textTimer.schedule(timerTaskText, (new Random().nextInt(150) + 30) * 1000, (new Random().nextInt(
                150) + 30) * 1000);
    }

    private void showTipAction() {
        // When the queue is empty this tick only starts a fetch, so the fetched text appears on a
        // later tick.
        if (mList.size() != 0) {

            String title = mList.get(0).getTitle();
            ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatTipsText", "红包喇叭");
            LogUtils.d("当前广播消息:" + title);
            showText(title, true);
        } else {
            getBroadcastInfo();
        }

    }

    /**
     * Chains at most three reminders while all slots stay full: the first after 60 s, then 120 s
     * apart. Tracing from 0: fire, become 1 and wait 120; fire, become 2 and wait 120; fire,
     * become 3 and stop at the guard. That gives reminders at 60, 180 and 300 s. If the count is
     * below 3 when one fires, the chain resets to 0 and stops.
     */
    private void maxTipText() {
        if (currenTipNum != 0 && currenTipNum != 1 && currenTipNum != 2) {
            return;
        }
        int dealy = 60;
        if (currenTipNum == 0) {
            dealy = 60;
        } else {
            dealy = 2 * 60;
        }
        tipHandler.postDelayed(()->{
            if (gameRedNum >= 3) {
                currenTipNum++;
                maxTipText();
                ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatTipsText", "满未领取");
                showTextForMils("快来领取红包吧!");
            }else{
                currenTipNum = 0;
            }
        },dealy*1000);
    }

    /**
     * Fades the text in at once and hides it 2 seconds later. With isRemove set, the hide step
     * also drops mList's head, so the list must still hold an item then.
     */
    private void showText(final String text, boolean isRemove) {
        new Handler(mContext.getMainLooper()).post(() -> {
            game_float_tip_text.setText(text);
            game_float_tip_text.setVisibility(VISIBLE);
            setShowAnimation(game_float_tip_text, 200);
            LogUtils.d("展示消息:" + text);
        });
        new Handler(mContext.getMainLooper()).postDelayed(() -> {
            setHideAnimation(game_float_tip_text, 200);
            game_float_tip_text.setVisibility(GONE);
            game_float_tip_text.setText("");
            LogUtils.d("清空消息:" + text);
            if (isRemove) {
                mList.remove(0);
            }
        }, 2 * 1000);

    }

    /**
     * Unlike showText, this schedules no hide; the text stays until hideText runs, for example on
     * a tap.
     */
    private void showTextForMils(String text) {
        new Handler(mContext.getMainLooper()).post(() -> {
            game_float_tip_text.setText(text);
            game_float_tip_text.setVisibility(VISIBLE);
            setShowAnimation(game_float_tip_text, 500);
            LogUtils.d("展示消息:" + text);
        });
    }

    /**
     * Joins the left text in the red colour resource and the right text in the black one.
     */
    private SpannableStringBuilder createText(String leftText, String rightText) {

        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString spanTime = new SpannableString(leftText);
        spanTime.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929))
                , 0, leftText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spanName = new SpannableString(rightText);
        spanName.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)),
                0, rightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(spanTime).append(spanName);
        return sb;
    }

    @Override
    public void initData() {
        LogUtils.d("调用了初始化方法initData");
        isTimering = false;
        gameRedNum = ProviderUtil.getRedNum(mContext);
        gameRedTime = ProviderUtil.getRedTime(mContext);
        // A negative stored count is treated as 0; counts above 3 are clamped later by the
        // activity check.
        gameRedNum = gameRedNum >= 0 ? gameRedNum : 0;
        LogUtils.d("初始化红包数:" + gameRedNum);
        saveActiveTime = System.currentTimeMillis();
        startTextTime();
        updateData();
        activeTime();
    }

    /**
     * Any previous checker is cancelled first, so only one runs.
     */
    private void activeTime() {
        if (activeTimer != null) {
            activeTimer.cancel();
        }
        activeTimer = new Timer();
        TimerTask timerTaskActive = new TimerTask() {
            @Override
            public void run() {
                // Below 3 slots, more than 10 s without onActivate stops the countdown. The
                // remaining time stays in gameRedTime, so a later restart resumes from there.
                if (gameRedNum < 3) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - saveActiveTime > 10 * 1000) {
                        stopRedTimer();
                    } else {
                        reStartRedTimer();
                    }
                } else {
                    // Clamps an overshoot back to 3 under the same lock used for the other count
                    // changes.
                    synchronized (FloatLayout.this) {
                        if(gameRedNum > 3){
                            gameRedNum = 3;
                        }
                    }
                    stopRedTimer();
                    LogUtils.d("当前红包已满,停止操作检查,红包数;" + gameRedNum);
                }
            }
        };
        // First check after 10 ms, then once a second.
        activeTimer.schedule(timerTaskActive, 10, 1 * 1000);

    }

    private void reStartRedTimer() {
        if (isTimering) {
            return;
        }
        // updateData loads icons into views, so it is posted to the main thread instead of running
        // on the timer thread.
        new Handler(mContext.getMainLooper()).post(() -> updateData());
    }

    private void stopRedTimer() {
        // Only clears isTimering when a countdown existed; the ring is stopped in either case.
        if (null != timer) {
            timer.cancel();
            timer = null;
            isTimering = false;
        }
        new Handler(mContext.getMainLooper()).post(() -> speedCircle.setStopAnim());
    }

    private void startRedTimer(int time) {
        // A running countdown is kept as is; a second call only restores the flag and does not
        // restart it.
        if (timer != null) {
            isTimering = true;
            LogUtils.d("已在定时中..");
            return;
        }
        isTimering = true;
        timer = new Timer();
        // A one-element array lets the anonymous task decrease the remaining time in place.
        int[] timerNum = {time};
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Counts down 200 ms per tick, so a full 60,000 ms countdown ends after 300 ticks.
                // Each non-final tick stores the remainder so that a pause or destroy can persist
                // it.
                timerNum[0] -= 200;
                updateTimerCircleView(timerNum[0]);
                if (timerNum[0] <= 0) {
                    if (null != timer) {
                        timer.cancel();
                    }
                    timerEndAction();
                } else {
                    updateRedTime(timerNum[0]);
                }
            }
        };
        timer.schedule(timerTask, 10, 200);
    }

    private void timerEndAction() {

        isTimering = false;
        // Nulling the timer lets the next startRedTimer create a fresh one.
        timer = null;
        synchronized (this) {
            gameRedNum = gameRedNum <= 3 ? gameRedNum + 1 : 3;
        }
        // Resets the time so the next slot's countdown starts from the full 60 s.
        gameRedTime = 0;
        ProviderUtil.sendTjRecevie(mContext, "onAppGameFloatTimeEnd", "");
        new Handler(mContext.getMainLooper()).post(() -> updateData());
    }

    private void updateData() {
        // Saves the state before acting, so the stored count and time always match what is shown.
        ProviderUtil.putRedNum(mContext, gameRedNum);
        ProviderUtil.putRedTime(mContext, gameRedTime);
        switch (gameRedNum) {
            case 0:
                Glide.with(GameApplication.getApp()).load(R.mipmap.stop_0).centerCrop().into(float_img_arc);
                // Resumes a paused countdown from the saved remainder. For example, a gameRedTime
                // of 45,000 starts a 45 s countdown, while 0 starts one of 60 s.
                int time0 = gameRedTime != 0 ? gameRedTime : GAME_RED_MAX_TIME;
                startRedTimer(time0);
                break;
            case 1:
                Glide.with(GameApplication.getApp()).load(R.mipmap.txhb_01).centerCrop().into(float_img_arc);
                int time1 = gameRedTime != 0 ? gameRedTime : GAME_RED_MAX_TIME;
                startRedTimer(time1);
                break;
            case 2:
                Glide.with(GameApplication.getApp()).load(R.mipmap.txhb_02).centerCrop().into(float_img_arc);
                int time2 = gameRedTime != 0 ? gameRedTime : GAME_RED_MAX_TIME;
                startRedTimer(time2);
                break;
            case 3:
                Glide.with(GameApplication.getApp()).load(R.mipmap.txhb_03).centerCrop().into(float_img_arc);
                // Clears any pending reminders before starting a new chain, so reaching 3 twice
                // does not stack two chains.
                tipHandler.removeCallbacksAndMessages(null);
                currenTipNum = 0;
                maxTipText();
                speedCircle.setDuration(GAME_RED_MAX_TIME);
                break;

            default:
                // Counts above 3 only fill the ring; the icon is left as it was.
                speedCircle.setDuration(GAME_RED_MAX_TIME);
        }
    }

    private void updateRedTime(final int s) {
        gameRedTime = s;
    }

    private void updateTimerCircleView(final int millisLeft) {
        // The ring shows elapsed time: 45,000 ms left gives 60,000 − 45,000 = 15,000.
        new Handler(mContext.getMainLooper()).post(() -> speedCircle.setDuration(GAME_RED_MAX_TIME - millisLeft));
    }

    public void hideText() {
        new Handler(mContext.getMainLooper()).post(() -> {
            setHideAnimation(game_float_tip_text, 200);
            game_float_tip_text.setVisibility(GONE);
            game_float_tip_text.setText("");
        });
    }

    /**
     * With no slots the tap opens the default menu. Otherwise it takes one slot, lets updateData
     * save the count and restart the countdown, then opens the award menu.
     */
    private void viewClick() {
        hideText();
        clickTime = System.currentTimeMillis();
        ProviderUtil.sendTjRecevie(mContext, "onGameFloatViewClick", "");

        if (gameRedNum == 0) {
            gameWindowManager.showMenuActivity(GameMenuActivity.GAME_MENU_TYPE_DEFAULT_VIEW, 0, packageName);
        } else {
            synchronized (this) {
                gameRedNum--;
            }
            updateData();
            gameWindowManager.showMenuActivity(GameMenuActivity.GAME_MENU_TYPE_AWARD_VIEW, 0, packageName);
        }
    }

    @Override
    public void onDestory() {
        LogUtils.e("floatlayout onDestory");
        ProviderUtil.putRedNum(mContext, gameRedNum);
        ProviderUtil.putRedTime(mContext, gameRedTime);
        LogUtils.d("当前红包数:" + gameRedNum + " 定时器秒数" + gameRedTime);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (textTimer != null) {
            textTimer.cancel();
            textTimer = null;
        }
        if (hideTime != null) {
            hideTime.cancel();
            hideTime = null;
        }
        if (activeTimer != null) {
            activeTimer.cancel();
            activeTimer = null;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Reset on every event, so only an ACTION_UP can count as a tap.
        isclick = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                isMoved = false;
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            // Moves once either axis changed by more than 3 px. The window is placed at the raw
            // screen point minus the touch offset, so the touched spot stays under the finger.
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
                // A tap never moved the window, and is shorter than 100 ms or moves under 3 px on both axes.
                if (!isMoved && (endTime - startTime < 100.0 || (Math.abs(mTouchStartX - mUpStartX) < 3 && Math.abs(mTouchStartY - mUpStartY) < 3))) {
                    isclick = true;
                } else {
                    isclick = false;
                }
                break;

        }
        if (isclick) {
            // Drops a second tap that comes within 200 ms of the last handled one.
            if (System.currentTimeMillis() - clickTime < 200) {
                return true;
            }
            viewClick();
        }
        return true;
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
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        LogUtils.d("onViewRemoved");
        // Runs whenever any child view is removed, and stops both the countdown and the activity
        // check.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (activeTimer != null) {
            activeTimer.cancel();
        }
    }


    /**
     * Negative durations or a null view are ignored. The earlier show animation is cancelled, and
     * setFillAfter keeps the view at full opacity when the fade ends.
     */
    public void setShowAnimation(View view, int during) {
        if (view == null || during < 0) {
            return;
        }
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(during);
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);
    }

    /**
     * Mirror of setShowAnimation: it fades from opaque to transparent and keeps the final alpha.
     */
    public void setHideAnimation(View view, int during) {
        if (view == null || during < 0) {
            return;
        }
        if (mHideAnimation != null) {
            mHideAnimation.cancel();
        }
        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(during);
        mHideAnimation.setFillAfter(true);
        view.startAnimation(mHideAnimation);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setGameWindowManager(GameWindowManager gameWindowManager) {
        this.gameWindowManager = gameWindowManager;
    }

    /**
     * Marks user activity, which keeps the countdown running for roughly the next 10 s of checks.
     */
    public void onActivate() {
        saveActiveTime = System.currentTimeMillis();
    }

    /**
     * Restarts the tip timer, countdown and activity check like initData, but keeps the in-memory
     * count and time instead of reloading them from ProviderUtil.
     */
    public void updateLayoutData() {
        LogUtils.d("调用了初始化方法updateLayoutData");
        isTimering = false;
        saveActiveTime = System.currentTimeMillis();
        startTextTime();
        updateData();
        activeTime();
    }

}
