/*
 * Routes a game record to installing, launching, its detail screen or an H5 page, based on the
 * record's fields and the stored app config. checkOutInstall chooses between an external-install
 * path and an internal path, and reports the outcome through InstallCallback. openDetailActivity
 * and startApp first turn a GameEntity or ItemGameInfo into a GameEntity, then branch on its
 * appSort. For appSort 2, both save the record as an H5 app with state 203 before opening its
 * link.
 */
package com.dn.cpyr.yxhj.hlyxc.model.utils;

import android.content.Context;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.h5.H5AppActivity;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 针对app项目 使用的工具类
 * 部分一般方法放 {@link  AppUtils}
 **/
public class AppExtUtils {


    public static void checkOutInstall(Context context, GameEntity gameEntity, boolean wantStart, InstallCallback callback) {

        // With no callback, the method returns before doing anything at all.
        if (callback == null) return;

        GameConfigDataInfo appConfigData = SpManager.getAppConfigData();

        // The external path is taken when the entity's own flag is 1 or when the config's
        // installDesktop list contains the package name; a null config or list falls back to the
        // entity flag.
        if (gameEntity.getInstallDesktop() == 1
                || (appConfigData != null && appConfigData.getInstallDesktop() != null &&
                appConfigData.getInstallDesktop().contains(gameEntity.getPkgName()))) {

            LogUtils.d("进入安装到外部流程....");

            // The package is not installed yet, so the stored APK path decides the outcome: an
            // empty path or a missing file deletes the DB record and reports (true, false).
            if (!AppUtils.isApkExist(context, gameEntity.getPkgName())) {
                if (StringUtil.isStringEmpty(gameEntity.getAppFilePath())) {
                    DBManager.deleteGame(gameEntity.getPkgName());
                    Toast.makeText(context, "安装文件已损坏,请重新下载", Toast.LENGTH_SHORT).show();
                    callback.onResult(true, false);
                    // Only this branch posts MainHisEvent; the missing-file branch below reports
                    // the same result without posting it.
                    EventBus.getDefault().post(new MainHisEvent());
                    return;
                }
                File file = new File(gameEntity.getAppFilePath());
                if (file.exists()) {
                    AppUtils.installApp(context, file);

                    // The callback reports (true, true) as soon as installApp is called, without
                    // waiting for the install to finish.
                    callback.onResult(true, true);
                } else {
                    DBManager.deleteGame(gameEntity.getPkgName());
                    Toast.makeText(context, "安装文件已损坏,请重新下载", Toast.LENGTH_SHORT).show();

                    callback.onResult(true, false);
                }
            } else {
                // The package is already installed: a launch event is logged, the game state
                // becomes 203, and the APK file is deleted before the callback runs.
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("game", gameEntity.getAppName());
                TJManager.onEventObject(GameApplication.getApp(), "onGameLaunchSucc", eventMap);
                DBManager.updateGameState(gameEntity.getGameId(), 203);
                AppUtils.deleteFileForPath(gameEntity.getAppFilePath());

                callback.onResult(true, true);

                // wantStart true launches the package directly; false opens the loading screen for
                // the game id instead.
                if (wantStart) AppUtils.startApk(context, gameEntity.getPkgName());
                else GameLoadingActivity.toGameLoadingActivity(context, gameEntity.getGameId());
            }
        } else {
            LogUtils.d("进入安装到内部流程....");

            // The caller always receives (false, false) here, and the loading screen opens only
            // when wantStart is false.
            if (!wantStart) GameLoadingActivity.toGameLoadingActivity(context, gameEntity.getGameId());
            callback.onResult(false, false);
        }
    }

    /**
     * Objects of any other type, and appSort values other than 0, 1 or 2, open nothing.
     */
    public static void openDetailActivity(Context context, Object obj) {
        GameEntity entity = null;
        if (obj instanceof GameEntity) {
            entity = (GameEntity) obj;
        } else if (obj instanceof ItemGameInfo) {
            entity = ((ItemGameInfo) obj).toGameEntity();
        }

        if (entity == null) return;

        switch (entity.getAppSort()) {
            case 0:
                GameDetailActivity.toDetailActivity(context, entity.getGameId());
                break;
            case 1:
                GameDetailActivity.learnToDetailActivity(context, entity.getGameId());
                break;
            case 2:
                // H5 应用
                if (!StringUtil.isStringEmpty(entity.getH5LinkUrl())) {
                    // The state is set before the insert so the saved H5 record carries 203; an
                    // empty link skips both saving and opening.
                    entity.setDownLoadState(203);
                    LogUtils.d("h5entity->" + GsonUtil.toJsonStringWithGson(entity));
                    DBManager.insertOrUpdateH5App(entity);
                    H5AppActivity.toH5AppActivity(context, entity.getH5LinkUrl(), entity.getGameId(), "2", entity.getPkgName());
                }
                break;
        }
    }

    public static void startApp(Context context, Object obj) {
        GameEntity entity = null;
        if (obj instanceof GameEntity) {
            entity = (GameEntity) obj;
        } else if (obj instanceof ItemGameInfo) {
            entity = ((ItemGameInfo) obj).toGameEntity();
        }

        if (entity == null) return;

        switch (entity.getAppSort()) {
            case 0:
            case 1:
                // Sorts 0 and 1 share the loading screen here, unlike openDetailActivity, which
                // uses separate detail entry points.
                GameLoadingActivity.toGameLoadingActivity(context, entity.getGameId());
                break;
            case 2:
                // H5 应用
                if (!StringUtil.isStringEmpty(entity.getH5LinkUrl())) {
                    LogUtils.d("h5entity->" + GsonUtil.toJsonStringWithGson(entity));
                    entity.setDownLoadState(203);
                    DBManager.insertOrUpdateH5App(entity);
                    H5AppActivity.toH5AppActivity(context, entity.getH5LinkUrl(), entity.getGameId(), "2", entity.getPkgName());
                }
                break;
        }
    }

    /**
     * isInstall is true only on the external path; isExist is true when the APK was handed to the
     * installer or the package was already installed.
     */
    public interface InstallCallback {
        public void onResult(boolean isInstall, boolean isExist);

    }
}
