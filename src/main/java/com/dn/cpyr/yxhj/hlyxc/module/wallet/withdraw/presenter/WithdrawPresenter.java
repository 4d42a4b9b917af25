/*
 * Loads one page of withdrawal history through DataManager. It hands the result to the view, or
 * null on failure, so the view handles both outcomes in callbackData.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.view> {

    public WithdrawPresenter(WithdrawContract.view baseView) {
        super(baseView);
    }

    /**
     * page counts from 1; the page size is fixed at "20", as for the income history.
     */
    public void getWithdrawHistory(int page) {
        // Page and size are sent as strings, so page 2 goes out as "2" with a size of "20". Each
        // call makes one request and produces exactly one callbackData call.
        DataManager.getInstance().getWithdrawHistory(this, page + "", "20", new InfoDataCallback<WithdrawHistoryInfo>() {
            @Override
            public void onFailure(String requestType, String msg) {
                baseView.callbackData(null);
            }

            @Override
            public void onResponse(String requestType, WithdrawHistoryInfo info) {
                baseView.callbackData(info);
            }
        });
    }
}
