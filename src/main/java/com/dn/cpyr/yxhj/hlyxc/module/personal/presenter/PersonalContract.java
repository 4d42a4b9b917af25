/*
 * Pairs the personal screen's presenter with its view: each Presenter method starts a load or an
 * action, and its result returns through a view callback, such as callbackWalletInfo after
 * getWalletInfo or callbackData after getLocalDbData.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

import java.util.List;

public class PersonalContract {

    public interface view extends BaseView {
        void callbackUserInfo(UserInfo userInfo);

        void callbackWalletInfo(WalletInfo walletInfo);

        void callbackData(List<GameEntity> list);

        /**
         * Called only after unInstallApk has removed an entry successfully.
         */
        void uninstallSucNot();


    }

    public interface Presenter {
        void getUserInfo();

        void getWalletInfo();

        void getLocalDbData(int type);

        void unInstallApk(GameEntity gameEntity);

        void getRandomRedAward();

        void bindWx();

        void checkUpdate();

    }

}
