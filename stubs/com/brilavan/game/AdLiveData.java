// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): AdLiveData, the
// ad result event posted on the default EventBus (code 0 clicked, code 3 result; adResult 0 means
// success), with the members the app reads.
package com.brilavan.game;

public class AdLiveData {
    private final String adName;
    private final String adType;
    private final int code;
    private final int adResult;

    public AdLiveData(String adName, String adType, int code, int adResult) {
        this.adName = adName;
        this.adType = adType;
        this.code = code;
        this.adResult = adResult;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdType() {
        return adType;
    }

    public int getCode() {
        return code;
    }

    public int getAdResult() {
        return adResult;
    }

    /** No ad network, so no price. */
    public int getEcpm() {
        return 0;
    }

    public String getSid() {
        return "";
    }

    public String getPalatformName() {
        return "standin";
    }

    public String getOpenType() {
        return "";
    }
}
