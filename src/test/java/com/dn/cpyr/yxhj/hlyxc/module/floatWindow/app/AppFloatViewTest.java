/*
 * Tests the app float that AppWindowController shows over MainActivity. FloatDataEvents for game
 * 1002 set the float's current download id and ring progress. Once the main window has focus, a
 * tap opens the recent-games popup, which lists the built-in game 1001. Tapping that row starts
 * GameLoadingActivity while the game is ready, or GameDetailActivity once the row's state is 102.
 * Pausing the main screen detaches the float.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.FloatTest;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop.PopHistView;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop.PopWindowManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class AppFloatViewTest extends FloatTest {

    @Test
    public void theFloatShowsDownloadsAndItsPopupOpensTheRecentGames() {
        MainActivity main = startApp();
        AppWindowController floats = AppWindowController.getInstance();
        assertNotNull(floats.appFloatView.getParent());

        EventBus.getDefault().post(new FloatDataEvent(0, "1002", 0, "极速赛车", "", "", 0));
        // The first event announces the download and the second carries progress 40, which the
        // float's ring takes as its current duration.
        EventBus.getDefault().post(new FloatDataEvent(1, "1002", 40, "极速赛车", "", "", 0));
        assertEquals("1002", floats.appFloatView.downingGameId);
        assertEquals(40, floats.appFloatView.progressCircle.currentDuration);

        // The built-in game, copied at the first start, is waiting to be played: it is listed,
        // with the red dot, and a tap launches it.
        mainController.windowFocusChanged(true);
        tap(floats.appFloatView);
        assertTrue(main.gamePopWindow.isShowing());
        PopHistView list = PopWindowManager.getInstance().popHistView;
        // The wait lets the popup list load its one row before it is read.
        waitFor(() -> list.adpter.getData().size() == 1);
        assertEquals("1001", list.adpter.getData().get(0).getGameId());
        assertEquals(View.VISIBLE, floats.appFloatView.mDraggableFlagView.getVisibility());
        click(list.recyclerView, 0);
        // Choosing a row dismisses the popup before the next screen starts.
        assertFalse(main.gamePopWindow.isShowing());
        Intent launch = awaitNext();
        assertEquals(GameLoadingActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("1001", launch.getStringExtra("gameId"));

        // A game whose download was paused opens its detail page instead.
        DBManager.updateGameState("1001", 102);
        tap(floats.appFloatView);
        // The new tap reloads the list, and the wait confirms the row shows state 102 before it is
        // clicked.
        waitFor(() -> list.adpter.getData().get(0).getDownLoadState() == 102);
        click(list.recyclerView, 0);
        Intent detail = awaitNext();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra(GameDetailActivity.INTENT_KEY));

        mainController.pause();
        assertNull(floats.appFloatView.getParent());
    }
}
