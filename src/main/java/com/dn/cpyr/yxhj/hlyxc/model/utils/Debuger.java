package com.dn.cpyr.yxhj.hlyxc.model.utils;

/**
 * 日志开关, read by LogUtils.
 */
public class Debuger {
    private static boolean debugOn = true;

    public static boolean getDebugOn() {
        return debugOn;
    }
}
