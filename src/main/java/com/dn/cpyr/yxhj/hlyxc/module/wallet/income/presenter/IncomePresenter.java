/*
 * Fetches one page of income history through DataManager and forwards the result to the view. A
 * failure is passed on as null, which the view treats as a failed page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class IncomePresenter extends BasePresenter<IncomeContract.view> implements IncomeContract.IncomeHistoryRequester {

    public IncomePresenter(IncomeContract.view baseView) {
        super(baseView);
    }

    @Override
    public void getIncomeHistory(String type, int page) {
        // The page goes as a string, so page 2 is sent as "2". The page size is fixed at "20".
        DataManager.getInstance().getIncomeHistory(this, page + "", "20", type, new InfoDataCallback<IncomeHistoryInfo>() {
            @Override
            public void onFailure(String msg, String code) {
                // The failure message and code are not passed on; the view only sees null.
                baseView.callbackData(null);
            }

            @Override
            public void onResponse(String msg, IncomeHistoryInfo incomeHistoryInfo) {
                baseView.callbackData(incomeHistoryInfo);
            }
        });
    }
}
