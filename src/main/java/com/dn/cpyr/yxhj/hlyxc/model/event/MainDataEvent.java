package com.dn.cpyr.yxhj.hlyxc.model.event;

/**
 * 主页数据刷新, the kind of refresh given by type.
 */
public class MainDataEvent {
    public EventType type;

    public MainDataEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    public enum EventType {
        gold, task, userInfo, play, appMode, guide
    }
}
