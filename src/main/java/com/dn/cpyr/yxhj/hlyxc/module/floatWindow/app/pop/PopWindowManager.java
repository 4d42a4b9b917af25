/*
 * A lazily created singleton that owns one PopHistView, built from the DataCenter context. The
 * same view is handed to every GamePopWindow that initPopWindow creates, so updates sent through
 * this manager reach whichever popup shows it. Creating the instance inflates that view and starts
 * its first database load.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop;

import android.app.Activity;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;

public class PopWindowManager {

    public static PopWindowManager mIntence=null;

    public static PopWindowManager getInstance() {
        if (mIntence == null) {
            synchronized (PopWindowManager.class) {
                if (mIntence == null) {
                    mIntence = new PopWindowManager();
                }
            }
        }
        return mIntence;
    }

    /**
     * Runs inside the constructor, so the first getInstance call builds the view.
     */
    public PopHistView popHistView = new PopHistView(DataCenter.getInstance().getContext());
    public GamePopWindow initPopWindow(Activity activity){
        GamePopWindow gamePopWindow = new GamePopWindow(activity);
        // Each new popup reuses the single shared history view as its content.
        gamePopWindow.setPopupWindow(popHistView);
        return gamePopWindow;
    }

    public void updateDataForGameId(String gameId, long position, long apkSize) {
        popHistView.updateDataForGameId(gameId,position,apkSize);
    }

    public void updateHisData() {
        popHistView.updateRcvData();
    }
}
