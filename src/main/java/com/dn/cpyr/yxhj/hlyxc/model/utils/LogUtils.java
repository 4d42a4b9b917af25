/*
 * Each method writes to the Android log under one fixed tag, and only while the static debug flag,
 * read once from Debuger at class load, is true.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.util.Log;

public class LogUtils {

    public static boolean debug = Debuger.getDebugOn();

    public static void d(String str) {
        if (debug) {
            Log.d("MultipleGameApp", str);
        }
    }

    public static void e(String str) {
        if (debug) {
            Log.e("MultipleGameApp", str);
        }
    }

    public static void i(String str) {
        if (debug) {
            Log.i("MultipleGameApp", str);
        }
    }

}
