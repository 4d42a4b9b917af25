/*
 * Loads a game's detail record, copies it into the local game database and passes both to the
 * view. getGameDetailInfo asks DataManager for the detail. On success, or when a matching local
 * copy is used after a failure, it calls updateDbData, which inserts or updates the stored entity
 * by game id. The entity gets download state 103 when its package is listed in the app config's
 * install-desktop value and is already installed. startApk reuses this path by fetching the detail
 * again after an external install check succeeds.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.splash.ApkConfig;

import org.greenrobot.eventbus.EventBus;

public class GameDetailPresenter extends BasePresenter<GameDetailContract.view> implements GameDetailContract.GameDetailActions {

    public String downTag;

    public GameDetailPresenter(GameDetailContract.view baseView) {
        super(baseView);
    }

    /**
     * 判断installDesktop里面是否有本包名,有就检查是否已安装
     *
     * @param pkgName 包名
     */
    private boolean isInstallOut(String pkgName) {
        // Only packages named in the stored config's install-desktop value are checked against
        // installed apps; with no config, or no such value, the result is false.
        GameConfigDataInfo gameConfigDataInfo = SpManager.getAppConfigData();
        if (gameConfigDataInfo == null || gameConfigDataInfo.getInstallDesktop() == null)
            return false;
        if (gameConfigDataInfo.getInstallDesktop().contains(pkgName)) {
            return AppUtils.isApkExist(baseView.getTargetActivity(), pkgName);
        }
        return false;
    }

    private void updateDbData(GameDetailData dataBean) {
        // All the work below runs inside the lookup callback, so when it happens depends on
        // DBManager, not on this method.
        DBManager.getGameForId(dataBean.getGameId(), result -> {
            LogUtils.d("查询数据库子游戏是否存在：" + result);
            //游戏是否已安装在外部
            boolean isOutInstall = isInstallOut(dataBean.getPkgName());
            if (result == null) {
                // A game not yet stored gets a new entity built from the detail: version code, apk
                // length, install-desktop, plugin and sort strings are converted through
                // CommonUtil, and the current time is recorded.
                GameEntity gameEntity = new GameEntity(
                        dataBean.getGameId(),
                        dataBean.getAppType(),
                        dataBean.getDownloadUrl(),
                        dataBean.getIconUrl(),
                        dataBean.getPkgName(),
                        dataBean.getAppName(),
                        dataBean.getAppDesc(),
                        dataBean.getAbbreviatedName(),
                        System.currentTimeMillis(),
                        dataBean.getAppVerName(),
                        CommonUtil.stringParseInt(dataBean.getAppVerCode()),
                        0,
                        0L,
                        0,
                        CommonUtil.stringParseLong(dataBean.getApkLength()),
                        CommonUtil.stringParseInt(dataBean.getInstallDesktop()),
                        CommonUtil.stringParseInt(dataBean.getNeedPlugin()),
                        CommonUtil.stringParseInt(dataBean.getAppSort()),
                        dataBean.getH5LinkUrl()
                );
                // The state is set before the insert, so the stored row already carries it.
                if (isOutInstall) {
                    gameEntity.setDownLoadState(103);
                }
                DBManager.insertGame(gameEntity);
                baseView.updateDbData(gameEntity);
            } else {
                GameEntity beforeEntity = (GameEntity) result;
                // updateEntity merges the new detail and its return value is what gets stored, so
                // the 103 state is applied to the merged result.
                beforeEntity = beforeEntity.updateEntity(dataBean);
                if (isOutInstall)
                    beforeEntity.setDownLoadState(103);
                DBManager.updateGame(beforeEntity);
                LogUtils.d("gameEntity 更新:" + beforeEntity);
                baseView.updateDbData(beforeEntity);
            }

            // MainHisEvent is posted only for a game found installed outside the app, so the
            // history list refreshes only when that state was set.
            if (isOutInstall) {
                //发送用户历史记录刷新
                EventBus.getDefault().post(new MainHisEvent());
            }
        });
    }

    @Override
    public void getGameDetailInfo(String gameId) {
        DataManager.getInstance().getGameDetailData(this, gameId, new InfoDataCallback<GameDetailData>() {
            @Override
            public void onFailure(String TAG, String msg) {
                // With ApkConfig.openLocalApk set, a failed request falls back to the saved local
                // detail, but only if its id equals the requested one; otherwise the view receives
                // null.
                if (ApkConfig.openLocalApk) {
                    //使用本地数据
                    GameDetailData localVideoDataList = SpManager.getLocalGameData();
                    if (localVideoDataList == null || !localVideoDataList.getGameId().equals(gameId)) {
                        baseView.callbackData(null);
                    } else {
                        baseView.callbackData(localVideoDataList);
                        updateDbData(localVideoDataList);
                    }
                } else {
                    // Without the local fallback, the error message is shown as a toast and the
                    // view still gets callbackData(null) so it can leave its loading state.
                    showToast(msg);
                    baseView.callbackData(null);
                }
            }

            @Override
            public void onResponse(String TAG, GameDetailData result) {
                // The database is updated before the view receives the detail from the server.
                updateDbData(result);
                baseView.callbackData(result);
            }
        });
    }

    @Override
    public void startApk(String id) {
        // Stops when the activity window has no focus, so an automatic launch does not go ahead
        // once the user has left the screen.
        boolean windowFocused = baseView.getTargetActivity().hasWindowFocus();
        if(!windowFocused){
            LogUtils.d("当前acitivty已关闭,自动启动游戏功能暂停");
            return;
        }
        DBManager.getGameForId(id, (DBManager.DBcallback<GameEntity>) gameEntity -> {
            // If no game is stored under this id, nothing happens.
            if (gameEntity != null) {
                //检查是否安装外面,才去安装
                AppExtUtils.checkOutInstall(
                        baseView.getTargetActivity(), gameEntity, false,
                        (isInstallOutSucess, errorInstall) -> {
                            // The detail is fetched again only when the check reports success with
                            // no install error; that reruns updateDbData, which can now mark the
                            // entity with state 103.
                            if (isInstallOutSucess && !errorInstall) {
                                getGameDetailInfo(id);
                            }
                        }
                );
            }
        });
    }
}
