/*
 * Tests ProviderUtil, the calls the game side uses to read and write app data through the
 * provider. After startApp logs in, it round-trips the red packet count and time and reads back
 * the login's user id and token. It also checks that the first-show flag turns false after one
 * read and updates a game's play time by package name. Finally it checks that a statistics call is
 * broadcast to MainReceiver and that an event call reaches the backend's report list.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.FloatTest;
import com.dn.cpyr.yxhj.hlyxc.module.receiver.MainReceiver;

import org.junit.Test;

import java.util.List;

public class AppDataProviderTest extends FloatTest {

    @Test
    public void theGameSideReadsAndWritesThroughTheProvider() {
        startApp();
        ProviderUtil.putRedNum(app, 2);
        ProviderUtil.putRedTime(app, 30000);
        assertEquals(2, ProviderUtil.getRedNum(app));
        assertEquals(30000, ProviderUtil.getRedTime(app));

        BroadcastReqInfo request = ProviderUtil.getBrocastReqInfo(app);
        assertEquals(DataCenter.getInstance().getUserId(), request.getUserId());
        assertEquals(DataCenter.getInstance().getApiToken(), request.getApiToken());

        assertTrue(ProviderUtil.isFirstShowGameMb(app));
        // The first read returns true and uses up the flag, so the second read is false.
        assertFalse(ProviderUtil.isFirstShowGameMb(app));

        // A row no other flow of the start writes to.
        DBManager.insertGame(new GameEntity(backend.getBaseUrl() + "apk/1008.apk", "1008", "三国", "com.example.game1008"));
        ProviderUtil.updateGamePlayTime(app, "com.example.game1008", 5000);
        // The row is polled until the update shows 5000.
        waitFor(() -> DBManager.getGameForId("1008").getPlayTime() == 5000);

        ProviderUtil.sendTjRecevie(app, "onGameFloatViewClick", "tap");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the latest broadcast is checked, so broadcasts sent during start-up don't affect
        // the result.
        Intent toReceiver = sent.get(sent.size() - 1);
        assertEquals(MainReceiver.class.getName(), toReceiver.getComponent().getClassName());
        assertEquals("onGameFloatViewClick", toReceiver.getAction());
        assertEquals("tap", toReceiver.getStringExtra("content"));

        ProviderUtil.sendEvent(app, "onFloatGuidViewShow", "guide");
        waitFor(() -> backend.getReportedEvents().stream().anyMatch(e -> "onFloatGuidViewShow".equals(e.get("op"))));
    }
}
