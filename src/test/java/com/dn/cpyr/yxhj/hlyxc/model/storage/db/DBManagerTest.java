/*
 * Checks DBManager's game rows. insertGame stores an entity that getGameForId and
 * getGameForPackage read back, and updateGameState returns the updated row. The failure state 201
 * holds for three calls; the fourth call resets the row to state 100 and sets its break position
 * to 0.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void gameRowsAreStoredAndInstallFailuresResetAfterThree() {
        GameEntity entity = new GameEntity("http://127.0.0.1/apk/2001.apk", "2001", "g", "com.example.game2001");
        entity.setDownLoadState(102);
        entity.setBreakPosition(512);
        DBManager.insertGame(entity);

        GameEntity stored = DBManager.getGameForId("2001");
        assertEquals("com.example.game2001", stored.getPkgName());
        assertEquals(512, stored.getBreakPosition());
        // An id that was never inserted gives null.
        assertNull(DBManager.getGameForId("2002"));

        for (int i = 0; i < 3; i++) {
            assertEquals(201, DBManager.updateGameState("2001", 201).getDownLoadState());
        }
        GameEntity reset = DBManager.updateGameState("2001", 201);
        assertEquals(100, reset.getDownLoadState());
        assertEquals(0, DBManager.getGameForId("2001").getBreakPosition());
        assertEquals(100, DBManager.getGameForPackage("com.example.game2001").getDownLoadState());
    }
}
