/*
 * Reports analytics events by name. The EVENTS interface holds the string constants that callers
 * pass as the event name. The onEvent overloads and onEventObject forward that name to Umeng's
 * MobclickAgent, with an optional label, string map or object map, and then log the name under the
 * tag TJManager. onGameInstallFail builds the string map for one event before going through the
 * map overload. reportTj takes a separate path: it serializes an object to JSON with GsonUtil and
 * hands it, with an operation name, to DataManager's reportEventAction instead of MobclickAgent.
 */
package com.dn.cpyr.yxhj.hlyxc.model.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction.EventDataInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class TJManager {
    /**
     * Fields of an interface are implicitly public static final, so callers write
     * TJManager.EVENTS.x. The string value, not the field name, is what reaches analytics, and in
     * some fields the two differ: onPopWindowGameClick sends onPopGameClick and
     * onGameFloatGuidViewShow sends onFloatGuidViewShow, so reports have to be searched by value.
     */
    public interface EVENTS {
        String onAppIncomeHisBtnClick = "onAppIncomeHisBtnClick";
        String onHomePageGameClick = "onHomePageGameClick";
        String onPopWindowGameClick = "onPopGameClick";
        String onAppPopWindowShow = "onAppPopWindowShow";
        String onAppPopWindowAllBtnClick = "onAppPopWindowAllBtnClick";
        String onAppPopWindowListClick = "onAppPopWindowListClick";
        String onHomeCreate = "onHomeCreate";
        String onAutoDownloadSucc = "onAutoDownloadSucc";
        String onAutoDownloadStart = "onAutoDownloadStart";
        String onGameDownloadStart = "onGameDownloadStart";
        String onGameDownloadSucc = "onGameDownloadSucc";
        String onGameDownloadFail = "onGameDownloadFail";
        String onGameInstallSucc = "onGameInstallSucc";
        String onGameInstallFail = "onGameInstallFail";
        String onGameLaunchSucc = "onGameLaunchSucc";
        String onGameLaunchFail = "onGameLaunchFail";
        String onGameFirstLaunchSuc = "onGameFirstLaunchSuc";
        String onGameShareBtnClick = "onGameShareBtnClick";
        String onGameTipsViewShow = "onGameTipsViewShow";
        String onGameFloatGuidViewShow = "onFloatGuidViewShow";
        String onMainAppTypeGuideShow = "onMainAppTypeGuideShow";
        String onMainAppTypeBtnClick = "onMainAppTypeBtnClick";
        String onAppTypeListItemClick = "onAppTypeListItemClick";
        String onAppQZQCBtnlick = "onAppQZQCBtnlick";
        String onAppCleanPageSortClick = "onAppUpdateDialogBtnClick";
        String onAppMainTabSwich = "onAppMainTabSwich";
        String onAppBackBtnClick = "onAppBackBtnClick";
        String onHomeGameTypeAllBtn = "onHomeGameTypeAllBtn";
        String onHomeGameSearchBtn = "onHomeGameSearchBtn";
        String onAppLjTxBtnClick = "onAppLjTxBtnClick";
        String onAppGoldDetailTabBtnClick = "onAppGoldDetailTabBtnClick";
        String onAppRedDetailTabBtnClick = "onAppRedDetailTabBtnClick";
        String onAppIncomePageShow = "onAppIncomePageShow";
        String onAppTxPageShow = "onAppTxPageShow";
        String onAppTxHisBtnClick = "onAppTxHisBtnClick";
        String onAppTxAmountBtnClick = "onAppTxAmountBtnClick";
        String onAppTxDialogCloseClick = "onAppTxDialogCloseClick";
        String onAppTxDialogNextClick = "onAppTxDialogNextClick";
        String onAppAwardDrawFail = "onAppAwardDrawFail";
        String onAppUserTxSucc = "onAppUserTxSucc";
        String onAppUserTxFail = "onAppUserTxFail";
        String onHomeTxBtnClick = "onHomeTxBtnClick";
        String onAppWxBtnClick = "onAppWxBtnClick";
        String onAppWXBindSucc = "onAppWXBindSucc";
        String onAppWXBindFail = "onAppWXBindFail";
        String onAppWXBindTips = "onAppWXBindTips";
        String onAppDHBtnClick = "onAppDHBtnClick";
        String onHomeRedBtnClick = "onHomeRedBtnClick";
        String onGameAlertViewShow = "onGameAlertViewShow";
        String onGameAlertViewCloseClick = "onGameAlertViewCloseClick";
        String onGameAlertViewYesClick = "onGameAlertViewYesClick";
        String onGameAlertViewNoClick = "onGameAlertViewNoClick";
        String onGameExitDialogShow = "onGameExitDialogShow";
        String onGameExitDialogQxClck = "onGameExitDialogQxClck";
        String onGameExitDialogLjClck = "onGameExitDialogLjClck";
        String onSignBtnClick = "onSignBtnClick";
        String onSignAwardDoubleBtnClick = "onSignAwardDoubleBtnClick";
        String onSignAwardLJLQBtnClick = "onSignAwardLJLQBtnClick";
        String onAppCleanPageItemBtnClick = "onAppCleanPageItemBtnClick";
        String onAppAwardGenerBtnClick = "onAppAwardGenerBtnClick";
        String onAppAwardDoubleBtnClick = "onAppAwardDoubleBtnClick";
        String onAppAwardDialogGoldOut = "onAppAwardDialogGoldOut";
        String onAppAwardDialogRedOut = "onAppAwardDialogRedOut";
        String onAppCleanDialogShow = "onAppCleanDialogShow";
        String onAppCleanDialogCancleBtnClick = "onAppCleanDialogCancleBtnClick";
        String onAppCleanDialogSCBtnClick = "onAppCleanDialogSCBtnClick";
        String onAppMyPageTopClick = "onAppMyPageTopClick";
        String onAppMyPageMenuTaskClick = "onAppMyPageMenuTaskClick";
        String onAppTaskItemBtnClick = "onAppTaskItemBtnClick";
        String onAppMyPageMenuGameClick = "onAppMyPageMenuGameClick";
        String onAppMyPageMenuCleanClick = "onAppMyPageMenuCleanClick";
        String onAppMyPageMenuUpdateClick = "onAppMyPageMenuUpdateClick";
        String onGameShareAction = "onGameShareAction";
        /**
         * Sends onStartInstallEvent, without the Game prefix that the field name carries.
         */
        String onGameStartInstallEvent = "onStartInstallEvent";
        String onAppGameFloatDialogGenerBtnShow =
                "onAppGameFloatDialogGenerBtnShow";
        String onAppGameFloatDialogDoubleBtnShow =
                "onAppGameFloatDialogDoubleBtnShow";
        String onAppGameFloatDialogCloseBtnShow =
                "onAppGameFloatDialogCloseBtnShow";
        String onAppGameFloatTipsText = "onAppGameFloatTipsText";
        String onAppGameFloatNoAwardDialogShow =
                "onAppGameFloatNoAwardDialogShow";
        String onAppGameFloatHasAwardDialogShow =
                "onAppGameFloatHasAwardDialogShow";
        String onAppGameFloatRedAwardDialogShow =
                "onAppGameFloatRedAwardDialogShow";
        String onAppGameFloatGoldAwardDialogShow =
                "onAppGameFloatGoldAwardDialogShow";
        String onAppGameFloatTimeEnd = "onAppGameFloatTimeEnd";
        String onAppFloatViewClose = "onAppFloatViewClose";
        String onAppAwardDialogClose = "onAppAwardDialogClose";
        String onAppFloatViewClick = "onAppFloatViewClick";
        String onVideoLoadSucess = "onVideoLoadSucess";
        String onVideoLoadFail = "onVideoLoadFail";
        String onVideoIsAdReadyFail = "onVideoIsAdReadyFail";
        String onAppFirstDialogShow = "onAppFirstDialogShow";
        String onAppUpdateDialogBtnClick = "onAppUpdateDialogBtnClick";
        String onAppUpdateDialogCloseClick = "onAppUpdateDialogCloseClick";
        String onGoHomeAction = "onGoHomeAction";
        String onWakeAppStart = "onWakeAppStart";
        String onWakeAppRedAlertShow = "onWakeAppRedAlertShow";
        String onAppFirstDialogClose = "onAppFirstDialogClose";
        String onAppFristInstallSucc = "onAppFristInstallSucc";
        String onAppFristInstallFail = "onAppFristInstallFail";
        String onAppFirstDialogTx = "onAppFirstDialogTx";
        String onAppPlayerTxVideo = "onAppPlayerTxVideo";

        String onReadPhoneStateSucc = "onReadPhoneStateSucc";
        String onReadExternalStorageSucc = "onReadExternalStorageSucc";
        String onApplicationAttach = "onApplicationAttach";
        String onVAStartup = "onVAStartup";
        String onVAProcessSucc = "onVAProcessSucc";
        String onVAProcessFail = "onVAProcessFail";
        String onStartActivitySucc = "onStartActivitySucc";
        String onCreateShortCut = "onCreateShortCut";
        String onShortCutStartGame = "onShortCutStartGame";
        String onAppNativeAdShow = "onAppNativeAdShow";
        String onMainSortSearchClick = "onMainSortSearchClick";
        String onSortSearchClick = "onSortSearchClick";
        String onSortGameClick = "onSortGameClick";
        String onGameCloseToAppEvent = "onGameCloseToAppEvent";
        String onAppTypeActivityItemClick =
                "onAppTypeActivityItemClick";
        String onAppTypeActivityPlayBtnClick =
                "onAppTypeActivityPlayBtnClick";
        String onAppTypeActivityCenterBtnClick =
                "onAppTypeActivityCenterBtnClick";
        String onAppPlayEggDialogCloseClick = "onAppPlayEggDialogCloseClick";
        String onAppPlayEggDialogBtnClick = "onAppPlayEggDialogBtnClick";
        String onAppPlayEggDialogShow = "onAppPlayEggDialogShow";
        String onAppPlayEggDialogAnimStart = "onAppPlayEggDialogAnimStart";
        String onAppPlayEggDialogAnimEnd = "onAppPlayEggDialogAnimEnd";
        String onAppPlayEggImageClick = "onAppPlayEggImageClick";
        String onAppDetailActivityCenterBtnClick =
                "onAppDetailActivityCenterBtnClick";
        String onAppPlayEggAwardDialogShow = "onAppPlayEggAwardDialogShow";
        String onAppPlayEggAwardDialogBtnClick =
                "onAppPlayEggAwardDialogBtnClick";
        String onClickPlayVideo = "onClickPlayVideo";
        String onLearnPageAppIconClick = "onLearnPageAppIconClick";
        String onLearnPageTypeClick = "onLearnPageTypeClick";
        String onLearnPageUseHisGame = "onLearnPageUseHisGame";
        String onLearnTypePageGameIn = "onLearnTypePageGameIn";
        String onLearnTypePageGamePlay = "onLearnTypePageGamePlay";
        String onAppGameDetailBackClick = "onAppGameDetailBackClick";
        String onAppGameDetailPageStartBtnClick =
                "onAppGameDetailPageStartBtnClick";
        String onGameDetailTjItemClick = "onGameDetailTjItemClick";
        String onRankPageTabClick = "onRankPageTabClick";
        String onRankPageGameIn = "onRankPageGameIn";
        String onRankPageGameStart = "onRankPageGameStart";
        String onAppMyLikeListShow = "onAppMyLikeListShow";
        String onAppMyLikeListItemClick = "onAppMyLikeListItemClick";
        String onAppMyLikeListAllBtnClick = "onAppMyLikeListAllBtnClick";
        String onSearchPageBtnClick = "onSearchPageBtnClick";
        String onSearchPageResultClick = "onSearchPageResultClick";
        String onSearchPageContentClick = "onSearchPageContentClick";
        String onAlbumAllBtnClick = "onAlbumAllBtnClick";
        String onAlbumPageItemClick = "onSearchPageResultClick";
        String onSortPageAllBtnClick = "onSortPageAllBtnClick";
        String onAlbumImageClick = "onAlbumImageClick";
        String onGameFloatViewClick = "onGameFloatViewClick";
        String onAppTypeActivityShow = "onAppTypeActivityShow";
        String onNetWorkFail = "onNetWorkFail";
        String onBaiDuNetWorkFail = "onBaiDuNetWorkFail";
        String onBackPressed = "onBackPressed";
        String onAppModeAlertShow = "onAppModeAlertShow";
        String onAppModeAlertSelect = "onAppModeAlertSelect";
        String onAppConvertDialogYesClick = "onAppConvertDialogYesClick";
        String onAppConvertDialogCloseClick = "onAppConvertDialogCloseClick";
        String onAppConvertFail = "onAppConvertFail";
    }

    /**
     * Sends a bare event with no attributes. The MobclickAgent call comes before the log, so a log
     * line appears only after that call has returned without throwing.
     */
    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
        // All four forwarding methods use the same tag. Filtering logcat on it shows every event
        // name sent to MobclickAgent, but not the operations sent through reportTj.
        Log.i("TJManager", "onEvent: " + event);
    }

    /**
     * The third argument goes to MobclickAgent as the event's single label, as UMManager.share
     * does with pyq or wxq. Only the event name is logged, so the label never shows in logcat.
     */
    public static void onEvent(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
        Log.i("TJManager", "onEvent: " + event);
    }

    /**
     * Attaches string key/value attributes to the event. The map goes to MobclickAgent as the
     * caller built it, and, as with the other overloads, only the name is logged.
     */
    public static void onEvent(Context context, String event,
                               HashMap<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
        Log.i("TJManager", "onEvent: " + event);
    }

    /**
     * Works like the map overload, but the values are Objects and the map goes through
     * MobclickAgent.onEventObject instead of onEvent. The log text uses the same onEvent: prefix,
     * so logcat can't tell the two apart.
     */
    public static void onEventObject(Context context, String event,
                                     HashMap<String, Object> map) {
        MobclickAgent.onEventObject(context, event, map);
        Log.i("TJManager", "onEvent: " + event);
    }

    /**
     * Reports onGameInstallFail with the game name under game. The detail goes under reason only
     * when errorDetail is non-empty. For example, appName Foo with errorDetail null or empty
     * yields {game=Foo}, and with errorDetail timeout it yields {game=Foo, reason=timeout}.
     * appName is stored even when null, since HashMap accepts null values.
     */
    public static void onGameInstallFail(Context context, String appName,
                                         String errorDetail) {
        // A new map is made on each call, so no key from an earlier failure carries over.
        HashMap<String, String> map = new HashMap<>();
        map.put("game", appName);
        if (!TextUtils.isEmpty(errorDetail)) {
            map.put("reason", errorDetail);
        }
        // Going through the map overload keeps the MobclickAgent call and the log line in one
        // place.
        onEvent(context, EVENTS.onGameInstallFail, map);
    }

    /**
     * Goes to the app's own reporting through DataManager instead of MobclickAgent, and writes no
     * log line. GsonUtil turns the object into a JSON string. That string and op are wrapped
     * together in one EventDataInfo before reportEventAction is called on the DataManager
     * singleton.
     */
    public static void reportTj(String op, Object object) {

        DataManager.getInstance().reportEventAction(new EventDataInfo(op, GsonUtil.toJsonStringWithGson(object)));

    }

}
