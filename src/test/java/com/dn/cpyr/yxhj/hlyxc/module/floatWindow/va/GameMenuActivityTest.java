/*
 * Tests the float ball (FloatLayout) that GameWindowController shows over an H5 game, and the
 * GameMenuActivity that a tap on it opens. Each test seeds provider values, starts the app and
 * opens game 1011 from the home grid. The first test follows the red packet timer, its ring
 * drawing, the tip timer, and a gold award doubled by a video. The second checks that a drag is
 * not a tap and that a daily award limit of zero shows the empty message. The third shares the
 * game and pins a launcher shortcut that reopens it through GameLoadingActivity.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brilavan.ad.common.StandInAdActivity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.FloatTest;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.AdFloatWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.FloatLayout;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.view.SpeedCircle;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListJobTest;
import com.dn.cpyr.yxhj.hlyxc.module.h5.H5AppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import backend.BackendStandIn;

public class GameMenuActivityTest extends FloatTest {

    /**
     * The menu is built from the intent the ball starts on a tap.
     */
    private GameMenuActivity openMenu(FloatLayout ball) {
        tap(ball);
        return Robolectric.buildActivity(GameMenuActivity.class, awaitNext()).setup().get();
    }

    @Test
    public void theRedPacketTimerAndTipsRunAndTheAwardIsDoubledAfterAVideo() throws Exception {
        // Two packets earned, the third 0.4 s away, kept by the provider from an earlier play.
        ProviderUtil.putRedNum(app, 2);
        ProviderUtil.putRedTime(app, 400);
        openH5Game(startApp());
        FloatLayout ball = (FloatLayout) GameWindowController.getInstance().floatLayout;
        // The count goes from the stored 2 to 3 once the 400 ms left on the timer run out, and the
        // ring then reaches its full duration.
        waitFor(() -> ball.gameRedNum == 3);
        waitFor(() -> ball.speedCircle.currentDuration == ball.speedCircle.maxDuration);
        // Drawn, the ring puts its runner at the arc's end: a full ring ends at the top centre.
        SpeedCircle circle = ball.speedCircle;
        ball.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // For a width of 100 and an image of 20, the runner's x would be 40; the 1-pixel tolerance
        // absorbs rounding.
        assertEquals((circle.width - circle.imgWidthAndHeight) / 2f, circle.imageView.getX(), 1);
        // The new count is written back through the provider, so the game side also reads 3.
        waitFor(() -> ProviderUtil.getRedNum(app) == 3);

        // Two ticks of the tip timer (every 30-180 s): the first fetches the broadcasts, the
        // second shows the first one.
        Method tick = FloatLayout.class.getDeclaredMethod("showTipAction");
        tick.setAccessible(true);
        // The private method is called by reflection instead of waiting on its timer; the list
        // must fill between the two calls.
        tick.invoke(ball);
        waitFor(() -> !ball.mList.isEmpty());
        tick.invoke(ball);
        waitFor(() -> "用户1**8刚刚提现了0.3元".equals(ball.game_float_tip_text.getText().toString()));

        // With seed 0 the backend's first in-game draw is gold, which a video doubles.
        Field random = BackendStandIn.class.getDeclaredField("random");
        random.setAccessible(true);
        ((Random) random.get(backend)).setSeed(0);
        GameMenuActivity menu = openMenu(ball);
        // Opening the menu uses one packet, taking the count from 3 to 2.
        assertEquals(2, ball.gameRedNum);
        waitFor(() -> menu.gold_layout.getVisibility() == View.VISIBLE);
        // The expected texts are built from awardNum: an award of 50 would show "+50金币" and a
        // toast of 100 coins.
        int gold = Integer.parseInt(menu.awardNum);
        assertEquals("+" + gold + "金币", menu.goldLayoutContent.getText().toString());
        menu.goldLayoutBtnFb.performClick();
        Intent ad = awaitNext();
        assertEquals("gold_mfzs", ad.getStringExtra(StandInAdActivity.EXTRA_NAME));
        StandInAdActivity video = Robolectric.buildActivity(StandInAdActivity.class, ad).setup().get();
        // Only the "game_out" ad carries the download float.
        assertNull(AdFloatWindowController.getInstance().adFloatView.getParent());
        // Finishing the video makes the menu claim the doubled award and close.
        video.finish();
        waitFor(menu::isFinishing);
        assertEquals("成功领取" + 2 * gold + "个金币", ShadowToast.getTextOfLatestToast());
        // Counted once, when claimed.
        waitFor(() -> DBManager.getGameForId("1011").getPlayGold() == 2 * gold);
    }

    @Test
    public void aDraggedBallKeepsItsPacketAndAnEmptyDayMenuSaysSoAndCloses() throws Exception {
        ProviderUtil.putRedNum(app, 1);
        // A daily maximum of 0 in the catalogue means the day's awards are already used up when
        // the menu opens.
        TypeListJobTest.catalogue(backend).put("gameAwardDailyMax", 0);
        openH5Game(startApp());
        FloatLayout ball = (FloatLayout) GameWindowController.getInstance().floatLayout;
        waitFor(() -> ball.gameRedNum == 1);
        long now = SystemClock.uptimeMillis();
        // Down at x 5, a move to x 60, then up at x 6 within 300 ms: the 55-pixel move makes this
        // a drag, so no screen starts and the count stays 1.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 60, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 6, 5, 0));
        assertNull(next());
        assertEquals(1, ball.gameRedNum);

        GameMenuActivity menu = openMenu(ball);
        waitFor(() -> menu.no_award_layout.getVisibility() == View.VISIBLE);
        assertEquals("今日奖励已领完，明天再来吧", menu.no_award_content.getText().toString());
        menu.no_award_close.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theMenuSharesTheGameOnceAndPinsItsShortcut() {
        openH5Game(startApp());
        GameMenuActivity menu = openMenu((FloatLayout) GameWindowController.getInstance().floatLayout);

        menu.btnShare.performClick();
        Intent shareIntent = awaitNext();
        assertEquals(GameShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        // The share button starts only the share screen; nothing else is queued after it.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A package with this name must be installed for the share button's app check to pass.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        GameShareActivity share = Robolectric.buildActivity(GameShareActivity.class, shareIntent).setup().get();
        share.imageWx.performClick();
        // The share call is seen only through its log line, which must name the backend's share
        // image.
        assertTrue(ShadowLog.getLogsForTag("SocialManager(stand-in)").get(0).msg
                .contains("imagePath=" + backend.getBaseUrl() + "img/share.png"));
        // The WeChat button shares to a chat (0), whichever content the config picks.
        assertTrue(ShadowLog.getLogsForTag("SocialManager(stand-in)").get(0).msg.contains("shareTo=0"));

        menu.btn_short.performClick();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // The pinned list is polled until the single shortcut appears.
        waitFor(() -> shortcuts.getPinnedShortcuts().size() == 1);
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("1011", pinned.getId());
        assertEquals(GameLoadingActivity.class.getName(), pinned.getIntent().getComponent().getClassName());

        // The shortcut opens the H5 game as the home grid does.
        GameLoadingActivity loading = Robolectric.buildActivity(GameLoadingActivity.class, pinned.getIntent()).setup().get();
        // For this H5 game, the loading screen forwards to H5AppActivity and finishes, and the row
        // then holds state 203.
        waitFor(loading::isFinishing);
        assertEquals(H5AppActivity.class.getName(), awaitNext().getComponent().getClassName());
        assertEquals(203, DBManager.getGameForId("1011").getDownLoadState());
    }
}
