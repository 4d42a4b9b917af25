/*
 * Drives startup as a chain of asynchronous calls: guest login, then promotion info, then app
 * config, then installDefaultApk, which finally reports to the view through initConfigSuc. A
 * failure in promotion info or config does not stop the chain. A login failure shows a dialog
 * whose two buttons both continue to installDefaultApk. installDefaultApk may copy a bundled APK
 * out of the assets and insert or update its database record. Its finally block always hands the
 * game id, or null, to the view. onDestory dismisses any dialog still showing.
 */
package com.dn.cpyr.yxhj.hlyxc.module.splash.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.FileUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;
import com.dn.cpyr.yxhj.hlyxc.module.splash.ApkConfig;

import java.io.File;

public class StartPresenter extends BasePresenter<StartContract.view> implements StartContract.GuestLogin {

    /**
     * Kept so onDestory can dismiss it if the screen is destroyed while it is showing.
     */
    public Dialog dialog;

    public static final float RequestLaunchSeconds = 0.5f;

    public StartPresenter(StartContract.view pView) {
        super(pView);
    }

    @Override
    public void guestLogin() {
        DataManager.getInstance().guestLogin(this, new InfoDataCallback<GuestLoginDataInfo>() {
            @Override
            public void onResponse(String code, GuestLoginDataInfo data) {
                getPromoteInfo();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Keeps the dialog from being attached to an activity that is already closing.
                if (baseView.getTargetActivity().isFinishing()) {
                    return;
                }
                // Both buttons call installDefaultApk, so an offline start still reaches the next
                // screen, with at most the bundled game.
                dialog = DialogManager.createNoAdDialog(baseView.getTargetActivity(),
                        "提示","确定","当前网络连接失败，\n仅能体验部分单机游戏！\n稍后请确保网络通畅\n畅玩所有游戏并获得奖励！", v -> installDefaultApk(),v -> installDefaultApk());
            }
        });
    }

    private void getPromoteInfo() {
        DataManager.getInstance().getPromoteInfo(new InfoDataCallback<PromoteInfo>() {
            @Override
            public void onResponse(String code, PromoteInfo data) {
                // Stored in a static field on PushManager for use elsewhere; on failure the
                // previous value stays.
                PushManager.promoteInfo = data;
                getAppConfig();
            }

            @Override
            public void onFailure(String code, String msg) {
                getAppConfig();
            }
        });
    }

    private void getAppConfig() {
        DataManager.getInstance().getGameConfig(this, new InfoDataCallback<GameConfigDataInfo>() {
            @Override
            public void onResponse(String code, GameConfigDataInfo data) {
                // A null payload is not saved, but the chain continues either way.
                if (data != null) {
                    SpManager.putAppConfigData(data);
                }
                installDefaultApk();
            }

            @Override
            public void onFailure(String code, String msg) {
                installDefaultApk();
            }
        });
    }

    private GameDetailData getLocalGameData() {
        // Parses the gameInfo JSON loaded by ApkConfig.init; the caller treats a null result or an
        // empty game id as no bundled game.
        return GsonUtil.parseJsonWithGson(ApkConfig.gameInfo, GameDetailData.class);
    }
    private void toNextPage(final long time,String result){
        // This is the only place the view is told to move on.
        baseView.initConfigSuc(result);
    }
    public void installDefaultApk() {
        // The whole body runs as a task handed to ThreadManager.getmLoogPool(), which includes the
        // asset copy and the database writes.
        ThreadManager.getmLoogPool().execute(()->{
            final long time = System.currentTimeMillis();
            // Stays null unless a bundled game with a non-empty id is found; null sends the splash
            // straight to the main screen.
            String temp = null;
            try {
                if(ApkConfig.openLocalApk){
                    final GameDetailData gameDetailData = getLocalGameData();
                    if (gameDetailData != null && !StringUtil.isStringEmpty(gameDetailData.getGameId())) {
                        // Set before the early returns below, so the finally block still passes
                        // the id even when the copy is skipped.
                        temp = gameDetailData.getGameId();
                        GameEntity gameEntityBase = DBManager.getGameForId(gameDetailData.getGameId());
                        // 103 is the state written below when the copied file exists. A record
                        // already at 103 or higher is left alone, and returning here still runs
                        // the finally block.
                        if (gameEntityBase != null&&gameEntityBase.getDownLoadState() >= 103) {
                            return;
                        }

                        // With no fileName, nothing is copied or stored, but the id is still
                        // reported.
                        if (!TextUtils.isEmpty(ApkConfig.fileName)) {
                            //复制给内置的应用用ApkConfig.fileName
                            final String storagePath = ApkConfig.getStoragePath();
                            FileUtils.copyFilesFromAssets(baseView.getTargetActivity(), ApkConfig.fileName, storagePath);
                            //ApkConfig.fileName复制后的路径
                            final String apkPath = ApkConfig.getApkPath(ApkConfig.fileName);
                            LogUtils.d("复制的apk路径:"+apkPath);
                            gameDetailData.setGameId(gameDetailData.getGameId());
                            SpManager.putLocalGameData(gameDetailData);

                            int state = 103;
                            // If the copy produced no file, the record gets state 100 instead of
                            // 103; for example, an asset name that does not match any asset yields
                            // 100.
                            if(!new File(apkPath).exists()){
                                state = 100;
                            }
                            if (gameEntityBase == null) {
                                final GameEntity gameEntity = new GameEntity(gameDetailData.getGameId(), gameDetailData.getAppType(), gameDetailData.getDownloadUrl(), gameDetailData.getIconUrl(), gameDetailData.getPkgName(), gameDetailData.getAppName(), gameDetailData.getAppDesc(), gameDetailData.getAbbreviatedName(), System.currentTimeMillis(), gameDetailData.getAppVerName(), CommonUtil.stringParseInt(gameDetailData.getAppVerCode()), 0, 0L, 0, 0L, 0, 0, 0, "");
                                gameEntity.setDownLoadState(state);
                                // apkSize is read as megabytes and stored as bytes, for example
                                // "12.5" becomes 12.5 × 1024 × 1024 = 13107200; the cast drops any
                                // fractional byte.
                                gameEntity.setApkSize((long) (CommonUtil.stringParseFloat(gameDetailData.getApkSize()) * 1024 * 1024));

                                gameEntity.setAppFilePath(apkPath);
                                DBManager.insertGame(gameEntity);
                                LogUtils.d("gameEntity:"+gameEntity);
                            } else {
                                //说明数据库存在，重新更新数据库数据
                                final GameEntity gameEntity = gameEntityBase.updateEntity(gameDetailData);
                                gameEntity.setDownLoadState(state);
                                gameEntity.setAppFilePath(apkPath);
                                DBManager.updateGame(gameEntity);
                            }
                            TJManager.onEvent(baseView.getTargetActivity(), "onAppFristInstallSucc");

                        }
                    } else {
                        // Returning inside try still runs finally, which reports null to the view.
                        Log.d("MultipleGameApp", "内置游戏为空,或者gameId不存在");
                        return ;
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // Each run of the task ends with exactly one call to the view, on both the success
                // and the failure paths.
                toNextPage(time,temp);
            }

        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Cleared after dismissing, so a later call does not dismiss the same dialog again.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
