/*
 * Drives an H5 game end to end on the float-window test base. startApp and openH5Game launch the
 * game activity. The test then checks the web view's URL, the play count stored for the game, and
 * that the float ball is attached. Tapping the ball yields the next started intent, which is built
 * into the menu activity by hand. Its home button finishes both the menu and the game, and tearing
 * the controller down detaches the ball and finally records a nonzero play time.
 */
package com.dn.cpyr.yxhj.hlyxc.module.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.FloatTest;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameMenuActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.FloatLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class H5AppActivityTest extends FloatTest {

    @Test
    public void anH5GamePlaysInTheWebViewWithTheFloatAndItsMenuClosesIt() {
        ActivityController<H5AppActivity> controller = openH5Game(startApp());
        H5AppActivity game = controller.get();
        assertEquals(backend.getBaseUrl() + "h5/1011.html", shadowOf(game.webview).getLastLoadedUrl());
        assertEquals(1, DBManager.getGameForId("1011").getPlayNum());
        FloatLayout ball = (FloatLayout) GameWindowController.getInstance().floatLayout;
        assertNotNull(ball.getParent());
        // Back alone must not close the game; the only way out shown here is through the float's
        // menu.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(game.isFinishing());

        // No red packet yet: the float opens the plain menu, whose home button leaves the game
        // (the "game_fail" video plays only on every third exit).
        tap(ball);
        Intent menuIntent = awaitNext();
        // Robolectric does not start activities on its own, so the test first checks that the
        // manifest resolves the menu intent, then builds the activity from it.
        assertNotNull(app.getPackageManager().resolveActivity(menuIntent, 0));
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class, menuIntent).setup().get();
        assertEquals(View.VISIBLE, menu.no_award_layout.getVisibility());
        menu.btnHome.performClick();
        assertTrue(menu.isFinishing());
        assertTrue(game.isFinishing());

        controller.pause().stop().destroy();
        assertNull(ball.getParent());
        // The play time is not set right after destroy, so it is polled with waitFor instead of
        // asserted at once.
        waitFor(() -> DBManager.getGameForId("1011").getPlayTime() > 0);
    }
}
