/*
 * Non-cancelable update dialog that moves through a download and install flow. At first the action
 * button hands each click to the registered callback. updatePrgress then swaps the button for a
 * progress bar and percentage. downComple stores the downloaded file, restores the button with the
 * install label and starts installation. Clicking the button while it shows that label installs
 * the stored file again.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;

import java.io.File;

public class AppUpdateDialog extends Dialog {
    public View layoutView;
    public Context context;
    public AppUpdateCallback callback;
    public TextView text_dialog_content;
    public ImageView dialog_close;
    public TextView tv_progress;
    public ProgressBar pg_horizontal;
    public TextView img_btn;
    public File file;

    public interface AppUpdateCallback {
        void callBack(AppUpdateDialog dialog);
    }

    public AppUpdateDialog(@NonNull Context context) {
        super(context);
        this.layoutView = null;
        this.context = context;
        initView();
    }

    public AppUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.layoutView = null;
        this.context = context;
        initView();
    }

    private void initView() {
        layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
        text_dialog_content = (TextView) layoutView.findViewById(R.id.text_dialog_content);
        dialog_close = (ImageView) layoutView.findViewById(R.id.dialog_close);
        img_btn = (TextView) layoutView.findViewById(R.id.img_btn);
        pg_horizontal = (ProgressBar) layoutView.findViewById(R.id.pg_horizontal);
        tv_progress = (TextView) layoutView.findViewById(R.id.tv_progress);
        img_btn.setOnClickListener(view -> {
            // The label set by downComple marks the install state; if no file is stored, the click
            // only closes the dialog.
            if (img_btn.getText().equals("立即安装")) {
                if (file != null) {
                    AppUtils.installApp(context, file);
                } else {
                    AppUpdateDialog.this.dismiss();
                }
            } else if (null != callback) {
                callback.callBack(AppUpdateDialog.this);
            }
        });
        dialog_close.setOnClickListener(view -> {
            AppUpdateDialog.this.dismiss();
            TJManager.onEvent(context, "onAppUpdateDialogCloseClick");
        });
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutView.setLayoutParams(param);
        setContentView(layoutView);
        // Back presses and outside touches cannot close it; only the close icon, an install click
        // without a file, or a caller's dismiss can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setBtnClickListenenr(AppUpdateCallback callback) {
        this.callback = callback;
    }


    public void updatePrgress(int progress) {
        tv_progress.setVisibility(View.VISIBLE);
        pg_horizontal.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space, so the layout does not shift while progress shows.
        img_btn.setVisibility(View.INVISIBLE);
        // For progress 45 the label reads "下载中45%".
        tv_progress.setText("下载中" + progress + "%");
        pg_horizontal.setProgress(progress);
    }


    public void downComple(File file) {
        this.file = file;
        tv_progress.setVisibility(View.INVISIBLE);
        pg_horizontal.setVisibility(View.INVISIBLE);
        img_btn.setVisibility(View.VISIBLE);
        img_btn.setText("立即安装");
        // Installation starts right away, and the button stays visible so the user can start it
        // again.
        AppUtils.installApp(context, file);
    }

    public void isVisible(boolean isVisible) {
        // INVISIBLE hides the close icon but keeps its space in the layout.
        dialog_close.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMsg(String msg) {
        text_dialog_content.setText(msg);
    }

}
