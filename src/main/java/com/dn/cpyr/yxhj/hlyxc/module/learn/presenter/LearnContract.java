/*
 * Pairs a learn-screen view that receives loaded LearnMainDataInfo with a presenter that loads
 * learn apps from page one or the next page.
 */
package com.dn.cpyr.yxhj.hlyxc.module.learn.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData.LearnMainDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class LearnContract {

    public interface view extends BaseView {
        void callbackApp(LearnMainDataInfo list);
    }

    public interface AppListPresenter {
        void getAllLearnApp(boolean isReset);
    }
}
