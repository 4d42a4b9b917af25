package com.dn.cpyr.yxhj.hlyxc;

import android.app.Application;
import android.content.Context;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.splash.ApkConfig;

/**
 * 应用入口: holds the application instance, gives DataCenter its context and runs the SDK and
 * apk.properties start-up hooks.
 */
public class GameApplication extends Application {
    private static GameApplication app;

    public static GameApplication getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
        ADManager.initForAttach(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DataCenter.getInstance().setContext(this);
        ADManager.initForCreate(this);
        ApkConfig.init(this);
    }
}
