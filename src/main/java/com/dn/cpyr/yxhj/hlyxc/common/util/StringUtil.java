package com.dn.cpyr.yxhj.hlyxc.common.util;

public class StringUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
