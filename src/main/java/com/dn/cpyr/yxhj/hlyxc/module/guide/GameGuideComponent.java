/*
 * Supplies one guide overlay for the guideview Component interface. getView inflates
 * layer_game_guide, sets the hint text by the DataCenter mode, and wires the button to cancel the
 * countdown and pass the click on. startTime then runs a Timer that posts a falling seconds count
 * to the button label on the main looper and, once the count reaches zero, posts
 * TimeEndCallback.onTimeEnd. getView must run before startTime, since the timer task writes to
 * btnText, which getView assigns.
 */
package com.dn.cpyr.yxhj.hlyxc.module.guide;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.Component;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

import java.util.Timer;
import java.util.TimerTask;

public class GameGuideComponent implements Component {
    public TimeEndCallback callback;
    public Activity activity;
    public View.OnClickListener clickListener;
    public TextView btnText;
    public Timer timer;
    public GameGuideComponent(Activity activity, TimeEndCallback callback, View.OnClickListener clickListener) {
        this.callback = callback;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * Timer tasks run on the Timer's own background thread, so the callback is posted to the
     * activity's main looper instead of being called directly.
     */
    private void callback() {
        Handler uiHandler = new Handler(activity.getMainLooper());
        Runnable uiRunnable = () -> {
            callback.onTimeEnd();
        };
        uiHandler.post(uiRunnable);
    }

    /**
     * Mode "2" shows one label and any other mode the other, each with the seconds left in
     * brackets; the text change is posted to the main thread for the same reason as in callback().
     */
    private void updateBtnText(int sec) {
        Handler uiHandler = new Handler(activity.getMainLooper());
        Runnable uiRunnable = () -> {
            if (DataCenter.getInstance().getMode().equals("2")) {
                btnText.setText("知道了(" + sec + ")");
            } else {
                btnText.setText("下一步(" + sec + ")");
            }
        };
        uiHandler.post(uiRunnable);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ret = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layer_game_guide, null);
        btnText = ret.findViewById(R.id.btnText);
        TextView text = ret.findViewById(R.id.guide_content);
        if (DataCenter.getInstance().getMode().equals("2")) {
            text.setText("点击logo，可再次切换至学习模式");
        } else {
            text.setText("点击logo，可切换至学习模式");
        }
        // Cancelling here stops the countdown, so a click before zero does not also fire the
        // time-end callback later.
        btnText.setOnClickListener(v -> {
            if (timer != null) {
                timer.cancel();
            }
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
        return ret;
    }

    public void startTime() {
        // Without a callback there is nothing to fire at zero, so no timer is started and the
        // label keeps its layout text.
        if (callback == null) {
            return;
        }

        // A one-element array lets the anonymous TimerTask change the count, since captured locals
        // must be effectively final. Ticks near 0.1 s, 1.1 s, 2.1 s and 3.1 s show 4, 3, 2 and 1;
        // the fifth tick, near 4.1 s, sees 0, posts the callback and stops the timer.
        int[] time = new int[]{4};
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (time[0] <= 0) {
                    callback();
                    timer.cancel();
                    timer = null;
                } else {
                    updateBtnText(time[0]);
                    time[0] = time[0] - 1;
                }
            }
        };
        timer.schedule(timerTask, 100, 1000);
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
        return 50;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public interface TimeEndCallback {
        void onTimeEnd();
    }
}
