package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;

/**
 * The unique index on gameId makes an insert of a second row with an existing gameId a constraint
 * conflict, resolved by whatever conflict strategy that insert uses.
 */
@Entity(tableName = "GameEntity", indices = @Index(value = "gameId", unique = true))
public class GameEntity {
    /**
     * No constructor here sets gid, so new objects carry 0 and Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int gid;

    /**
     * This is the stable identity of the game across refreshes, while gid is only the local row
     * number.
     */
    public String gameId;
    public String appType;        //应用类型
    public String appDownUrl;       //下载地址
    public String iconUrl;     //资源位图片
    public String pkgName;        //应用包名
    public String appName;        //应用名
    public String appDesc;  //描述
    public String abbreviatedName;
    public long time;
    public String appVerName;        //版本号
    public int appVerCode;        //应用版本号
    public int playNum;
    public long playTime;
    public int playGold;
    public int needPlugin;
    public int appSort;

    /**
     * Both failure counters start at 0 in every constructor and change only through their setters.
     */
    public int startFailNum;
    public int installFailNum;

    public int downLoadState;        //下载状态
    /**
     * The four-argument constructor sets this to 0 explicitly; the full constructor leaves the
     * default 0.
     */
    public long breakPosition;  //断点位置
    public String appFilePath;      //安装包下载完成地址
    public String h5LinkUrl;      //玩游戏跳转网页
    public long apkSize;      //包大小
    public int installDesktop;      // 添加桌面
    public GameEntity() {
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

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public String getAppFilePath() {
        return appFilePath;
    }

    /**
     * Only this getter substitutes "未知" for an empty name; the field itself, toString and direct
     * field reads still see the raw value, including null.
     */
    public String getAppName() {
        return StringUtil.isStringEmpty(this.appName) ? "未知" : this.appName;
    }

    public int getAppSort() {
        return appSort;
    }

    public String getAppType() {
        return appType;
    }

    public int getAppVerCode() {
        return appVerCode;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public long getBreakPosition() {
        return breakPosition;
    }

    public int getDownLoadState() {
        return downLoadState;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGid() {
        return gid;
    }

    public String getH5LinkUrl() {
        return h5LinkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getInstallDesktop() {
        return installDesktop;
    }

    public int getInstallFailNum() {
        return installFailNum;
    }

    public int getNeedPlugin() {
        return needPlugin;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getPlayGold() {
        return playGold;
    }

    public int getPlayNum() {
        return playNum;
    }

    public long getPlayTime() {
        return playTime;
    }

    public int getStartFailNum() {
        return startFailNum;
    }

    public long getTime() {
        return time;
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

    public void setAppDownUrl(String appDownUrl) {
        this.appDownUrl = appDownUrl;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSort(int appSort) {
        this.appSort = appSort;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVerCode(int appVerCode) {
        this.appVerCode = appVerCode;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public void setBreakPosition(long breakPosition) {
        this.breakPosition = breakPosition;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setH5LinkUrl(String h5LinkUrl) {
        this.h5LinkUrl = h5LinkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInstallDesktop(int installDesktop) {
        this.installDesktop = installDesktop;
    }

    public void setInstallFailNum(int installFailNum) {
        this.installFailNum = installFailNum;
    }

    public void setNeedPlugin(int needPlugin) {
        this.needPlugin = needPlugin;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPlayGold(int playGold) {
        this.playGold = playGold;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setStartFailNum(int startFailNum) {
        this.startFailNum = startFailNum;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // needPlugin, appSort and h5LinkUrl are not part of this text.
        return "GameEntity{" +
                "gid=" + gid +
                ", gameId='" + gameId + '\'' +
                ", appType='" + appType + '\'' +
                ", appDownUrl='" + appDownUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", appName='" + appName + '\'' +
                ", appDesc='" + appDesc + '\'' +
                ", abbreviatedName='" + abbreviatedName + '\'' +
                ", appFilePath='" + appFilePath + '\'' +
                ", downLoadState=" + downLoadState +
                ", installFailNum=" + installFailNum +
                ", startFailNum=" + startFailNum +
                ", breakPosition=" + breakPosition +
                ", apkSize=" + apkSize +
                ", time=" + time +
                ", appVerName='" + appVerName + '\'' +
                ", appVerCode=" + appVerCode +
                ", playNum=" + playNum +
                ", playTime=" + playTime +
                ", playGold=" + playGold +
                ", installDesktop=" + installDesktop +
                '}';
    }

    //更新数据
    public GameEntity updateEntity(GameDetailData gameDetailData) {
        // The catalog fields are overwritten unconditionally, so a null value from the detail data
        // replaces a stored one. gid, gameId, play statistics, failure counters and download
        // progress are left untouched.
        appType = gameDetailData.getAppType();
        appDownUrl = gameDetailData.getDownloadUrl();
        iconUrl = gameDetailData.getIconUrl();
        pkgName = gameDetailData.getPkgName();
        appName = gameDetailData.getAppName();
        appDesc = gameDetailData.getAppDesc();
        abbreviatedName = gameDetailData.getAbbreviatedName();
        appVerName = gameDetailData.getAppVerName();
        int verCode = CommonUtil.stringParseInt(gameDetailData.getAppVerCode());
        // installDesktop is replaced on every call, whether or not the version changed.
        installDesktop = CommonUtil.stringParseInt(gameDetailData.getInstallDesktop());
        // For example, with a stored code of 5, an incoming "7" and appSort 1, the state becomes
        // 300 and appVerCode becomes 7. With appSort 2 nothing changes, so the same comparison is
        // true again on the next refresh. An equal or lower incoming code leaves the state as it
        // is.
        if (appVerCode < verCode) {
            if (appSort == 0 || appSort == 1) {
                downLoadState = 300;
                // This parses the same string as verCode, so the stored code ends up equal to
                // verCode.
                appVerCode = CommonUtil.stringParseInt(gameDetailData.getAppVerCode());
            }
        }
        // The method returns the same instance it modified, so callers can pass the result
        // straight to a DAO update.
        return this;
    }

    /**
     * This constructor builds a minimal record from the download URL, ids and package name.
     * appName stays null, so getAppName returns "未知" until a refresh fills it in.
     */
    @Ignore
    public GameEntity(String appDownUrl, String gameId, String abbreviatedName, String pkgName) {
        this.appDownUrl = appDownUrl;
        this.gameId = gameId;
        this.abbreviatedName = abbreviatedName;
        this.downLoadState = 100;
        this.pkgName = pkgName;
        this.breakPosition=0 ;
    }
    /**
     * This constructor copies every listed field and forces downLoadState to 100. gid,
     * breakPosition, appFilePath and both failure counters keep their defaults.
     */
    @Ignore
    public GameEntity(String gameId, String appType, String appDownUrl, String iconUrl, String pkgName, String appName, String appDesc, String abbreviatedName, long time, String appVerName, int appVerCode, int playNum, long playTime, int playGold, long apkSize, int installDesktop, int needPlugin, int appSort, String h5LinkUrl) {
        this.gameId = gameId;
        this.appType = appType;
        this.appDownUrl = appDownUrl;
        this.iconUrl = iconUrl;
        this.pkgName = pkgName;
        this.appName = appName;
        this.appDesc = appDesc;
        this.abbreviatedName = abbreviatedName;
        this.time = time;
        this.appVerName = appVerName;
        this.appVerCode = appVerCode;
        this.playNum = playNum;
        this.playTime = playTime;
        this.playGold = playGold;
        this.apkSize = apkSize;
        this.downLoadState = 100;
        this.installDesktop = installDesktop;
        this.needPlugin = needPlugin;
        this.appSort = appSort;
        this.h5LinkUrl = h5LinkUrl;

    }
}
