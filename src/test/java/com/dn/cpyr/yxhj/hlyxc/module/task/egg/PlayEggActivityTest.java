package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.awaitStarted;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.openTaskTab;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.text;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import backend.BackendStandIn;

public class PlayEggActivityTest extends AppTest {

    /**
     * Fixes the backend's draws: every random pick is min(pick, bound - 1). With 2 the prize is
     * the 0.5 red packet and the first retry wins; with 0 it is 1000 gold and no smash wins.
     */
    private void fixEggDraw(int pick) throws Exception {
        Field random = BackendStandIn.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(backend, new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(pick, bound - 1);
            }
        });
    }

    /** Taps the egg on the task tab and opens the egg screen the app starts. */
    private static PlayEggActivity openEgg(TaskFragment task) {
        task.play_icon.performClick();
        return Robolectric.buildActivity(PlayEggActivity.class, awaitStarted(PlayEggActivity.class)).setup().get();
    }

    /** The first smash: its video, then its frames, 50 ms apart, before the result shows. */
    private static void firstSmash(PlayEggActivity egg) {
        egg.egg_btn1.performClick();
        watchVideo();
        waitFor(() -> {
            idle(50);
            return egg.egg_btn3.getVisibility() == View.VISIBLE;
        });
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEggLostThenWonOnTheRetryPaysItsPrizeAndTheTaskTabShowsIt() throws Exception {
        ActivityController<MainActivity> controller = openTaskTab();
        TaskFragment task = controller.get().taskFragment;
        fixEggDraw(2);
        PlayEggActivity egg = openEgg(task);
        assertEquals("0.5元红包", text(egg.eggTitle));
        // The prize icon is cut to a circle: its corner is clear, its middle is not.
        waitFor(() -> new DrawableImageViewTarget(egg.award_icon_image).getRequest().isComplete());
        Bitmap icon = ((BitmapDrawable) egg.award_icon_image.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        assertEquals(255, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));
        assertEquals("3/3", text(egg.text_retry));
        assertTrue(egg.egg_btn1.isEnabled());

        // The backend asks for a video before the first smash; the hammer animation plays, no win.
        firstSmash(egg);
        assertEquals(View.GONE, egg.anim_mb_image.getVisibility());
        assertNotNull(egg.anim_zd_image.getDrawable());
        assertEquals(9, egg.adpter.getData().size());
        assertEquals(View.INVISIBLE, egg.eggClose.getVisibility());

        // A retry (after its own video) wins and claims the prize.
        egg.btn3_retry.performClick();
        watchVideo();
        waitFor(() -> egg.egg_btn2.getVisibility() == View.VISIBLE);
        idle(1000);
        Dialog award = ShadowDialog.getLatestDialog();
        assertEquals("+0.5 红包", dialogText(award, R.id.text_dialog_content));
        assertEquals("额外获得金币+10", dialogText(award, R.id.text_extra_glod));
        award.findViewById(R.id.text_dialog_btn).performClick();
        assertTrue(egg.isFinishing());

        // Back on the task tab: one chance used, the countdown runs, the prize is in the balance.
        waitFor(() -> "剩余次数2次".equals(text(task.play_desc)));
        waitFor(() -> task.play_time_layout.getVisibility() == View.VISIBLE);
        waitFor(() -> "0.80".equals(text(task.textMoney)) && "10个".equals(text(task.textGold)));
        // The next egg has to wait for the interval; the backend's message is shown.
        task.play_icon.performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("秒后再来砸蛋"));
        controller.destroy();
    }

    @Test
    public void anEggThatNeverWinsAllowsTheMaximumRetriesAndClosingPaysTheConsolation() throws Exception {
        ActivityController<MainActivity> controller = openTaskTab();
        TaskFragment task = controller.get().taskFragment;
        fixEggDraw(0);
        PlayEggActivity egg = openEgg(task);
        firstSmash(egg);

        for (String left : new String[]{"2/3", "1/3"}) {
            egg.btn3_retry.performClick();
            watchVideo();
            waitFor(() -> left.equals(text(egg.text_retry)));
            // Right after a retry the button is locked for a moment.
            egg.btn3_retry.performClick();
            assertEquals("不要心急哦", ShadowToast.getTextOfLatestToast());
            assertNull(next());
            idle(1100);
        }
        // The third retry is the last: only giving up or closing is left.
        egg.btn3_retry.performClick();
        watchVideo();
        waitFor(() -> egg.now_retryNum == 4);
        idle(1000);
        assertEquals(View.VISIBLE, egg.egg_btn2.getVisibility());
        assertEquals(View.INVISIBLE, egg.egg_btn3.getVisibility());

        // Closing after a loss still claims (drawEggAward): the consolation gold.
        egg.eggClose.performClick();
        waitFor(() -> "30个".equals(text(task.textGold)));
        idle(100);
        Dialog award = ShadowDialog.getLatestDialog();
        assertEquals("+20 金币", dialogText(award, R.id.text_dialog_content));
        assertEquals(View.GONE, award.findViewById(R.id.text_extra_glod).getVisibility());
        controller.destroy();
    }

    @Test
    public void noAwardOnOfferDisablesTheEggs() {
        DataManagerTest.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class)).setup().get();
        PlayEggActivity.toPlayEggActivity(main, new TampEggAwardDataInfo().toJsonStr());
        PlayEggActivity egg = Robolectric.buildActivity(PlayEggActivity.class, awaitStarted(PlayEggActivity.class)).setup().get();
        assertFalse(egg.egg_btn1.isEnabled());
        assertEquals(View.INVISIBLE, egg.award_layout.getVisibility());
    }
}
