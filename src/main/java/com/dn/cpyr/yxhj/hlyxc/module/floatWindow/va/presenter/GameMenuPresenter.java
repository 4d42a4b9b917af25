/*
 * Drives game-menu award requests through DataManager and reports outcomes to the bound view. Each
 * action issues one asynchronous request, and on failure the view receives null instead of data.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

public class GameMenuPresenter extends BasePresenter<GameMenuContract.view> implements GameMenuContract.GameMenuActions {


    public GameMenuPresenter(GameMenuContract.view baseView) {
        super(baseView);
    }

    @Override
    public void getAwardInfo(String pageId) {
        // Both callbacks dismiss this dialog before reporting, so it closes whether the request
        // succeeds or fails.
        showLoadDialog("");
        // Only the page id varies; the other two request fields are fixed strings.
        AwardReqInfo awardReqInfo = new AwardReqInfo("100", "1", pageId);
        DataManager.getInstance().getAwardInfo(this, awardReqInfo, new InfoDataCallback<AwardInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                dissmsLoadDialog();
                baseView.callbackAwardData(null);
            }

            @Override
            public void onResponse(String code, AwardInfo awardInfo) {
                dissmsLoadDialog();
                baseView.callbackAwardData(awardInfo);
            }
        });
    }

    @Override
    public void quickAward(String awardId, String token) {
        // No loading dialog here; a failure shows the returned message as a toast before the view
        // gets null.
        DataManager.getInstance().quickAward(this, awardId, token, new InfoDataCallback<QuickAwardInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
                baseView.callbackAwardResult(null);
            }

            @Override
            public void onResponse(String code, QuickAwardInfo quickAwardInfo) {
                baseView.callbackAwardResult(quickAwardInfo);
            }
        });
    }
}
