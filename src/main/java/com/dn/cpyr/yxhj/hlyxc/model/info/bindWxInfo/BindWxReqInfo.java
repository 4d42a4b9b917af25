/*
 * Request body for binding a WeChat account. It adds the openId, nickname and an optional avatar
 * URL to the common request fields.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 绑定微信
 */
public class BindWxReqInfo extends BaseReqDataInfo {
    public String openId;          //微信openID
    public String nickName;           //微信昵称
    public String headUrl;            //微信头像地址

    /**
     * The inherited constructor fills the session and version fields first. With this form,
     * headUrl stays null.
     */
    public BindWxReqInfo(String openId, String nickName) {
        this.openId = openId;
        this.nickName = nickName;
    }

    /**
     * Same as the two-argument form, but it also sets the avatar URL.
     */
    public BindWxReqInfo(String openId, String nickName, String headUrl) {
        this.openId = openId;
        this.nickName = nickName;
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
