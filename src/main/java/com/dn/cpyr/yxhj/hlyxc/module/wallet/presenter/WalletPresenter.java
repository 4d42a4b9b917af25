/*
 * Carries out the wallet screen's requests through DataManager and the UMManager WeChat login, and
 * pushes results back to the view held in baseView. Gold conversion, a successful withdrawal and
 * an ad report each end by calling getWalletInfo again, so the view gets a fresh wallet after each
 * success. Conversion and withdrawal also post a gold MainDataEvent for other EventBus
 * subscribers. Conversion, withdrawal and WeChat binding show a loading dialog first and dismiss
 * it in both their success and failure callbacks. WeChat binding has two steps: login returns
 * openId, icon and name, which bind then sends to the server.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.presenter;

import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo.BindWxDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert.GoldConvertInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo.ReportAdInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.withdraw.WithdrawInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.UMManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletPresenter extends BasePresenter<WalletContract.view> implements WalletContract.WalletActions {


    /**
     * Passes the view up to BasePresenter; the callbacks below reach it as baseView.
     */
    public WalletPresenter(WalletContract.view view) {
        super(view);

    }


    @Override
    public void getUserInfo() {
        DataManager.getInstance().getUserInfo(this, new InfoDataCallback<UserInfo>() {
            @Override
            public void onResponse(String msg, UserInfo userInfo) {
                // Caches the head image URL in DataCenter before the view gets the info; a failed
                // request leaves both the cache and the view untouched.
                DataCenter.getInstance().setHeadUrl(userInfo.getHeadUrl());
                baseView.callbackUserInfo(userInfo);
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    @Override
    public void getWalletInfo() {
        DataManager.getInstance().getWalletInfo(this, new InfoDataCallback<WalletInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                // A failure only shows the server message as a toast, so the view keeps its last
                // wallet info.
                showToast(msg);
            }

            @Override
            public void onResponse(String code, WalletInfo walletInfo) {
                baseView.callbackWalletInfo(walletInfo);
            }
        });
    }

    @Override
    public void goldConvert() {
        // The empty text shows the loading dialog without a message; both callbacks below dismiss
        // it.
        showLoadDialog("");
        DataManager.getInstance().goldConvert(this, new InfoDataCallback<GoldConvertInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                dissmsLoadDialog();
                // Records the failure and its message with TJManager, then shows the message in a
                // dialog rather than a toast.
                TJManager.onEvent(baseView.getTargetActivity(), "onAppConvertFail", msg);
                DialogManager.createNoAdDialog(baseView.getTargetActivity(),
                        "兑换失败",
                        "确定",
                        msg,
                        null,
                        null);
            }

            @Override
            public void onResponse(String code, GoldConvertInfo goldConvertInfo) {
                dissmsLoadDialog();
                showToast("金币兑换成功");
                // Posts a gold event so EventBus subscribers outside this screen can refresh, then
                // reloads wallet info for this view.
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
                getWalletInfo();
            }
        });
    }


    @Override
    public void reportAdInfo(String adKey, String gold) {
        // Nothing is shown on success; the only effect is the wallet refresh, so the view learns
        // of the new gold through callbackWalletInfo.
        DataManager.getInstance().reportAdInfo(this, adKey, gold, new InfoDataCallback<ReportAdInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, ReportAdInfo reportAdInfo) {
                getWalletInfo();
            }
        });
    }

    @Override
    public void withdraw(String money) {
        showLoadDialog("");
        DataManager.getInstance().withdraw(this, money, new InfoDataCallback<WithdrawInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                dissmsLoadDialog();
                TJManager.onEvent(baseView.getTargetActivity(), "onAppUserTxFail", msg);

                DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(),
                        "提现失败",
                        msg, "继续去赚钱",
                        101, 202
                );
            }

            @Override
            public void onResponse(String code, WithdrawInfo withdrawInfo) {
                dissmsLoadDialog();
                String retFlag = withdrawInfo.getWithdrawSucc();
                String msg = withdrawInfo.getWithdrawMessage();
                // A server reply can still report failure. Only the exact string "0" takes this
                // branch, so any other flag, including null, is handled as success.
                if ("0".equals(retFlag)) {
                    // Logs the same event and shows the same dialog as a transport failure, but
                    // with the server's withdraw message.
                    TJManager.onEvent(baseView.getTargetActivity(), "onAppUserTxFail", msg);
                    DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(),
                            "提现失败",
                            msg, "继续去赚钱",
                            101, 202
                    );
                } else {
                    TJManager.onEvent(baseView.getTargetActivity(), "onAppUserTxSucc");
                    // The gold event and the wallet refresh happen only in this branch, so a
                    // rejected withdrawal leaves the shown balance as it was.
                    EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));

                    DialogManager.showADErrorDialogActivity(baseView.getTargetActivity(),
                            "提现成功",
                            msg, "继续去赚钱",
                            101, 202
                    );
                    getWalletInfo();
                }
            }
        });
    }

    @Override
    public void playerVideo(TextView textView) {
    }

    @Override
    public void bindWx() {
        showLoadDialog("");
        // The WeChat login result arrives in a callback. The loading dialog covers only this login
        // step, and bind then runs without showing it again.
        UMManager.wxLogin(baseView.getTargetActivity(), new UMManager.WxCallback() {
            @Override
            public void onFailure(String msg) {
                dissmsLoadDialog();
                showToast(msg);
            }

            @Override
            public void onResponse(Map<String, String> infoMap) {
                dissmsLoadDialog();
                // Reads the keys openId, iconUrl and userName from the login map; a missing key
                // gives null, which is passed on to bind as is.
                String openId = infoMap.get("openId");
                String headUrl = infoMap.get("iconUrl");
                String userName = infoMap.get("userName");
                //这里开始绑定
                bind(openId, headUrl, userName);
            }
        });
    }

    /**
     * Sends the WeChat identity to the server. DataManager.bindWxInfo takes the user name before
     * the head URL, the reverse of this method's parameter order.
     */
    private void bind(String openId, String headUrl, String userName) {
        DataManager.getInstance().bindWxInfo(this, openId, userName, headUrl, new InfoDataCallback<BindWxDataInfo>() {
            @Override
            public void onFailure(String code, String msg) {
                dissmsLoadDialog();
                showToast(msg);
                TJManager.onEvent(baseView.getTargetActivity(), "onAppWXBindFail", msg);
            }

            @Override
            public void onResponse(String code, BindWxDataInfo bindWxInfo) {
                dissmsLoadDialog();
                showToast(bindWxInfo.getBindMessage());
                // Stores the icon URL from the WeChat login, not one from the server reply. It
                // then reloads user info for this view and posts a userInfo event for other
                // subscribers. When getUserInfo succeeds, it overwrites this cached URL with the
                // server's value.
                DataCenter.getInstance().setHeadUrl(headUrl);
                TJManager.onEvent(baseView.getTargetActivity(), "onAppWXBindSucc");
                getUserInfo();
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.userInfo));
            }
        });
    }
}
