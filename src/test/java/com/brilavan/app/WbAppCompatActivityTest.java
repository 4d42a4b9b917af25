/*
 * Drives two game activities under Robolectric, one built on WbAppCompatActivity and one on
 * WbAppActivity. Each plays a rewarded video ad and then places a payment. Each subclass records
 * the ad results passed to AdResultCall as name#result, so the test can check that the ad's
 * outcome reaches the game. Payments are expected to come back unpaid: payList stays empty and the
 * bridge logs one Payfail line per order, in order.
 */
package com.brilavan.app;

import static com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragmentTest.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavan.game.AdLiveData;
import com.brilavan.game.GameManager;
import com.dn.cpyr.yxhj.hlyxc.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The SDK bridge activities, through a game activity extending each, as a game would. */
public class WbAppCompatActivityTest extends AppTest {

    public static class GameActivity extends WbAppCompatActivity {
        /**
         * Filled in order by AdResultCall, after the base class has handled the result.
         */
        final List<String> ads = new ArrayList<>();

        @Override
        public void AdResultCall(boolean isSuccessOrClick, AdLiveData result) {
            super.AdResultCall(isSuccessOrClick, result);
            ads.add(result.getAdName() + "#" + isSuccessOrClick);
        }
    }

    public static class PlainGameActivity extends WbAppActivity {
        final List<String> ads = new ArrayList<>();

        @Override
        public void AdResultCall(boolean success, AdLiveData ad) {
            super.AdResultCall(success, ad);
            ads.add(ad.getAdName() + "#" + success);
        }
    }

    /** The SDK keeps the last game activity it was given; later tests open ads from the app. */
    @After
    public void forgetTheGameActivity() {
        // Passing null keeps the destroyed activity from receiving ads opened by later tests.
        GameManager.getInstance().initContext(null);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is where the ad and payment results
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAdReportsItsResultBackAndAPaymentComesBackUnpaid() {
        ActivityController<GameActivity> compat = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = compat.get();
        game.openAd("video_reward");
        watchVideo();
        idle();
        assertEquals(List.of("video_reward#true"), game.ads);
        // The two bases take orderPay with different argument counts; the first values, 7 and 8,
        // identify each payment in the log checked below.
        game.orderPay(7, 1);
        idle();
        assertTrue(game.payList.isEmpty());
        compat.destroy();

        ActivityController<PlainGameActivity> plain = Robolectric.buildActivity(PlainGameActivity.class).setup();
        PlainGameActivity plainGame = plain.get();
        plainGame.openAd("video_reward");
        watchVideo();
        idle();
        assertEquals(List.of("video_reward#true"), plainGame.ads);
        plainGame.orderPay(8);
        idle();
        assertTrue(plainGame.payList.isEmpty());
        plain.destroy();

        List<String> pays = new ArrayList<>();
        // Collects the bridge's payment log lines; the tag begins with a space.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(" adlog UniWbActivity")) pays.add(item.msg);
        // Both orders report Payfail, the compat activity's first because its payment was placed
        // first.
        assertEquals(List.of("PayCheckCallBack params = 7#Payfail#", "PayCheckCallBack params = 8#Payfail#"), pays);
    }
}
