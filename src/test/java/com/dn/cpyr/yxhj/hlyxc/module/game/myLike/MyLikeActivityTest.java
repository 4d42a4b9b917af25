/*
 * Checks the personal tab's "my games" screen. Game rows are written straight into the database
 * with a chosen state, time, play minutes, plays and gold. Each of the screen's four tabs must
 * then list them in its own order. A row's start button must open the loading screen, and the row
 * itself the detail screen. game is a shared helper that builds and inserts one row. noPushGuide
 * clears the static promotion so that the main screen stores no promoted row while the test runs.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.myLike;

import static com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragmentTest.clickMenu;
import static com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragmentTest.openPersonalTab;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivityTest extends AppTest {

    /** Stores a game row as the download and play code leave it, its APK at files/<id>.apk. */
    public static GameEntity game(String id, int state, long time, int minutes, int plays, int gold, long size) {
        // The package name is "com.example.game" followed by the id, so 1002 becomes
        // com.example.game1002.
        GameEntity game = new GameEntity("", id, "g" + id, "com.example.game" + id);
        game.setAppName("游戏" + id);
        game.setDownLoadState(state);
        game.setTime(time);
        // Minutes are stored as milliseconds, so 30 becomes 1,800,000.
        game.setPlayTime(minutes * 60000L);
        game.setPlayNum(plays);
        game.setPlayGold(gold);
        game.setApkSize(size);
        // Only the path is set; no file is written at it.
        game.setAppFilePath(GameApplication.getApp().getFilesDir() + "/" + id + ".apk");
        // The row is inserted before it is returned, so the screen finds it when it queries.
        DBManager.insertGame(game);
        return game;
    }

    /** A promoted game left by an earlier start would be stored by the main screen's push guide. */
    public static void noPushGuide() {
        PushManager.promoteInfo = null;
    }

    public static List<String> names(List<GameEntity> rows) {
        List<String> names = new ArrayList<>();
        for (GameEntity row : rows) names.add(row.getGameId());
        return names;
    }

    @Test
    public void eachTabListsTheDownloadedGamesInItsOrder() {
        noPushGuide();
        // Not the built-in game 1001, whose row the main screen's promotion may write again.
        game("1006", 203, 3000, 1, 5, 10, 0);
        game("1002", 103, 2000, 30, 1, 50, 0);
        game("1003", 200, 1000, 10, 9, 0, 0);
        game("1004", 101, 4000, 99, 99, 99, 0);
        clickMenu(openPersonalTab(), "我的游戏");
        MyLikeActivity myGames = Robolectric.buildActivity(MyLikeActivity.class, next()).setup().get();

        // Tab 0 follows descending time (3000, 2000, 1000), tab 1 descending minutes (30, 10, 1),
        // tab 2 descending plays (9, 5, 1) and tab 3 descending gold (50, 10, 0). Game 1004, in
        // state 101, appears in no tab although it leads every measure.
        String[][] orders = {{"1006", "1002", "1003"}, {"1002", "1003", "1006"},
                {"1003", "1006", "1002"}, {"1002", "1006", "1003"}};
        for (int tab = 0; tab < 4; tab++) {
            myGames.tabLayout.getTabAt(tab).view.performClick();
            MyLikeFragment page = (MyLikeFragment) myGames.fragments.get(tab);
            // The adapter may still be null right after its tab is selected, hence the null check
            // before its size.
            waitFor(() -> page.adpter != null && page.adpter.getData().size() == 3);
            assertEquals(List.of(orders[tab]), names(page.adpter.getData()));
        }

        MyLikeFragment recent = (MyLikeFragment) myGames.fragments.get(0);
        myGames.tabLayout.getTabAt(0).view.performClick();
        // Waiting for position 1 ensures that row 0 is laid out too.
        waitFor(() -> recent.mmRecyclerView.findViewHolderForAdapterPosition(1) != null);
        // Row 0 of the first tab is 1006, which has state 203.
        View installed = recent.mmRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        installed.findViewById(R.id.btn_start).performClick();
        // The start button leads to the loading screen, and the row body leads to the detail
        // screen.
        assertEquals(GameLoadingActivity.class.getName(), next().getComponent().getClassName());
        installed.performClick();
        assertEquals(GameDetailActivity.class.getName(), next().getComponent().getClassName());
    }
}
