/*
 * Pairs the game-menu view callbacks with the actions a presenter offers; GameMenuPresenter
 * implements the actions and reports back through the view, passing null when a request fails.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class GameMenuContract {

    public interface view extends BaseView {
        void callbackAwardData(AwardInfo awardInfo);

        void callbackAwardResult(QuickAwardInfo quickAwardInfo);

    }

    public interface GameMenuActions {

        void getAwardInfo(String pageId);

        void quickAward(String awardId, String token);

    }
}
