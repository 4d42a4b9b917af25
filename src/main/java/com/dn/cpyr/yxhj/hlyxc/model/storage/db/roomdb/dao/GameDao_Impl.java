/*
 * Persists and reads game records in the GameEntity table of a Room database, copying 25 columns
 * to and from GameEntity getters and setters. The constructor builds four reusable statement
 * helpers: an insert, a delete by gid, a full-row update by gid and a three-column update keyed by
 * gameId. The write methods run those helpers inside a transaction opened and closed on the shared
 * RoomDatabase, and they mark it successful only after the statement returns. The read methods
 * each acquire a pooled query, bind any arguments and run it through DBUtil. They then turn every
 * row into a new GameEntity and close the cursor and release the query in a finally block. Every
 * public method first asserts that the calling thread is not inside a suspending transaction.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GameDao for one RoomDatabase. All five fields are final and assigned only in the
 * constructor, so the SQL text and bind order are fixed per instance. Adding a column to
 * GameEntity means changing the insert and update SQL, both bind methods and every cursor-reading
 * block together, with the same position for each column everywhere.
 */
public final class GameDao_Impl implements GameDao {
  /**
   * The database every method goes through. Writes begin, mark and end transactions on it, the
   * shared statements are created against it, and the reads pass it to DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Insert helper whose createQuery lists 25 columns and whose bind fills indexes 1 to 25 in that
   * same order. The two must stay aligned or values land in the wrong columns.
   */
  public final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  /**
   * Delete helper that matches only on gid and ignores every other field of the entity passed in.
   * A GameEntity with only gid set therefore deletes the same row as a fully loaded one.
   */
  public final EntityDeletionOrUpdateAdapter<GameEntity> __deletionAdapterOfGameEntity;

  /**
   * Update helper that rewrites all 25 columns of the row whose gid equals the entity's gid.
   * Whatever value each field holds on the entity replaces the stored one; nothing is kept from
   * the existing row.
   */
  public final EntityDeletionOrUpdateAdapter<GameEntity> __updateAdapterOfGameEntity;

