/*
 * Builds the request for the game configuration, filling in the platform, app version and device
 * identifiers when each instance is created.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;
import com.brilavan.core.kinetic.common.param.Utils;

public class GameConfigReqInfo extends BaseReqDataInfo {
    public String platform = "Android";
    /**
     * Field initializers call Utils on every construction, so each instance snapshots the values
     * at that moment. To pick up a value that changes later, create a new instance or call a
     * setter.
     */
    public String ver = Utils.get_app_ver();
    public String imei = Utils.get_imei();
    public String oaid = Utils.get_oaid();
    public String lsn  = Utils.get_lsn();

    public String getImei() {
        return imei;
    }

    public String getLsn() {
        return lsn;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVer() {
        return ver;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLsn(String lsn) {
        this.lsn = lsn;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
