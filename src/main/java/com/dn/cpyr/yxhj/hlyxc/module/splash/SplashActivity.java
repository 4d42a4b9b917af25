/*
 * Shows the splash layout, creates a StartPresenter and starts guest login through it. Before
 * login, checkPermission only records analytics events for storage and phone-state permissions
 * already granted; it requests nothing. The presenter then reports back through initConfigSuc with
 * a built-in game id or null. check opens either the main screen or, on first launch, that game's
 * detail page, and finishes the splash.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.BasePermissionActivity;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.splash.presenter.StartContract;
import com.dn.cpyr.yxhj.hlyxc.module.splash.presenter.StartPresenter;
import com.qq.e.base.IStart;

public class SplashActivity extends BasePermissionActivity implements StartContract.view, IStart {
    public static final String TAG = "SplashActivity";

    /**
     * Assigned in onCreate before toNext runs, because checkPermission calls guestLogin on it.
     */
    public StartPresenter presenter;

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("已授权读写权限");
            //已授权，记录信息
            TJManager.onEvent(SplashActivity.this, "onReadExternalStorageSucc");
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("已授权手机信息权限");
            //已授权，记录信息
            TJManager.onEvent(SplashActivity.this, "onReadPhoneStateSucc");
        }
        // Login starts whether or not either permission is granted.
        presenter.guestLogin();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initLayout();
        // The presenter receives this activity as its view; it later uses getTargetActivity and
        // initConfigSuc.
        presenter = new StartPresenter(this);
        TJManager.onEvent(this, "onStartActivitySucc", AppUtils.getMode());
        LogUtils.d("ADManager.initMain after");
        toNext();
    }

    public void initLayout() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is assigned only partway through onCreate.
        if (presenter != null) {
            presenter.onDestory();
        }
    }

    private void checkShowPermisDialog() {
        reqPermission();
    }

    private void reqPermission() {
        // Request code 1000 covers the two storage permissions, phone state, and the launcher
        // shortcut permissions, which are passed as plain strings.
        requestPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT"}, 1000);
    }


    @Override
    public void permissionFail(int requestCode) {
        // A denial does not block startup: the flow continues exactly as it does on success.
        toNext();
    }

    @Override
    public void permissionSuccess(int requestCode) {
        toNext();
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }

    private void gotoGrid(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
        // Finishing keeps the splash out of the back stack, so pressing back never returns to it.
        finish();
    }

    private void toNext() {
        checkPermission();
    }

    @Override
    public void initConfigSuc(String gameId) {
        // The presenter passes the built-in game's id, or null when there is no usable built-in
        // game.
        check(gameId);
    }

    private void check(String temp) {
        TJManager.onEvent(this, "onGoHomeAction");
        // Null occurs when openLocalApk is false, the bundled game data is missing or has no id,
        // or an exception is thrown before the id is read.
        if (temp == null) {
            LogUtils.d("当前启动模式:" + DataCenter.getInstance().getMode());
            MainActivity.toMainActivity(this);
            finish();
        } else {
            // The detail page opens only when getGameFirstStart returns 0; the mark below is
            // written in both branches before the splash finishes.
            if (SpManager.getGameFirstStart() == 0) {
                GameDetailActivity.toDetailActivity(this, temp);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            SpManager.putGameFirstStart();
            finish();
        }
    }
}
