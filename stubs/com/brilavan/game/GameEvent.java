// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): GameEvent, the
// event posted on the default EventBus with a type and its values (e.g. 0 login: (Boolean);
// 1/2 user info: (Boolean, String); 11 pay: (String code, Integer payId, String params);
// 14 CDKey: (String, String, String)).
package com.brilavan.game;

public class GameEvent {
    private final int eventType;
    private final Object[] objs;

    public GameEvent(int eventType, Object... objs) {
        this.eventType = eventType;
        this.objs = objs;
    }

    public int getEventType() {
        return eventType;
    }

    public Object[] getObjs() {
        return objs;
    }
}
