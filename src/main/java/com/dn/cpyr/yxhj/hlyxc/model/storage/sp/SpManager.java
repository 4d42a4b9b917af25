/*
 * Wraps SPUtils in static helpers that persist app data in preferences through the application
 * context: the cached home list, config and activity data, login info, local game data, search
 * history, counters and one-time flags, and an event log. Each getter passes a default (an empty
 * object, 0, 1, true or false) to SPUtils.get and casts the result. Object getters other than
 * getEventData catch exceptions and then return null. Counter puts read the current value and
 * write it back plus one. The event log is kept as a single JSON array string through GsonUtil, so
 * appending rereads and rewrites the whole list.
 */
package com.dn.cpyr.yxhj.hlyxc.model.storage.sp;

import android.content.Context;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.AppConfig;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.RankTabInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction.EventDataInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpManager {

    public final static String SP_KEY_GMAE_HOME_LISTDATA = "homeGameListData";
    /**
     * Config data and activity data share this key. getAppConfigData casts to GameConfigDataInfo,
     * so if another type was stored here, the cast fails inside its try and it returns null.
     */
    public final static String SP_KEY_GMAE_HOME_ACTIVITYS = "gameHomeAct";

    //缓存游戏首页信息
    public static void putHomeGameListData(HomeGameData gameListData) {
        try {
            // A failed write is printed and swallowed, so the previous cache stays in place and
            // the caller is not told.
            SPUtils.put(GameApplication.getApp(), SP_KEY_GMAE_HOME_LISTDATA, gameListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HomeGameData getHomeGameListData() {
        HomeGameData homeGameListData = null;
        try {
            // When the key is absent, SPUtils receives a fresh HomeGameData as the default; null
            // comes back only when the read or cast throws.
            homeGameListData = (HomeGameData) SPUtils.get(GameApplication.getApp(), SP_KEY_GMAE_HOME_LISTDATA, new HomeGameData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeGameListData;
    }

    //缓存游戏配置信息\活动详情
    public static void putAppConfigData(Object dataObject) {
        // Unlike the other object puts, this one has no try, so an exception from SPUtils.put
        // reaches the caller.
        SPUtils.put(GameApplication.getApp(), SP_KEY_GMAE_HOME_ACTIVITYS, dataObject);
    }

    public static GameConfigDataInfo getAppConfigData() {
        GameConfigDataInfo dataInfo = null;
        try {
            dataInfo = ((GameConfigDataInfo) SPUtils.get(GameApplication.getApp(), SP_KEY_GMAE_HOME_ACTIVITYS, new GameConfigDataInfo()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataInfo;
    }

    /**
     * This returns null when the config, its AppConfig or the read itself is missing or fails;
     * otherwise it returns the list held in AppConfig.
     */
    public static List<RankTabInfo> getRankTabInfo() {
        List<RankTabInfo> rankTabInfoList = null;
        try {
            GameConfigDataInfo dataInfo = getAppConfigData();
            if (dataInfo != null) {
                AppConfig appConfig = dataInfo.getAppConfig();
                if (appConfig != null) {
                    rankTabInfoList = appConfig.getRankTabs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rankTabInfoList;
    }

    //登录信息存储
    public static void putLoginInfo(GuestLoginDataInfo dataInfo) {
        try {
            SPUtils.put(GameApplication.getApp(), "loginInfo", dataInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static GuestLoginDataInfo getLoginInfo() {
        GuestLoginDataInfo dataInfo = null;
        try {
            dataInfo = ((GuestLoginDataInfo) SPUtils.get(GameApplication.getApp(), "loginInfo", new GuestLoginDataInfo()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataInfo;
    }

    //本地游戏信息存储
    public static void putLocalGameData(GameDetailData dataInfo) {
        try {
            SPUtils.put(GameApplication.getApp(), "LocalGameData", dataInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static GameDetailData getLocalGameData() {
        GameDetailData dataInfo = null;
        try {
            dataInfo = ((GameDetailData) SPUtils.get(GameApplication.getApp(), "LocalGameData", new GameDetailData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataInfo;
    }

    //搜索关键字历史
    public static void putSearchKeyHisData(String keyword) {
        // The history is kept newest first without duplicates: remove uses equals, so a repeated
        // keyword moves to the front instead of appearing twice.
        List<String> hisKeyWords = getSearchKeyHisData();
        if (hisKeyWords == null) {
            hisKeyWords = new ArrayList<String>();
            hisKeyWords.add(0, keyword);
        } else {
            hisKeyWords.remove(keyword);
            hisKeyWords.add(0, keyword);
        }
        // This caps the history at 20. For example, 20 stored entries plus a new keyword make 21,
        // and only indexes 0 to 19 are written, which drops the oldest entry.
        if (hisKeyWords.size() > 20) {
            List<String> keyWordsToPUt = new ArrayList<String>();
            for (int i = 0; i < 20; i++) {
                keyWordsToPUt.add(hisKeyWords.get(i));
            }
            SPUtils.put(GameApplication.getApp(), "SearchKeyHisData", keyWordsToPUt);
        } else {
            SPUtils.put(GameApplication.getApp(), "SearchKeyHisData", hisKeyWords);
        }
    }

    public static void clearSearchKeyHisData() {
        // After removal the key is absent, so getSearchKeyHisData returns its empty-list default.
        SPUtils.remove(GameApplication.getApp(), "SearchKeyHisData");
    }

    public static List<String> getSearchKeyHisData() {
        List<String> dataInfo = null;
        try {
            // The cast is unchecked; the element type is not verified when reading.
            dataInfo = (List<String>) SPUtils.get(GameApplication.getApp(), "SearchKeyHisData", new ArrayList<String>());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataInfo;
    }


    // 游戏引导和启动次数
    public static void putGameFirstStart() {
        SPUtils.put(GameApplication.getApp(), "gameFirstStart", 1);
    }

    public static int getGameFirstStart() {
        return (int) SPUtils.get(GameApplication.getApp(), "gameFirstStart", 0);
    }


    public static void putGameInNum() {
        // The first call reads the default 0 and stores 1. The increment is a separate read and
        // write, not one atomic step.
        int startNum = getGameInNum() + 1;
        SPUtils.put(GameApplication.getApp(), "gameInNum", startNum);
    }

    public static int getGameInNum() {
        return (int) SPUtils.get(GameApplication.getApp(), "gameInNum", 0);
    }

    public static void putGameInMain() {
        SPUtils.put(GameApplication.getApp(), "gameInMain", 1);
    }

    public static int getGameInMain() {
        return (int) SPUtils.get(GameApplication.getApp(), "gameInMain", 0);
    }

    public static void putAppModeNum() {
        int startNum = getAppModeNum() + 1;
        SPUtils.put(GameApplication.getApp(), "AppModeNum", startNum);
    }

    public static int getAppModeNum() {
        return (int) SPUtils.get(GameApplication.getApp(), "AppModeNum", 0);
    }

    public static void putGameDowNum() {
        int startNum = getGameDowNum() +1;
        SPUtils.put(GameApplication.getApp(), "GameDowNum", startNum);
    }

    public static int getGameDowNum() {
        return (int) SPUtils.get(GameApplication.getApp(), "GameDowNum", 0);
    }

    public static void putGameOutNum() {
        // The getter's default is 1, so the first call here stores 2, not 1.
        int startNum = getGameOutNum()+1;
        SPUtils.put(GameApplication.getApp(), "GameOutNum", startNum);
    }

    public static int getGameOutNum() {
        return (int) SPUtils.get(GameApplication.getApp(), "GameOutNum", 1);
    }


    public static void putShortCutCreate() {
        SPUtils.put(GameApplication.getApp(), "ShortCutCreate", true);
    }

    public static boolean getShortCutCreate() {
        return (boolean) SPUtils.get(GameApplication.getApp(), "ShortCutCreate", false);
    }

    /**
     * The getter defaults to true, so it reports true until this has been called once; after that
     * it stays false.
     */
    public static void setFirstShowGameLayer() {
        SPUtils.put(GameApplication.getApp(), "FirstShowGameLayer", false);
    }

    public static Boolean getFirstShowGameLayer() {
        return (boolean) SPUtils.get(GameApplication.getApp(), "FirstShowGameLayer", true);
    }

    public static void setFirstShowLearnLayer() {
        SPUtils.put(GameApplication.getApp(), "FirstShowLearnLayer", false);
    }

    public static Boolean getFirstShowLearnLayer() {
        return (boolean) SPUtils.get(GameApplication.getApp(), "FirstShowLearnLayer", true);
    }

    /**
     * The stored value is 2, while the getter's default is 1, so 1 means the guide flag has not
     * been set.
     */
    public static void setShowGameGuide() {
        SPUtils.put(GameApplication.getApp(), "ShowGameGuide", 2);
    }

    public static int getShowGameGuide() {
        return (int) SPUtils.get(GameApplication.getApp(), "ShowGameGuide", 1);
    }

    public static void setShowLearnGuide() {
        SPUtils.put(GameApplication.getApp(), "ShowLearnGuide", 2);
    }

    public static int getShowLearnGuide() {
        return (int) SPUtils.get(GameApplication.getApp(), "ShowLearnGuide", 1);
    }


    // -------------- 获取游戏日志事件数据 --------------

    public static List<EventDataInfo> getEventData(Context mContext) {
        // This reads a JSON string with an empty default and parses it as an array. If parsing
        // yields null, the method returns null. The array is copied into an ArrayList because
        // Arrays.asList is fixed-size, and putEventData needs to add to it.
        String DataList = (String) SPUtils.get(mContext, "EventData", "");
        EventDataInfo[] events = GsonUtil.parseJsonWithGson(DataList, EventDataInfo[].class);
        return events == null ? null : new ArrayList<>(Arrays.asList(events));
    }

    public static void putEventData(Context mContext, EventDataInfo EventDataInfo) {
        // A null list, from an empty or unparseable string, is replaced with a new one, so the
        // first event still gets stored.
        List<EventDataInfo> DataList = getEventData(mContext);
        if (DataList == null) {
            DataList = new ArrayList<>();
        }
        DataList.add(EventDataInfo);
        SPUtils.put(mContext, "EventData", GsonUtil.toJsonStringWithGson(DataList));
    }

    public static void clearEventData(Context mContext) {
        // This writes an empty string instead of removing the key, so the next getEventData parses
        // "".
        SPUtils.put(mContext, "EventData", "");
    }
}
