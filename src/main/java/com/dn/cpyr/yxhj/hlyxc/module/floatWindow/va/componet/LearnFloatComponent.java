/*
 * Supplies a guide-view component whose button counts down and then fires a callback. getView
 * inflates the layer, keeps the button text view and starts a Timer. Each tick posts a text update
 * to the main looper. Once the count reaches zero, it posts the end callback and cancels the
 * timer.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.componet;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.Component;

import java.util.Timer;
import java.util.TimerTask;

public class LearnFloatComponent implements Component {

    /**
     * Width of the guided target; getXOffset negates it, so 120 gives an x offset of -120.
     */
    public int tagerWidth = 0;
    public TimeEndCallback callback;
    public TextView btnText;
    public Activity activity;

    public LearnFloatComponent(TimeEndCallback callback, Activity activity, int tagerWidth) {
        this.callback = callback;
        this.activity = activity;
        this.tagerWidth = tagerWidth;
    }

    public interface TimeEndCallback {
        void onTimeEnd();
    }

    /**
     * Timer ticks run on the Timer's own thread, so the callback is posted to the activity's main
     * looper.
     */
    private void callback() {
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(() -> callback.onTimeEnd());
    }

    /**
     * With a null callback no timer starts and the button keeps its inflated text; each call
     * otherwise starts a separate timer.
     */
    private void startTime() {
        if (callback == null) {
            return;
        }
        // One-element array lets the task change the count. The first run at 100 ms shows 5, then
        // 4, 3, 2, 1 follow a second apart; the run near 5.1 s sees 0 and ends the countdown.
        final int[] count = {5};
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count[0] <= 0) {
                    callback();
                    timer.cancel();
                } else {
                    updateBtnText(count[0]);
                    count[0] -= 1;
                }
            }
        }, 100, 1000);
    }

    private void updateBtnText(int count) {
        Handler handler = new Handler(activity.getMainLooper());
        // Posted to the main looper because the TextView must be changed on the UI thread.
        handler.post(() -> btnText.setText("知道了(" + count + ")"));
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(GameApplication.getApp()).inflate(R.layout.learn_float_layer, null);
        btnText = (TextView) ll.findViewById(R.id.btnText);
        startTime();
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0 - tagerWidth;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
