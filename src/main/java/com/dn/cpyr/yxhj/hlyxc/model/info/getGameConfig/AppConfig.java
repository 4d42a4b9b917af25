/*
 * Groups app-level settings: several string values plus a list of rank tab entries. Each is
 * exposed by a plain getter and setter, with no defaults or validation.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import java.util.List;

public class AppConfig {

    public String appOfficialUrl;
    public String appStartMode;
    public String qq;
    /**
     * The getter and setter share this list by reference, so changes made through either are seen
     * by the other. It stays null until set.
     */
    public List<RankTabInfo> rankTabs;
    /**
     * Stored as a string, not a boolean, and interpreting it is left to callers.
     */
    public String showEggDialog;
    public String turntableImage;

    public String getAppOfficialUrl() {
        return appOfficialUrl;
    }

    public String getAppStartMode() {
        return appStartMode;
    }

    public String getQq() {
        return qq;
    }

    public List<RankTabInfo> getRankTabs() {
        return rankTabs;
    }

    public String getShowEggDialog() {
        return showEggDialog;
    }

    public String getTurntableImage() {
        return turntableImage;
    }

    public void setAppOfficialUrl(String appOfficialUrl) {
        this.appOfficialUrl = appOfficialUrl;
    }

    public void setAppStartMode(String appStartMode) {
        this.appStartMode = appStartMode;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRankTabs(List<RankTabInfo> rankTabs) {
        this.rankTabs = rankTabs;
    }

    public void setShowEggDialog(String showEggDialog) {
        this.showEggDialog = showEggDialog;
    }

    public void setTurntableImage(String turntableImage) {
        this.turntableImage = turntableImage;
    }
}
