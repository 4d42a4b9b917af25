/*
 * Shows one shared custom toast, inflated from toast_layout, with a message and an optional image
 * above the bottom of the screen. getInstance builds the instance on the first call with that
 * call's context; later calls get the same object and their context is ignored. Each show sets the
 * content, shows the toast, then posts a cancel on the main looper.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;

public class ToastView {

    public static ToastView mIntence;
    public Context context;
    public Toast mToast;
    public TextView text_toast_msg;
    public ImageView image_toast;

    public ToastView(Context context) {
        this.context = context;
        initView(context);
    }

    /**
     * Double-checked lazy creation: the outer null test skips locking once built, and the inner
     * test stops two threads that both passed it from creating two instances.
     */
    public static ToastView getInstance(Context context) {
        if (mIntence == null) {
            synchronized (ToastView.class) {
                if (mIntence == null) {
                    mIntence = new ToastView(context);
                }
            }
        }
        return mIntence;
    }

    private void initView(Context context) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R
                .layout.toast_layout, null);
        text_toast_msg = (TextView) view.findViewById(R.id.text_toast_msg);
        image_toast = (ImageView) view.findViewById(R.id.image_toast);

        if (mToast == null) {
            mToast = new Toast(context);
        }
        // Anchored bottom-centre and lifted by 80 dp converted to pixels, so the offset looks the
        // same on every screen density.
        mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, DPUtils.dip2px(80.0F));
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(view);
    }

    public void show(String bonusMsg, String imageUrl, int duration) {
        text_toast_msg.setText(bonusMsg);
        ViewTool.setImageViewForUrl(image_toast, imageUrl, 0, 0);

        mToast.show();
        // LENGTH_LONG sets the longest showing time; cancelling after duration milliseconds hides
        // it sooner, e.g. 1500 hides it after 1.5 seconds.
        new Handler(context.getMainLooper()).postDelayed(() -> mToast.cancel(), duration);
    }

    public void show(String bonusMsg, int duration) {
        text_toast_msg.setText(bonusMsg);
        mToast.show();
        new Handler(context.getMainLooper()).postDelayed(() -> mToast.cancel(), duration);
    }
}
