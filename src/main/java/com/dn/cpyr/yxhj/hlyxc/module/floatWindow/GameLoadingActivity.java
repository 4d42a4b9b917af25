/*
 * Transitional screen that takes a game id from its launch intent, looks the game up in the local
 * database, then shows a rewarded video, hands the game to AppExtUtils, or installs and launches
 * it through VAManager. Control runs from initData to checkPlayVideo (shortcut launches go
 * straight to checkOutInstall), then to checkOutInstall, then to startGame, whose AsyncTask calls
 * launchGame off the main thread and turns its string code into toasts, events and closing the
 * screen. EventBus stays registered from onCreate to onDestroy so that a GameLoadEvent can close
 * the screen.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.AdConfigInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.AppConfig;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.VAManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.FileUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameLoadingActivity extends Activity {
    @BindView(R.id.text_search)
    public TextView text_search;
    public String gameId;
    public boolean isFirst=true;
    public boolean is64Install=true;

    /**
     * Passes the id under the "gameId" extra that initData reads; isShortcut is not set here, so
     * screens opened this way take the non-shortcut path.
     */
    public static void toGameLoadingActivity(Context context, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        AppUtils.startActivityForAnim(context, GameLoadingActivity.class, bundle);
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.d("页面关闭");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        LogUtils.d("onResume");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loading);
        ButterKnife.bind(this);
        // Registered here and released in onDestroy; without it the GameLoadEvent handled by
        // onEventMsg would never arrive.
        EventBus.getDefault().register(this);
        isFirst=true;
        initData();
    }

    private void startPlugin(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the screen whenever a GameLoadEvent is posted; delivery is on the main thread, where
     * finish() belongs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(GameLoadEvent event) {
        LogUtils.e("收到过渡页关闭通知");
        finish();
    }

    /**
     * Fills the official URL label first, passing a default string to ViewTool.setText, and only
     * then checks the id, so the label is set even when the screen closes at once. A shortcut
     * launch skips the video check and logs a shortcut event. A missing row closes the screen,
     * with a toast only for shortcuts.
     */
    public void initData() {
        gameId = getIntent().getStringExtra("gameId");
        boolean isShortcut = getIntent().getBooleanExtra("isShortcut", false);
        GameConfigDataInfo appConfig = SpManager.getAppConfigData();
        if (appConfig != null) {
            AppConfig info = appConfig.getAppConfig();
            if (info != null) {
                ViewTool.setText(text_search, info.getAppOfficialUrl(), "www.game-portal.example");
            }
        }
        if (StringUtil.isStringEmpty(gameId)) {
            finish();
            return;
        }
        DBManager.getGameForId(gameId, new DBManager.DBcallback<GameEntity>() {
            @Override
            public void callBack(GameEntity gameEntity) {
                if (gameEntity != null) {
                    if (isShortcut) {
                        checkOutInstall(gameEntity);
                        TJManager.onEvent(GameLoadingActivity.this, "onShortCutStartGame", gameEntity.getAppName());
                    } else {
                        checkPlayVideo(gameEntity);
                    }
                } else {
                    if (isShortcut) {
                        Toast.makeText(GameLoadingActivity.this, "该游戏已被清除,无法快捷启动,请重新下载", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            }
        });

    }

    /**
     * Decides whether a rewarded video plays before the launch. No video plays on the first start
     * (play count 0), without a saved config or ad config, for packages in the config's own-games
     * list, or when the parsed game-in interval is 0 or less; that last check also keeps the
     * modulo from dividing by zero. Otherwise the video plays on every adNum-th start: with adNum
     * 3, counts 3 and 6 play it (6 % 3 = 0), while 4 and 5 go straight to checkOutInstall.
     */
    private void checkPlayVideo(GameEntity gameEntity) {
        int nowNum = gameEntity.getPlayNum();
        GameConfigDataInfo appConfig2 = SpManager.getAppConfigData();
        if (appConfig2 != null && nowNum != 0) { //首次点启动不看
            AdConfigInfo adConfigInfo = appConfig2.getAdConfig();
            List<String> list = appConfig2.getMyGamePakges();
            if (adConfigInfo != null && !list.contains(gameEntity.getPkgName())) {
                int adNum = CommonUtil.stringParseInt(adConfigInfo.getGameInNum());
                if (adNum > 0) {
                    int curIndex = nowNum % adNum;
                    LogUtils.d("nowNum:" + curIndex + " curIndex:" + nowNum + " adNum:" + adNum);
                    if (curIndex == 0) {
                        // playVideo continues with checkOutInstall when the ad callback fires, so
                        // returning here keeps the game from starting twice.
                        playVideo(gameEntity);
                        return;
                    }
                }
            }
        }
        checkOutInstall(gameEntity);
    }

    /**
     * When the check reports isInstall, this screen does not launch the game. If isUpdate is false
     * the detail page opens, otherwise only the play count is bumped, and then the screen closes.
     * Otherwise startGame installs and/or launches it. An H5 row (appSort 2) opens its page the
     * way the lists open it.
     */
    private void checkOutInstall(GameEntity gameEntity) {
        // appSort 2 skips both the install check and the virtual launch.
        if (gameEntity.getAppSort() == 2) {
            AppExtUtils.startApp(this, gameEntity);
            finish();
            return;
        }
        AppExtUtils.checkOutInstall(this, gameEntity, true, (isInstall, isUpdate) -> {
            if (isInstall) {
                if (!isUpdate) {
                    GameDetailActivity.toDetailActivity(GameLoadingActivity.this, gameEntity.getGameId());
                } else {
                    DBManager.updateGamePlayNum(gameEntity.getGameId());
                }
                finish();
            } else {
                // Not reported as installed, so the background install and launch task takes over.
                startGame(gameEntity.getGameId());
            }
        });
    }

    /**
     * SPUtils key under which launchGame stores the last launched game as JSON.
     */
    public static final String CURRENT_GAME_INFO = "current_game_info";

    /**
     * Only startGame's doInBackground calls this, so the 500 ms sleep blocks the worker thread,
     * not the UI. It returns "100" on launch. When the launch result is -1 it writes state 202 and
     * returns "201" if no row came back, "101" after opening the detail page when the row's
     * download state is 100, and "102" otherwise.
     */
    private String launchGame(GameEntity info) {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        int luanchRet = VAManager.launchGame(info.getPkgName(), info.getAppName());
        if (luanchRet != -1) {
            SPUtils.put(DataCenter.getInstance().getContext(), CURRENT_GAME_INFO, GsonUtil.toJsonStringWithGson(info));
            DBManager.updateGameState(info.getGameId(), 203);
            // The play count is read before updateGamePlayNum below, so the first-launch event
            // fires only while the stored count is still 0; swapping the two steps would mean it
            // never fires.
            GameEntity gameItem = DBManager.getGameForPackage(info.getPkgName());
            if (gameItem.getPlayNum() == 0) {
                TJManager.onEvent(GameApplication.getApp(), "onGameFirstLaunchSuc", info.getAppName());
                TJManager.reportTj("onGameFirstLaunchSuc", info.getAppName());
            }
            DBManager.updateGamePlayNum(info.getGameId());
            return "100";  //启动成功
        } else {
            GameEntity gameEntity = DBManager.updateGameState(info.getGameId(), 202);
            if (gameEntity == null)
                return "201";
            else if (gameEntity.getDownLoadState() == 100) {
                GameDetailActivity.toDetailActivity(this, gameEntity.getGameId());
                return "101";
            } else {
                return "102";
            }
        }
    }

    /**
     * Whatever the ad reports (played, type or code), checkOutInstall runs afterwards, so a
     * skipped or failed video still goes on to the game.
     */
    private void playVideo(GameEntity gameEntity) {
        ADManager.openVideoAndCallback("game_in",
                this, (isPlay, type, code) -> checkOutInstall(gameEntity));
    }

    /**
     * Runs the database read, install and launch off the UI thread. The anonymous task holds the
     * activity, which is why the lint warning is suppressed. Its result string drives
     * onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private void startGame(final String gameId) {
        GameLoadingActivity activity = GameLoadingActivity.this;
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                GameEntity info = DBManager.getGameForId(gameId);
                if (info == null) {
                    LogUtils.e("该gameId不存在数据库 ");
                    return "102";
                }
                // States 103 and 201 need an install first. 201 also lies in the 200–203 launch
                // range, but this branch is tested first, so a 201 row is reinstalled rather than
                // launched directly.
                if (info.getDownLoadState() == 103 || info.getDownLoadState() == 201) {
                    String isInstall = VAManager.installApk(GameLoadingActivity.this, info.getAppFilePath(), info.getPkgName(), info.getAppName());
                    if ("success".equals(isInstall)) {
                        DBManager.updateGameState(gameId, 200);
                        // After a successful install the downloaded file is deleted in the
                        // background and the game is launched in the same task.
                        deleteFileForPath(info.getAppFilePath());
                        return launchGame(info);
                    } else {
                        // On install failure state 201 is written and the returned row picks the
                        // code; any other installApk message passes through unchanged to
                        // onPostExecute.
                        GameEntity gameEntity = DBManager.updateGameState(gameId, 201);
                        if (gameEntity == null)
                            return "201";
                        else if (gameEntity.getDownLoadState() == 100) {
                            return "202";
                        } else {
                            return isInstall;
                        }
                    }
                } else if (info.getDownLoadState() >= 200 && info.getDownLoadState() <= 203) {
                    return launchGame(info);
                } else {
                    return "102";
                }

            }

            @Override
            protected void onPostExecute(String result) {
                // Only "100" leaves the screen open; it posts history and popup events and bumps
                // the game-in counter in SpManager. Every other code ends in finish(), and some
                // also reopen the detail page. A string not listed here, such as an install
                // message, becomes the toast text.
                switch (result) {
                    case "100":
                        EventBus.getDefault().post(new MainHisEvent(gameId));
                        EventBus.getDefault().post(new PopDataEvent(2,"",0));
                        SpManager.putGameInNum();
                        break;
                    case "101":
                        finish();
                        EventBus.getDefault().post(new MainHisEvent(gameId));
                        Toast.makeText(activity, "启动失败次数过多，请重新下载", Toast.LENGTH_SHORT).show();
                        break;
                    case "102":
                        Toast.makeText(activity, "启动失败,请检查环境是否正确", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "201":
                        Toast.makeText(activity, "游戏信息错误", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "202":
                        EventBus.getDefault().post(new MainHisEvent(gameId));
                        Toast.makeText(activity, "失败次数过多，请重新下载", Toast.LENGTH_SHORT).show();
                        finish();
                        GameDetailActivity.toDetailActivity(activity, gameId);
                        break;
                    case "203":
                        Toast.makeText(activity, "安装失败,请重试", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case "204":
                        Toast.makeText(activity, "暂不支持64位游戏", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case "205":
                        Toast.makeText(activity, "游戏已损坏.请重新下载", Toast.LENGTH_SHORT).show();
                        finish();
                        GameDetailActivity.toDetailActivity(GameLoadingActivity.this,gameId);
                        break;
                    default:
                        Toast.makeText(activity, "" + result, Toast.LENGTH_SHORT).show();
                        finish();
                        break;

                }
            }

            @Override
            protected void onPreExecute() {
                // Posted before the background work starts; on "100" a PopDataEvent with type 2
                // follows.
                EventBus.getDefault().post(new PopDataEvent(0, "", 0));
            }
        }.execute();
    }

    /**
     * Deletion runs on the ThreadManager pool so the caller is not blocked; paths that StringUtil
     * reports as empty are ignored.
     */
    public static void deleteFileForPath(String filePath) {
        if (StringUtil.isStringEmpty(filePath))
            return;
        ThreadManager.getmLoogPool().execute(() -> FileUtils.deleteFile(new File(filePath)));
    }
}
