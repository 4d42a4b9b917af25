/*
 * Provides the launch helpers that other tests import, and tests the splash flow. open builds and
 * fully sets up the activity an intent names. launch does so with the manifest's launcher intent.
 * start launches and polls next() until the splash starts another screen. startMain marks the
 * first start as done beforehand, so the splash goes to MainActivity. The tests check everything
 * the first start sets up and its route to the built-in game's detail, and the offline dialog when
 * login fails.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class SplashJobTest extends AppTest {

    /** Builds the screen an intent sent by the app names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // asSubclass rejects a class that is not an Activity. A missing class becomes an
            // AssertionError, so callers need no checked exception.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, so its views exist when
            // it is returned.
            return (T) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity from the manifest, as the home screen does. */
    public static SplashActivity launch() {
        GameApplication app = GameApplication.getApp();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app and returns the intent of the screen the splash opens. */
    public static Intent start() {
        launch();
        Intent[] started = new Intent[1];
        // A one-element array holds the result because a lambda can only capture effectively final
        // variables. Each poll assigns next(), and the first non-null intent is kept.
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    /** A start after the first one (which showed the built-in game): the main screen. */
    public static MainActivity startMain() {
        // Must run before start(), because the splash reads this flag to choose between the detail
        // screen and the main screen.
        SpManager.putGameFirstStart();
        return open(start());
    }

    @Test
    public void theFirstStartLogsInSetsUpTheBuiltInGameAndOpensItsDetailLaterStartsOpenMain() {
        // Reset so that the assertion below shows this start set the promotion info.
        PushManager.promoteInfo = null;
        Intent detail = start();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra(GameDetailActivity.INTENT_KEY));
        assertEquals(DataCenter.getInstance().getApiToken(), SpManager.getLoginInfo().getApiToken());
        assertEquals("1001", PushManager.promoteInfo.getGameId());
        // The backend's default config has four rank tabs.
        assertEquals(4, SpManager.getRankTabInfo().size());
        GameEntity game = DBManager.getGameForId("1001");
        assertEquals(103, game.getDownLoadState());
        assertEquals("com.example.game1001", game.getPkgName());
        // The built-in game is stored as state 103 with a non-empty file at its path.
        assertTrue(new File(game.getAppFilePath()).length() > 0);
        assertEquals("1001", SpManager.getLocalGameData().getGameId());

        // A second start in the same test reads the flag the first run stored and goes to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void whenLoginFailsTheOfflineDialogGoesOnByEitherButton() {
        // With the backend down, login fails and the splash shows its dialog.
        backend.stop();
        // The array order matters. The first pass is still a first start, and the second pass
        // follows it.
        for (int button : new int[]{R.id.text_dialog_btn_fb, R.id.dialog_close}) {
            SplashActivity splash = launch();
            waitFor(() -> splash.presenter.dialog != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) dialog.findViewById(R.id.text_dialog_content)).getText().toString()
                    .startsWith("当前网络连接失败"));
            assertNotNull(dialog.findViewById(button));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = next()) != null);
            // The first start opens the built-in game, the second the main screen.
            assertEquals(button == R.id.dialog_close ? MainActivity.class.getName() : GameDetailActivity.class.getName(),
                    started[0].getComponent().getClassName());
        }
        // Even with login failing, the built-in game ends in state 103.
        assertEquals(103, DBManager.getGameForId("1001").getDownLoadState());
    }
}
