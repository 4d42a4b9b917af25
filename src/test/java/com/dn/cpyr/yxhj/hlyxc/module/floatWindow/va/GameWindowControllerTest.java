package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.FloatTest;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.GameFloatImageLayout;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.lody.virtual.client.stub.StandInGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GameWindowControllerTest extends FloatTest {

    @Test
    public void aGameInTheVirtualHostCarriesTheBubbleBackToTheHub() {
        // The built-in game in the home screen's history row: loading screen, install, launch.
        GameFragment home = startApp().gameFragment;
        // The history row fills asynchronously, so clicking position 0 before its one entry
        // arrives would find no view holder.
        waitFor(() -> home.headerAdapter.getData().size() == 1);
        click(home.headerView.findViewById(R.id.recv_main_header), 0);
        Robolectric.buildActivity(GameLoadingActivity.class, awaitNext()).setup();
        ActivityController<StandInGameActivity> gameController =
                Robolectric.buildActivity(StandInGameActivity.class, awaitNext()).setup();
        StandInGameActivity game = gameController.get();
        assertEquals("com.example.game1001", game.getPkg());

        GameWindowController overlay = GameWindowController.getInstance();
        assertTrue(overlay.floatLayout instanceof GameFloatImageLayout);
        // The controller keeps the game activity it is drawn over, so the bubble belongs to this
        // game instance.
        assertSame(game, overlay.curnActivity);
        View bubble = overlay.floatLayout;
        // A parent means the bubble is attached to a window.
        assertNotNull(bubble.getParent());

        tap(bubble);
        Intent back = awaitNext();
        // The returned intent must resolve through the package manager, not merely name a class.
        assertNotNull(app.getPackageManager().resolveActivity(back, 0));
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(app.getPackageName(), back.getStringExtra("packageName"));
        // The intent goes to the main activity that startApp already created, so it arrives
        // through onNewIntent on that instance rather than in a new one.
        mainController.newIntent(back);
        waitFor(game::isFinishing);
        gameController.pause();
        // The bubble is detached once the game has finished and paused.
        assertNull(bubble.getParent());
    }
}
