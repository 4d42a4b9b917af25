package com.dn.cpyr.yxhj.hlyxc.model.info.getRandomRedAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * amount is the red packet won in 元, "0" when nothing was won.
 */
public class RandomRedAwardData extends BaseDataInfo {
    public String amount;

    public String getAmount() {
        return amount;
    }
}
