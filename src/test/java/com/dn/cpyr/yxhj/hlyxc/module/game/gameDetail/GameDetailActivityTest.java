package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashActivity;
import com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class GameDetailActivityTest extends AppTest {

    public static String text(DownProgressButton button) {
        return button.text_btn_desc.getText().toString();
    }

    /** Builds the detail screen an intent sent by the app names, with the window focus a user's tap has. */
    public static GameDetailActivity open(Intent intent) {
        // setup runs the lifecycle up to resume, and focus is granted afterwards as a separate
        // step.
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    /** The app's first start opens the built-in game's detail; returned once it shows the game. */
    public static GameDetailActivity firstStartDetail() {
        GameDetailActivity detail = open(SplashJobTest.start());
        // Waiting for this label means the detail is bound before any field is read.
        waitFor(() -> GameDetailActivity.PLAY_GAME.equals(text(detail.bigDownBtn)));
        return detail;
    }

    @Test
    public void theDetailShowsTheStandInsDataAndItsScreenshotsOpenTheViewer() {
        GameDetailActivity detail = firstStartDetail();
        assertEquals("方块消除", detail.textGameName.getText().toString());
        assertEquals("经典方块消除，轻松好玩", detail.textGameDesc.getText().toString());
        assertEquals("0.0M", detail.textGameSize.getText().toString());
        assertEquals("v1.0", detail.textAppVerName.getText().toString());
        assertEquals("试玩赚金币", detail.taskTitle.getText().toString());
        assertEquals(View.VISIBLE, detail.layout_task.getVisibility());
        List<String> recommended = new ArrayList<>();
        for (ItemGameInfo game : detail.gameListAdapter.getData()) recommended.add(game.getGameId());
        assertEquals(List.of("1002", "1003", "1004", "1005"), recommended);

        ExpandableTextView desc = detail.text_app_detail_desc;
        // Collapsed, the description shows 3 lines; one click lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(3, desc.getMaxLines());
        desc.performClick();
        assertEquals(Integer.MAX_VALUE, desc.getMaxLines());

        // The second screenshot opens the viewer on itself; a tap fades the viewer away.
        RecyclerView shots = detail.revBigGame;
        // There are two screenshots, so position 1 is the last, and the index reads 2/2.
        assertEquals(2, detail.adpter.getData().size());
        waitFor(() -> shots.findViewHolderForAdapterPosition(1) != null);
        shots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_game_detail_picter).performClick();
        BigPicterView viewer = detail.bigPicterView;
        assertNotNull(viewer.getParent());
        // The viewer's pager starts on the tapped screenshot, index 1.
        assertEquals(1, viewer.image_thumb_recv.getCurrentItem());
        assertEquals("2/2", viewer.textIndex.getText().toString());
        viewer.imageClickListener.onClick(viewer);
        // Advancing the looper by one second plays the fade, after which the viewer removes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> viewer.getParent() == null);
    }

    @Test
    public void whenTheDetailRequestFailsTheBuiltInGamesStoredDetailIsShown() {
        // With the backend stopped, the detail request fails.
        backend.stop();
        SplashActivity splash = launch();
        waitFor(() -> splash.presenter.dialog != null);
        splash.presenter.dialog.findViewById(R.id.text_dialog_btn_fb).performClick();
        // After the splash dialog's button, the next intent opens the detail screen, as on a first
        // start.
        GameDetailActivity detail = open(awaitNext());
        waitFor(() -> GameDetailActivity.PLAY_GAME.equals(text(detail.bigDownBtn)));
        assertEquals("方块消除", detail.textGameName.getText().toString());
        // 52310 comes from the built-in game's stored detail.
        assertEquals("52310人在玩", detail.textPlayNum.getText().toString());
        assertEquals(View.VISIBLE, detail.smallDownBtn.getVisibility());
        // The stored detail has no recommendations.
        assertEquals(View.GONE, detail.game_layout.getVisibility());
    }

    @Test
    public void aPushedGameDownloadsByItselfButARecommendedGameOpenedOnTheSamePageWaitsForATap() {
        SplashJobTest.start();
        GameApplication app = GameApplication.getApp();
        while (shadowOf(app).getNextStartedService() != null) ;
        GameDetailActivity.toDetailActivity2(app, "1002");
        ActivityController<GameDetailActivity> page = Robolectric.buildActivity(GameDetailActivity.class, awaitNext()).setup();
        Intent[] download = new Intent[1];
        // The pushed opening started the download of 1002 with no tap.
        waitFor(() -> (download[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals("1002", download[0].getStringExtra("gameId"));

        // Opens recommended game 1003 from the page that is already showing.
        GameDetailActivity.toDetailActivity(page.get(), "1003");
        // Clearing the label keeps the wait below from passing on the old game's text before the
        // new detail is bound.
        page.get().bigDownBtn.text_btn_desc.setText("");
        // Delivers the new intent to the same activity instance through onNewIntent.
        page.newIntent(awaitNext());
        waitFor(() -> GameDetailActivity.START_GAME.equals(text(page.get().bigDownBtn)));
        assertEquals("1003", page.get().gameDetailData.getGameId());
        // No service was started for 1003, so that download waits for a tap.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
