/*
 * Sets the static application reference as early as attachBaseContext, so getApp returns this
 * instance even to code that runs before onCreate, and sets it again in onCreate. onCreate then
 * gives DataCenter its context, runs ADManager.initForCreate and ApkConfig.init, and registers
 * FloatCallbacks last. The overlay controllers therefore start getting activity events only after
 * those start-up calls have run.
 */
package com.dn.cpyr.yxhj.hlyxc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.AdFloatWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.splash.ApkConfig;
import com.lody.virtual.client.stub.StandInGameActivity;

/**
 * 应用入口: holds the application instance, gives DataCenter its context and runs the SDK and
 * apk.properties start-up hooks. Its activity callbacks put the in-game overlay on the game screens
 * the virtual host starts, and the ad-download float on the "game_out" ad's screen.
 */
public class GameApplication extends Application {
    /**
     * Null until the framework attaches the application, then set in both attachBaseContext and
     * onCreate.
     */
    private static GameApplication app;

    public static GameApplication getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
        // ADManager gets both this application and the raw base context at the earliest point,
        // before onCreate and before any activity callback.
        ADManager.initForAttach(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DataCenter.getInstance().setContext(this);
        ADManager.initForCreate(this);
        ApkConfig.init(this);
        registerActivityLifecycleCallbacks(new FloatCallbacks());
    }

    /**
     * Only the created, resumed and paused events are used: a StandInGameActivity goes to
     * GameWindowController, and any other activity to AdFloatWindowController.
     */
    private static class FloatCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The float view is set up once for each created game activity, before that activity
            // is first resumed and added.
            if (activity instanceof StandInGameActivity) {
                GameWindowController.getInstance().initFloatView(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof StandInGameActivity) {
                GameWindowController.getInstance().add(activity);
            } else if (ADManager.isFloatAdName()) {
                AdFloatWindowController.getInstance().add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity instanceof StandInGameActivity) {
                GameWindowController.getInstance().remove(activity);
            } else {
                AdFloatWindowController.getInstance().remove();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
