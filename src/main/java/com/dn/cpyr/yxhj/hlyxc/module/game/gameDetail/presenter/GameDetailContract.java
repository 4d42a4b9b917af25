/*
 * Defines the contract between the game detail screen and its presenter: the presenter fetches
 * details and launches games, then reports back through callbackData and updateDbData.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class GameDetailContract {


    public interface view extends BaseView {
        void callbackData(GameDetailData data);

        void updateDbData(GameEntity gameEntity);
    }

    public interface GameDetailActions {
        void getGameDetailInfo(String gameId);

        void startApk(String gameId);
    }
}
