/*
 * Loads the home game list one page at a time and passes it to the view. The promoted game, if
 * any, is moved to the front first. Page 1 is cached when it succeeds. If page 1 fails, the view
 * gets the cached copy instead. If a later page fails, the view gets null. Dialogs added to
 * linkDialog are closed when the presenter is destroyed.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game.presenter;

import android.app.Dialog;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class GamePresenter extends BasePresenter<GameContract.view> implements GameContract.GameInfoLoader {
    /**
     * Dialogs opened on behalf of this screen; onDestory dismisses any still showing and empties
     * the list.
     */
    public List<Dialog> linkDialog = new ArrayList<>();
    public GamePresenter(GameContract.view baseView) {
        super(baseView);
    }

    /**
     * 处理推广游戏排序
     * @param gameData
     */
    private void sortGame(HomeGameData gameData) {
        PromoteInfo promoteInfo = PushManager.promoteInfo;
        // With no promotion, gameId stays null, so the equals test below is false for every entry
        // and the order is unchanged.
        String gameId = promoteInfo == null ? null : promoteInfo.getGameId();
        //游戏信息集合
        List<ItemGameInfo> gameList = gameData.getGameList();
        ItemGameInfo findGameInfo = null;

        // The loop does not stop at a hit, so if two entries share the promoted id, the last one
        // is moved.
        for (ItemGameInfo info : gameList) {
            if (info.getGameId().equals(gameId)) {
                findGameInfo = info;
            }
        }

        //存在推广游戏信息
        if (findGameInfo != null) {
            // Remove, then insert at index 0. For [A, B, C] with C promoted, the result is [C, A,
            // B].
            gameList.remove(findGameInfo);
            gameList.add(0 ,findGameInfo);
            gameData.setGameList(gameList);
        }

        baseView.setGameInfo(gameData);

    }

    @Override
    public void getAllGameInfo(int page) {
        // Page size sent with every request; the server receives both numbers as strings.
        int maxPage = 500;
        DataManager.getInstance().getHomeGameData(this, "" + page, "" + maxPage, new InfoDataCallback<HomeGameData>() {
            @Override
            public void onResponse(String requestKey, HomeGameData data) {
                // Only a successful first page is saved, so the cache always holds page 1.
                if (page == 1) {
                    //保存第一页数据
                    SpManager.putHomeGameListData(data);
                }
                sortGame(data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if (page == 1) {
                    //第一页请求失败，拿出保存的首页数据展示
                    HomeGameData gameData = SpManager.getHomeGameListData();
                    // No cache yet means gameData is null, and the view is handed null.
                    if (gameData != null) {
                        gameData.setHasNext("1");
                    }
                    baseView.setGameInfo(gameData);
                } else {
                    //非第一页请求失败
                    baseView.setGameInfo(null);
                }

            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();

        if (linkDialog.size() != 0) {
            for (Dialog d : linkDialog) {
                if (d.isShowing()) {
                    d.dismiss();
                }
            }

            linkDialog.clear();
        }
    }
}
