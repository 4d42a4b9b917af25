/*
 * A plain Dialog for in-game popups. It picks a portrait or landscape layout from the current
 * orientation and restyles its window each time it is shown.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;

public class GameDialog extends Dialog {

    public Context context;

    public GameDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Outside touches never close it, though the back key still can.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Runs after super.show(). It makes the window fullscreen with a transparent background, keeps
     * full opacity and dims what lies behind to 0.2. It returns early when there is no window.
     */
    private void setWindowBgAlpha(){
        Window window = getWindow();
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 0.2f;
        window.setAttributes(params);

    }

    public View initView(int id, int idLandscape) {
        View dialogView;
        int index = context.getResources().getConfiguration().orientation;
        // Only ORIENTATION_PORTRAIT uses id; landscape or any other orientation value uses
        // idLandscape. The view is set as content and returned so callers can look up its
        // children.
        int viewId = index == Configuration.ORIENTATION_PORTRAIT ? id : idLandscape;
        dialogView = LayoutInflater.from(GameApplication.getApp()).inflate(viewId, null);
        dialogView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        setContentView(dialogView);
        return dialogView;
    }

    @Override
    public void show() {
        super.show();
        setWindowBgAlpha();
    }
}
