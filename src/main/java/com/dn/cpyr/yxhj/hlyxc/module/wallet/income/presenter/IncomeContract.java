/*
 * Pairs the view callback, which the presenter calls with a result or null, with the requester for
 * one page of a type.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.income.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory.IncomeHistoryInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class IncomeContract {

    public interface view extends BaseView {
        void callbackData(IncomeHistoryInfo dummyInfo);
    }

    public interface IncomeHistoryRequester {
        void getIncomeHistory(String type, int page);
    }
}
