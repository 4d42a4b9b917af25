// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): the SDK's
// ADManager, the members the app calls. Every ad is ready; results of the stand-in ad screen
// (StandInAdActivity) go to the callback registered last.
package com.brilavan.ad.common;

public class ADManager {
    private static final ADManager INSTANCE = new ADManager();

    private ADParamCallback callback;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public boolean isADReady(String name) {
        return true;
    }

    public void setADParamCallback(ADParamCallback callback) {
        this.callback = callback;
    }

    ADParamCallback getADParamCallback() {
        return callback;
    }

    public interface ADParamCallback {
        void onClicked(ADParam param);

        void onOpenResult(ADParam param, ADDefine.ADResult result, ADError error);

        void onStatusChanged(ADParam param, int status);

        void onNativeLoaded(ADParam param);
    }
}
