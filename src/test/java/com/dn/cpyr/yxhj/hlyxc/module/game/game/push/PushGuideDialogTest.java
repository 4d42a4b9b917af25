package com.dn.cpyr.yxhj.hlyxc.module.game.game.push;

import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameJobTest;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;
import com.lody.virtual.client.stub.StandInGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


public class PushGuideDialogTest extends AppTest {

    private final GameApplication app = GameApplication.getApp();

    @Before
    public void promote1005() {
        // The promoted game is the one named by the SDK's sub-channel.
        System.setProperty("app.subchannel", "local_1005");
    }

    @After
    public void clearPromotion() {
        System.clearProperty("app.subchannel");
    }

    /**
     * Searches the pinned shortcuts on every call and returns the one with this id, or null while
     * none matches.
     */
    private ShortcutInfo pinned(String id) {
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (shortcut.getId().equals(id)) return shortcut;
        }
        return null;
    }

    @Test
    public void thePromotedGamesDialogDownloadsItThenOpensItAndItsShortcutLaunchesIt() {
        GameJobTest.library(startMain());
        // The dialog is the latest one shown once the library has loaded.
        PushGuideDialog dialog = (PushGuideDialog) ShadowDialog.getLatestDialog();
        assertEquals("跑酷少年", dialog.name.getText().toString());
        // Shown whole at its layout's width.
        assertTrue(dialog.getWindow().getDecorView().getWidth() >= 290 * app.getResources().getDisplayMetrics().density);
        // Showing the dialog wrote false under push_guide; the default of true would come back
        // only if the key were absent.
        assertFalse((boolean) SPUtils.get(app, "push_guide", true));

        // Showing it fetched the game's detail and asked DownService for the download.
        Intent[] started = new Intent[1];
        // Robolectric records the services the app starts instead of running them, so this polls
        // until the detail fetch has queued one.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        Intent down = started[0];
        assertEquals("1005", down.getStringExtra(DownService.INTENT_KEY_GAME_ID));
        // The recorded intent runs nothing by itself, so the service is built, created and started
        // by hand with flags 0 and start id 1.
        Robolectric.buildService(DownService.class, down).create().startCommand(0, 1);
        waitFor(() -> DBManager.getGameForId("1005").getDownLoadState() == 103);

        dialog.findViewById(R.id.push_btn).performClick();
        // The button dismisses the dialog as it starts the game.
        assertFalse(dialog.isShowing());
        Intent play = awaitNext();
        assertEquals(GameLoadingActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1005", play.getStringExtra("gameId"));

        // The finished download of the promoted game put a shortcut on the desktop.
        waitFor(() -> pinned("1005") != null);
        assertEquals("跑酷少年", pinned("1005").getShortLabel().toString());
        // Builds the loading screen from the shortcut's own intent, the way a launcher tap would.
        GameLoadingActivity loading = open(pinned("1005").getIntent());
        assertTrue(loading.getIntent().getBooleanExtra("isShortcut", false));
        Intent game = awaitNext();
        assertEquals(StandInGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("com.example.game1005", game.getStringExtra(StandInGameActivity.EXTRA_PKG));
    }
}
