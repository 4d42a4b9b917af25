/*
 * Serves other processes through ContentProvider calls instead of table access. A caller builds a
 * URI with the game.AppDataProvider authority and one of the path constants, and the matcher turns
 * it into a number code. update handles commands that answer with an int (badge count and
 * interval, app type, guide counters) or take JSON in the selection argument. getType handles
 * commands that answer with a string. Values are kept in shared preferences through SPUtils and
 * SpManager and in the database through DBManager; insert, delete and query do nothing.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.receiver.MainReceiver;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 虚拟的DataProvider
 */

public class AppDataProvider extends ContentProvider {

    /**
     * Each constant is a URI path; the static block gives each one a number, and update and
     * getType switch on those numbers, so a path's number must match the case that handles it.
     */
    public static final String SET_IS_FIRST = "set_is_first";//设置是第一次启动
    public static final String GET_IS_FIRST = "get_is_first";//获取是第一次启动
    public static final String BASEREQDATAINFO = "baseReqDataInfo";//获取公共信息
    public static final String PUTREDNUM = "putRedNum";//设置游戏角标数量
    public static final String GETREDNUM = "getRedNum";//获取游戏角标数量
    public static final String PUTREDTIME = "putRedTime";//设置游戏角标间隔时间
    public static final String GETREDTIME = "getRedTime";//获取游戏角标间隔时间
    public static final String PLAYERVIDEO = "playerVideo";
    public static final String SEND_RECIVER = "sendReceiver";//通知app接收器事件
    public static final String QUICKAWARDREQINFO = "quickAwardReqInfo";//快速红包领取
    public static final String AWARDREQINFO = "awardReqInfo";//领取红包
    public static final String BROADCASTREQINFO = "broadcastReqInfo";//广播的app信息请求
    public static final String SEND_EVENT = "send_event";//通知事件
    public static final String GET_GAME_ACT_FILTER = "get_game_act_filter";//获取游戏界面/活动类型包名
    public static final String UPDATE_GAME_PLAY_TIME = "update_game_play_time";//更新 玩游戏 时间
    public static final String GET_APP_TYPE = "get_app_type";//获取app类型
    public static final String GAME_SHOW_GUIDE = "game_show_guide";//游戏引导
    public static final String LEARN_SHOW_GUIDE = "learn_show_guide";//学习引导
    public static final String CLOSE_LOADING_PAGE = "close_loading_page";//关闭loading弹窗

