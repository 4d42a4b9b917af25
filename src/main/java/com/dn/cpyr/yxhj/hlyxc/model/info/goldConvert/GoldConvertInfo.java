/*
 * Holds two string values, a red balance and a gold amount, on top of the BaseDataInfo fields,
 * each read and written through a plain getter and setter.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class GoldConvertInfo extends BaseDataInfo {
    public String redBalance;
    public String glod;

    public String getGlod() {
        return glod;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public void setGlod(String glod) {
        this.glod = glod;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }
}
