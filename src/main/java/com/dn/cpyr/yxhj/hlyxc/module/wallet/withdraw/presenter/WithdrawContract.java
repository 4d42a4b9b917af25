/*
 * Declares the view side of the withdrawal history screen: a BaseView that receives each loaded
 * page of history.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory.WithdrawHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public interface WithdrawContract {

    interface view extends BaseView {
        /**
         * Receives null when the request fails.
         */
        void callbackData(WithdrawHistoryInfo info);
    }
}