    /**
     * A URI that matches no path gives NO_MATCH, which no case handles, so update returns 0 and
     * getType returns an empty string.
     */
    public static final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        mMatcher.addURI("game.AppDataProvider", SET_IS_FIRST, 0);//设置是第一次启动
        mMatcher.addURI("game.AppDataProvider", GET_IS_FIRST, 1);//获取是第一次启动
        mMatcher.addURI("game.AppDataProvider", BASEREQDATAINFO, 2);//获取公共信息
        mMatcher.addURI("game.AppDataProvider", GETREDNUM, 3);//获取游戏角标数量
        mMatcher.addURI("game.AppDataProvider", PUTREDNUM, 4);//设置游戏角标数量
        mMatcher.addURI("game.AppDataProvider", GETREDTIME, 5);//获取游戏角标间隔时间
        mMatcher.addURI("game.AppDataProvider", PUTREDTIME, 6);//设置游戏角标间隔时间
        mMatcher.addURI("game.AppDataProvider", PLAYERVIDEO, 7);
        mMatcher.addURI("game.AppDataProvider", SEND_RECIVER, 8);//通知app接收器事件
        mMatcher.addURI("game.AppDataProvider", QUICKAWARDREQINFO, 9);//快速领取接口
        mMatcher.addURI("game.AppDataProvider", AWARDREQINFO, 10);//领取红包
        mMatcher.addURI("game.AppDataProvider", BROADCASTREQINFO, 11);//广播的app信息请求
        mMatcher.addURI("game.AppDataProvider", SEND_EVENT, 12);//通知事件
        mMatcher.addURI("game.AppDataProvider", GET_GAME_ACT_FILTER, 13);//获取游戏界面/活动 包名
        mMatcher.addURI("game.AppDataProvider", UPDATE_GAME_PLAY_TIME, 14);//更新 玩游戏 时间
        mMatcher.addURI("game.AppDataProvider", GET_APP_TYPE, 15);// 获取app类型
        mMatcher.addURI("game.AppDataProvider", GAME_SHOW_GUIDE, 16);// 游戏显示引导
        mMatcher.addURI("game.AppDataProvider", LEARN_SHOW_GUIDE, 17);// 学习显示引导
        mMatcher.addURI("game.AppDataProvider", CLOSE_LOADING_PAGE, 18);// 关闭loading弹窗
    }

    public AppDataProvider() {
    }

    @Override
    public boolean onCreate() {
        // No setup happens at creation; each handler fetches getContext() when it is called.
        return false;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Only NumberFormatException is caught, so bad number text for codes 4 or 6 ends in the
        // final return 0, while any other exception reaches the caller.
        try {
            Context context = getContext();
            if (context == null) {
                return 0;
            }
            int code = mMatcher.match(uri);
            LogUtils.d("appDataprovider ->" + code);

            // GETREDNUM is handled before the switch and returns the stored badge count, or 0 when
            // none was saved.
            if (code == 3) {// GETREDNUM
                return SPUtils.get(context, "game_red_num", 0);
            }

            switch (code) {
                case 4: {// PUTREDNUM
                    // selection holds the new value as decimal text, e.g. "5" stores 5; null or
                    // empty text stores 0.
                    int count = StringUtil.isStringEmpty(selection) ? 0 : Integer.valueOf(selection);
                    SPUtils.put(context, "game_red_num", count);
                    break;
                }
                case 5: {// GETREDTIME
                    return SPUtils.get(context, "game_red_time", 0);
                }
                case 6: {// PUTREDTIME
                    int count = StringUtil.isStringEmpty(selection) ? 0 : Integer.valueOf(selection);
                    SPUtils.put(context, "game_red_time", count);
                    break;
                }
                // Matched but does nothing; the caller gets 0.
                case 7: {// PLAYERVIDEO
                    break;
                }
                case 8: {// SEND_RECIVER 收发器事件通知
                    // selection is a JSON object with action and content keys, e.g.
                    // {"action":"a","content":"c"}; action becomes the action of an explicit
                    // broadcast to MainReceiver and content goes in the extra "content".
                    HashMap<String, String> reciverData = GsonUtil.parseJsonWithGson(selection, HashMap.class);
                    String action = reciverData.get("action");
                    String reciverStr = reciverData.get("content");

                    Intent intent = new Intent(context, MainReceiver.class);
                    intent.setAction(action);
                    intent.putExtra("content", reciverStr);
                    context.sendBroadcast(intent);
                    break;
                }
                case 12: {// SEND_EVENT TJ统计处理
                    // Same JSON shape as SEND_RECIVER, but the pair is passed to
                    // TJManager.reportTj instead of being broadcast.
                    HashMap<String, String> reciverData = GsonUtil.parseJsonWithGson(selection, HashMap.class);
                    String action = reciverData.get("action");
                    String reciverStr = reciverData.get("content");
                    TJManager.reportTj(action, reciverStr);
                    break;
                }
                case 14: {// UPDATE_GAME_PLAY_TIME
                    HashMap<String, String> reciverData = GsonUtil.parseJsonWithGson(selection, HashMap.class);
                    String packageName = reciverData.get("packageName");
                    // The value is read as Object and joined to an empty string before parsing, so
                    // a missing intervalTime key reaches stringParseLong as the text "null".
                    Object timeObj = reciverData.get("intervalTime");
                    long time = CommonUtil.stringParseLong("" + timeObj);
                    DBManager.updateGamePlayTime(packageName, time);
                    break;
                }
                case 15: {// GET_APP_TYPE
                    // selection is a package name here; the answer is that game's app sort, or 0
                    // when the database holds no such game.
                    GameEntity gameEntity = DBManager.getGameForPackage(selection);
                    int type = 0;
                    if (gameEntity != null) {
                        LogUtils.d("获取app类型-->" + gameEntity.getAppSort());
                        type = gameEntity.getAppSort();
                    }
                    return type;
                }
                case 16: {// GAME_SHOW_GUIDE
                    LogUtils.d("显示游戏引导");
                    // The counter is read before setShowGameGuide runs, so the caller gets its
                    // value from before this call; swapping the two lines would return whatever
                    // the setter leaves.
                    int count = SpManager.getShowGameGuide();
                    SpManager.setShowGameGuide();
                    return count;
                }
                case 17: {// LEARN_SHOW_GUIDE
                    LogUtils.d("显示学习引导");
                    // Same read-then-set order as the game guide, using the learning guide
                    // counter.
                    int count = SpManager.getShowLearnGuide();
                    SpManager.setShowLearnGuide();
                    return count;
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached after every write command, every code with no return of its own, and a caught
        // parse error.
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Every Exception is caught here, and the method then returns an empty string, so a caller
        // cannot tell an error from an empty answer.
        try {
            Context context = getContext();
            if (context == null) {
                return "";
            }
            int code = mMatcher.match(uri);
            switch (code) {
                case 0: {// SET_IS_FIRST
                    // Stores "1" and returns an empty string.
                    SPUtils.put(context, "is_first", "1");
                    break;
                }
                case 1: {// GET_IS_FIRST
                    // Returns the stored flag, "0" if never set, then stores "1", so only the
                    // first call sees "0" unless SET_IS_FIRST ran earlier.
                    String isFirst = SPUtils.get(context, "is_first", "0");
                    SPUtils.put(context, "is_first", "1");
                    return isFirst;
                }
                // These three codes are matched but give nothing; they fall through to the
                // empty-string return.
                case 10:// AWARDREQINFO
                case 9:// QUICKAWARDREQINFO
                case 2: {// BASEREQDATAINFO
                    break;
                }
                case 11: {// BROADCASTREQINFO
                    // A new BroadcastReqInfo is built on each call and returned as JSON with
                    // whatever its constructor fills in.
                    BroadcastReqInfo broadcastReqInfo = new BroadcastReqInfo();
                    return broadcastReqInfo.toJsonStr();
                }
                case 13: {// GET_GAME_ACT_FILTER
                    GameConfigDataInfo appConfigData = SpManager.getAppConfigData();
                    if (appConfigData != null) {
                        List<String> gameHomeActivity = appConfigData.getGameHomeActivity();
                        List<String> myGamePakges = appConfigData.getMyGamePakges();

                        // The answer has two arrays, e.g.
                        // {"homeActivity":[...],"myGamePackages":[...]}; with no saved config it
                        // is an empty string.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("homeActivity", gameHomeActivity);
                        hashMap.put("myGamePackages", myGamePakges);

                        return GsonUtil.toJsonStringWithGson(hashMap);
                    } else {
                        return "";
                    }
                }
                case 18: {// CLOSE_LOADING_PAGE
                    // Posts a GameLoadEvent on the default EventBus in this provider's process;
                    // the caller still gets an empty string.
                    EventBus.getDefault().post(new GameLoadEvent());
                    break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }
}
