/*
 * Each static method posts a MainTabEvent carrying one fixed tab label on the default EventBus.
 * The switch reaches whatever subscriber is registered for MainTabEvent, with no reference to it
 * needed here.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import com.dn.cpyr.yxhj.hlyxc.model.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {

    public static void toTypeFragment() {
        EventBus.getDefault().post(new MainTabEvent("分类"));
    }

    public static void toWalletFragment() {
        EventBus.getDefault().post(new MainTabEvent("提现"));
    }

    public static void toPersonalFragment() {
        EventBus.getDefault().post(new MainTabEvent("个人"));
    }

    public static void toTaskFragment() {
        EventBus.getDefault().post(new MainTabEvent("任务"));
    }

    public static void toGameCenterFragment() {
        EventBus.getDefault().post(new MainTabEvent("游戏库"));
    }

}
