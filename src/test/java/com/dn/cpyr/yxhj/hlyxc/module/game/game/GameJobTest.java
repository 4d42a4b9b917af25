/*
 * Exercises the library tab of the main screen: its game grid, the header rows for recent games,
 * types and albums, and the screen that each entry opens. A second test covers an offline start
 * that falls back to the cached first page. The public helpers are shared with other tests. click
 * scrolls a position into view, waits for its holder, taps it and idles the main looper so that
 * posted work runs. library waits until the grid holds data.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.launch;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.AlbumActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameJobTest extends AppTest {

    /** Taps the row at this adapter position, scrolling it into view first. */
    public static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling only requests a layout, so the holder may appear a little later.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted to the main looper, such as starting an activity, before the
        // caller checks next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game library tab once its grid has loaded. */
    public static GameFragment library(MainActivity main) {
        GameFragment games = main.gameFragment;
        waitFor(() -> !games.gameListAdapter.getData().isEmpty());
        return games;
    }

    /**
     * Reduces the rows to their game ids, in adapter order, for list comparisons.
     */
    private static List<String> ids(List<? extends ItemGameInfo> games) {
        List<String> ids = new ArrayList<>();
        for (ItemGameInfo game : games) ids.add(game.getGameId());
        return ids;
    }

    private static String opened() {
        // Reads the class name of the activity that the last action started.
        return next().getComponent().getClassName();
    }

    @Test
    public void theLibraryShowsTheStandInsGamesWithThePromotedFirstAndEachEntryOpensItsScreen() {
        // The promoted game is the one named by the SDK's sub-channel.
        System.setProperty("app.subchannel", "local_1005");
        try {
            MainActivity main = startMain();
            GameFragment games = library(main);
            // 1005 moves to the front because of the sub-channel, and the rest keep catalogue
            // order.
            assertEquals(List.of("1005", "1001", "1002", "1003", "1004", "1006", "1007", "1008", "1011", "1012"),
                    ids(games.gameListAdapter.getData()));
            assertEquals(5, games.headerTypeAdapter.getData().size());
            assertEquals(3, games.headerAlbumAdapter.getData().size());
            // The recent-games row holds the built-in game from the database.
            waitFor(() -> games.headerAdapter.getData().size() == 1);
            assertEquals("1001", games.headerAdapter.getData().get(0).getGameId());

            // Position 0 holds the header view, so position 1 is the first game row, 1005.
            click(games.mmRecyclerView, 1);
            Intent detail = next();
            assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("1005", detail.getStringExtra(GameDetailActivity.INTENT_KEY));
            // The second type in the header row carries type id "2".
            click(games.headerView.findViewById(R.id.recv_main_type), 1);
            Intent type = next();
            assertEquals(TypeListActivity.class.getName(), type.getComponent().getClassName());
            assertEquals("2", type.getStringExtra(TypeListActivity.INTENT_TYPE_ID_KEY));
            // The third album carries album id "3".
            click(games.headerView.findViewById(R.id.recv_main_album), 2);
            Intent album = next();
            assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
            assertEquals("3", album.getStringExtra("albumId"));
            games.headerView.findViewById(R.id.btn_album_all).performClick();
            assertEquals(AlbumActivity.class.getName(), opened());
            games.headerView.findViewById(R.id.pop_right_layout).performClick();
            assertEquals(MyLikeActivity.class.getName(), opened());
            games.search_top_layout.performClick();
            assertEquals(SearchActivity.class.getName(), opened());
            games.headerView.findViewById(R.id.btn_type_all).performClick();
            // Switching tabs is posted, so the looper must run before current_index reads 2.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, main.current_index);
        } finally {
            // Cleared in finally, so the promotion never reaches the next test, even when an
            // assertion fails.
            System.clearProperty("app.subchannel");
        }
    }

    @Test
    public void offlineTheLibraryShowsTheCachedFirstPage() {
        // This first online start stores the first page that the offline start reads back.
        library(startMain());
        backend.stop();
        SplashActivity splash = launch();
        // With the backend stopped, the splash presenter raises a dialog, and its button lets the
        // start continue.
        waitFor(() -> splash.presenter.dialog != null);
        splash.presenter.dialog.findViewById(R.id.text_dialog_btn_fb).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because next is read
        // until it returns non-null.
        waitFor(() -> (started[0] = next()) != null);
        GameFragment games = library(open(started[0]));
        // 1001 is the first cached row, with no promotion in effect.
        assertEquals("1001", games.gameListAdapter.getData().get(0).getGameId());
        assertEquals(View.VISIBLE, games.headerView.getVisibility());
        // The cached page is the last: no load-more footer follows the rows.
        assertEquals(games.gameListAdapter.getData().size() + 1, games.gameListAdapter.getItemCount());
    }
}
