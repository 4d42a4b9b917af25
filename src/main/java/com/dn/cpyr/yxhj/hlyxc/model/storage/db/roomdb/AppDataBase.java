/*
 * Room database over the single game table, built lazily by getInstance with double-checked
 * locking on the class so that only one instance is created.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao.GameDao;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

/**
 * 游戏数据库, Room builds AppDataBase_Impl from it. DBManager also calls it on the calling thread.
 */
@Database(entities = {GameEntity.class}, version = 4, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    // volatile makes a fully built instance visible to threads that then skip the lock.
    private static volatile AppDataBase instance;

    public abstract GameDao gameDao();

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an activity;
                    // allowMainThreadQueries lets queries run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "game.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
