/*
 * Wraps platform and social-sharing calls used by the app's share and login flows.
 * isRunningForeground and setTopApp query ActivityManager to tell whether the app's process is in
 * the foreground and, if not, to bring its task forward. share and wxLogin go through
 * SocialManager with platform 1. share checks that the com.tencent.mm package is installed,
 * records a TJManager event, reads the share config from SpManager and builds the parameter map.
 * wxLogin, on a successful login, chains into updateUserInfo, which renames the returned fields
 * and hands them to a WxCallback.
 */
package com.dn.cpyr.yxhj.hlyxc.model.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.ShareConfigData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.brilavan.social.SocialManager;
import com.brilavan.social.SocialResult;
import com.brilavan.social.SocialResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMManager {

    /**
     * Returns true only if some running process is at IMPORTANCE_FOREGROUND and has the same name
     * as this app's main process from ApplicationInfo. A foreground process of the app under
     * another process name does not count, nor does a matching process at a lower importance.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE
        );
        //枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo :
                am.getRunningAppProcesses()) {
            if (appProcessInfo.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing when isRunningForeground already returns true. Otherwise it looks through up to
     * 100 running tasks and moves the first one whose top activity belongs to this package to the
     * front, with flags 0. If none matches, nothing happens.
     */
    public static void setTopApp(Context context) {
        //判断前台运行状态
        if (!UMManager.isRunningForeground(context)) {
            //获取ActivityManager
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    //将app移动到前台
                    activityManager.moveTaskToFront(taskInfo.id, 0);
                    break;
                }
            }
        }
    }


    public static void init(Context context) {

    }

    /**
     * The steps run in order, and each early return skips the rest. Without the com.tencent.mm
     * package, a toast is shown and nothing is logged. Otherwise the share event is logged first,
     * so it is counted even when the config turns out to be missing and the share is abandoned.
     * Any type other than 1 is logged as wxq, while the map carries the raw type under shareTo.
     */
    public static void share(Activity context, int type, String path) {
        if (!AppUtils.isApkExist(context, "com.tencent.mm")) {
            Toast.makeText(context, "请安装微信!", Toast.LENGTH_SHORT).show();
            return;
        }
        TJManager.onEvent(
                context, TJManager.EVENTS.onGameShareAction, type == 1 ? "pyq" :
                        "wxq"
        );

        HashMap<String, String> hashMap = new HashMap<String, String>();
        //分享渠道 1：微信
        hashMap.put("platform", "1");
        GameApplication.getApp();
        ShareConfigData shareConfig = SpManager.getAppConfigData().getShareConfig();

        if (shareConfig == null) {
            // Posting to the main looper of DataCenter's context makes the toast show on the UI
            // thread, whatever thread share runs on.
            new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(() -> Toast.makeText(DataCenter.getInstance().getContext(), "分享功能已关闭", Toast.LENGTH_SHORT).show());
            return;
        }

        String shareType = shareConfig.getShareType();
        String shareImage = shareConfig.getShareImage();
        String shareLink = shareConfig.getShareLink();


        // shareType "0" sends fixed text with shareLink under the "imageUrl" key, "1" sends the
        // local image path; either goes where the caller's type says (shareTo). For any other
        // value the map holds only "platform".
        if ("0".equals(shareType)) {
            hashMap.put("text", "好游戏一起玩");
            hashMap.put("imageUrl", shareLink);
            hashMap.put("shareType", "0");
            hashMap.put("shareTo", String.valueOf(type));
        } else if ("1".equals(shareType)) {
            hashMap.put("imagePath", shareImage);
            hashMap.put("shareType", "0");
            hashMap.put("shareTo", String.valueOf(type));
        }

        SocialManager.getInstance().share(hashMap);
    }

    public interface WxCallback {
        void onResponse(Map<String, String> map);

        void onFailure(String err);
    }

    /**
     * Logs in with platform 1. On retCode 1 it does not pass the login result on itself but calls
     * updateUserInfo, so callback.onResponse receives the renamed user fields from that second
     * call. A null result or any other retCode goes to onFailure with a fixed message.
     */
    public static void wxLogin(Activity activity, WxCallback callback) {
        SocialManager.getInstance()
                .login(1, new SocialResultCallback() {
                    @Override
                    public void onResult(SocialResult socialResult) {
                        if (socialResult != null && socialResult.getRetCode() == 1) {
                            updateUserInfo(callback);
                        } else {
                            callback.onFailure("微信登录失败,请检查微信是否安装");
                        }
                    }
                });

    }

    /**
     * Only a non-null result with retCode 1 goes to onResponse. getHashMap fills the
     * passed map. Keys are renamed for callers: nickname becomes userName, openid becomes openId,
     * headimgUrl becomes iconUrl. A key the result lacks ends up as a null value, not an absent
     * one.
     */
    public static void updateUserInfo(WxCallback callback) {
        SocialManager.getInstance()
                .updateUserInfo(
                        1, new SocialResultCallback() {
                            @Override
                            public void onResult(SocialResult socialResult) {
                                if (socialResult != null && socialResult.getRetCode() == 1) {
                                    HashMap<String, String> hashMap = new HashMap<String,
                                            String>();
                                    socialResult.getHashMap(hashMap);
                                    String nickname = hashMap.get("nickname");
                                    String openId = hashMap.get("openid");
                                    String iconUrl = hashMap.get("headimgUrl");
                                    HashMap<String, String> userInfo = new HashMap<>();
                                    userInfo.put("userName", nickname);
                                    userInfo.put("openId", openId);
                                    userInfo.put("iconUrl", iconUrl);
                                    callback.onResponse(userInfo);
                                } else {
                                    callback.onFailure("微信用户信息获取失败");
                                }
                            }
                        }
                );
    }

}
