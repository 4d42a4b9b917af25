package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 游戏已启动: closes the loading screens.
 */
public class GameLoadEvent {
}
