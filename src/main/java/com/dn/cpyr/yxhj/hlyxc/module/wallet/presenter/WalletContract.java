/*
 * Declares the wallet screen's two-sided contract: view receives user info, wallet info and an
 * ad-data callback, while WalletActions lists the requests a presenter carries out, such as gold
 * conversion, withdrawal, ad reporting and WeChat binding.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet.presenter;

import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class WalletContract {
    public interface view extends BaseView {


        void callbackUserInfo(UserInfo info);


        void callbackWalletInfo(WalletInfo walletInfo);


        void callBackAdData();
    }

    public interface WalletActions {

        void getUserInfo();


        void goldConvert();


        void getWalletInfo();


        void reportAdInfo(String adKey, String gold );


        void withdraw(String money);


        void playerVideo(TextView textView);


        void bindWx();
    }

}
