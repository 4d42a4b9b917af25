/*
 * Subclasses call requestPermission and implement the two outcome callbacks. The outcome comes
 * either at once, when nothing is missing, or later from onRequestPermissionsResult. The
 * requestCode passed in comes back unchanged, so one activity can tell several requests apart.
 */
package com.dn.cpyr.yxhj.hlyxc.common;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请基类：requestPermission 只申请尚未授予的权限，全部授予时回调 permissionSuccess，
 * 否则回调 permissionFail。
 */
public abstract class BasePermissionActivity extends AppCompatActivity {

    public void requestPermission(String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are asked for, so the system dialog never lists one
            // the user has already allowed.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode);
            return;
        }
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted.
        boolean granted = grantResults.length > 0;
        // One denied result fails the whole request; for example, results {GRANTED, DENIED} end in
        // permissionFail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    public abstract void permissionSuccess(int requestCode);

    public abstract void permissionFail(int requestCode);
}
