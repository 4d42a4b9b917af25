/*
 * Holds the detail view of one game: descriptive text, version and package data, download and link
 * addresses, a task entry and a list of recommended games. Most values are strings, including
 * numeric-looking ones such as sizes, scores and version codes, so callers must parse them. Only
 * getAbbreviatedName applies a default. Every other getter returns the stored field or reference
 * as is, and the public fields can also be written directly, bypassing setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo.GameTaskInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;

import java.util.List;

public class GameDetailData  extends BaseDataInfo {
    public String abbreviatedName;
    /**
     * apkLength and apkSize are two separate strings, and nothing here relates them or checks one
     * against the other.
     */
    public String apkLength;
    public String apkSize;
    public String appDesc;
    public String appDetailDesc;
    /**
     * Holds several string values in the order received. The getter hands back this same list, not
     * a copy.
     */
    public List<String> appDetailUrl;
    public String appName;
    public String appScore;
    public String appSort;
    public String appType;
    /**
     * The version code is a string here, so comparing versions needs a numeric parse by the
     * caller. A lexical comparison would order "10" before "9".
     */
    public String appVerCode;
    public String appVerName;
    public String downloadPath;
    public String downloadUrl;
    public String gameId;
    public String h5LinkUrl;
    public String iconUrl;
    /**
     * A single string here, while GameConfigDataInfo holds installDesktop as a list of strings.
     */
    public String installDesktop;
    public List<String> keyword;
    public String needPlugin;
    public String pkgName;
    public String playNumInfo;
    /**
     * Items use ItemGameInfo from the home game data package, and the task uses GameTaskInfo from
     * the all-games package. Both are passed through by reference.
     */
    public List<ItemGameInfo> recommendGameList;
    public GameTaskInfo taskInfo;

    public String getAbbreviatedName() {
        // Returns "" whenever StringUtil.isStringEmpty reports the value empty, so a value
        // reported empty comes back as "" rather than as what was stored. Reading the field
        // directly still gives the raw value, possibly null.
        return StringUtil.isStringEmpty(abbreviatedName) ? "" : abbreviatedName;
    }

    public String getApkLength() {
        return apkLength;
    }

    public String getApkSize() {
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

    public String getAppScore() {
        return appScore;
    }

    public String getAppSort() {
        return appSort;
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

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getH5LinkUrl() {
        return h5LinkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInstallDesktop() {
        return installDesktop;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public String getNeedPlugin() {
        return needPlugin;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPlayNumInfo() {
        return playNumInfo;
    }

    public List<ItemGameInfo> getRecommendGameList() {
        return recommendGameList;
    }

    public GameTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setAbbreviatedName(String abbreviatedName) {
        this.abbreviatedName = abbreviatedName;
    }

    public void setApkLength(String apkLength) {
        this.apkLength = apkLength;
    }

    public void setApkSize(String apkSize) {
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

    public void setAppScore(String appScore) {
        this.appScore = appScore;
    }

    public void setAppSort(String appSort) {
        this.appSort = appSort;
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

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setH5LinkUrl(String h5LinkUrl) {
        this.h5LinkUrl = h5LinkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInstallDesktop(String installDesktop) {
        this.installDesktop = installDesktop;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public void setNeedPlugin(String needPlugin) {
        this.needPlugin = needPlugin;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPlayNumInfo(String playNumInfo) {
        this.playNumInfo = playNumInfo;
    }

    public void setRecommendGameList(List<ItemGameInfo> recommendGameList) {
        // Stores the caller's list itself, so later changes to that list show through
        // getRecommendGameList.
        this.recommendGameList = recommendGameList;
    }

    public void setTaskInfo(GameTaskInfo taskInfo) {
        // Replaces the whole task reference, and a null argument clears it.
        this.taskInfo = taskInfo;
    }
}
