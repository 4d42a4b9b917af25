/*
 * Provides helpers for the task tab of the main screen and walks that tab end to end. openTaskTab
 * logs in, builds MainActivity directly, taps tab index 4 and waits for the tab to load.
 * awaitStarted and watchVideo handle the screens the app starts. taskButton finds a task row's
 * button by title. The test signs in with a doubled reward after a video, completes and claims a
 * video task, and claims the red packet through DialogAdActivity, checking the gold and money
 * labels after each step. It then checks that the countdown starts and that "试玩新游戏" switches the
 * main screen to tab index 1.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilavan.ad.common.StandInAdActivity;
import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TaskFragmentTest extends AppTest {

    /** Logs in as the splash screen does, opens MainActivity and taps the "任务" tab. */
    public static ActivityController<MainActivity> openTaskTab() {
        // Login is done directly because the splash screen, which would log in, is skipped here.
        DataManagerTest.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class)).setup();
        main.get().main_tabLayout.getTabAt(4).view.performClick();
        TaskFragment task = main.get().taskFragment;
        // The sign button, the task list and the play layout load separately, so the wait covers
        // all of them.
        waitFor(() -> task.sign_btn != null && task.sign_btn.getVisibility() == View.VISIBLE
                && task.taskAdpter.getData().size() > 0 && task.playLayout.getVisibility() == View.VISIBLE);
        return main;
    }

    /** Waits for the screen the app starts next and checks which it is. */
    public static Intent awaitStarted(Class<?> cls) {
        // awaitNext consumes the next started intent, so a screen started earlier must be taken
        // before this call.
        Intent next = awaitNext();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Watches the video the app has just opened through the ad stand-in, to its end. */
    public static void watchVideo() {
        // Finishing StandInAdActivity right after setup is what ends the video for the app.
        Robolectric.buildActivity(StandInAdActivity.class, awaitStarted(StandInAdActivity.class)).setup().get().finish();
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    /** The button of the task row with this title, scrolled into view. */
    private static TextView taskButton(TaskFragment task, String title) {
        List<TaskItemTypeInfo> rows = task.taskAdpter.getData();
        int row = 0;
        while (rows.get(row).getItemInfo() == null || !title.equals(rows.get(row).getItemInfo().getTaskTitle())) row++;
        // Adapter positions count the header views, so with one header, row 3 is at position 4.
        int position = row + task.taskAdpter.getHeaderLayoutCount();
        task.mmRecyclerView.scrollToPosition(position);
        // The view holder exists only after the scroll has been laid out.
        waitFor(() -> task.mmRecyclerView.findViewHolderForAdapterPosition(position) != null);
        // Returns the button of the holder bound now. Holders are recycled, so callers look it up
        // again after the data changes.
        return task.mmRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.task_btn_text);
    }

    @Test
    public void theTaskTabSignsInDoubledAfterAVideoRunsTheTasksAndOpensTheRedPacket() {
        ActivityController<MainActivity> controller = openTaskTab();
        MainActivity main = controller.get();
        TaskFragment task = main.taskFragment;
        assertEquals("立即签到", text(task.sign_btn));
        assertEquals(7, task.signTaskAdpter.getData().size());
        assertEquals("剩余次数3次", text(task.play_desc));
        assertEquals(View.GONE, task.play_time_layout.getVisibility());
        assertEquals("0个", text(task.textGold));
        assertEquals("0.30", text(task.textMoney));
        assertTrue(task.btn_award.isEnabled());
        // The main screen's own event reached the backend (TJManager.reportTj).
        waitFor(() -> backend.getReportedEvents().stream().anyMatch(e -> "onHomeCreate".equals(e.get("op"))));

        // Sign in, doubled after the video: day 1 is worth 100.
        task.sign_btn.performClick();
        // The sign dialog's button starts the video that doubles the reward.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_btn_fb).performClick();
        watchVideo();
        waitFor(() -> "明天再来".equals(text(task.sign_btn)));
        assertFalse(task.sign_btn.isEnabled());
        // The day-1 reward of 100, doubled, takes gold from 0 to 200.
        waitFor(() -> "200个".equals(text(task.textGold)));

        // A video task: watched, reported (reportAdInfo), then claimed (submitTask).
        TextView video = taskButton(task, "观看视频");
        assertEquals("去完成", text(video));
        video.performClick();
        watchVideo();
        waitFor(() -> "领取".equals(text(taskButton(task, "观看视频"))));
        taskButton(task, "观看视频").performClick();
        waitFor(() -> "已领取100个金币".equals(ShadowToast.getTextOfLatestToast()));
        // Claiming the task adds 100: 200 + 100 = 300.
        waitFor(() -> "300个".equals(text(task.textGold)));
        // After the claim, the button reads "去完成" again.
        waitFor(() -> "去完成".equals(text(taskButton(task, "观看视频"))));

        // The red packet: the reward dialog claims it, then the countdown starts.
        task.btn_award.performClick();
        DialogAdActivity dialog = Robolectric.buildActivity(DialogAdActivity.class,
                awaitStarted(DialogAdActivity.class)).setup().get();
        // The amount is read from the dialog's intent extra, so the test does not depend on a
        // fixed value.
        String red = dialog.getIntent().getStringExtra(DialogAdActivity.INTENT_KEY_CONTENT);
        assertEquals("+" + red + " 元红包", text(dialog.dialogConent));
        dialog.textDialogBtnFb.performClick();
        waitFor(dialog::isFinishing);
        assertEquals("成功领取" + red + "元红包", ShadowToast.getTextOfLatestToast());
        // The expected balance is 0.30 plus the packet, to two decimals. A packet of "0.50", for
        // example, gives "0.80".
        String balance = String.format("%.2f", 0.30 + Double.parseDouble(red));
        waitFor(() -> balance.equals(text(task.textMoney)));
        assertFalse(task.btn_award.isEnabled());
        // The next packet in 300 s.
        waitFor(() -> text(task.text_red_endtime).startsWith("04:5"));
        assertEquals(View.VISIBLE, task.text_red_endtime.getVisibility());

        // "试玩新游戏" sends the user to the game tab.
        taskButton(task, "试玩新游戏").performClick();
        // Draining the main looper lets the tab switch finish before current_index is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.current_index);
        // Destroys the activity once the checks are done.
        controller.destroy();
    }
}
