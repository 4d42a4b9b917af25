/*
 * Exercises the learn home, which is reached through a bare action string. The test checks its
 * game list and type header, the history row for a downloaded game, the one-time guide mask and
 * the start-mode dialog. A counter kept in SpManager decides where that dialog appears. After two
 * prior increments, the logo's trip back to MainActivity carries appModeChang. With three
 * increments, the learn home shows the dialog itself. The chosen mode is checked in DataCenter
 * after the button, and again after a fresh login.
 */
package com.dn.cpyr.yxhj.hlyxc.module.learn;

import static com.dn.cpyr.yxhj.hlyxc.module.main.MainJobTest.guide;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.MaskView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// Native graphics, so the guide bubble is measured with its real text width.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnMainActivityTest extends AppTest {

    /** Taps the mode dialog's row that holds this label. */
    private static void tapRow(Dialog dialog, String label) {
        // findViewsWithText finds the label's own view, but the click belongs to its parent row;
        // if no view carries the label, get(0) throws IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    /** The learn home, from the implicit action the in-game bubble sends. */
    private static LearnMainActivity openLearnHome() {
        // Resolving the bare action through the package manager proves that an intent filter for
        // it lands on LearnMainActivity; only then is the activity built directly.
        Intent intent = new Intent("LearnMainActivity");
        assertEquals(LearnMainActivity.class.getName(),
                GameApplication.getApp().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(LearnMainActivity.class, intent).setup().get();
    }

    @Test
    public void theLearnHomeLeadsBackAndChoosingLearnModeKeepsItAndOpensTheLearnHome() {
        DataManagerTest.login();
        assertEquals("0", DataCenter.getInstance().getUserStartMode());
        // A game row with sort 1 and download state 200; the learn home later lists it first in
        // its history header.
        GameEntity downloaded = new GameEntity(backend.getBaseUrl() + "apk/1009.apk", "1009", "识字乐园", "com.example.game1009");
        downloaded.setAppSort(1);
        downloaded.setDownLoadState(200);
        DBManager.insertGame(downloaded);
        // Two earlier trips from the learn home back to the main screen.
        SpManager.putAppModeNum();
        SpManager.putAppModeNum();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class)).setup();

        LearnMainActivity learn = openLearnHome();
        // The list fills asynchronously, so the names are polled until they match in this exact
        // order, with the downloaded game first.
        waitFor(() -> learn.gameListAdapter.getData().stream().map(ItemGameInfo::getAppName)
                .collect(Collectors.toList()).equals(List.of("识字乐园", "口算天天练")));
        assertEquals(List.of("识字", "数学"), learn.headerTypeAdapter.getData().stream()
                .map(ItemTypeInfo::getTypeName).collect(Collectors.toList()));
        waitFor(() -> learn.header_his_layout.getVisibility() == View.VISIBLE);
        assertEquals("1009", learn.headerAdapter.getData().get(0).getGameId());
        // The first visit masks the screen around the logo with the guide, once.
        ViewGroup decor = (ViewGroup) learn.getWindow().getDecorView();
        MaskView mask = guide(learn);
        assertNotNull(mask);
        View bubble = mask.getChildAt(0);
        // Both edges of the bubble must lie inside the decor view, so its measured text cannot
        // push it off screen.
        assertTrue(bubble.getLeft() >= 0 && bubble.getRight() <= decor.getWidth());
        // The first-show flag is already false while the guide is up, which is what limits the
        // guide to one visit.
        assertFalse(SpManager.getFirstShowLearnLayer());
        learn.guide.dismiss();
        // After dismiss, the mask must no longer be the decor view's top child.
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof MaskView);

        // The logo goes back to the main screen; the third time it asks for the start mode.
        learn.learn_top_logo.performClick();
        assertTrue(learn.isFinishing());
        Intent back = awaitStarted(MainActivity.class);
        // appModeChang is set on this trip because the two earlier increments plus this one reach
        // the count at which the mode is asked for.
        assertTrue(back.getBooleanExtra("appModeChang", false));
        // The started intent is handed to the existing main screen by hand, and that screen then
        // shows the mode dialog.
        main.newIntent(back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog, "学习模式");
        // Tapping a row selects its box and clears the other one, so the two boxes behave as a
        // single choice.
        assertTrue(dialog.findViewById(R.id.box_xxtd).isSelected());
        assertFalse(dialog.findViewById(R.id.box_yxly).isSelected());
        dialog.findViewById(R.id.dialog_model_btn).performClick();

        // 学习天地 (2) is sent, kept, and its home opens.
        awaitStarted(LearnMainActivity.class);
        assertFalse(dialog.isShowing());
        assertEquals("2", DataCenter.getInstance().getUserStartMode());
        // Logging in again reloads the user, so an unchanged "2" shows the choice outlived the
        // local DataCenter value.
        DataManagerTest.login();
        assertEquals("2", DataCenter.getInstance().getUserStartMode());
    }

    @Test
    public void theLearnHomeAsksForTheModeWhenTheSwitchCountIsThree() {
        DataManagerTest.login();
        for (int i = 0; i < 3; i++) SpManager.putAppModeNum();
        openLearnHome();
        // Half a second of looper time lets the learn home's delayed dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // In this case the dialog opens with the 游戏模式 box already selected, and switching rows
        // back and forth ends on that box again.
        assertTrue(dialog.findViewById(R.id.box_yxly).isSelected());
        tapRow(dialog, "学习模式");
        tapRow(dialog, "游戏模式");
        assertTrue(dialog.findViewById(R.id.box_yxly).isSelected());
        assertFalse(dialog.findViewById(R.id.box_xxtd).isSelected());
        dialog.findViewById(R.id.dialog_model_btn).performClick();
        waitFor(() -> !dialog.isShowing());
        DataManagerTest.login();
        // Confirming 游戏模式 stores "1", which a fresh login reads back.
        assertEquals("1", DataCenter.getInstance().getUserStartMode());
    }
}
