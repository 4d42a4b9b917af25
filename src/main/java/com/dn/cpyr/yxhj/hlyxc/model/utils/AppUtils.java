/*
 * Static helpers for the host app: querying installed packages and this app's own version, label
 * and meta-data; building an upper-case MD5 request signature over parameters sorted by key;
 * downloading an APK through DownloadManager, polling its status and progress by the returned id,
 * and handing the file to the installer; checking running processes; building two- or three-part
 * colored text; and creating or disabling pinned home-screen shortcuts. Several calls chain:
 * startApk goes through isApkExist, createSign through mapSort, getMetaData and getAppName through
 * getPackageInfo. getFileUrlForLength runs getFileLength on a pool thread and posts the result to
 * the main thread, and downShortcutIconAndCreate loads an icon with Glide before calling
 * addShortCut. The process checks read the shared context held by DataCenter rather than a
 * parameter.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompatV2;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.MD5Util;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.muugi.shortcut.core.ShortcutV2;
import com.muugi.shortcut.setting.ShortcutPermission;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class AppUtils {
    /**
     * 根据包名启动对应的apk
     */
    public static boolean startApk(Context context, String packageName) {
        // Launches only when the package is installed and declares a launcher entry; a package
        // with no launchable activity gives a null intent and the method returns false without
        // starting anything.
        if (isApkExist(context, packageName)) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 创建签名
     *
     * @param parameters 参数
     * @param key 秘钥
     */
    public static String createSign(HashMap parameters, String key) {
        // mapSort drops null and empty values and orders keys by String comparison, then each pair
        // is appended as k=v& and the secret key goes last; e.g. {b=2, a=1, c=""} with key K
        // hashes "a=1&b=2&key=K", and the digest is upper-cased.
        LogUtils.d("需要加签的数据:" + GsonUtil.toJsonStringWithGson(parameters));
        final StringBuffer buf = new StringBuffer();
        final StringBuffer preEncryptBuf = new StringBuffer();
        final SortedMap<String, Object> map = mapSort(parameters);
        for (final Map.Entry<String, Object> entry : map.entrySet()) {
            final Object value = entry.getValue();
            final String k = entry.getKey();
            if (value == null || "".equals(value)) {
                continue;
            }
            buf.append(k + "=" + value + "&");
            preEncryptBuf.append(k + "=" + value + "&");
        }
        System.out.println("字符串:" + buf.toString());
        // The secret is appended after the trailing & of the last pair, so with every value empty
        // the hashed text is just "key=" plus the key.
        preEncryptBuf.append("key=" + key);
        String md5 = MD5Util.getMD5String(preEncryptBuf.toString()).toUpperCase();
        System.out.println("MD5加密值:" + md5);
        return md5;
    }

    /**
     * 将数据使用Map的Key值进行字典序的排序
     *
     * @param map 不为空的map
     */
    public static SortedMap mapSort(HashMap map) {
        // Keys are read as String through the raw map, so a non-String key fails with
        // ClassCastException, and a null key fails when put into the TreeMap; TreeMap order is by
        // char code, so "Z" sorts before "a".
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        final SortedMap<String, Object> sortedMap = new TreeMap<String, Object>();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only null and the exact String "" are skipped; whitespace-only strings and
            // non-String values such as 0 are kept and signed.
            if (value == null || "".equals(value)) {
                continue;
            }
            sortedMap.put(key, value);
        }
        return sortedMap;
    }


    /**
     * 获取设备唯一ID值
     */
    public static String getAndId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMode() {
        String modle = Build.MODEL;
        // Falls back to the literal "unKnow" so callers never get null for the model.
        if (modle == null) {
            modle = "unKnow";
        }

        return modle;
    }

    /**
     * 获取应用meta-data中指定key的值
     */
    public static String getMetaData(Context context, String key) {
        ApplicationInfo applicationInfo = getPackageInfo(context, context.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
        Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
        // Returns null when the app has no meta-data bundle or the key is blank.
        if (null == bundle || StringUtil.isStringEmpty(key)) {
            return null;
        }
        // String.valueOf turns a missing key into the text "null" instead of null, and integer or
        // boolean meta-data values into their text form.
        return String.valueOf(bundle.get(key));
    }

    /**
     * Android6.0动态获取IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context mContext) {
        // Returns "unknow" when there is no telephony service, when READ_PHONE_STATE has not been
        // granted, or when the lookup throws; a null from getDeviceId itself is passed through
        // unchanged.
        try {
            //实例化TelephonyManager对象
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    //未获取权限
                    return "unknow";
                }
                //获取IMEI号
                String imei = telephonyManager.getDeviceId();
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknow";
    }

    /**
     * 获取当前应用名称
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        // The label is loaded through PackageManager, so it follows the device locale; null comes
        // back when the context is null or the package info cannot be read.
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
        if (null != packageInfo) {
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        }

        return null;
    }

    /**
     * Returns null for a null context, an empty package name, a missing PackageManager or an
     * unknown package (the NameNotFoundException is only printed), so callers must null-check.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName, int flag) {
        PackageInfo packageinfo = null;

        if (null == context || StringUtil.isStringEmpty(packageName)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (null != pm) {
                packageinfo = pm.getPackageInfo(packageName, flag);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageinfo;
    }

    /**
     * 获取当前应用versionCode
     */
    public static String getAppVerCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // Stays "0" when the package cannot be found; the versionCode int is turned into text by
        // concatenation.
        String code = "0";
        try {
            code = manager.getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取当前应用versionName
     */
    public static String getAppVerName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "0";
        try {
            // Concatenating with "" turns a null versionName into the text "null" rather than
            // null.
            name = manager.getPackageInfo(context.getPackageName(), 0).versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 检测是否安卓安装
     */
    public static boolean isApkExist(Context context, String packageName) {
        // True for any installed package with exactly this name; a missing package throws
        // NameNotFoundException, which is printed and reported as false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 安装应用
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // addFlags keeps the read grant set above, whereas a second setFlags would replace it;
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 根据下载的东西 创建存储路径
     */
    public static String getDownloadApkPath(Context context, String name) {
        // Builds a path in the app-specific external Download directory, e.g.
        // <files>/Download/game.apk; if that directory is unavailable and null is returned,
        // concatenation puts the text "null" at the start of the path.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + name;
        return path;
    }

    /***
     * downloadManager 下载状态的返回
     */
    public static int checkDownloadStatus(Context context, long downloadId) {
        // Returns the DownloadManager STATUS_* value for the id, or 0 when no row matches; the
        // cursor is closed on both paths.
        DownloadManager instance = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = instance.query(query);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();
            return downloadStatus;
        }
        cursor.close();
        return 0;
    }

    /***
     * downloadManager 下载进度的得到
     */
    public static int getDownloadProgress(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloadedSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            long totalSize = cursor.getLong(totalSizeIndex);
            long downloadedSize = cursor.getLong(downloadedSizeIndex);
            cursor.close();
            if (totalSize != 0)
                return (int) ((downloadedSize * 100) / totalSize);
        } else if (cursor != null) {
            cursor.close();
        }
        return 0;
    }

    /**
     * 通过DownloadManager下载apk，返回下载id
     */
    public static long downloadAPK(Context context, String downloadUrl, String apkPath, boolean showNotification) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The MIME type is looked up from the URL's file extension; an extension the map does not
        // know yields a null MIME type.
        String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(downloadUrl);
        request.setAllowedOverRoaming(false);//移动网络上是否允许漫游
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl));
        // Hiding the notification and the Downloads UI entry is only allowed with the
        // DOWNLOAD_WITHOUT_NOTIFICATION permission in the manifest.
        if (showNotification) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
        }
        //下载文件的保存位置
        request.setDestinationUri(Uri.fromFile(new File(apkPath)));

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is the handle that checkDownloadStatus and getDownloadProgress take.
        return downloadManager.enqueue(request);
    }

    /**
     * 获取当前进程名称
     */
    public static String getProcessName(Context context) {
        //获取当前进程号id
        int pid = android.os.Process.myPid();
        LogUtils.d("进程id:" + pid);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running list; returns null when the list is null
        // or has no entry with that pid.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 检测虚拟机进程存在
     */
    public static boolean checkVAProcess() {
        try {
            ActivityManager am = (ActivityManager) DataCenter.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            // Looks for this app's own secondary process whose name is the package name plus the
            // ":x" suffix; any exception, including a null process list, counts as not running.
            String processName = DataCenter.getInstance().getContext().getPackageName() + ":x";
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningApps.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 指定进程不存在时启动对应包名的应用
     */
    public static void checkMainProcess(Context context, String processName) {
        // processName is used both as the process name and as the package for the launch intent,
        // so this only works when the process name equals a package name with a launcher activity;
        // otherwise startActivity receives null.
        if (!checkProcess(processName)) {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(processName));
        }
    }

    /**
     * 检测指定名称的进程是否存在
     *
     * @param currentName 进程名
     */
    public static boolean checkProcess(String currentName) {
        try {
            // Uses the context held by DataCenter rather than a parameter, so DataCenter must hold
            // a context before this is called.
            ActivityManager am = (ActivityManager) DataCenter.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningApps.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                // Exact name match: a secondary process such as "pkg:remote" does not match "pkg".
                if (currentName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断指定进程是否在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Unlike checkProcess, there is no try/catch here, so a null process list throws instead
        // of returning false.
        List<ActivityManager.RunningAppProcessInfo> processInfos
                = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            //从上到下轮询
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动activity跳转
     */
    public static void startActivityForAnim(Context from, Class to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context such as the Application or a Service
        // needs FLAG_ACTIVITY_NEW_TASK, or the platform rejects the call.
        if (!(from instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * 获取安装包的大小
     */
    public static String getAppSize(String appSize) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // The input is a size in megabytes as text; e.g. "1536" gives "1.5G", "300" gives
        // "300.0M", and unparsable text gives "0.0M".
        float size = CommonUtil.stringParseFloat(appSize);
        if (size >= 1024) {
            return decimalFormat.format(size / 1024) + "G";
        }

        return decimalFormat.format(size) + "M";
    }

    /**
     * 创建带颜色的文本
     */
    public static SpannableStringBuilder createText(String a, String b) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(a);
        // Colors a with color_eb2929 and b with color_000; EXCLUSIVE_EXCLUSIVE keeps text later
        // inserted at either edge from taking the span's color, and the spans travel with each
        // string when appended.
        spannableString.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)),
                0,
                a.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(b);
        spannableString2.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)),
                0,
                b.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append(spannableString).append(spannableString2);
        return stringBuilder;
    }

    /**
     * 创建带颜色的文本
     */
    public static SpannableStringBuilder createText(String a, String b, String c) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(a);
        spannableString.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)),
                0,
                a.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(b);
        // Only the middle part b gets color_eb2929; a and c get color_000.
        spannableString2.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)),
                0,
                b.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString3 = new SpannableString(c);
        spannableString3.setSpan(
                new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)),
                0,
                c.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append(spannableString).append(spannableString2).append(spannableString3);
        return stringBuilder;
    }

    public static void cleanAdCallback() {
    }

    /**
     * 通过后台任务删除文件
     */
    public static void deleteFileForPath(String path) {
        // Returns at once on an empty path; the deletion then runs on a pool thread, so the file
        // may still exist when this call returns.
        if (StringUtil.isStringEmpty(path)) {
            return;
        }

        ThreadManager.getmLoogPool().execute(() -> {
            FileUtils.deleteFile(new File(path));
        });
    }

    /**
     * 获取文件路径url指定链接的大小
     */
    public static void getFileUrlForLength(String downloadUrl, Handler.Callback callback) {
        // The HEAD request runs on a single-thread pool so the network call stays off the caller's
        // thread; the result reaches callback as msg.obj, a text like "12.0M".
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                double length = getFileLength(downloadUrl) / 1024 / 1024;

                BigDecimal b = new BigDecimal(length);

                double finalLength = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // Posting to the main looper makes callback run on the UI thread; the Message is
                // passed straight to handleMessage, not sent through a Handler.
                new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = Message.obtain();
                        msg.obj = finalLength + "M";
                        callback.handleMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 获取文件路径url指定链接的大小
     */
    public static long getFileLength(String downloadUrl) {
        HttpURLConnection con = null;
        try {
            // Returns 0 for a null or empty URL and for any IOException; the connection is
            // disconnected in finally on every path.
            if (downloadUrl == null || "".equals(downloadUrl)) {
                return 0;
            }

            URL url = new URL(downloadUrl);
            con = (HttpURLConnection) url.openConnection();
            // HEAD fetches only the headers; getContentLength gives -1 when the length header is
            // missing or exceeds Integer.MAX_VALUE.
            con.setRequestMethod("HEAD");
            con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows 7; WOW64) AppleWebKit/537.36 " +
                    "(KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 YNoteCef/5.8.0.1 (Windows)");

            int contentLength = con.getContentLength();
            return contentLength;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        return 0;
    }

    /**
     * 通过图标添加快捷方式
     */
    public static void downShortcutIconAndCreate(Context context, String iconUrl, String gameId, String appName) {
        // Loads the icon as a 160x160 bitmap; if loading fails, the bundled R.drawable.icon is
        // used so the shortcut is still requested either way.
        Glide.with(context).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>(160, 160) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
                AppUtils.addShortCut(context, gameId, appName, bitmap);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                AppUtils.addShortCut(context, gameId, appName, resource);
            }
        });
    }

    /**
     * 添加应用快捷方式
     */
    public static void addShortCut(Context context, String gameId, String appName, Bitmap bitmap) {
        try {
            //有创建快捷方式的权限（0）或无法判断（2）时才创建
            int result = ShortcutPermission.check(context);
            if (result == 0 || result == 2) {
                //创建快捷方式的Intent
                Intent shortcutIntent = new Intent(context, GameLoadingActivity.class);
                // gameId is both the shortcut id and the extra GameLoadingActivity reads;
                // isShortcut marks launches that come from the shortcut.
                shortcutIntent.putExtra("gameId", gameId);
                shortcutIntent.putExtra("isShortcut", true);
                // Shortcut intents must carry an action; ShortcutInfo rejects an intent without
                // one.
                shortcutIntent.setAction(Intent.ACTION_VIEW);

                ShortcutInfoCompatV2 shortcutInfo = new ShortcutInfoCompatV2.Builder(context, gameId)
                        .setShortLabel(appName)
                        .iconShapeWithLauncher(true)
                        .autoCreateWithSameName(true)
                        .updateIfExist(true)
                        .setIcon(IconCompat.createWithBitmap(bitmap))
                        .setIntent(shortcutIntent)
                        .build();

                // updateIfExist replaces a pinned shortcut that has the same gameId instead of
                // adding another; failures are only printed.
                ShortcutV2.get().requestPinShortcut(context, shortcutInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除快捷方式
     */
    public static void deleteShortCut(Context context, String shortId) {
        // Disables rather than removes the pinned shortcut whose id equals shortId, so the
        // launcher keeps it but shows the message when it is tapped; this only happens on API 25
        // and up with pin support.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            LogUtils.d("可采用新版快捷方式api");
            if (Build.VERSION.SDK_INT >= 25) {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
                    LogUtils.d("shortcutInfo;" + shortcutInfo.getId());
                    if (shortcutInfo.getId().equals(shortId)) {
                        shortcutManager.disableShortcuts(Arrays.asList(shortId), "快捷方式已失效");
                    }
                }
            } else {
                LogUtils.d("版本低于25");
            }
        } else {
            LogUtils.d("无法采用新版快捷方式api");
        }
    }

    /**
     * 打开QQ客服聊天界面
     */
    public static void openQQ(Context context) {
        // Opens a chat with the configured number when the package is installed, or shows a toast
        // asking the user to install it.
        boolean qqStatus = isApkExist(context, "com.tencent.mobileqq");

        if (qqStatus) {
            // 打开聊天界面
            String qq = "123456789";
            // The hard-coded number is kept unless the saved app config supplies a non-empty one.
            if (SpManager.getAppConfigData() != null && SpManager.getAppConfigData().getAppConfig() != null) {
                String tempQQ = SpManager.getAppConfigData().getAppConfig().getQq();
                if (!StringUtil.isStringEmpty(tempQQ)) {
                    qq = tempQQ;
                }
            }

            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;// uin是发送过去的qq号码
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(context, "请安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
