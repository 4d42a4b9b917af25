/*
 * Holds a request to set the app start mode as a single string code, which stays null until the
 * setter is called.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitAppStartSetting;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class AppStartSettingReqInfo extends BaseReqDataInfo {
    public String userStartMode;//	红包：1;金币：2

    public String getUserStartMode() {
        return userStartMode;
    }

    public void setUserStartMode(String userStartMode) {
        this.userStartMode = userStartMode;
    }
}
