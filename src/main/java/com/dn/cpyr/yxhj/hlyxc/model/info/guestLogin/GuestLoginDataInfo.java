/*
 * Holds the fields of a guest login result as strings: an API token, user identity, profile, gold
 * and red balances, start mode, account type, and flags for first login and first award. Every
 * field has a plain getter and setter, except that the isFirstLogin getter turns null into "0".
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class GuestLoginDataInfo extends BaseDataInfo {
    public String apiToken;
    /**
     * Unlike isFirstLogin, its getter applies no default, so callers see null when the field was
     * never set.
     */
    public String firstAward;//1:首次福利
    public String gold;
    public String headUrl;
    public String isFirstLogin;//0:否 1:是
    public String nickName;
    public String openId;
    public String platform;
    public String redBalance;
    public String userId;
    public String userStartMode;

    public String getApiToken() {
        return apiToken;
    }

    public String getFirstAward() {
        return firstAward;
    }

    public String getGold() {
        return gold;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Treats an unset flag as not first login: null gives "0", and any non-null value is returned
     * as it is.
     */
    public String getIsFirstLogin() {
        return isFirstLogin == null ? "0" : isFirstLogin;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserStartMode() {
        return userStartMode;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * The codes follow the comment on this line; getUserType returns the field with no default, so
     * it stays null until set.
     */
    public String userType;//用户账号的类型:0:游客;1:手机号;2:微信

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setFirstAward(String firstAward) {
        this.firstAward = firstAward;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStartMode(String userStartMode) {
        this.userStartMode = userStartMode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


}
