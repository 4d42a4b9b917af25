/*
 * Holds three share settings as strings, with plain accessors and no defaults.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

/**
 * Like AppConfig and unlike AdConfigInfo and RankTabInfo, it extends no base class, so it gains
 * nothing from BaseData.
 */
public class ShareConfigData {
    public String shareImage;
    public String shareLink;
    public String shareType;

    public String getShareImage() {
        return shareImage;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
