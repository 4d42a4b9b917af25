/*
 * Covers MainActivity's entry paths: the first-visit guide, the sex-and-age popup, tab switching
 * by tap, EventUtil calls and pushes, vigame deep links, and the double back press. Helpers drive
 * the main looper. later runs work that is posted one second ahead. guide idles past the guide's
 * delay and returns the mask only if it is the decor view's top child. assertTab checks the index,
 * the current fragment, its visibility and the tab's selection together. Started intents are
 * pulled in order with next, so each assertNull(next()) proves that a push or link opened nothing
 * more.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.startMain;
import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.awaitStarted;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.backendUser;
import static com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.MaskView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.learn.LearnMainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class MainJobTest extends AppTest {

    /** Runs what the main screen posts with a delay (deep links and pushes wait one second). */
    private static void later() {
        // 1100 ms rather than 1000, so tasks posted exactly one second ahead are due before idling
        // stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void assertTab(MainActivity main, int index) {
        // Idling first lets the fragment transaction and tab selection posted by the switch finish
        // before any state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, main.current_index);
        // assertSame demands the very fragment instance held in the list, not merely an equal one.
        assertSame(main.fragments.get(index), main.curenFrament);
        assertTrue(main.curenFrament.isVisible());
        assertTrue(main.main_tabLayout.getTabAt(index).isSelected());
    }

    private static void link(MainActivity main, String query) {
        // The query is appended verbatim after action=, so extra parameters follow the action with
        // an ampersand, as in "gamePush&gameId=1002".
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vigame://app?action=" + query)));
        later();
    }

    /** The first-visit guide masking this screen once its delay has passed, or null. */
    public static MaskView guide(Activity activity) {
        // Advances 1600 ms of looper time before looking, so a guide posted within that delay is
        // already attached; if none is due, the method returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the last decor child counts, so any view added on top of a mask makes this return
        // null.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof MaskView ? (MaskView) top : null;
    }

    // Native graphics, so the guide bubble is measured with its real text width.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void aReturningUsersFirstVisitShowsTheGameGuideOnceAndItLeadsToTheLearnHomesGuide() {
        DataManagerTest.login();
        // The app starts again: a new process has not seen a first login.
        DataCenter.getInstance().setIsFirstLogin("0");
        MainActivity main = startMain();
        MaskView mask = guide(main);
        assertNull(shadowOf(GameApplication.getApp()).getLatestPopupWindow());
        // The game guide's first-show flag is cleared while the guide is showing, which is why a
        // second start shows none.
        assertFalse(SpManager.getFirstShowGameLayer());
        View bubble = mask.getChildAt(0);
        assertTrue(bubble.getLeft() >= 0 && bubble.getRight() <= main.getWindow().getDecorView().getWidth());
        // The countdown ends the guide and opens the learn home, whose own guide comes next.
        LearnMainActivity learn = open(awaitStarted(LearnMainActivity.class));
        assertNull(mask.getParent());
        assertNotNull(guide(learn));
        // A further main screen shows no guide because the flag stayed false.
        assertNull(guide(startMain()));
    }

    @Test
    public void aFirstLoginAsksForSexAndAgeOnceThenShowsTheGuide() throws Exception {
        MainActivity main = startMain();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a prior login in this test, the latest popup on the application shadow is the
        // user-data popup.
        UserDataPopWindow pop = (UserDataPopWindow) shadowOf(GameApplication.getApp()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        TextView submit = pop.dialog_user_btn;
        // The submit button's text names the next missing choice, and the button stays disabled
        // until both sex and age are picked.
        assertEquals("请选择性别", submit.getText().toString());
        assertFalse(submit.isEnabled());
        pop.getContentView().findViewById(R.id.dialog_icon_girl).performClick();
        assertEquals("请选择年龄", submit.getText().toString());
        assertFalse(submit.isEnabled());
        ArrayList<View> age = new ArrayList<>();
        pop.getContentView().findViewsWithText(age, "20~29岁", View.FIND_VIEWS_WITH_TEXT);
        age.get(0).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(() -> !pop.isShowing());
        // The backend's stored user gets sex "2" from the girl icon and the age label exactly as
        // shown.
        assertEquals("2", field(backendUser(backend), "userSex"));
        assertEquals("20~29岁", field(backendUser(backend), "userAge"));
        assertNotNull(guide(main));

        MainActivity again = startMain();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup is still the first one, so the second start opened no new popup, and it
        // shows no guide either.
        assertSame(pop, shadowOf(GameApplication.getApp()).getLatestPopupWindow());
        assertNull(guide(again));
    }

    @Test
    public void tabsEventsAndPushesSwitchToTheTabTheyName() {
        // A push naming a screen opens it once, also when the push starts the main screen.
        String push = "{\"action\":\"" + SearchActivity.class.getName() + "\",\"openType\":0,\"params\":{\"from\":\"push\"}}";
        ActivityController<MainActivity> pushed = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class).putExtra("UMessage", push)).setup();
        later();
        Intent page = next();
        assertEquals(SearchActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("push", page.getStringExtra("from"));
        // Even when the push is what starts the main screen, its page is started only once.
        assertNull(next());
        pushed.pause().stop().destroy();

        MainActivity main = startMain();
        // A plain start selects tab 1, not tab 0.
        assertTab(main, 1);
        main.main_tabLayout.getTabAt(0).view.performClick();
        assertTab(main, 0);
        // Leaving tab 1 hides gameFragment rather than removing it.
        assertTrue(main.gameFragment.isHidden());

        // EventUtil calls switch tabs in the running screen without any intent: task goes to 4,
        // wallet to 5, type to 2.
        EventUtil.toTaskFragment();
        assertTab(main, 4);
        EventUtil.toWalletFragment();
        assertTab(main, 5);
        assertTrue(main.curenFrament instanceof WalletFragment);
        EventUtil.toTypeFragment();
        assertTab(main, 2);

        // With openType 1, the action names a tab label instead of a class, and here it selects
        // tab 3.
        main.onNewIntent(new Intent().putExtra("UMessage", "{\"action\":\"个人\",\"openType\":1}"));
        later();
        assertTab(main, 3);
        // The same class push, sent to a screen that is already running, also opens its page
        // exactly once.
        main.onNewIntent(new Intent().putExtra("UMessage", push));
        later();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }

    @Test
    public void deepLinksOpenWhatTheyName() {
        MainActivity main = startMain();
        // A browsable vigame link must resolve to MainActivity even under MATCH_DEFAULT_ONLY.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("vigame://app?action=gameTips"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), main.getPackageManager()
                .resolveActivity(browser, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        // typeId and typeName become the type list screen's extras under its two key constants.
        link(main, "newGameTips&typeId=2&typeName=竞速");
        Intent typeList = next();
        assertEquals(TypeListActivity.class.getName(), typeList.getComponent().getClassName());
        assertEquals("2", typeList.getStringExtra(TypeListActivity.INTENT_TYPE_ID_KEY));
        assertEquals("竞速", typeList.getStringExtra(TypeListActivity.INTENT_TYPE_NM_KEY));

        link(main, "gameTips");
        assertEquals(MyLikeActivity.class.getName(), next().getComponent().getClassName());

        // Some actions switch tabs instead of starting a screen: taskTips and eggTips select 4,
        // and redPacket selects 3.
        link(main, "taskTips");
        assertTab(main, 4);
        link(main, "redPacket");
        assertTab(main, 3);
        // The personal tab asks the stand-in for a random red packet and shows the result.
        Intent[] award = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; the award arrives later,
        // so next() is polled until something is started.
        waitFor(() -> (award[0] = next()) != null);
        assertEquals(DialogAdActivity.class.getName(), award[0].getComponent().getClassName());
        link(main, "eggTips");
        assertTab(main, 4);
        // A link without an action opens nothing and keeps the tab.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vigame://app")));
        later();
        assertNull(next());
        assertTab(main, 4);

        link(main, "gamePush&gameId=1002");
        Intent detail = next();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra(GameDetailActivity.INTENT_KEY));
        // gamePush passes the game id and sets the detail screen's INTENT_TYPE flag to true.
        assertTrue(detail.getBooleanExtra(GameDetailActivity.INTENT_TYPE, false));
    }

    @Test
    public void backPressedTwiceSendsTheAppToTheBackground() {
        MainActivity main = startMain();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the toast and leaves the task in front.
        assertEquals("双击两次即可退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press moves the task to the back instead of finishing the activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
