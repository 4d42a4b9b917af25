/*
 * Loads learn app data page by page through DataManager and hands each result to the view, or null
 * on failure. The shared page counter advances on each load-more and is rolled back when that load
 * fails.
 */
package com.dn.cpyr.yxhj.hlyxc.module.learn.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData.LearnMainDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;


public class LearnPresenter extends BasePresenter<LearnContract.view> implements LearnContract.AppListPresenter {

    /**
     * 分页
     */
    public int page =1;

    public LearnPresenter(LearnContract.view View) {
        super(View);
    }

    @Override
    public void getAllLearnApp(boolean isReset) {
        // A reset restarts at page 1; otherwise the counter moves ahead before the request, so
        // page 3 becomes 4.
        if (isReset) {
            page = 1;
        } else {
            page++;
        }
        DataManager.getInstance().getLearnMainData(this, page+"", "20",
                new InfoDataCallback<LearnMainDataInfo>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        baseView.callbackApp(null);
                        // Undo the increment so the next load-more asks for the same page again:
                        // page 4 fails, the counter returns to 3, and the next call retries 4.
                        if (!isReset) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String code, LearnMainDataInfo resultData) {
                        baseView.callbackApp(resultData);
                    }
                });
    }

    /**
     * 提交启动设置
     */
    public void submitAppStartSetting() {
        TJManager.onEvent(baseView.getTargetActivity(), "onAppModeAlertShow");
        // The dialog callback submits the chosen mode number as a string through DataManager,
        // passing this presenter and the dialog to DialogDismissCallback.
        DialogManager.showAppModelDialog(baseView.getTargetActivity(),
                (dialog, appModeNum) -> DataManager.getInstance().submitAppStartSetting(LearnPresenter.this, appModeNum + "", new DialogDismissCallback(LearnPresenter.this, dialog)));
    }
}
