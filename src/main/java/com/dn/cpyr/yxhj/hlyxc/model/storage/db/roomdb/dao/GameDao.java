/*
 * Declares the queries Room implements over GameEntity: lookups by gameId or package name,
 * whole-row insert, update and delete, and filtered lists. The lists select rows by inclusive
 * downLoadState ranges and appSort values, then order them newest first by time or by a counter
 * with time breaking ties.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;

import java.util.List;

@Dao
public interface GameDao {
    @Query("SELECT * FROM GameEntity where appSort=0")
    List<GameEntity> getAllGame();

    /**
     * gameId carries a unique index, so at most one row matches; none gives null.
     */
    @Query("SELECT * FROM GameEntity WHERE gameId= :gameId")
    GameEntity getGameForId(String gameId);

    /**
     * pkgName is not unique, so when several rows share it only one of them is returned.
     */
    @Query("SELECT * FROM GameEntity WHERE pkgName= :pkgName")
    GameEntity getGameForPkgName(String pkgName);

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a gameId that already exists
     * throws because of the unique index.
     */
    @Insert
    void insertGame(GameEntity game);

    /**
     * @return the number of games updated.
     */
    @Update
    int updateGame(GameEntity... game);

    /**
     * Room matches the row to delete by its primary key gid, so an entity without the stored gid
     * removes nothing.
     */
    @Delete
    void deleteGame(GameEntity game);

    /**
     * 获取最近的最多8条历史app，按时间倒序
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=101 and downLoadState<=300 and (appSort=0 "
            +"or appSort=2) order by time desc  limit 8")
    List<GameEntity> getPopHisGame();


    /**
     * Unlike the history query, this has no upper downLoadState bound and no row limit.
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=101 and appSort=0 order by time desc")
    List<GameEntity> getAllPlayGame();

    /**
     * 根据游戏id获取downLoadState在103到203之间的game
     */
    @Query("SELECT  * FROM GameEntity where gameId=:gameId and  downLoadState>=103 and downLoadState<=203  order by time desc")
    GameEntity getDownSucGameForId(String gameId);

    /**
     * 获取downLoadState在103到203之间且appSort在sorts中的app，按时间倒序
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (:sorts)  order by time desc")
    List<GameEntity> getAllDownSucAppForTime(int[] sorts);

    /**
     * 获取downLoadState在103到203之间且appSort在sorts中的app，按apk大小倒序
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (:sorts)  order by apkSize desc,time desc")
    List<GameEntity> getAllDownSucAppForApkSize(int[] sorts);

    /**
     * Same filter as the other lists of successful downloads; only the first sort key changes, so
     * two rows with equal playNum come out newest first.
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (:sorts)  order by playNum desc,time desc")
    List<GameEntity> getAllDownSucAppForPlayNum(int[] sorts);
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (:sorts)  order by playTime desc,time desc")
    List<GameEntity> getAllDownSucAppForPlayTime(int[] sorts);
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort in (:sorts)  order by playGold desc,time desc")
    List<GameEntity> getAllDownSucAppForPlayGold(int[] sorts);

    /**
     * 根据游戏id获取downLoadState不小于103的game
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and gameId=:gameId")
    GameEntity getPopHisGame(String gameId);


    /**
     * 获取downLoadState在103到203之间且appSort为1的app，按时间倒序
     */
    @Query("SELECT  * FROM GameEntity where downLoadState>=103 and downLoadState<=203 and appSort=1  order by time desc")
    List<GameEntity> getDownSucLearnForTime();


    //更新下载断点、apk大小和下载状态
    @Query("UPDATE  GameEntity SET breakPosition=:position,apkSize=:appSize,downLoadState=:downLoadState  WHERE gameId= :gameId")
    void updateGameBreakPoint(String gameId, long position, long appSize,int downLoadState);
}
