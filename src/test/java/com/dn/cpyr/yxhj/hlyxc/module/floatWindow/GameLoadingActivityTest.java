/*
 * Tests GameLoadingActivity's launch paths, started from the game detail page and from
 * toGameLoadingActivity. The first test follows an ordinary game through install into VirtualCore,
 * the start of its game screen, the play count, and removal of the APK. The screen then closes on
 * the game's close-splash broadcast. The second puts the package in the config's installDesktop
 * list, so the system installer gets a FileProvider content URI instead. The third builds a
 * downloaded game row by hand to check the ad shown before a play.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import static com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivityTest.firstStartDetail;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brilavan.ad.common.StandInAdActivity;
import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.stub.StandInGameActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import backend.BackendStandIn;

public class GameLoadingActivityTest extends AppTest {

    private final GameApplication app = GameApplication.getApp();

    @Before
    public void freshFileProvider() throws Exception {
        // FileProvider keeps the roots it found, in an earlier test's application folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is reached by reflection; emptying it makes
        // FileProvider read its roots again for the current application.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The name of the screen the app starts next, waiting for it. */
    private static String nextScreen() {
        return awaitNext().getComponent().getClassName();
    }

    @Test
    public void theLoadingScreenInstallsTheGameIntoTheVirtualHostLaunchesItAndClosesOnGameLoad() {
        GameDetailActivity detail = firstStartDetail();
        // The path is read before the click because the loading flow deletes the APK after
        // installing it, as the wait below checks.
        String apk = DBManager.getGameForId("1001").getAppFilePath();
        detail.bigDownBtn.performClick();
        GameLoadingActivity loading = open(awaitNext());
        assertEquals("1001", loading.gameId);
        assertEquals(StandInGameActivity.class.getName(), nextScreen());
        assertTrue(VirtualCore.get().isAppInstalled("com.example.game1001"));
        // The play count is awaited first; once it reads 1, the row must also hold state 203.
        waitFor(() -> DBManager.getGameForId("1001").getPlayNum() == 1);
        assertEquals(203, DBManager.getGameForId("1001").getDownLoadState());
        waitFor(() -> !new File(apk).exists());
        // Install and launch alone must not close the loading screen; only the broadcast below
        // does.
        assertFalse(loading.isFinishing());

        // The game process tells the app its screen is up.
        app.sendBroadcast(new Intent("receiver.game.to.app.close.splash").setPackage(app.getPackageName()));
        waitFor(loading::isFinishing);
    }

    @Test
    public void aGameListedUnderInstallDesktopGoesToTheSystemInstaller() {
        GameDetailActivity detail = firstStartDetail();
        GameConfigDataInfo config = SpManager.getAppConfigData();
        // Putting the package in the stored config's installDesktop list selects the system
        // installer path for this game.
        config.getInstallDesktop().add("com.example.game1001");
        SpManager.putAppConfigData(config);
        detail.bigDownBtn.performClick();
        Intent install = awaitNext();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        // The installer gets a content URI under the app's FileProvider authority with a read
        // grant, and the game is not installed into VirtualCore.
        assertEquals("content", apk.getScheme());
        assertEquals("com.dn.cpyr.yxhj.hlyxc.fileprovider", apk.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(VirtualCore.get().isAppInstalled("com.example.game1001"));
    }

    @Test
    public void everyNthPlayOfAGameNotTheMakersOwnPlaysTheAdFirst() throws Exception {
        firstStartDetail();
        // A learn app downloaded and played three times (adConfig.gameInNum is 3).
        File apk = new File(app.getFilesDir(), "1009.apk");
        // Copies the APK from test resources into the files folder, so the row's path and size
        // point at a real file.
        try (InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream("backend/apk/game1009.apk")) {
            Files.write(apk.toPath(), in.readAllBytes());
        }
        GameEntity game = new GameEntity("1009", "0", "", "", "com.example.game1009", "识字乐园", "", "识字",
                System.currentTimeMillis(), "1.0", 1, 3, 0L, 0, apk.length(), 0, 0, 1, "");
        // State and path are set before insertion, so the stored row already holds them when the
        // loading screen reads it.
        game.setDownLoadState(103);
        game.setAppFilePath(apk.getPath());
        DBManager.insertGame(game);

        GameLoadingActivity.toGameLoadingActivity(app, "1009");
        open(awaitNext());
        // The ad is the next start after the loading screen, and next() being null shows the game
        // was not started alongside it.
        Intent ad = awaitNext();
        assertEquals(StandInAdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("game_in", ad.getStringExtra(StandInAdActivity.EXTRA_NAME));
        assertNull(next());

        Activity adScreen = open(ad);
        // Only after the ad screen finishes does the game start; the play count then goes from 3
        // to 4.
        adScreen.finish();
        assertEquals(StandInGameActivity.class.getName(), nextScreen());
        waitFor(() -> DBManager.getGameForId("1009").getPlayNum() == 4);
    }
}
