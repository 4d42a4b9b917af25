/*
 * User profile response data, read through getters; each value stays a string exactly as received.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * userType "guest" means no WeChat account is bound yet.
 */
public class UserInfo extends BaseDataInfo {
    public String userId;
    public String nickName;
    public String headUrl;
    /**
     * Raw account type text, returned unchanged by getUserType.
     */
    public String userType;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserType() {
        return userType;
    }
}
