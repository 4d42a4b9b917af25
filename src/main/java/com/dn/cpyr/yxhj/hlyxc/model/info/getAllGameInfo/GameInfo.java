/*
 * Wraps a list of GameBean entries as a BaseDataInfo. Only a setter is declared, so readers use
 * the public listGame field.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class GameInfo extends BaseDataInfo {

    public List<GameBean> listGame;

    public void setListGame(List<GameBean> listGame) {
        this.listGame = listGame;
    }
}
