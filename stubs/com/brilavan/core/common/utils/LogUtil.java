// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): LogUtil, the
// members the app calls, writing to android.util.Log.
package com.brilavan.core.common.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
