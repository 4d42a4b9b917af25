/*
 * Common request fields that BaseTask turns into a JSON map, signs and sends. Every request
 * subclass inherits them through the implicit super() call in its own constructor. The constructor
 * snapshots session, SDK and app-version values at the moment the object is built, so a request
 * object created before login carries whatever DataCenter held then.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.brilavan.core.kinetic.common.param.Utils;

/**
 * 请求数据父类
 */
public class BaseReqDataInfo extends BaseData {
    public String userId;      //用户ID
    public String apiToken;     //apiToken
    public String timestamp;     //当前时间毫秒
    public String appid;         //应用ID
    public String prjid;        //项目ID
    public String appVerName;     //版本名
    public String appVerCode;       //版本号
    public BaseReqDataInfo() {

        // One try covers every assignment. If any lookup throws, the fields set before it keep
        // their values and the rest stay null. The object is still created, so callers never see
        // the exception.
        try {
            this.apiToken = DataCenter.getInstance().getApiToken();
            this.userId = DataCenter.getInstance().getUserId();
            // The millisecond clock value becomes a decimal string by concatenation.
            this.timestamp = System.currentTimeMillis() + "";
            //appid和prjid从SDK中读取
            this.appid = Utils.get_appid();
            this.prjid = Utils.get_prjid();
            this.appVerName = AppUtils.getAppVerName(DataCenter.getInstance().getContext());
            this.appVerCode = AppUtils.getAppVerCode(DataCenter.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPrjid() {
        return prjid;
    }

    public void setPrjid(String prjid) {
        this.prjid = prjid;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public String getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(String appVerCode) {
        this.appVerCode = appVerCode;
    }
}
