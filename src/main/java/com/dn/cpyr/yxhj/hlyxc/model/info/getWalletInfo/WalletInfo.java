/*
 * Wallet response data: gold and red-balance values, two description texts, an exchange-rate
 * string and a list of AmountInfo entries. Every value passes through its accessors unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class WalletInfo extends BaseDataInfo {

    public String gold;

    public String redBalance;

    public String desc;

    public String redDesc;

    /**
     * Kept as a String, so any arithmetic using it has to parse it first and handle null.
     */
    public String excRate;

    /**
     * amount集合
     */
    public List<AmountInfo> amountList;


    /**
     * Leaves amountList null until setAmountList is called, so callers that iterate it must check
     * for null.
     */
    public WalletInfo() {
        super();
    }

    public List<AmountInfo> getAmountList() {
        return amountList;
    }

    public String getDesc() {
        return desc;
    }

    public String getExcRate() {
        return excRate;
    }

    public String getGold() {
        return gold;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public String getRedDesc() {
        return redDesc;
    }

    public void setAmountList(List<AmountInfo> amountList) {
        this.amountList = amountList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExcRate(String excRate) {
        this.excRate = excRate;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public void setRedDesc(String redDesc) {
        this.redDesc = redDesc;
    }
}
