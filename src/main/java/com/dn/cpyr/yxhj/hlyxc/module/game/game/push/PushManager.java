/*
 * Shares the current promotion info through one static field.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game.push;

import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;

public class PushManager {
    // 推广信息
    public static PromoteInfo promoteInfo;
}
