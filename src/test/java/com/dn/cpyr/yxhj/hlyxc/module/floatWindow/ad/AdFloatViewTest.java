/*
 * Tests the float that AdFloatWindowController puts over the "game_out" ad while a game downloads.
 * The test records three earlier downloads and opens game 1003's detail page from the home grid.
 * It then posts FloatDataEvents as a download would: the first makes the detail page start the ad,
 * and the second updates the float's name and ring. Tapping the float's pause icon must start
 * DownService with a stop action and finish the ad. Resuming the detail page removes the float
 * from its window.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilavan.ad.common.StandInAdActivity;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.FloatTest;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view.AdFloatView;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdFloatViewTest extends FloatTest {

    @Test
    public void theGameOutAdCarriesTheDownloadWhichItsIconPauses() {
        // Three downloads before: this one plays the "game_out" ad (adConfig.gameDownNum 3).
        SpManager.putGameDowNum();
        SpManager.putGameDowNum();
        SpManager.putGameDowNum();
        ActivityController<GameDetailActivity> detailController =
                Robolectric.buildActivity(GameDetailActivity.class, openFromHome(startApp(), "1003")).setup();
        GameDetailActivity detail = detailController.get();
        // The events below need the name and icon from gameDetailData, which is filled after
        // setup.
        waitFor(() -> detail.gameDetailData != null);
        GameDetailData game = detail.gameDetailData;

        // DownService announces the download; the detail page answers with the ad.
        EventBus.getDefault().post(new FloatDataEvent(0, "1003", 0, game.getAppName(), game.getIconUrl(), "", 0));
        Intent adIntent = awaitNext();
        assertEquals(StandInAdActivity.class.getName(), adIntent.getComponent().getClassName());
        // The detail page is paused before the ad activity is set up, the order in which one
        // screen replaces another; the float is then attached with the ad as its activity.
        detailController.pause();
        ActivityController<StandInAdActivity> adController = Robolectric.buildActivity(StandInAdActivity.class, adIntent).setup();
        StandInAdActivity ad = adController.get();
        AdFloatView floatView = AdFloatWindowController.getInstance().adFloatView;
        assertNotNull(floatView.getParent());
        assertSame(ad, floatView.curentActvitiy);

        // The progress event's 40 goes straight into the ring's current duration.
        EventBus.getDefault().post(new FloatDataEvent(1, "1003", 40, game.getAppName(), game.getIconUrl(), "", 0));
        assertEquals("消消乐园", floatView.ad_float_app_name.getText().toString());
        assertEquals(40, floatView.progressCircle.currentDuration);

        // Drains the service starts queued so far, so the next one read is the stop request.
        while (shadowOf(app).getNextStartedService() != null) {
            // earlier requests: the promoted game's download
        }
        floatView.ad_float_pause_icon.performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(DownService.class.getName(), stop.getComponent().getClassName());
        assertEquals("stop", stop.getStringExtra("action"));
        assertEquals("1003", stop.getStringExtra("gameId"));
        assertTrue(ad.isFinishing());

        // The float must be gone once the ad is paused and the detail page resumed.
        adController.pause();
        detailController.resume();
        assertNull(floatView.getParent());
    }
}
