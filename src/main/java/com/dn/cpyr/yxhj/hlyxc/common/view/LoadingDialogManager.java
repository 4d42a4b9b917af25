/*
 * The dialog is built lazily by create on the first show or setDialogMsg and reused after that, so
 * the text can be set before the first show. dismiss only hides the dialog, so the same instance
 * can show it again. The activity passed in owns the dialog for its whole life.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：一个转圈进度条加一行提示文字，布局在代码中创建。
 */
public class LoadingDialogManager {

    /**
     * Context for every view and the owner of the dialog's window.
     */
    private final Activity activity;
    private Dialog dialog;
    private TextView msgView;

    public LoadingDialogManager(Activity activity) {
        this.activity = activity;
    }

    private void create() {
        int padding = dp(16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque, behind the spinner and the text.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        layout.setBackground(bg);

        layout.addView(new ProgressBar(activity));
        msgView = new TextView(activity);
        msgView.setTextColor(Color.WHITE);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msgView.setPadding(0, dp(8), 0, 0);
        layout.addView(msgView);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Neither the back key nor an outside tap closes the dialog; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded layout show its corners instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private int dp(int value) {
        // At a density of 2.0, dp(16) gives 32 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public void setDialogMsg(String msg) {
        // create sets msgView, so the text can be set before the dialog has ever been shown.
        if (dialog == null) {
            create();
        }
        msgView.setText(msg);
    }

    public void show() {
        // Nothing is shown for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
