/*
 * Wires Room to a single table, GameEntity, and is the database object that hands out the DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper built by the configured
 * factory, so creating, dropping, opening, migrating and checking the schema all run through that
 * delegate's callbacks. createInvalidationTracker registers GameEntity as the only observed table.
 * clearAllTables empties that table, and gameDao lazily builds one shared GameDao_Impl bound to
 * this database. On open, the handle is stored in mDatabase and invalidation tracking is started
 * before any user callback sees the database.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao.GameDao;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao.GameDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that gameDao's unlocked read sees a fully built instance once another thread has
   * assigned it inside the lock.
   */
  public volatile GameDao _gameDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 4, and the first hash string passed after it is the
    // same value createAllTables writes into room_master_table, so the two must stay in step
    // whenever the table definition changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER column is NOT NULL while every TEXT column allows null, and each of these
        // flags must match the Column entries in onValidateSchema or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameEntity` (`gid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT, `appType` TEXT, `appDownUrl` TEXT, `iconUrl` TEXT, `pkgName` TEXT, `appName` TEXT, `appDesc` TEXT, `abbreviatedName` TEXT, `appFilePath` TEXT, `downLoadState` INTEGER NOT NULL, `installFailNum` INTEGER NOT NULL, `startFailNum` INTEGER NOT NULL, `breakPosition` INTEGER NOT NULL, `apkSize` INTEGER NOT NULL, `time` INTEGER NOT NULL, `appVerName` TEXT, `appVerCode` INTEGER NOT NULL, `playNum` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `playGold` INTEGER NOT NULL, `installDesktop` INTEGER NOT NULL, `needPlugin` INTEGER NOT NULL, `appSort` INTEGER NOT NULL, `h5LinkUrl` TEXT)");
        // SQLite lets a unique index hold several NULLs, so only rows with equal non-null gameId
        // values collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GameEntity_gameId` ON `GameEntity` (`gameId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row even if createAllTables runs again on an
        // existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1eafc255850f2459d5175f0ac03c5f33')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only GameEntity is dropped; every registered callback is then told that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `GameEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before internalInitInvalidationTracker so the tracker and later queries use this
        // opened handle, and user onOpen callbacks see an already tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: 25 columns (the map's capacity). The Column arguments are name, type,
        // not-null flag, primary key position (1 only for gid), and a null default.
        final HashMap<String, TableInfo.Column> _columnsGameEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsGameEntity.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appDownUrl", new TableInfo.Column("appDownUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appDesc", new TableInfo.Column("appDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("abbreviatedName", new TableInfo.Column("abbreviatedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appFilePath", new TableInfo.Column("appFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("downLoadState", new TableInfo.Column("downLoadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("installFailNum", new TableInfo.Column("installFailNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("startFailNum", new TableInfo.Column("startFailNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("breakPosition", new TableInfo.Column("breakPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("apkSize", new TableInfo.Column("apkSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appVerName", new TableInfo.Column("appVerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appVerCode", new TableInfo.Column("appVerCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("playNum", new TableInfo.Column("playNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("playGold", new TableInfo.Column("playGold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("installDesktop", new TableInfo.Column("installDesktop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("needPlugin", new TableInfo.Column("needPlugin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("appSort", new TableInfo.Column("appSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameEntity.put("h5LinkUrl", new TableInfo.Column("h5LinkUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameEntity = new HashSet<TableInfo.Index>(1);
        _indicesGameEntity.add(new TableInfo.Index("index_GameEntity_gameId", true, Arrays.asList("gameId")));
        final TableInfo _infoGameEntity = new TableInfo("GameEntity", _columnsGameEntity, _foreignKeysGameEntity, _indicesGameEntity);
        // Reads the live columns, foreign keys and indices from the file; any difference, such as
        // a non-unique gameId index or a changed column type, yields a failed result carrying both
        // descriptions, and the database is not opened.
        final TableInfo _existingGameEntity = TableInfo.read(_db, "GameEntity");
        if (!_infoGameEntity.equals(_existingGameEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameEntity(com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity).\n"
                  + " Expected:\n" + _infoGameEntity + "\n"
                  + " Found:\n" + _existingGameEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1eafc255850f2459d5175f0ac03c5f33", "71402b1117bd5be939ab05090420de7d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The actual helper comes from the configuration's factory, using the configured context, file
    // name and the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, only writes to GameEntity notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameEntity");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread before any blocking database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row; SQLite does not reset the AUTOINCREMENT counter here, so new gid values
      // keep rising past old ones.
      _db.execSQL("DELETE FROM `GameEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls back if the delete throws, and the cleanup below still runs.
      super.endTransaction();
      // The cursor is closed at once because only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao gameDao() {
    // Fast path without locking; the second null check inside the lock makes racing threads end up
    // sharing one instance.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
