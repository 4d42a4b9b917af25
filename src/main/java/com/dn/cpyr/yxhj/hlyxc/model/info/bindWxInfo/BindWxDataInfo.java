/*
 * Result of a WeChat bind request, parsed by BaseTask from the response data. Both fields are
 * strings, so success comes as text, not a boolean.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.bindWxInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 绑定微信结果
 */
public class BindWxDataInfo extends BaseDataInfo {

    public String bindSucc; //绑定是否成功
    public String bindMessage; //提示消息

    public String getBindSucc() {
        return bindSucc;
    }

    public void setBindSucc(String bindSucc) {
        this.bindSucc = bindSucc;
    }

    public String getBindMessage() {
        return bindMessage;
    }

    public void setBindMessage(String bindMessage) {
        this.bindMessage = bindMessage;
    }
}
