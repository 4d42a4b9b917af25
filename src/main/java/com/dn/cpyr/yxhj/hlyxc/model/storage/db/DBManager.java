/*
 * Static access layer over the Room database's game DAO, whose rows are GameEntity records. Most
 * methods run their query on ThreadManager's big pool and hand the result to the main thread
 * through callbackToMain. Others run synchronously on the calling thread: the single-argument
 * getGameForId, getPopHisGame(String) and getGameForPackage, insertGame, updateGamePlayNum,
 * updateGameState(String, int) and updateGameBreakPosition. Play-gold and play-time increments
 * read, modify and write the row under the DBManager class lock so that concurrent pool tasks
 * serialize. updateGameState(String, int) maps numeric download-state codes onto counter and
 * break-position resets.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.db;

import android.os.Handler;

import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.AppDataBase;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import java.util.List;

public class DBManager {

    /**
     * clickId picks the sort order from 0 to 4, and every branch passes the same filter array {0,
     * 1} to the DAO. Any other clickId leaves the list null, and the callback receives null.
     */
    public static void getCanCleanApp(int clickId, DBcallback<List<GameEntity>> callback) {
        try {
            ThreadManager.getmBigPool().execute(() -> {
                List<GameEntity> list = null;
                switch (clickId) {
                    /*按时间排序*/
                    case 0:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForTime(new int[]{0, 1});
                        break;
                    /*按使用时长排序*/
                    case 1:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForPlayTime(new int[]{0, 1});
                        break;
                    /*按使用次数排序*/
                    case 2:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForPlayNum(new int[]{0, 1});
                        break;
                    /*按消耗金币数排序*/
                    case 3:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForPlayGold(new int[]{0, 1});
                        break;
                    /*按占用容量排序*/
                    case 4:
                        list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForApkSize(new int[]{0, 1});
                        break;

                }
                callbackToMain(list, callback);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按排序方式获取下载成功的游戏
     *
     * @param clickId  排序方式
     * @param callback 回调函数
     */
    public static void getMyDownSucGame(int clickId, DBcallback<List<GameEntity>> callback) {
        // Same sort-order switch as getCanCleanApp, but each query passes {0, 2} instead of {0,
        // 1}. An unknown clickId likewise delivers null.
        try {
            ThreadManager.getmBigPool().execute(() -> {
                List<GameEntity> list =null;
                switch (clickId) {
                    /*按时间排序*/
                    case 0:
                        list= AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForTime(new int[]{0, 2});
                        break;
                    /*按使用时长排序*/
                    case 1:
                        list= AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForPlayTime(new int[]{0, 2});
                        break;
                    /*按使用次数排序*/
                    case 2:
                        list= AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForPlayNum(new int[]{0, 2});
                        break;
                    /*按消耗金币数排序*/
                    case 3:
                        list= AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForPlayGold(new int[]{0, 2});
                        break;
                    /*按占用容量排序*/
                    case 4:
                        list= AppDataBase.getInstance(DataCenter.getInstance().getContext())
                                .gameDao().getAllDownSucAppForApkSize(new int[]{0, 2});
                        break;
                }

                callbackToMain(list, callback);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Looks the row up by game id on the pool thread. When it is absent, the whole given entity is
     * inserted. When it exists, only the link URL, package name, app name and icon are copied onto
     * the stored row, so its counters, download state and time stay as they were.
     */
    public static void insertOrUpdateH5App(GameEntity entity) {
        ThreadManager.getmBigPool().execute(() -> {
            GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getGameForId(entity.getGameId());
            LogUtils.d("数据库中存在的数据-->" + GsonUtil.toJsonStringWithGson(gameEntity));
            if (gameEntity == null) {
                AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().insertGame(entity);
            } else {
                gameEntity.setH5LinkUrl(entity.getH5LinkUrl());
                gameEntity.setPkgName(entity.getPkgName());
                gameEntity.setAppName(entity.getAppName());
                gameEntity.setIconUrl(entity.getIconUrl());
                AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().updateGame(gameEntity);
            }

        });
    }

    /**
     * Loads the DAO's pop-history list on the pool thread and delivers it on the main thread.
     */
    public static void getPopHisGame(DBcallback callback) {
        ThreadManager.getmBigPool().execute(() -> {
            List<GameEntity> list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getPopHisGame();
            callbackToMain(list, callback);
        });
    }

    public static void getGameForId(String gameId, DBcallback callback) {
        ThreadManager.getmBigPool().execute(() -> {
            GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getGameForId(gameId);
            callbackToMain(gameEntity, callback);
        });
    }

    /**
     * Synchronous lookup on the calling thread; returns whatever the DAO returns for the id.
     */
    public static GameEntity getGameForId(String gameId) {
        return AppDataBase.getInstance(DataCenter.getInstance().getContext())
                .gameDao().getGameForId(gameId);

    }

    /**
     * Returns true only when the DAO finds a pop-history row for the package name.
     */
    public static boolean getPopHisGame(String packageName) {
        GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                .gameDao().getPopHisGame(packageName);
        return entity != null;
    }

    /**
     * 按时间获取下载成功的应用
     *
     * @param callback
     */
    public static void getAllDownSucLearnApp(DBcallback callback) {
        // The catch below covers only task submission, not errors inside the query.
        try {
            ThreadManager.getmBigPool().execute(() -> {
                List<GameEntity> list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().getDownSucLearnForTime();
                callbackToMain(list, callback);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Gives the same result as getMyDownSucGame with clickId 0: time order with the filter {0, 2}.
     */
    public static void getAllDownSucGame(DBcallback callback) {
        try {
            ThreadManager.getmBigPool().execute(() -> {
                List<GameEntity> list = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().getAllDownSucAppForTime(new int[]{0, 2});
                callbackToMain(list, callback);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the DAO's result for the id to callbackToMain on the main thread, including null when
     * nothing matches.
     */
    public static void getDownSucGameForId(String gameId, DBcallback callback) {
        ThreadManager.getmBigPool().execute(() -> {
            GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getDownSucGameForId(gameId);
            callbackToMain(gameEntity, callback);
        });
    }

    /**
     * The time is stamped on the caller's thread before the write is queued, so it records when
     * the call was made. The entity object itself is handed to the pool thread, and changes the
     * caller makes to it before the write runs are written too.
     */
    public static void updateGame(GameEntity entity) {
        entity.setTime(System.currentTimeMillis());
        ThreadManager.getmBigPool().execute(() -> {
            AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().updateGame(entity);
        });

    }

    /**
     * 入库
     *
     * @param entity
     */

    public static void insertGame(GameEntity entity) {
        // Runs synchronously; if a row with the same game id already exists, nothing is written,
        // so an existing row is never overwritten and no duplicate is inserted.
        try {
            GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getGameForId(entity.getGameId());
            if (gameEntity != null) {
                // 存在直接返回
                return;
            }
            AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().insertGame(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除游戏
     *
     * @param gamePackage
     */
    public static void deleteGame(String gamePackage) {
        // Looks the row up by package name and deletes it; an unknown package is a no-op.
        ThreadManager.getmBigPool().execute(() -> {
            GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getGameForPkgName(gamePackage);
            if (gameEntity != null) {
                AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().deleteGame(gameEntity);
            }
        });
    }

    /**
     * 更新游戏的playGold
     *
     * @param packageName
     * @param playGole
     */
    public static void updateGamePlayGold(String packageName, int playGole) {
        // The read, add and write run inside the class lock so that two increments for the same
        // package cannot both read the old value. For example, with playGold 50, adding 20 stores
        // 70. The early return on a missing row exits the synchronized block and releases the
        // lock.
        ThreadManager.getmBigPool().execute(() -> {
            synchronized (DBManager.class) {
            try {
                GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().getGameForPkgName(packageName);
                LogUtils.d("更新金币-->" + playGole + " 包名:->" + packageName + " 查询结果-->" + gameEntity);
                if (gameEntity == null) {
                    return;
                }
                gameEntity.setPlayGold(gameEntity.getPlayGold() + playGole);
                gameEntity.setTime(System.currentTimeMillis());
                AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().updateGame(gameEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
        });
    }

    public static GameEntity getGameForPackage(String packageName) {
        return AppDataBase.getInstance(DataCenter.getInstance().getContext())
                .gameDao().getGameForPkgName(packageName);
    }

    /**
     * Asynchronous form of getGameForPackage; the result, possibly null, arrives on the main
     * thread.
     */
    public static void getGameForPackage(String packageName, DBcallback callback) {
        ThreadManager.getmBigPool().execute(() -> {
            GameEntity gameEntity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getGameForPkgName(packageName);
            callbackToMain(gameEntity, callback);
        });

    }

    /**
     * 更新游戏的玩游戏的时长
     */
    public static void updateGamePlayTime(String packages, long time) {
        // Adds time to the stored play time under the same class lock as the gold update. For
        // example, 120000 plus 30000 gives 150000. It also refreshes the row's time stamp.
        ThreadManager.getmBigPool().execute(() -> {
            synchronized (DBManager.class) {
            try {
                GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().getGameForPkgName(packages);
                LogUtils.d("entity:" + entity);
                if (entity == null) {
                    return;
                }
                entity.setPlayTime(entity.getPlayTime() + time);
                entity.setTime(System.currentTimeMillis());
                AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().updateGame(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            }

        });

    }

    /**
     * 更新游戏玩玩的次数
     */
    public static GameEntity updateGamePlayNum(String id) {
        // Runs synchronously and does not take the class lock, unlike the gold and play-time
        // updates. Returns the updated entity, or null when the id is unknown or the update
        // throws.
        GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                .gameDao().getGameForId(id);
        if (entity == null) {
            return null;
        }
        try {
            entity.setPlayNum(entity.getPlayNum() + 1);
            entity.setTime(System.currentTimeMillis());
            AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().updateGame(entity);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 更新游戏的playTime
     *
     * @param gameId
     * @param playTime
     */
    public static void updateGamePlayTimeForGameId(String gameId, long playTime) {
        // Same locked increment as updateGamePlayTime, but it finds the row by game id instead of
        // package name.
        ThreadManager.getmBigPool().execute(() -> {
            synchronized (DBManager.class) {
            try {
                GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().getGameForId(gameId);
                LogUtils.d("entity:" + entity);
                if (entity == null) {
                    return;
                }
                entity.setPlayTime(entity.getPlayTime() + playTime);
                entity.setTime(System.currentTimeMillis());
                AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().updateGame(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            }

        });
    }

    /**
     * Sets the state and local path, stamps the time, then passes the number of rows updated to
     * the callback. The callback runs on the pool thread, not through callbackToMain. An unknown
     * id returns without ever calling the callback.
     */
    public static void updateGameState(String gameId, int stateCode, String localPath, DBcallback callback) {
        ThreadManager.getmBigPool().execute(() -> {
            GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().getGameForId(gameId);
            if (entity == null) {
                return;
            }
            try {
                entity.setDownLoadState(stateCode);
                entity.setAppFilePath(localPath);
                entity.setTime(System.currentTimeMillis());
                int updateNum = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                        .gameDao().updateGame(entity);
                LogUtils.d("状态更新:" + updateNum + " state:" + stateCode);
                callback.callBack(updateNum);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * 更新游戏的downLoadState
     *
     * @param gameId
     * @param downLoadState
     */
    public static GameEntity updateGameState(String gameId, int downLoadState) {

        // Synchronous; an unknown id or an exception returns null, otherwise the saved entity is
        // returned. Code 100 clears the break position, 203 clears the start-fail count, and 200
        // clears the install-fail count and the break position.
        GameEntity entity = AppDataBase.getInstance(DataCenter.getInstance().getContext())
                .gameDao().getGameForId(gameId);
        if (entity == null) {
            return null;
        }
        try {
            if (downLoadState == 100) {
                //重置起始位置
                entity.setBreakPosition(0);
            }
            if (downLoadState == 203) {
                //重置启动失败次数
                entity.setStartFailNum(0);
            }
            if (downLoadState == 200) {
                //重置安装失败次数
                entity.setInstallFailNum(0);
                //重置起始位置
                entity.setBreakPosition(0);
            }
            // The new state is stored before the 201 and 202 checks, so those branches can still
            // override it with 100.
            entity.setDownLoadState(downLoadState);
            entity.setTime(System.currentTimeMillis());
            // Code 201 counts install failures. Starting from 0, three calls leave the count at 3
            // with state 201. The fourth call sees 3, resets the count to 0, clears the break
            // position and stores state 100 instead of 201.
            if (downLoadState == 201) {
                int num = entity.getInstallFailNum();
                if (num < 3) {
                    //未超过3次
                    entity.setInstallFailNum(num + 1);
                } else {
                    entity.setInstallFailNum(0);
                    //如果超过3次
                    //进行重置操作
                    //1.重置断点位置
                    entity.setBreakPosition(0);
                    //2.重置下载状态
                    entity.setDownLoadState(100);
                }
            }
            // Code 202 applies the same rule to start failures: three failures are counted, and
            // the fourth resets the count and break position and stores state 100.
            if (downLoadState == 202) {
                int num = entity.getStartFailNum();
                if (num < 3) {
                    //未超过3次
                    entity.setStartFailNum(num + 1);
                } else {
                    entity.setStartFailNum(0);
                    //如果超过3次
                    //进行重置操作
                    //1.重置断点位置
                    entity.setBreakPosition(0);
                    //2.重置下载状态
                    entity.setDownLoadState(100);
                }
            }
            AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().updateGame(entity);
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 更新断点位置
     */
    public static void updateGameBreakPosition(String packageName, long position, long downLength, int downLoadState) {
        // One DAO update keyed by package name, with no read first, that writes position, length
        // and state together; it runs on the calling thread.
        try {
            AppDataBase.getInstance(DataCenter.getInstance().getContext())
                    .gameDao().updateGameBreakPoint(packageName, position, downLength, downLoadState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Result callback used by the asynchronous methods; the raw-typed overloads pass either a list
     * or a single entity.
     */
    public interface DBcallback<T> {
        void callBack(T obj);
    }

    /**
     * Creates a Handler on the main looper for each call and posts the delivery, so the callback
     * always runs later on the main thread. A null callback is skipped.
     */
    public static void callbackToMain(Object obj, DBcallback callback) {
        new Handler(DataCenter.getInstance().getContext().getMainLooper()).post(() -> {
            if (callback != null) {
                callback.callBack(obj);
            }
        });

    }
}
