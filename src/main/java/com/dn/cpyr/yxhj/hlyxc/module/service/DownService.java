/*
 * Runs an Android service that keeps a priority queue of game ids and downloads their APK files
 * one at a time through HttpManager. Intents with an action of down or stop enter through
 * onStartCommand. A down request puts the id at the head of gameList and cancels any live request
 * the old head had, while stop removes the id and cancels its request. startDown looks up the
 * head's GameEntity in the database, picks a storage directory, checks free space, marks the
 * record with state 101 and hands a resume offset to HttpManager.downFile with a DownloadCallback.
 * The notify methods turn download events into EventBus posts for the UI.
 */
package com.dn.cpyr.yxhj.hlyxc.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.NetUtils;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;


public class DownService extends Service {
    public static final String APK_DOWN_THREAD_TAG = "apk_down_thread_tag";
    public static final String INTENT_KEY_ACTION = "action";
    public static final String INTENT_KEY_GAME_ID = "gameId";
    public static final String INTENT_KEY_ERROR_MSG = "error_msg";
    public static final String INTENT_KEY_INDEX = "index";
    public static final String INTENT_KEY_TOTAL = "total";
    public static final String TAG = "DownService";
    public static int max_down_num = 5;
    /**
     * Download queue of game ids; index 0 is the entry startDown works on, and ids stay listed
     * while paused so a later down request can move them back to the front.
     */
    public List<String> gameList = new ArrayList<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // intents.
        return null;
    }

    public final void netWorkFail(String msg) {
        try {
            // Wraps the connectivity probe so any runtime exception, not only the IOException
            // reqBaiDu already handles, is printed instead of reaching the caller.
            reqBaiDu(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void removeAllGame() {
        if (null != gameList) {
            gameList.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getIntentData(intent);
        // Returns the base Service result, so the restart behaviour after the process is killed is
        // the framework default.
        return super.onStartCommand(intent, flags, startId);
    }

    private void getIntentData(Intent intent) {
        if (null != intent) {
            String action = intent.getStringExtra(INTENT_KEY_ACTION);
            String gameId = intent.getStringExtra(INTENT_KEY_GAME_ID);
            // Both extras are required; an intent missing either is logged and dropped, and any
            // action other than down or stop is ignored without a log.
            if (StringUtil.isStringEmpty(action) || StringUtil.isStringEmpty(gameId)) {
                Log.e("MultipleGameApp", "intent gameId is null");
                return;
            }
            if (action.equals("down")) {
                Log.i("MultipleGameApp", "intent gameId down");
                addDownloadQueue(gameId);
            } else if (action.equals("stop")) {
                Log.i("MultipleGameApp", "intent gameId stop");
                cancelDown(gameId);
            }
        }
    }

    public void addDownloadQueue(String gameId) {
        try {
            // A listed id is either running, with a live HttpManager tag, or paused, while an
            // unlisted id is new; every path leaves the requested id at index 0.
            if (gameList.contains(gameId)) {
                //已存在队列中(有可能是正在下载或者是暂停了的)
                if (HttpManager.hasTag(gameId)) {
                    //正在下载
                    LogUtils.d("正在下载:gameId:" + gameId);
                } else {
                    //不在请求队列中,说明是暂停了的
                    //说明是点击刚刚停止了的下载,要提权尽快开始
                    gameList.remove(gameId);
                    // Example: queue [A, B] with B paused and A running; B is removed, leaving
                    // [A], so tempId is A, B is inserted to give [B, A], and A's request is
                    // cancelled.
                    if (gameList.size() != 0) {
                        String tempId = gameList.get(0);
                        gameList.add(0, gameId);
                        LogUtils.d("当前正在下载的gameId:" + tempId + " 强制插队的gameId:" + gameId);
                        // Because remove takes out only the first occurrence, tempId can equal
                        // gameId only when the id was listed more than once.
                        if (!tempId.equals(gameId)) {
                            //列表第一条不是刚刚暂停的下载
                            if (HttpManager.hasTag(tempId)) {
                                //列表第一条正在下载
                                //自动暂停
                                LogUtils.d("自动暂停:gameId:" + tempId);
                                // Only the old head's request is cancelled; startDown is not
                                // called on this path, so the new head is not started by this
                                // method.
                                stopDown(tempId);
                            } else {
                                //列表第一条未开始下载
                                startDown();
                            }
                        } else {
                            //列表第一位正好是刚刚停止了的下载
                            startDown();
                        }
                    } else {
                        // The queue held only this id, so after removal it is empty and the id
                        // becomes the sole entry again.
                        gameList.add(0, gameId);
                        startDown();
                    }
                }
            } else {
                //不在列表中(一定是新添加的下载)
                if (gameList.size() != 0) {
                    //下载列表不为空
                    String tempId = gameList.get(0);
                    // Example: queue [A, B] with A running and new id C gives [C, A, B], then A's
                    // tag is cancelled; if A had no live tag, C starts at once.
                    gameList.add(0, gameId);
                    //先判断是否有tag
                    if (HttpManager.hasTag(tempId)) {
                        //自动暂停
                        LogUtils.d("取消正在下载:" + tempId + "  开始自动插队:" + gameId);
                        stopDown(tempId);
                    } else {
                        //未进入下载状态,自动插队,进入新任务
                        startDown();
                    }
                } else {
                    //队列是空的,开启队列
                    gameList.add(0, gameId);
                    startDown();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDown() {
        if (gameList.size() == 0) {
            LogUtils.d("队列为空,无下载任务");
            return;
        }
        // Always serves the head, so which game downloads is decided entirely by the ordering
        // addDownloadQueue keeps.
        String gameId = gameList.get(0);
        DBManager.getGameForId(gameId, appInfo -> {
            if (null == appInfo) {
                LogUtils.d("应用信息查找失败,无法下载,gameId:" + gameId);
                // With no database record, the failure carries an empty name and icon and sort 0,
                // and the id is left in the queue.
                onFailureNotify(gameId, "", "", "应用信息查找失败,无法下载", 0);
            } else {
                LogUtils.d("正在下载的gameId:" + gameId);
                GameEntity gameEntity = (GameEntity) appInfo;
                gameEntity.getAbbreviatedName();
                String downUrl = gameEntity.getAppDownUrl();
                File externalDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                String rootDir;
                // Falls back to internal storage when the app-specific external Downloads
                // directory is unavailable or absent.
                if (externalDir != null && externalDir.exists()) {
                    //对于应用文件可以优先存储在扩展cards中
                    rootDir = externalDir.getPath();
                } else {
                    //否则存在内部存储中
                    rootDir = getFilesDir().getPath();
                }
                // The file name depends only on the game id, so a resumed attempt writes to the
                // same path as the earlier one.
                String filePath = rootDir + File.separator + gameId + ".apk";
                Log.d("MultipleGameApp", "要保存的filepath" + filePath);
                long range = gameEntity.getBreakPosition();//记录apk断点大小
                // A stored offset at or past the full size means there is nothing to resume; for
                // example 100 MB recorded for a 100 MB APK restarts from byte 0.
                if (range >= gameEntity.getApkSize()) {
                    range = 0;
                }
                // The whole apkSize is compared with free space in rootDir; on failure the record
                // state is left unchanged and no request is made.
                boolean isEnough = checkPhoneSize(rootDir, gameEntity.getApkSize());
                if (!isEnough) {//容量不足
                    onFailureNotify(gameId, gameEntity.getAppName(), gameEntity.getIconUrl(), "系统可用空间不足!", gameEntity.getAppSort());
                    return;
                }
                //首次下载才打点
                if (gameEntity.getDownLoadState() <= 100) {
                    //上报下载
                    TJManager.onEvent(DataCenter.getInstance().getContext(), "onGameDownloadStart", gameEntity.getAppName());
                    TJManager.reportTj("onGameDownloadStart","" + gameEntity.getAppName());
                }
                // State 101 is written before the request starts, so any later start of the same
                // record fails the at-most-100 check and skips the start event.
                DBManager.updateGameState(gameId, 101);
                if (gameEntity.getBreakPosition() != 0
                        && gameEntity.getApkSize() != 0) {
                    // Example: breakPosition 25,000,000 of apkSize 100,000,000 gives 2,500,000,000
                    // / 100,000,000 = 25 percent; the product is computed as a long so it does not
                    // overflow int.
                    onStartNotify(gameId, gameEntity.getAppName(), gameEntity.getIconUrl(), (int) (gameEntity.getBreakPosition() * 100 / gameEntity.getApkSize()), gameEntity.getAppSort());
                } else {
                    onStartNotify(gameId, gameEntity.getAppName(), gameEntity.getIconUrl(), 0, gameEntity.getAppSort());
                }
                // A one-element array serves as a mutable holder handed to DownloadCallback; it
                // starts at 0 even when resuming from range.
                final long[] fileLength = {0};
                // The game id doubles as the request tag that hasTag and cancelTag look up, and
                // range is the byte offset the request resumes from.
                HttpManager.downFile(downUrl, gameId, range, new DownloadCallback(this, filePath, range, fileLength, gameId, gameEntity));
            }
        });
    }

    private void cancelDown(String gameId) {
        if (null != gameId) {
            LogUtils.d("取消下载:" + gameId);
            // The id leaves the queue before its request is cancelled; the next queued entry is
            // not started here.
            gameList.remove(gameId);
            HttpManager.cancelTag(gameId);
        }
    }

    public void onProgressNotify(String gameId, int progress, String appName, String iconUrl, long breakPosition, long apkSize, int appSort) {
        // Type 1 carries the percentage for the floating view, and PopDataEvent type 3 carries the
        // raw byte counts; the other notifiers post types 0, 2, 3 and 4.
        FloatDataEvent floatDataEvent = new FloatDataEvent(1,
                gameId, progress, appName, iconUrl, "", appSort);
        EventBus.getDefault().post(floatDataEvent);
        EventBus.getDefault().post(new PopDataEvent(3, gameId, breakPosition, apkSize));
    }

    public void onStartNotify(String gameId, String appName, String iconUrl, int breakPosition, int appSort) {
        LogUtils.d("发送下载任务通知");
        FloatDataEvent floatDataEvent = new FloatDataEvent(0,
                gameId, breakPosition, appName, iconUrl, "", appSort);
        EventBus.getDefault().post(floatDataEvent);
        EventBus.getDefault().post(new PopDataEvent(2, gameId, 0L));
    }

    public void onResponseNotify(String gameId, String appName, String iconUrl, int appSort) {
        // On success it posts a history event, FloatDataEvent type 2 and PopDataEvent type 2, then
        // tries to create a desktop shortcut.
        EventBus.getDefault().post(new MainHisEvent(gameId));
        EventBus.getDefault().post(new FloatDataEvent(2,
                gameId, 0, appName, iconUrl, "", appSort));
        EventBus.getDefault().post(new PopDataEvent(2, gameId, 0L));
        createShortCut(gameId, appName, iconUrl);
    }

    public void onFailureNotify(String gameId, String appName, String iconUrl, String errMsg, int appSort) {
        // The analytics map holds the game name and reason; the name is empty when the database
        // record was missing.
        HashMap<String,String> map = new HashMap<>();
        map.put("game",appName);
        map.put("reason",errMsg);
        TJManager.onEvent(DataCenter.getInstance().getContext(),"onGameDownloadFail",map);
        FloatDataEvent floatDataEvent = new FloatDataEvent(3,
                gameId, 0, appName, iconUrl, errMsg, appSort);
        EventBus.getDefault().post(floatDataEvent);
    }

    public void onPauseNotify(String gameId, String appName, String iconUrl, String errMsg, int appSort) {
        FloatDataEvent floatDataEvent = new FloatDataEvent(4,
                gameId, 0, appName, iconUrl, errMsg, appSort);
        EventBus.getDefault().post(floatDataEvent);
    }

    public void stopDown(String gameId) {
        // Only the request is cancelled; the id stays in gameList, which is how addDownloadQueue
        // later tells a paused entry from a new one.
        HttpManager.cancelTag(gameId);
    }

    private void removeGameId(String gameId) {
        if (null != gameList) {
            gameList.remove(gameId);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the tag of every queued id, including ones with no live request; the list itself
        // is not cleared.
        for (String gameId : gameList) {
            HttpManager.cancelTag(gameId);
        }
        super.onDestroy();
    }

    private void reqBaiDu(String appName) {
        HttpURLConnection urlConn = null;
        try {
            int net_type = NetUtils.getNetworkState(DataCenter.getInstance().getContext());
            boolean is_connect = NetUtils.isNetConnected(DataCenter.getInstance().getContext());
            // The probe address comes from the app.probe.url system property, with a fixed
            // default.
            URL url = new URL(System.getProperty("app.probe.url", "http://www.baidu.com"));
            urlConn = (HttpURLConnection) url.openConnection();
            // A 100 ms connect timeout keeps the probe short; a timeout throws IOException, which
            // is caught below, so no onNetWorkFail event is recorded in that case.
            urlConn.setConnectTimeout(100);
            urlConn.setRequestMethod("GET");
            int responseCode = urlConn.getResponseCode();
            // Only status 200 counts as reachable; any other status is reported as ping:false.
            if (responseCode == 200) {
                //ping为true说明和百度联通了
                LogUtils.d("netType:" + net_type + " connect:" + is_connect + " appName:" + appName + " ping:true");
                TJManager.onEvent(DataCenter.getInstance().getContext(), "onNetWorkFail", "netType:" + net_type + " connect:" + is_connect + " appName:" + appName + " ping:true");
            } else {
                LogUtils.d("netType:" + net_type + " connect:" + is_connect + " appName:" + appName + " ping:false");
                TJManager.onEvent(DataCenter.getInstance().getContext(), "onNetWorkFail", "netType:" + net_type + " connect:" + is_connect + " appName:" + appName + " ping:false");
                LogUtils.d("网络监测-无网");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
    }

    /**
     * 检查手机容量是否够apk使用
     *
     * @return true容量充足，false空间不足
     */
    private boolean checkPhoneSize(String rootDir, long range) {
        long avail = getAvailSpace(rootDir);//可用空间
        LogUtils.d("手机可用空间:" + avail);
        // Equal values pass; when getAvailSpace returns 0 after a StatFs failure, only a size of 0
        // or less passes.
        return range <= avail;
    }

    private long getAvailSpace(String path) {
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            long blocks = statFs.getAvailableBlocksLong();
            // Example: 1,000,000 available blocks of 4096 bytes give 4,096,000,000 bytes; any
            // StatFs error yields 0.
            return blocks * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 游戏在配置的桌面安装列表中时,直接安装对应的apk文件
     */
    private void checkIsOutside(File file, String gameId) {
        GameConfigDataInfo gameConfigData = SpManager.getAppConfigData();
        if (gameConfigData != null) {
            List<String> appList = gameConfigData.getInstallDesktop();
            // Installs only when the saved config exists and its desktop list names this id; a
            // null config or list does nothing.
            if (appList != null && appList.contains(gameId)) {
                AppUtils.installApp(getApplicationContext(), file);
            }
        }
    }

    /***创建桌面快捷方式*/
    private void createShortCut(String gameId, String appName, String iconUrl) {
        PromoteInfo promoteInfo = PushManager.promoteInfo;
        if (promoteInfo == null) {
            return;
        }
        // A shortcut is made only for the game whose id matches the promotion PushManager
        // currently holds.
        if (!promoteInfo.getGameId().equals(gameId)) {
            return;
        }
        AppUtils.downShortcutIconAndCreate(getApplicationContext(), iconUrl, gameId, appName);
    }
}
