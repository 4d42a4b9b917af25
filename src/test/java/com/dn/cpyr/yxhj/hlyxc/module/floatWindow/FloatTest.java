package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.h5.H5AppActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Base of the float, H5 and in-game tests: starts the app from its launcher intent.
 */
public abstract class FloatTest extends AppTest {

    protected final GameApplication app = GameApplication.getApp();
    protected ActivityController<MainActivity> mainController;

    /** A returning user's start: the launcher's splash screen, then the main screen it opens. */
    protected MainActivity startApp() {
        SpManager.putGameFirstStart();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        mainController = Robolectric.buildActivity(MainActivity.class, awaitNext()).setup();
        return mainController.get();
    }

    /** Taps a game in the home grid and returns the screen it opens. */
    protected Intent openFromHome(MainActivity main, String gameId) {
        GameFragment home = main.gameFragment;
        waitFor(() -> indexOf(home.gameListAdapter.getData(), gameId) >= 0);
        int position = indexOf(home.gameListAdapter.getData(), gameId) + home.gameListAdapter.getHeaderLayoutCount();
        click(home.mmRecyclerView, position);
        return awaitNext();
    }

    /** Opens the H5 game (catalogue game 1011) from the home grid. */
    protected ActivityController<H5AppActivity> openH5Game(MainActivity main) {
        Intent intent = openFromHome(main, "1011");
        // The tap stores the game on a worker thread while the screen starts.
        waitFor(() -> DBManager.getGameForId("1011") != null);
        return Robolectric.buildActivity(H5AppActivity.class, intent).setup();
    }

    private static int indexOf(List<ItemGameInfo> games, String gameId) {
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getGameId().equals(gameId)) return i;
        }
        return -1;
    }

    /** Clicks a list row, scrolling it into view first. */
    protected static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A finger's short tap on a floating view. */
    protected static void tap(View view) {
        assertNotNull(view.getParent());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