  /**
   * Shared statement for the narrow write used by updateGameBreakPoint. It changes only
   * breakPosition, apkSize and downLoadState and selects rows by gameId rather than gid, so one
   * call can touch several rows that share a gameId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateGameBreakPoint;

  /**
   * Builds the four helpers once per instance. Each anonymous subclass supplies its SQL through
   * createQuery, and the two entity adapters also supply a bind method that fills the placeholders
   * from a GameEntity whenever a write runs.
   */
  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a gid of 0 into NULL, so an entity whose gid is still 0 lets the
        // database assign the key when gid is an integer primary key; any other gid is inserted as
        // given. OR ABORT makes a constraint clash, such as a gid already in use, fail the
        // statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `GameEntity` (`gid`,`gameId`,`appType`,`appDownUrl`,`iconUrl`,`pkgName`,`appName`,`appDesc`,`abbreviatedName`,`appFilePath`,`downLoadState`,`installFailNum`,`startFailNum`,`breakPosition`,`apkSize`,`time`,`appVerName`,`appVerCode`,`playNum`,`playTime`,`playGold`,`installDesktop`,`needPlugin`,`appSort`,`h5LinkUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity written, after the adapter has its statement. It fills all 25
      // placeholders from the entity's getters in column-list order.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // gid is bound raw at index 1, and the 0-to-NULL step happens in the SQL above. Example: a
        // gid of 0 is bound as 0 and stored as NULL, while a gid of 15 stays 15.
        stmt.bindLong(1, value.getGid());
        // Every String column follows this pattern: bindNull when the getter returns null,
        // otherwise bindString, because bindString rejects null. The same check guards indexes 2
        // to 10, 17 and 25.
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        if (value.getAppDownUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppDownUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppName());
        }
        if (value.getAppDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppDesc());
        }
        if (value.getAbbreviatedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbbreviatedName());
        }
        if (value.getAppFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppFilePath());
        }
        // The integer columns have no null branch and go through bindLong, which widens any int
        // value. Indexes 11 to 16 hold downLoadState, installFailNum, startFailNum, breakPosition,
        // apkSize and time, in the order of the column list.
        stmt.bindLong(11, value.getDownLoadState());
        stmt.bindLong(12, value.getInstallFailNum());
        stmt.bindLong(13, value.getStartFailNum());
        stmt.bindLong(14, value.getBreakPosition());
        stmt.bindLong(15, value.getApkSize());
        stmt.bindLong(16, value.getTime());
        if (value.getAppVerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppVerName());
        }
        // Indexes 18 to 24 continue the integer columns. Each number is the column's position in
        // the INSERT list, so inserting a column in the middle of that list shifts every later
        // index here.
        stmt.bindLong(18, value.getAppVerCode());
        stmt.bindLong(19, value.getPlayNum());
        stmt.bindLong(20, value.getPlayTime());
        stmt.bindLong(21, value.getPlayGold());
        stmt.bindLong(22, value.getInstallDesktop());
        stmt.bindLong(23, value.getNeedPlugin());
        stmt.bindLong(24, value.getAppSort());
        // h5LinkUrl is the last column, so its index 25 must equal the total count of placeholders
        // in the INSERT statement.
        if (value.getH5LinkUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getH5LinkUrl());
        }
      }
    };
    // Delete adapter; handle, called from deleteGame, acquires this statement, binds the entity's
    // gid and executes it.
    this.__deletionAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes rows by gid only. A gid that matches nothing deletes nothing and raises no
        // error.
        return "DELETE FROM `GameEntity` WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Only the key is bound. Example: an entity with gid 7 runs DELETE ... WHERE gid = 7 and
        // removes at most the one row with that gid.
        stmt.bindLong(1, value.getGid());
      }
    };
    // Update adapter; handleMultiple, called from updateGame, runs this statement once per entity
    // passed in.
    this.__updateAdapterOfGameEntity = new EntityDeletionOrUpdateAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets all 25 columns, gid included, and uses a 26th placeholder for the
        // WHERE key. A constraint clash aborts the statement with an exception rather than
        // skipping the row.
        return "UPDATE OR ABORT `GameEntity` SET `gid` = ?,`gameId` = ?,`appType` = ?,`appDownUrl` = ?,`iconUrl` = ?,`pkgName` = ?,`appName` = ?,`appDesc` = ?,`abbreviatedName` = ?,`appFilePath` = ?,`downLoadState` = ?,`installFailNum` = ?,`startFailNum` = ?,`breakPosition` = ?,`apkSize` = ?,`time` = ?,`appVerName` = ?,`appVerCode` = ?,`playNum` = ?,`playTime` = ?,`playGold` = ?,`installDesktop` = ?,`needPlugin` = ?,`appSort` = ?,`h5LinkUrl` = ? WHERE `gid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        // Indexes 1 to 25 are bound exactly as in the insert adapter. This SQL has no nullif, so a
        // gid of 0 is written as 0 and the WHERE clause looks for a row with gid 0.
        stmt.bindLong(1, value.getGid());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getAppType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppType());
        }
        if (value.getAppDownUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppDownUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppName());
        }
        if (value.getAppDesc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppDesc());
        }
        if (value.getAbbreviatedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbbreviatedName());
        }
        if (value.getAppFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAppFilePath());
        }
        // The integer block mirrors the insert binding index for index. Reordering one adapter
        // needs the same change in the other, or an insert followed by an update would scramble
        // columns.
        stmt.bindLong(11, value.getDownLoadState());
        stmt.bindLong(12, value.getInstallFailNum());
        stmt.bindLong(13, value.getStartFailNum());
        stmt.bindLong(14, value.getBreakPosition());
        stmt.bindLong(15, value.getApkSize());
        stmt.bindLong(16, value.getTime());
        if (value.getAppVerName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppVerName());
        }
        stmt.bindLong(18, value.getAppVerCode());
        stmt.bindLong(19, value.getPlayNum());
        stmt.bindLong(20, value.getPlayTime());
        stmt.bindLong(21, value.getPlayGold());
        stmt.bindLong(22, value.getInstallDesktop());
        stmt.bindLong(23, value.getNeedPlugin());
        stmt.bindLong(24, value.getAppSort());
        if (value.getH5LinkUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getH5LinkUrl());
        }
        // Index 26 is the WHERE key and repeats the gid from index 1, so the key column is
        // rewritten with its own value. Example: an entity with gid 12 becomes SET gid = 12, ...
        // WHERE gid = 12. If no row has gid 12, nothing changes and that entity adds 0 to the
        // update count.
        stmt.bindLong(26, value.getGid());
      }
    };
    // Shared statement with no entity binding; updateGameBreakPoint binds its four placeholders by
    // hand each time it acquires it.
    this.__preparedStmtOfUpdateGameBreakPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is breakPosition, apkSize, downLoadState, then gameId.
        // updateGameBreakPoint binds its arguments to indexes 1 to 4 in exactly this order, so
        // reordering the SET list requires changing those binds too.
        final String _query = "UPDATE  GameEntity SET breakPosition=?,apkSize=?,downLoadState=?  WHERE gameId= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so no partial write remains and the exception reaches
   * the caller.
   */
  @Override
  public void insertGame(final GameEntity gameEntity) {
    // Throws if the calling thread is already inside a suspending transaction of this database.
    // Every method here makes the same check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the entity through the bind method above,
      // executes it and releases the statement. The new row id is not passed back to the caller.
      __insertionAdapterOfGameEntity.insert(gameEntity);
      // Success must be marked after the write and before endTransaction; only then does
      // endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike, so the transaction never stays open. It commits
      // when marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose gid matches, inside a transaction. handle returns the count of deleted
   * rows, but the count is dropped, so a caller cannot tell a removed row from a gid that was
   * absent.
   */
  @Override
  public void deleteGame(final GameEntity gameEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGameEntity.handle(gameEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each given entity by gid in one transaction and returns the total count of changed
   * rows. Example: three entities of which two gids exist yield 2, and an empty argument list
   * yields 0. If any single update throws, the whole batch rolls back, including entities already
   * applied.
   */
  @Override
  public int updateGame(final GameEntity... gameEntity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per entity and sums the affected-row counts.
      // _total starts at 0, so that sum is the method's result.
      _total += __updateAdapterOfGameEntity.handleMultiple(gameEntity);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the commit in endTransaction
      // happens before the caller receives the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates three columns on every row whose gameId equals the argument: updateProgress goes to
   * breakPosition, apkSize to apkSize and downState to downLoadState. Example: ("g1", 5000, 20000,
   * 3) sets breakPosition 5000, apkSize 20000 and downLoadState 3 on all rows with gameId "g1",
   * and rows with other gameIds are untouched.
   */
  @Override
  public void updateGameBreakPoint(final String gameId, final long updateProgress,
      final long apkSize, final int downState) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. It has to be
    // released afterwards, which the finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameBreakPoint.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateProgress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, apkSize);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downState);
    _argIndex = 4;
    // A null gameId is bound as NULL. In SQL, gameId = NULL is never true, so the update then
    // changes no rows and raises no error.
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    // The transaction wraps only the execution. The binding above does not touch the database
    // contents, so it needs no transaction.
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is ignored, so a gameId with no matching
      // row passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the statement goes back for reuse
      // even when the update throws. _stmt must not be used after this line.
      __preparedStmtOfUpdateGameBreakPoint.release(_stmt);
    }
  }

  /**
   * Returns rows with downLoadState of at least 101 and appSort equal to 0, newest time first.
   * Example: among appSort 0 rows with (downLoadState 100, time 9), (101, 5) and (150, 8), the
   * result is the 150 row then the 101 row, and the 100 row is excluded.
   */
  @Override
  public List<GameEntity> getAllPlayGame() {
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=101 and appSort=0 order by time desc";
    // Takes a pooled query object sized for zero arguments. It must be returned with release once
    // the cursor is finished, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database with no cancellation signal. The false flag tells DBUtil not
    // to copy the cursor first, so the loop below reads the returned cursor directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, and lookup by name keeps the mapping correct whatever the
      // table's physical column order is.
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // Sizing the list with getCount avoids resizing while rows are added. An empty result gives
      // a count of 0.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop.
      // With no matching rows the method returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        // Each row becomes a fresh GameEntity filled setter by setter. Integer columns use getInt,
        // except breakPosition, apkSize, time and playTime, which use getLong to match their
        // setters.
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        // getString yields null for a NULL column, so String fields stored as null come back as
        // null rather than as empty text.
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query released second. Both sit in finally, so they run
      // even if a column lookup throws.
      _cursor.close();
      // After release the pooled query may be handed to another caller, so _statement is not
      // touched again.
      _statement.release();
    }
  }

  /**
   * Returns every row with appSort 0, whatever its downLoadState. The SQL has no ORDER BY, so the
   * list order is whatever SQLite yields, and callers that need a particular order must sort it
   * themselves.
   */
  @Override
  public List<GameEntity> getAllGame() {
    final String _sql = "SELECT * FROM GameEntity where appSort=0";
    // Zero-argument query taken from the pool; the finally block below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // The mapping is the same as in getAllPlayGame, giving one GameEntity per matching row.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item);
      }
      // An empty table, or one without any appSort 0 rows, gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a row by package name and returns the first match, or null when none exists. If
   * several rows share a pkgName, the SQL has no ORDER BY, so which one comes first is not fixed.
   */
  @Override
  public GameEntity getGameForPkgName(final String pkgName) {
    final String _sql = "SELECT * FROM GameEntity WHERE pkgName= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName binds NULL. pkgName = NULL never matches, so the method then returns null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      final GameEntity _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return;
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _result.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not, and on exceptions thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same lookup as getGameForPkgName, but on gameId and with no filter on downLoadState or
   * appSort. It returns the first matching row or null.
   */
  @Override
  public GameEntity getGameForId(final String gameId) {
    final String _sql = "SELECT * FROM GameEntity WHERE gameId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL, which matches no row, so the result is null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      final GameEntity _result;
      // Only the first row is read. Any further rows with the same gameId stay in the cursor and
      // are discarded when it closes.
      if(_cursor.moveToFirst()) {
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _result.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with downLoadState from 103 to 203 inclusive and appSort 1, newest time first.
   * Example: appSort 1 rows with downLoadState 102, 103, 203 and 204 keep only the 103 and 203
   * rows, and an appSort 0 row inside the range is excluded.
   */
  @Override
  public List<GameEntity> getDownSucLearnForTime() {
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort=1  order by time desc";
    // The query has no arguments, so the pooled query is sized 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // Mapping works as in the other list queries; the list keeps the SQL's time-descending
      // order.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with downLoadState from 103 to 203 inclusive whose appSort is any value in the
   * array, ordered by time descending. The SQL is built on each call because the IN list needs one
   * placeholder per array element.
   */
  @Override
  public List<GameEntity> getAllDownSucAppForTime(final int[] appSort) {
    // The SQL is assembled in pieces. The prefix must end with the opening parenthesis, since the
    // placeholders are appended right after it.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (");
    // appSort must not be null, since reading its length would throw NullPointerException. An
    // empty array produces "in ()", which SQLite accepts as never true, so the result is an empty
    // list.
    final int _inputSize = appSort.length;
    // appendPlaceholders writes n question marks separated by commas. Example: an array {0, 2}
    // yields "... appSort in (?,?)  order by time desc".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  order by time desc");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, so the argument count is just the array length. acquire
    // must get exactly this count for every placeholder to be bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in array order starting at index 1. Example: {0, 2} binds 0 at index 1 and
    // 2 at index 2. Duplicate values only repeat a placeholder; IN still matches each row once, so
    // no row is duplicated in the result.
    for (int _item : appSort) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // Once the query runs, mapping is the same as in the fixed-SQL list methods.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item_1;
        _item_1 = new GameEntity();
        _item_1.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item_1.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item_1.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item_1.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item_1.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item_1.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item_1.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item_1.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item_1.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item_1.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item_1.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item_1.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item_1.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item_1.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item_1.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item_1.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item_1.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item_1.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item_1.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item_1.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item_1.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item_1.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item_1.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path out of the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and IN binding as getAllDownSucAppForTime, but orders by playTime
   * descending, with time descending breaking ties. Example: rows with (playTime 300, time 10),
   * (300, 20) and (500, 5) come back as the 500 row, then the time 20 row, then the time 10 row.
   */
  @Override
  public List<GameEntity> getAllDownSucAppForPlayTime(final int[] appSort) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (");
    // A null array throws here, and an empty one yields an empty list, as in the sibling methods.
    final int _inputSize = appSort.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only this ORDER BY clause differs from the sibling methods, so changing the sort means
    // editing this string alone.
    _stringBuilder.append(")  order by playTime desc,time desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : appSort) {
      // Each array value goes to the next placeholder, starting at index 1.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // The list is filled in the SQL's playTime-then-time order.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item_1;
        _item_1 = new GameEntity();
        _item_1.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item_1.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item_1.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item_1.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item_1.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item_1.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item_1.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item_1.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item_1.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item_1.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item_1.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item_1.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item_1.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item_1.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item_1.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item_1.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item_1.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item_1.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item_1.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item_1.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item_1.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item_1.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item_1.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and IN binding as the other getAllDownSucAppFor methods, ordered by
   * playNum descending and then by time descending. Example: rows with (playNum 4, time 7), (4, 9)
   * and (1, 50) return the time 9 row, then the time 7 row, then the playNum 1 row.
   */
  @Override
  public List<GameEntity> getAllDownSucAppForPlayNum(final int[] appSort) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (");
    // A null array throws NullPointerException here; an empty array yields "in ()" and an empty
    // list.
    final int _inputSize = appSort.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // playNum is the primary sort key; time only orders rows whose playNum values are equal.
    _stringBuilder.append(")  order by playNum desc,time desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : appSort) {
      // Array values are bound in order to indexes 1 through the array length.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // The result keeps the playNum-then-time order from the SQL.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item_1;
        _item_1 = new GameEntity();
        _item_1.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item_1.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item_1.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item_1.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item_1.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item_1.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item_1.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item_1.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item_1.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item_1.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item_1.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item_1.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item_1.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item_1.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item_1.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item_1.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item_1.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item_1.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item_1.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item_1.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item_1.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item_1.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item_1.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and IN binding, ordered by playGold descending and then by time
   * descending. Example: rows with (playGold 10, time 3) and (10, 8) return the time 8 row first,
   * and a row with playGold 20 precedes both.
   */
  @Override
  public List<GameEntity> getAllDownSucAppForPlayGold(final int[] appSort) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (");
    // The array length sets both the placeholder count and the argument count; a null array throws
    // before any SQL runs.
    final int _inputSize = appSort.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // playGold is the primary sort key, with time breaking ties.
    _stringBuilder.append(")  order by playGold desc,time desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : appSort) {
      // Array values are bound in order, starting at index 1.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // The result keeps the playGold-then-time order from the SQL.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item_1;
        _item_1 = new GameEntity();
        _item_1.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item_1.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item_1.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item_1.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item_1.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item_1.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item_1.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item_1.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item_1.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item_1.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item_1.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item_1.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item_1.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item_1.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item_1.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item_1.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item_1.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item_1.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item_1.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item_1.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item_1.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item_1.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item_1.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and IN binding, ordered by apkSize descending and then by time
   * descending. Example: rows with apkSize 2000 and 500 return the 2000 row first, and rows with
   * equal apkSize fall back to newest time first.
   */
  @Override
  public List<GameEntity> getAllDownSucAppForApkSize(final int[] appSort) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (");
    // A null array throws here; an empty array produces "in ()" and an empty list.
    final int _inputSize = appSort.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // apkSize is the primary sort key, with time breaking ties.
    _stringBuilder.append(")  order by apkSize desc,time desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : appSort) {
      // Array values are bound in order, starting at index 1.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // The result keeps the apkSize-then-time order from the SQL.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item_1;
        _item_1 = new GameEntity();
        _item_1.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item_1.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item_1.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item_1.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item_1.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item_1.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item_1.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item_1.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item_1.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item_1.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item_1.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item_1.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item_1.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item_1.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item_1.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item_1.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item_1.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item_1.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item_1.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item_1.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item_1.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item_1.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item_1.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most 8 rows with downLoadState from 101 to 300 inclusive and appSort 0 or 2, newest
   * time first. Example: if 12 rows qualify, the 8 with the largest time values are returned; with
   * 3 qualifying rows, all 3 are returned.
   */
  @Override
  public List<GameEntity> getPopHisGame() {
    // The parentheses around the appSort test matter. Without them, or would bind looser than and,
    // and appSort 2 rows of any downLoadState would be admitted.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=101 and downLoadState<=300 and (appSort=0 or appSort=2) order by time desc  limit 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      // LIMIT applies before the cursor is read, so getCount here is at most 8.
      final List<GameEntity> _result = new ArrayList<GameEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameEntity _item;
        _item = new GameEntity();
        _item.setGid(_cursor.getInt(_cursorIndexOfGid));
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _item.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _item.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _item.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _item.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _item.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _item.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _item.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _item.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _item.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _item.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _item.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _item.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _item.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _item.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _item.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _item.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
        _result.add(_item);
      }
      // The list never holds more than 8 entities and is empty when no row qualifies.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An overload of getPopHisGame that takes a gameId and returns one row: the first with that
   * gameId and a downLoadState of at least 103, or null when none qualifies. Unlike the list
   * version, it has no upper bound on downLoadState and no appSort filter.
   */
  @Override
  public GameEntity getPopHisGame(final String gameId) {
    // The SQL has no ORDER BY, so when several rows qualify, which one is returned is not fixed by
    // the query.
    final String _sql = "SELECT  * FROM GameEntity where downLoadState>=103 and gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL, matches nothing and makes the method return null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      final GameEntity _result;
      // Only the first returned row is mapped; false here leads to the null result.
      if(_cursor.moveToFirst()) {
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _result.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row with the given gameId and a downLoadState from 103 to 203 inclusive. The
   * time-descending order makes it the qualifying row with the latest time. Example: qualifying
   * rows with time 100 and 250 return the time 250 row, and a row with downLoadState 204 is never
   * chosen.
   */
  @Override
  public GameEntity getDownSucGameForId(final String gameId) {
    final String _sql = "SELECT  * FROM GameEntity where gameId=? and  downLoadState>=103 and downLoadState<=203  order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL, which matches no row, so the result is null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfAbbreviatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviatedName");
      final int _cursorIndexOfAppFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "appFilePath");
      final int _cursorIndexOfDownLoadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downLoadState");
      final int _cursorIndexOfInstallFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installFailNum");
      final int _cursorIndexOfStartFailNum = CursorUtil.getColumnIndexOrThrow(_cursor, "startFailNum");
      final int _cursorIndexOfBreakPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "breakPosition");
      final int _cursorIndexOfApkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "apkSize");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAppVerName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerName");
      final int _cursorIndexOfAppVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVerCode");
      final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "playNum");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playTime");
      final int _cursorIndexOfPlayGold = CursorUtil.getColumnIndexOrThrow(_cursor, "playGold");
      final int _cursorIndexOfInstallDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "installDesktop");
      final int _cursorIndexOfNeedPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "needPlugin");
      final int _cursorIndexOfAppSort = CursorUtil.getColumnIndexOrThrow(_cursor, "appSort");
      final int _cursorIndexOfH5LinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "h5LinkUrl");
      final GameEntity _result;
      // Because of the ORDER BY, the first row is the most recent by time; later rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new GameEntity();
        _result.setGid(_cursor.getInt(_cursorIndexOfGid));
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setAppType(_cursor.getString(_cursorIndexOfAppType));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setPkgName(_cursor.getString(_cursorIndexOfPkgName));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppDesc(_cursor.getString(_cursorIndexOfAppDesc));
        _result.setAbbreviatedName(_cursor.getString(_cursorIndexOfAbbreviatedName));
        _result.setAppFilePath(_cursor.getString(_cursorIndexOfAppFilePath));
        _result.setDownLoadState(_cursor.getInt(_cursorIndexOfDownLoadState));
        _result.setInstallFailNum(_cursor.getInt(_cursorIndexOfInstallFailNum));
        _result.setStartFailNum(_cursor.getInt(_cursorIndexOfStartFailNum));
        _result.setBreakPosition(_cursor.getLong(_cursorIndexOfBreakPosition));
        _result.setApkSize(_cursor.getLong(_cursorIndexOfApkSize));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setAppVerName(_cursor.getString(_cursorIndexOfAppVerName));
        _result.setAppVerCode(_cursor.getInt(_cursorIndexOfAppVerCode));
        _result.setPlayNum(_cursor.getInt(_cursorIndexOfPlayNum));
        _result.setPlayTime(_cursor.getLong(_cursorIndexOfPlayTime));
        _result.setPlayGold(_cursor.getInt(_cursorIndexOfPlayGold));
        _result.setInstallDesktop(_cursor.getInt(_cursorIndexOfInstallDesktop));
        _result.setNeedPlugin(_cursor.getInt(_cursorIndexOfNeedPlugin));
        _result.setAppSort(_cursor.getInt(_cursorIndexOfAppSort));
        _result.setH5LinkUrl(_cursor.getString(_cursorIndexOfH5LinkUrl));
      } else {
        _result = null;
      }
      // Either the newest qualifying entity or null; callers must handle both.
      return _result;
    } finally {
      // Cleanup order matches the other queries: close the cursor, then return the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
