package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 游戏历史记录变化; gameId names the game concerned, or is null/"" when not known.
 */
public class MainHisEvent {
    public String gameId;

    public MainHisEvent() {
    }

    public MainHisEvent(String gameId) {
        this.gameId = gameId;
    }
}
