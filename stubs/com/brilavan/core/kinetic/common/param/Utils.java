// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): Utils, the ids
// the app's requests carry. Each comes from a system property with a plain default; the app
// version comes from the app's own PackageManager entry.
package com.brilavan.core.kinetic.common.param;

import android.content.Context;

public class Utils {

    public static String get_appid() {
        return System.getProperty("app.appid", "1");
    }

    public static String get_prjid() {
        return System.getProperty("app.prjid", "1");
    }

    public static String get_lsn() {
        return System.getProperty("app.lsn", "local-lsn");
    }

    public static String get_imei() {
        return System.getProperty("app.imei", "");
    }

    public static String get_oaid() {
        return System.getProperty("app.oaid", "");
    }

    /**
     * The app takes the promoted game id from the last "_"-separated part ("1001", the built-in
     * game of the local catalogue).
     */
    public static String getSubChannel() {
        return System.getProperty("app.subchannel", "local_1001");
    }

    /**
     * The versionName of the running app, or the "app.ver" property ("1.0") when it cannot be read.
     */
    public static String get_app_ver() {
        String ver = System.getProperty("app.ver");
        if (ver != null) {
            return ver;
        }
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) {
                return name;
            }
        } catch (Exception e) {
            // falls back below
        }
        return "1.0";
    }
}
