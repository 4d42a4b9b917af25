// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): ADParam, the
// members the app reads in its ADManager.ADParamCallback.
package com.brilavan.ad.common;

public class ADParam {
    /** Status reported through onStatusChanged when the ad screen has been closed. */
    public static final int ADItemStaus_Closed = 3;

    private static int nextId = 1;

    private final int id;
    private final String positionName;
    private final String type;

    public ADParam(String positionName, String type) {
        synchronized (ADParam.class) {
            this.id = nextId++;
        }
        this.positionName = positionName;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getType() {
        return type;
    }
}
