/*
 * Sends broadcasts into the app's receivers under Robolectric and checks what they do through the
 * log and toast shadows. The first test starts a game from its detail button and opens the two
 * screens that follow in turn. It then sends an event through ProviderUtil, confirms it by a log
 * line, and broadcasts receiver.game.exit with the game's package so that the game activity
 * finishes. The second test sends the shortcut receiver an intent first without and then with a
 * type extra, and sends the package receiver a PACKAGE_ADDED action. logged matches a whole log
 * message under one tag.
 */
package com.dn.cpyr.yxhj.hlyxc.module.receiver;

import static com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivityTest.firstStartDetail;
import static com.dn.cpyr.yxhj.hlyxc.module.splash.SplashJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.AppTest;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.ProviderUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainReceiverTest extends AppTest {

    private final GameApplication app = GameApplication.getApp();

    private static boolean logged(String tag, String msg) {
        // The match is on the exact message, so a line that carries any extra text is not found.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void theGameProcessForwardsItsEventsAndTheExitActionKillsTheGame() {
        firstStartDetail().bigDownBtn.performClick();
        // Order matters: the screen started by the button is opened first, and its own start is
        // the game activity that the rest of the test uses.
        open(awaitNext());
        Activity game = open(awaitNext());

        // The in-game float reports through the provider, which hands the event to MainReceiver.
        ProviderUtil.sendTjRecevie(game, "onAppGameFloatTipsText", "红包来了");
        waitFor(() -> logged("MobclickAgent(stand-in)", "event onAppGameFloatTipsText label=红包来了"));

        assertFalse(game.isFinishing());
        // setPackage limits delivery to this app, and the content extra names the package of the
        // game started above.
        app.sendBroadcast(new Intent("receiver.game.exit").setPackage(app.getPackageName())
                .putExtra("content", "com.example.game1001"));
        waitFor(game::isFinishing);
    }

    @Test
    public void theShortcutReceiverToastsADisabledShortcutAndThePackageReceiverOnlyLogs() {
        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        // Draining the main looper lets any toast from the first broadcast appear, so assertNull
        // really shows that an intent without a type makes no toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        // Only with the type extra set to 1 does the receiver show the disabled-shortcut toast.
        app.sendBroadcast(new Intent(app, ShortcutReceiver.class).putExtra("type", 1));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("程序已禁用快捷方式", ShadowToast.getTextOfLatestToast());

        // setClass makes the broadcast explicit, so VXPackageReceiver gets the action without a
        // registered filter.
        app.sendBroadcast(new Intent("android.intent.action.PACKAGE_ADDED").setClass(app, VXPackageReceiver.class));
        waitFor(() -> logged("VXPackageReceiver", "VXPackageReceiver 接收到相应广播->android.intent.action.PACKAGE_ADDED"));
    }
}
