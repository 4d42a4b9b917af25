/*
 * Builds a guest login request whose constructor fills every field from the app context held by
 * DataCenter. These are the channel from the UMENG_CHANNEL meta-data entry, the lsn from Utils,
 * the package name, a fixed platform string and an id from AppUtils.getAndId. Setters can replace
 * any of them afterwards.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.brilavan.core.kinetic.common.param.Utils;

public class GuestLoginReqInfo extends BaseReqDataInfo {
    public String channel;
    public String lsn;
    public String packageName;
    public String platform; //参数：String  android固定值
    public String oaid;

    public GuestLoginReqInfo() {
        // The steps run in order inside one try block. If one step throws, that field and every
        // later one stay null, and the exception is only printed, not rethrown.
        try {
            channel = AppUtils.getMetaData(DataCenter.getInstance().getContext(), "UMENG_CHANNEL");
            lsn = Utils.get_lsn();
            packageName = DataCenter.getInstance().getContext().getPackageName();
            platform = "Android";
            oaid = AppUtils.getAndId(DataCenter.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public String getChannel() {
        return channel;
    }

    public String getLsn() {
        return lsn;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLsn(String lsn) {
        this.lsn = lsn;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
