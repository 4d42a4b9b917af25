package com.dn.cpyr.yxhj.hlyxc.module.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragment;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragmentTest;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StandInGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import backend.BackendStandIn;

public class TestActivityTest extends AppTest {

    @Test
    public void theHiddenScreenInstallsAndLaunchesTheApkItNamesAndDoesNothingWithoutIt() throws Exception {
        GameApplication app = GameApplication.getApp();
        // Holding the user name on the personal tab for more than two seconds.
        PersonalFragment personal = PersonalFragmentTest.openPersonalTab();
        long down = SystemClock.uptimeMillis();
        personal.textUserName.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(2100);
        personal.textUserName.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent intent = awaitNext();
        assertEquals("com.libLocalScreen.TestActivity", intent.getComponent().getClassName());
        assertEquals(TestActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, intent).setup().get();

        // The APK it names is not there.
        screen.findViewById(R.id.btn).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(VirtualCore.get().isAppInstalled(TestActivity.packageName));

        String path = TestActivity.sdkPath;
        String pkg = TestActivity.packageName;
        try {
            File apk = new File(app.getCacheDir(), "debug.apk");
            try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("backend/apk/game1003.apk")) {
                Files.write(apk.toPath(), in.readAllBytes());
            }
            TestActivity.sdkPath = apk.getPath();
            TestActivity.packageName = "com.example.game1003";
            screen.findViewById(R.id.btn).performClick();
            assertEquals("安装结果->success", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.btn2).performClick();
            Intent game = awaitNext();
            assertEquals(StandInGameActivity.class.getName(), game.getComponent().getClassName());
            assertEquals("com.example.game1003", game.getStringExtra(StandInGameActivity.EXTRA_PKG));
        } finally {
            TestActivity.sdkPath = path;
            TestActivity.packageName = pkg;
        }
    }
}
