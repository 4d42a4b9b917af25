/*
 * Holds process-wide settings loaded once from the asset apk.properties: a bundled APK file name,
 * a JSON game description, a flag enabling the bundled game, and analytics key and channel. It
 * also builds paths under the app's private files directory and reads a package name from an APK
 * archive. init must run first with a non-null context, because the path helpers read mContext.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ApkConfig {

    public static final String TAG = "ApkConfig";

    /**
     * Stays empty if the key is absent or loading fails; callers check for emptiness before
     * copying anything.
     */
    public static String fileName = "";
    public static String gameInfo = "";

    /**
     * Null until init finds a non-empty um_appkey; the value is stored without trimming, unlike
     * fileName and gameInfo.
     */
    public static String UmengAppkey;

    public static String UmengChannel;

    public static Context mContext;
    /**
     * Boolean.valueOf yields true only for the text "true" in any letter case; any other value or
     * a missing key leaves it false.
     */
    public static boolean openLocalApk;
    /**
     * Set at the end of init even when loading failed, so a failed load is never retried in the
     * same process.
     */
    public static boolean initialized;

    /**
     * mContext is null until init has run with a real context, so calling this earlier throws
     * NullPointerException.
     */
    public static String getStoragePath() {
        return mContext.getFilesDir().getAbsolutePath() + File.separator + "pluginApk";
    }

    public static String getApkPath(String fileName) {
        // For a fileName of "game.apk" this returns the files directory followed by
        // /pluginApk/game.apk.
        return getStoragePath() + File.separator + fileName;
    }

    public static String getApkPackageName(Context context, String apkPath) {
        PackageManager packageManager = context.getPackageManager();
        // getPackageArchiveInfo returns null when the file is missing or cannot be parsed as a
        // package, and this method then returns null.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            Log.i(TAG, "getPackageName: "+ appInfo.packageName);
            return appInfo.packageName;
        }
        return null;
    }

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // A null context returns without marking initialized, so a later call with a real context
        // can still load the file.
        if (context == null) {
            return;
        }
        mContext =context;
        Properties properties = new Properties();
        InputStream is = null;
        try {
            is=context.getAssets().open("apk.properties");
            // The reader decodes the file as UTF-8; Properties.load on a raw stream would decode
            // it as ISO-8859-1 instead.
            properties.load(new InputStreamReader(is, StandardCharsets.UTF_8));
            if (properties.getProperty("fileName")!=null){
                fileName = properties.getProperty("fileName").trim();
            }
            if (properties.getProperty("gameInfo")!=null){
                gameInfo = properties.getProperty("gameInfo").trim();
            }
            if (properties.getProperty("openLocalApk")!=null){
                openLocalApk = Boolean.valueOf(properties.getProperty("openLocalApk").trim());
            }

            String umengAppKey = properties.getProperty("um_appkey");
            // Empty or missing keys leave the previous value in place, null by default.
            if (!TextUtils.isEmpty(umengAppKey)){
                UmengAppkey = umengAppKey;
            }
            String umengChannel = properties.getProperty("um_channel");
            if (!TextUtils.isEmpty(umengChannel)){
                UmengChannel = umengChannel;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        initialized = true;
    }
}
