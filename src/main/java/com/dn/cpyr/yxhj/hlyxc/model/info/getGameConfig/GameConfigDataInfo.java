/*
 * Aggregates the game configuration response: ad counts in AdConfigInfo, app settings in
 * AppConfig, share settings in ShareConfigData, and three string lists. Accessors pass nested
 * objects and lists through by reference, without defaults, so any of them may be null. Callers
 * must check for null before reading nested values such as AdConfigInfo.getGameInNum.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class GameConfigDataInfo extends BaseDataInfo {
    public AdConfigInfo adConfig;                  //广告配置
    public AppConfig appConfig;                    //APP配置
    public List<String> gameHomeActivity;          //游戏大厅活动配置
    /**
     * A list of strings here, whereas GameDetailData.installDesktop holds a single string.
     */
    public List<String> installDesktop;
    public List<String> myGamePakges;
    /**
     * Unlike the other nested objects, ShareConfigData does not extend a base data type.
     */
    public ShareConfigData shareConfig;


    public AdConfigInfo getAdConfig() {
        return adConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public List<String> getGameHomeActivity() {
        return gameHomeActivity;
    }

    public List<String> getInstallDesktop() {
        return installDesktop;
    }

    public List<String> getMyGamePakges() {
        return myGamePakges;
    }

    public ShareConfigData getShareConfig() {
        return shareConfig;
    }

    public void setAdConfig(AdConfigInfo adConfig) {
        this.adConfig = adConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void setGameHomeActivity(List<String> gameHomeActivity) {
        this.gameHomeActivity = gameHomeActivity;
    }

    public void setInstallDesktop(List<String> installDesktop) {
        this.installDesktop = installDesktop;
    }

    public void setMyGamePakges(List<String> myGamePakges) {
        this.myGamePakges = myGamePakges;
    }

    public void setShareConfig(ShareConfigData shareConfig) {
        this.shareConfig = shareConfig;
    }
}
