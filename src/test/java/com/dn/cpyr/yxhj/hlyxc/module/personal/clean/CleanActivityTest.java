/*
 * Puts two games in the database. One has a real APK installed into VirtualCore and a pinned
 * shortcut; the other has a small downloaded file. The clean screen is then opened from the
 * personal tab, and each of its three tabs must list both games in its own order. On the second
 * tab, cancelling the confirm dialog keeps the file. Confirming the downloaded game deletes its
 * file and row. Confirming the installed game uninstalls it, drops its row and disables its
 * shortcut.
 */
package com.dn.cpyr.yxhj.hlyxc.module.personal.clean;

import static com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivityTest.game;
import static com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivityTest.names;
import static com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivityTest.noPushGuide;
import static com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragmentTest.clickMenu;
import static com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragmentTest.openPersonalTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.lody.virtual.client.core.VirtualCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class CleanActivityTest extends AppTest {

    /** Taps a row's button and one of the confirm dialog's buttons. */
    private static void clean(CleanFragment page, int position, int dialogButton) {
        // A row's holder exists only after the list is laid out, so it is polled first.
        waitFor(() -> page.recv_view.findViewHolderForAdapterPosition(position) != null);
        page.recv_view.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_start).performClick();
        // The row's button opens a confirm dialog, which is taken as the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(dialogButton).performClick();
    }

    @Test
    public void aConfirmedCleanDeletesTheApkOrUninstallsAndDisablesTheShortcut() throws Exception {
        noPushGuide();
        GameApplication app = GameApplication.getApp();
        // Not the built-in game 1001, whose row the main screen's promotion may write again.
        File installed = new File(game("1006", 203, 3000, 1, 5, 60, 100).getAppFilePath());
        File downloaded = new File(game("1002", 103, 2000, 30, 1, 50, 300).getAppFilePath());
        try (InputStream apk = getClass().getClassLoader().getResourceAsStream("backend/apk/game1006.apk")) {
            Files.copy(apk, installed.toPath());
        }
        // Three bytes are enough for the downloaded file, since only its existence is checked.
        Files.write(downloaded.toPath(), new byte[]{1, 2, 3});
        // Installing into VirtualCore is what makes cleaning 1006 uninstall it, not just delete a
        // file.
        assertTrue(VirtualCore.get().installPackage(installed.getPath(), 0).isSuccess);
        AppUtils.addShortCut(app, "1006", "游戏1006", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertEquals("1006", app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());

        clickMenu(openPersonalTab(), "清理缓存");
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, next()).setup().get();
        // Expected game order for each tab; only the middle tab puts 1002 first.
        String[][] orders = {{"1006", "1002"}, {"1002", "1006"}, {"1006", "1002"}};
        for (int tab = 0; tab < 3; tab++) {
            clean.tabLayout.getTabAt(tab).view.performClick();
            CleanFragment page = (CleanFragment) clean.fragments.get(tab);
            // A page's adapter appears only after its tab is selected, so the test polls for both
            // rows.
            waitFor(() -> page.adpter != null && page.adpter.getData().size() == 2);
            assertEquals(List.of(orders[tab]), names(page.adpter.getData()));
        }

        CleanFragment bySize = (CleanFragment) clean.fragments.get(1);
        // text_dilog_big_btn dismisses without cleaning, which is why the file still exists
        // afterwards.
        clean(bySize, 0, R.id.text_dilog_big_btn);
        assertTrue(downloaded.exists());
        clean(bySize, 0, R.id.text_dialog_btn);
        // Both the list row and the database row must be gone before the file is checked.
        waitFor(() -> bySize.adpter.getData().size() == 1 && DBManager.getGameForId("1002") == null);
        assertFalse(downloaded.exists());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        clean(bySize, 0, R.id.text_dialog_btn);
        waitFor(() -> bySize.adpter.getData().isEmpty() && DBManager.getGameForId("1006") == null);
        assertFalse(VirtualCore.get().isAppInstalled("com.example.game1006"));
        // Reflection reads ShadowShortcutManager's static disabledPinnedShortcuts map, which must
        // now contain the 1006 shortcut.
        Field disabled = ShadowShortcutManager.class.getDeclaredField("disabledPinnedShortcuts");
        disabled.setAccessible(true);
        assertTrue(((Map<?, ?>) disabled.get(null)).containsKey("1006"));
    }
}
