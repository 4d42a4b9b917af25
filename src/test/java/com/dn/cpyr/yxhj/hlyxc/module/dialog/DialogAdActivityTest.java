/*
 * Tests DialogAdActivity as opened from the task tab and from DialogManager. The award test clicks
 * the task award button and builds the dialog from the intent awaitStarted returns. It then
 * follows the gold offer through the video to the doubled toast and the task tab's gold text. The
 * second test shows the error dialog over MainActivity and checks that its button finishes with
 * result 1000 and moves the main screen to index 4.
 */
package com.dn.cpyr.yxhj.hlyxc.module.dialog;

import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.awaitStarted;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.openTaskTab;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.text;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DialogAdActivityTest extends AppTest {

    @Test
    public void aGoldAwardIsDoubledAfterTheVideo() {
        ActivityController<MainActivity> controller = openTaskTab();
        TaskFragment task = controller.get().taskFragment;
        // The backend offers a red packet first; closing its dialog leaves it unclaimed.
        task.btn_award.performClick();
        // Robolectric does not run started activities by itself, so each dialog is built from the
        // intent the click started.
        DialogAdActivity red = Robolectric.buildActivity(DialogAdActivity.class,
                awaitStarted(DialogAdActivity.class)).setup().get();
        red.dialogClose.performClick();
        assertTrue(red.isFinishing());

        // The next offer is gold with a multiple of 2.
        task.btn_award.performClick();
        DialogAdActivity dialog = Robolectric.buildActivity(DialogAdActivity.class,
                awaitStarted(DialogAdActivity.class)).setup().get();
        // The amount comes from the intent's content extra, so the expected texts are built from
        // it rather than from a fixed number.
        String gold = dialog.getIntent().getStringExtra(DialogAdActivity.INTENT_KEY_CONTENT);
        assertEquals("恭喜获得", text(dialog.dialogTitle));
        assertEquals("+" + gold + " 金币", text(dialog.dialogConent));
        assertTrue(text(dialog.textDialogBtnFb).startsWith("2倍领取 ≈ "));
        dialog.textDialogBtnFb.performClick();
        watchVideo();
        waitFor(dialog::isFinishing);
        // With the multiple of 2, a content of "150" would give the toast "成功领取300个金币" and a task
        // gold text of "300个".
        int doubled = 2 * Integer.parseInt(gold);
        assertEquals("成功领取" + doubled + "个金币", ShadowToast.getTextOfLatestToast());
        waitFor(() -> (doubled + "个").equals(text(task.textGold)));
        controller.destroy();
    }

    @Test
    public void theWithdrawResultButtonLeadsToTheTaskTab() {
        DataManagerTest.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class)).setup().get();
        // What WalletPresenter shows after a withdrawal.
        DialogManager.showADErrorDialogActivity(main, "提现失败", "提现失败,请稍后再试", "继续去赚钱", 101, 202);
        DialogAdActivity dialog = Robolectric.buildActivity(DialogAdActivity.class,
                awaitStarted(DialogAdActivity.class)).setup().get();
        assertEquals("提现失败,请稍后再试", text(dialog.dialogConent));
        assertEquals("继续去赚钱", text(dialog.textDialogBtnFb));
        dialog.textDialogBtnFb.performClick();
        // Runs what the click posted to the main looper before the finish state and result are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
        // The one button both sets result 1000 and moves the main screen to index 4.
        assertEquals(1000, shadowOf(dialog).getResultCode());
        assertEquals(4, main.current_index);
    }
}
