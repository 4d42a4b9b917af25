/*
 * Details of an available app version, nested inside CheckUpdateDataInfo and filled by Gson from
 * the response. Every field, including the version code and the forced-update flag, is a string,
 * so any numeric or boolean meaning is left to the caller.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 升级信息
 */
public class UpdateDataInfo extends BaseDataInfo {
    public String appDownloadUrl; //下载路径
    /**
     * Held as text rather than a boolean; the caller decides which values mean forced.
     */
    public String isMust; //是否强制升级
    public String updateDesc; //升级描述
    public String appVerName; //版本名
    public String appPackage; //APP包名
    public String appVerCode; //版本号

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getIsMust() {
        return isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(String appVerCode) {
        this.appVerCode = appVerCode;
    }
}
