/*
 * Request carrying the user's age and sex as strings; each field stays null until its setter is
 * called.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitUserData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class UserDataReqInfo extends BaseReqDataInfo {
    public String userAge;
    public String userSex;

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
