package com.dn.cpyr.yxhj.hlyxc.module.learn.presenter;

import android.app.Dialog;

import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting.AppStartSettingDataInfo;

/**
 * Result of the start-mode dialog shown on the learn home: it only closes the dialog (with a
 * toast when the request failed). The chosen mode is not known here, so it is not stored.
 */
public class DialogDismissCallback implements InfoDataCallback<AppStartSettingDataInfo> {

    private final LearnPresenter presenter;
    private final Dialog dialog;

    public DialogDismissCallback(LearnPresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String requestType, AppStartSettingDataInfo info) {
        dialog.dismiss();
    }

    @Override
    public void onFailure(String requestType, String msg) {
        presenter.showToast(msg);
        dialog.dismiss();
    }
}
