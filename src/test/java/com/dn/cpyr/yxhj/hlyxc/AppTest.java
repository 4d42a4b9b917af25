package com.dn.cpyr.yxhj.hlyxc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.AppDataBase;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.AdFloatWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop.PopWindowManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.splash.ApkConfig;
import com.lody.virtual.client.core.VirtualCore;

import org.greenrobot.eventbus.EventBus;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Base of the tests that run the app against the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
        GameApplication app = GameApplication.getApp();
        // Robolectric's file system reports no free space, and DownService checks it before a download.
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 100000, 100000, 100000);
        ShadowStatFs.registerStats(app.getFilesDir(), 100000, 100000, 100000);
        // Process-wide state that would outlive the previous test's application.
        AppWindowController.mIntence = null;
        PopWindowManager.mIntence = null;
        AdFloatWindowController.mIntence = null;
        GameWindowController.mIntence = null;
        ADManager.currentAdName = "";
        DataCenter.getInstance().getmTaskActivitys().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ApkConfig.initialized = false;
        ApkConfig.init(app);
        VirtualCore.init(app);
    }

    @After
    public void stopBackend() throws Exception {
        // The in-game float's timers would run on into the next test.
        GameWindowController overlay = GameWindowController.mIntence;
        if (overlay != null && overlay.floatLayout != null) {
            overlay.floatLayout.onDestory();
        }
        backend.stop();
        PushManager.promoteInfo = null;
        // The database singleton would outlive this test's application and its files.
        Field instance = AppDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDataBase db = (AppDataBase) instance.get(null);
        if (db != null) {
            db.close();
            instance.set(null, null);
        }
    }

    /** The next screen the app started, or null. */
    public static Intent next() {
        return shadowOf(GameApplication.getApp()).getNextStartedActivity();
    }

    /** The next screen the app starts, waiting for it. */
    public static Intent awaitNext() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
