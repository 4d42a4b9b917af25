package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 详情页游戏状态变化, for the game with this id.
 */
public class DetailGameEvent {
    public String gameId;

    public DetailGameEvent(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
