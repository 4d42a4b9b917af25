/*
 * Declares the two sides of the home game list exchange: a loader asked for one page, and a view
 * given the result.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class GameContract {
    public interface GameInfoLoader {
        void getAllGameInfo(int page);
    }

    public interface view extends BaseView {
        void setGameInfo(HomeGameData data);
    }
}
