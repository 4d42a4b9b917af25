/*
 * Checks the personal tab of MainActivity. The tab's header is filled from the logged-in user and
 * the wallet. Each menu row starts a screen, a chat intent or a web page. The test also covers the
 * update check with its download dialog, and the red packet deep link. openPersonalTab and
 * clickMenu are public so other tests can reuse them; clickMenu finds a row by its title in the
 * adapter data and clicks its view holder once it is bound. Started intents are read in order with
 * next, and web pages and the reward dialog are built from them to check what they load and show.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManagerTest;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.AppUpdateDialog;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogAdActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.h5.WebViewActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.personal.clean.CleanActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;


public class PersonalFragmentTest extends AppTest {

    /** Logs in as the splash screen does, opens MainActivity and taps the "个人" tab. */
    public static PersonalFragment openPersonalTab() {
        DataManagerTest.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(GameApplication.getApp(), MainActivity.class)).setup().get();
        // Tab index 3 is the personal tab.
        main.main_tabLayout.getTabAt(3).view.performClick();
        // The user name is set only after the fragment loads, so the test polls until it starts
        // with the 游客 prefix.
        waitFor(() -> main.personalFragment.textUserName != null
                && main.personalFragment.textUserName.getText().toString().startsWith("游客"));
        return main.personalFragment;
    }

    /** Taps the menu row with this title, scrolling it into view first. */
    public static void clickMenu(PersonalFragment personal, String title) {
        List<PersonalMenuAdapter.MenuItem> items = personal.personalAdpter.getData();
        int row = 0;
        while (!items.get(row).getTitle().equals(title)) row++;
        // Header views shift adapter positions, so the data index is offset by the header count.
        int position = row + personal.personalAdpter.getHeaderLayoutCount();
        RecyclerView list = personal.recyView;
        list.scrollToPosition(position);
        // Scrolling binds the row on a later layout pass, so the holder is polled until it exists.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets work posted by the click run before the caller checks next() or the latest
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabShowsTheUserAndItsMenuOpensEachScreen() {
        PersonalFragment personal = openPersonalTab();
        // The id and the guest name both come from DataCenter's user id.
        assertEquals(DataCenter.getInstance().getUserId(), personal.textUserId.getText().toString());
        assertEquals("游客" + DataCenter.getInstance().getUserId(), personal.textUserName.getText().toString());
        // The wallet fills the header as the tab first loads.
        waitFor(() -> "10000金币=1元".equals(personal.goldHl.getText().toString()));
        assertEquals("0个", personal.textGold.getText().toString());
        assertEquals("￥0.30元", personal.textRedBalance.getText().toString());

        personal.text_to_wallet.performClick();
        assertEquals(WalletActivity.class.getName(), next().getComponent().getClassName());
        clickMenu(personal, "我的游戏");
        assertEquals(MyLikeActivity.class.getName(), next().getComponent().getClassName());
        clickMenu(personal, "清理缓存");
        assertEquals(CleanActivity.class.getName(), next().getComponent().getClassName());

        // Without that package installed, the row only shows a toast. Once the package is added to
        // the shadow package manager, the same row sends a view intent with a chat URI.
        clickMenu(personal, "联系客服");
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(GameApplication.getApp().getPackageManager()).installPackage(qq);
        clickMenu(personal, "联系客服");
        Intent chat = next();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"), chat.getData());

        clickMenu(personal, "隐私政策");
        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        // The privacy row opens WebViewActivity, which loads its page and puts the row's title in
        // the toolbar.
        assertEquals("https://pro.docs.example/pro/yxc/doc.html", shadowOf(privacy.webview).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        clickMenu(personal, "用户协议");
        WebViewActivity terms = Robolectric.buildActivity(WebViewActivity.class, next()).setup().get();
        assertEquals("https://pro.docs.example/pro/yxc/index.html?t=1&n=666乐园", shadowOf(terms.webview).getLastLoadedUrl());
    }

    @Test
    public void anUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        PersonalFragment personal = openPersonalTab();
        clickMenu(personal, "检查更新");
        // The update check replies asynchronously, so the test waits until the latest dialog is an
        // AppUpdateDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本，修复了一些问题，体验更流畅。", dialog.text_dialog_content.getText().toString());
        // In the backend's default state the close button is visible, unlike the forced update in
        // the next test.
        assertEquals(View.VISIBLE, dialog.dialog_close.getVisibility());

        dialog.img_btn.performClick();
        // file is set when the download completes; by then the bar reads 100 and the button offers
        // to install.
        waitFor(() -> dialog.file != null);
        assertEquals(100, dialog.pg_horizontal.getProgress());
        assertEquals("立即安装", dialog.img_btn.getText().toString());
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK reaches the installer through the app's FileProvider authority, with read
        // permission granted on the content URI.
        assertEquals("com.dn.cpyr.yxhj.hlyxc.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream apk = getClass().getClassLoader().getResourceAsStream("backend/apk/update.apk")) {
            // The downloaded file must match the backend's APK resource byte for byte.
            assertArrayEquals(apk.readAllBytes(), Files.readAllBytes(dialog.file.toPath()));
        }
        dialog.img_btn.performClick();
        // A second tap on the install button starts another install intent for the same URI.
        assertEquals(install.getData(), next().getData());
    }

    @Test
    public void noUpdateSaysSoAForcedOneCannotBeClosedAndAFailedDownloadMayBeRetried() {
        // A latest version of 1 that is not forced counts as no update, so only a toast appears.
        backend.setLatestVersion(1, false);
        PersonalFragment personal = openPersonalTab();
        clickMenu(personal, "检查更新");
        waitFor(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));

        // Version 999, forced: the dialog hides its close button and stays open on back.
        backend.setLatestVersion(999, true);
        clickMenu(personal, "检查更新");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, dialog.dialog_close.getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // With the backend stopped, the download fails; the toast starts with 下载失败, and the button
        // becomes visible again for a retry.
        backend.stop();
        dialog.img_btn.performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        waitFor(() -> dialog.img_btn.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRedPacketLinkShowsTheAmountWonAndThenNoWin() {
        DataManagerTest.login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("vigame://main?action=redPacket"));
        link.setClass(GameApplication.getApp(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, link).setup();
        // One second of looper time runs the link's delayed handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogAdActivity win = rewardDialog();
        assertEquals("恭喜获得", win.dialogTitle.getText().toString());
        // The amount won varies, so only its form is checked: a plus sign, 0, and two decimals.
        assertTrue(win.dialogConent.getText().toString().matches("\\+0\\.\\d\\d 元红包"));

        // A second link on a new main screen gets the no-win reply.
        Robolectric.buildActivity(MainActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogAdActivity none = rewardDialog();
        assertEquals("领取失败", none.dialogTitle.getText().toString());
        assertEquals("很遗憾,本次未抽中红包，下次继续努力哦！", none.dialogConent.getText().toString());
    }

    private static DialogAdActivity rewardDialog() {
        // Drains started intents, skipping any that do not target DialogAdActivity; the
        // one-element array lets the lambda keep the match until it is built below.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = next();
            if (next != null && DialogAdActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(DialogAdActivity.class, started[0]).setup().get();
    }
}
