/*
 * Presenter for the main screen, holding the BaseView passed to BasePresenter and implementing the
 * main actions.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;


public class MainPresenter extends BasePresenter implements MainContract.MainActions {

    public MainPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void submitAppStartSetting() {
        TJManager.onEvent(baseView.getTargetActivity(), "onAppModeAlertShow");
        // The dialog impression is logged first. Then, on the user's choice, the mode is sent as
        // text to DataManager, and AppStartCallback gets the presenter, mode and dialog to handle
        // the reply.
        DialogManager.showAppModelDialog(baseView.getTargetActivity(), (dialog, mode) -> DataManager.getInstance().submitAppStartSetting(MainPresenter.this, mode + "", new AppStartCallback(MainPresenter.this, mode, dialog)));
    }

    @Override
    public void submitUserData(String sex, String age) {

        return ;
    }
}
