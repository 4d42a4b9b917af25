package com.dn.cpyr.yxhj.hlyxc.model.lib;

import android.app.Activity;
import android.content.Intent;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.lody.virtual.remote.InstallResult;

import java.io.File;

/**
 * 虚拟空间 (VirtualApp) 安装、启动、卸载. Install and launch block, so call them off the main
 * thread.
 */
public class VAManager {
    /** installApk result on success; failures are the codes GameLoadingActivity shows. */
    private static final String INSTALL_SUCCESS = "success";
    /** 安装失败,请重试 */
    private static final String INSTALL_FAIL = "203";
    /** 游戏已损坏,请重新下载: the APK file is missing or empty. */
    private static final String INSTALL_BAD_APK = "205";
    /** launchGame result on failure; 0 on success. */
    private static final int LAUNCH_FAIL = -1;

    /** VirtualApp InstallStrategy.UPDATE_IF_EXIST: replace an installed copy. */
    private static final int UPDATE_IF_EXIST = 1 << 2;
    private static final int USER_ID = 0;

    /**
     * Installs the APK at apkPath into the virtual space. Returns "success", "205" when the file
     * is missing or empty, or "203" when the install fails.
     */
    public static String installApk(Activity activity, String apkPath, String pkgName, String appName) {
        if (StringUtil.isStringEmpty(apkPath) || !new File(apkPath).isFile() || new File(apkPath).length() == 0) {
            LogUtils.e("安装包不存在:" + apkPath);
            return INSTALL_BAD_APK;
        }
        try {
            InstallResult result = VirtualCore.get().installPackage(apkPath, UPDATE_IF_EXIST);
            if (result != null && result.isSuccess) {
                LogUtils.d("安装成功:" + appName + " " + result.packageName);
                return INSTALL_SUCCESS;
            }
            LogUtils.e("安装失败:" + appName + " " + (result == null ? "" : result.packageName + " " + result.error));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INSTALL_FAIL;
    }

    /**
     * Starts the installed game. Returns 0 when its launch screen was started, -1 when the
     * package is not installed or the start failed.
     */
    public static int launchGame(String pkgName, String appName) {
        try {
            Intent intent = VirtualCore.get().getLaunchIntent(pkgName, USER_ID);
            if (intent == null) {
                LogUtils.e("启动失败,未安装:" + appName + " " + pkgName);
                return LAUNCH_FAIL;
            }
            VActivityManager.get().startActivity(intent, USER_ID);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return LAUNCH_FAIL;
        }
    }

    /**
     * True when the package was removed from the virtual space.
     */
    public static boolean unInstallApk(String pkgName) {
        try {
            return VirtualCore.get().uninstallPackage(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
