// Stand-in for VirtualApp (com.lody.virtual), which no registry serves: VirtualCore, the members
// the app calls. "Installing" only reads the APK's package name and records it in the
// SharedPreferences file "va_standin"; a launched game is the StandInGameActivity screen.
package com.lody.virtual.client.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.lody.virtual.client.stub.StandInGameActivity;
import com.lody.virtual.remote.InstallResult;

public class VirtualCore {
    private static final VirtualCore INSTANCE = new VirtualCore();
    private static final String PREFS = "va_standin";

    private Context context;

    public static VirtualCore get() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /**
     * The context given to init, else the running application.
     */
    public Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("VirtualCore has no context: call VirtualCore.init", e);
            }
        }
        return context;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public InstallResult installPackage(String apkPath, int flags) {
        InstallResult result = new InstallResult();
        PackageInfo info = null;
        try {
            info = getContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        } catch (Exception e) {
            result.error = "cannot read " + apkPath + ": " + e;
        }
        if (info == null || info.packageName == null) {
            result.isSuccess = false;
            if (result.error == null) {
                result.error = "not an APK: " + apkPath;
            }
            return result;
        }
        prefs().edit().putString(info.packageName, apkPath).apply();
        result.isSuccess = true;
        result.packageName = info.packageName;
        return result;
    }

    public boolean isAppInstalled(String pkg) {
        return pkg != null && prefs().contains(pkg);
    }

    public boolean uninstallPackage(String pkg) {
        if (!isAppInstalled(pkg)) {
            return false;
        }
        killApp(pkg, 0);
        prefs().edit().remove(pkg).apply();
        return true;
    }

    /**
     * An intent for the game's stand-in screen, or null when pkg is not installed.
     */
    public Intent getLaunchIntent(String pkg, int userId) {
        if (!isAppInstalled(pkg)) {
            return null;
        }
        Intent intent = new Intent(getContext(), StandInGameActivity.class);
        intent.putExtra(StandInGameActivity.EXTRA_PKG, pkg);
        return intent;
    }

    public void killApp(String pkg, int userId) {
        StandInGameActivity.finishGame(pkg);
    }
}
