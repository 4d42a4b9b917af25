/*
 * Describes one game entry: names, package, APK size, descriptions, detail image URLs, version,
 * download URL, icon and play-count text. It also holds in-memory data such as a decoded icon
 * Bitmap, a local download path and an attached GameTaskInfo. Most members are direct getters and
 * setters, and getItemTitle is the only method that derives a value, mapping the appType code to a
 * section title.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo;

import android.graphics.Bitmap;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

import java.util.List;

/**
 * 所有游戏类型信息
 */
public class GameBean extends BaseData {
    public String appType;
    public String pkgName;
    public String appName;
    /**
     * This is the only numeric field, so it defaults to 0 rather than null when never set.
     */
    public long apkSize;
    public String appDesc;
    public String appDetailDesc;
    public List<String> appDetailUrl;//app 详情图
    public String appVerName;
    public String appVerCode;
    public String downLoadUrl;
    public String abbreviatedName;//app 简称
    public String iconUrl;
    public String gameId;
    public String playNumInfo;//游戏的在玩人数信息

    /**
     * Holds an Android Bitmap reference set at runtime, and nothing in this class loads it from
     * iconUrl.
     */
    public Bitmap iconBitmap;

    public String downloadPath;

    public GameTaskInfo taskInfo;//游戏任务信息


    /**
     * Sets only appType, the value getItemTitle switches on, and every other field keeps its
     * default.
     */
    public GameBean(String appType) {
        this.appType = appType;
    }

    public String getAbbreviatedName() {
        return abbreviatedName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppDetailDesc() {
        return appDetailDesc;
    }

    public List<String> getAppDetailUrl() {
        return appDetailUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppVerCode() {
        return appVerCode;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getGameId() {
        return gameId;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns an empty string for any code not listed in the cases. appType must be non-null,
     * because switching on a null String throws NullPointerException.
     */
    public String getItemTitle() {
        String title = "";

        // For example, "ZXRM" matches the third case and returns that title. "zxrm" matches no
        // case, because a String switch compares with case-sensitive equals, so it returns "".
        switch (appType) {
            case "CNAW"://猜你爱玩
                title = "猜你爱玩";
                break;
            case "JDPL"://经典品类
                title = "经典品类";
                break;
            case "ZXRM"://最新热门
                title = "最新热门";
                break;
            case "GDJC"://更多精彩
                title = "更多精彩";
                break;
        }
        return title;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPlayNumInfo() {
        return playNumInfo;
    }

    public GameTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setAbbreviatedName(String abbreviatedName) {
        this.abbreviatedName = abbreviatedName;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppDetailDesc(String appDetailDesc) {
        this.appDetailDesc = appDetailDesc;
    }

    public void setAppDetailUrl(List<String> appDetailUrl) {
        this.appDetailUrl = appDetailUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVerCode(String appVerCode) {
        this.appVerCode = appVerCode;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPlayNumInfo(String playNumInfo) {
        this.playNumInfo = playNumInfo;
    }

    public void setTaskInfo(GameTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * Leaves appType null, so setAppType must be called before getItemTitle.
     */
    public GameBean() {
    }
}
