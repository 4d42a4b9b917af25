package com.dn.cpyr.yxhj.hlyxc.module.main.presenter;

import android.app.Activity;
import android.app.Dialog;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting.AppStartSettingDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.learn.LearnMainActivity;

/**
 * Result of the start-mode dialog shown on the game home (MainActivity). Mode 1 is 游戏乐园 (the
 * game home, already open), mode 2 is 学习天地 (the learn home). On success the mode is kept and
 * the learn home opens for mode 2; either way the dialog closes.
 */
public class AppStartCallback implements InfoDataCallback<AppStartSettingDataInfo> {

    private final MainPresenter presenter;
    private final Integer mode;
    private final Dialog dialog;

    public AppStartCallback(MainPresenter presenter, Integer mode, Dialog dialog) {
        this.presenter = presenter;
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String requestType, AppStartSettingDataInfo info) {
        DataCenter.getInstance().setUserStartMode(mode + "");
        dialog.dismiss();
        Activity activity = presenter.baseView.getTargetActivity();
        if (mode != null && mode == 2 && activity != null) {
            LearnMainActivity.toLearnMainActivity(activity);
        }
    }

    @Override
    public void onFailure(String requestType, String msg) {
        presenter.showToast(msg);
        dialog.dismiss();
    }
}
