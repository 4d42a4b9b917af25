// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): GameManager,
// the members the app calls. Nothing is sent anywhere:
// - ads are always ready; openAd(name) shows the stand-in ad screen (StandInAdActivity), which
//   reports its result when closed; embedded ads (banner/native/"Ys" ads) and closeAd only log;
// - payment always answers unpaid: GameEvent 11 with code "2" (fail); CDKey use fails (GameEvent 14);
// - login/user info answer the local test identity of the social stand-in;
// - ids come from the Utils stand-in, the rest are plain values or logged no-ops.
package com.brilavan.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LifecycleObserver;

import com.brilavan.ad.common.StandInAdActivity;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.social.SocialManager;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public class GameManager implements LifecycleObserver {
    private static final String TAG = "GameManager(stand-in)";
    private static final GameManager INSTANCE = new GameManager();

    /** Pay result codes of GameEvent 11: "1" paid, "2" failed, "3" cancelled. */
    private static final String PAY_FAIL = "2";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private volatile boolean keyEnable = true;

    public static GameManager getInstance() {
        return INSTANCE;
    }

    public interface SocialCallBack {
        void onResult(boolean success, String params);
    }

    public void initContext(Activity activity) {
        this.activity = activity;
    }

    private Context context() {
        if (activity != null) {
            return activity.getApplicationContext();
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    // ---------------------------------------------------------------- keys

    public boolean isKey() {
        return true;
    }

    public boolean getKeyEnable() {
        return keyEnable;
    }

    /**
     * Applies the state after delayMs milliseconds (at once when 0 or less).
     */
    public void setKeyEnable(final boolean enable, int delayMs) {
        if (delayMs <= 0) {
            keyEnable = enable;
        } else {
            mainHandler.postDelayed(() -> keyEnable = enable, delayMs);
        }
    }

    // ---------------------------------------------------------------- ids and device values

    public String getUuid() {
        return System.getProperty("app.uuid", "local-uuid");
    }

    public String getLsn() {
        return Utils.get_lsn();
    }

    public String getImei() {
        return Utils.get_imei();
    }

    public String getImsi() {
        return "";
    }

    public String getOaid() {
        return Utils.get_oaid();
    }

    public String getAppid() {
        return Utils.get_appid();
    }

    public String getPrjid() {
        return Utils.get_prjid();
    }

    public String getVerName() {
        return Utils.get_app_ver();
    }

    public String getChannel() {
        return System.getProperty("app.channel", "local");
    }

    public String getBuyChannel() {
        return "";
    }

    public String getBuyUserId() {
        return "";
    }

    public String getSignature() {
        return "";
    }

    public String getAndroidId() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getPkgName() {
        return context().getPackageName();
    }

    public String getAppName() {
        Context context = context();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * The manifest meta-data "com.vigame.sdk.appkey".
     */
    public String getAppKey() {
        try {
            Context context = context();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("com.vigame.sdk.appkey") != null) {
                return String.valueOf(metaData.get("com.vigame.sdk.appkey"));
            }
        } catch (Exception e) {
            Log.e(TAG, "getAppKey", e);
        }
        return "";
    }

    public String getWifiSSID() {
        return "";
    }

    public int getIsHarmonyOs() {
        return 0;
    }

    public int getNetState() {
        return 1;
    }

    public int getCurBatteryLev() {
        return 100;
    }

    public int getMusicVolume() {
        return 0;
    }

    public int getButtonType(int type) {
        return 0;
    }

    public String getAssetsFileData(String fileName) {
        try (InputStream in = context().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "getAssetsFileData " + fileName, e);
            return "";
        }
    }

    // ---------------------------------------------------------------- configuration

    public String getUpdateInfo() {
        return "";
    }

    public void getVerForNet() {
        log("getVerForNet");
    }

    public void getSurveyVerForNet() {
        log("getSurveyVerForNet");
    }

    public void hideUpdateWin() {
        log("hideUpdateWin");
    }

    public String getRedPacketSwitch() {
        return "";
    }

    public int getVideoLimitOpenNum() {
        return 0;
    }

    public String getCustomSwitch(String key) {
        return "";
    }

    public String getConfigValue(String key) {
        return "";
    }

    public String getXyxConfigString() {
        return "";
    }

    public String nativeGetConfigString() {
        return "";
    }

    public void requestXyxConfig(String url) {
        log("requestXyxConfig " + url);
    }

    public void xyxAdClickExposure(boolean click, String adPlatform) {
        log("xyxAdClickExposure " + click + " " + adPlatform);
    }

    public boolean getAuditSwitch() {
        return false;
    }

    public int getGiftCtrlFlagUse(int key) {
        return 0;
    }

    public int getMarketType() {
        return 0;
    }

    public boolean isMoreGameBtn() {
        return false;
    }

    public boolean isSupportExit() {
        return false;
    }

    public int getQuestionResState() {
        return 0;
    }

    public int getSurveyResState() {
        return 0;
    }

    public void getSurveyWinConfig() {
        log("getSurveyWinConfig");
    }

    public void getQuestionWinConfig() {
        log("getQuestionWinConfig");
    }

    public void getCashConfig() {
        log("getCashConfig");
    }

    public void initGameConfig(int toGame) {
        log("initGameConfig " + toGame);
    }

    public void setDomainType(int type) {
        log("setDomainType " + type);
    }

    public void getUserSysInfo(String param) {
        log("getUserSysInfo " + param);
    }

    public void setGameName(String name) {
        log("setGameName " + name);
    }

    public void setSceneName(String name) {
        log("setSceneName " + name);
    }

    public String wordFilter(String word) {
        return word;
    }

    public void wordFilterUpdate() {
        log("wordFilterUpdate");
    }

    // ---------------------------------------------------------------- ads

    public void updateADCfg() {
        log("updateADCfg");
    }

    public boolean isAdTypeExist(String type) {
        return true;
    }

    public boolean isAdReady(String name) {
        return true;
    }

    public boolean isAdBeOpenInLevel(String name, int level) {
        return true;
    }

    public String getAdPositionParam(String adKey, String paramName) {
        return "";
    }

    /**
     * Shows the stand-in ad screen; its result is reported when it is closed.
     */
    public void openAd(String name) {
        log("openAd " + name);
        Context context = activity != null ? activity : context();
        StandInAdActivity.show(context, name);
    }

    /**
     * An ad drawn into the given region (native/banner): the stand-in draws nothing.
     */
    public void openAd(String name, int x, int y, int width, int height) {
        log("openAd " + name + " in region " + x + "," + y + " " + width + "x" + height);
    }

    public void openYsAd(String name, int x, int width, int height) {
        log("openYsAd " + name);
    }

    public void openYsAdLimitSize(String name, int x, int y, int width, int height, int mode) {
        log("openYsAdLimitSize " + name);
    }

    public void closeAd(String name) {
        log("closeAd " + name);
    }

    public void exposure(String id, String kind) {
        log("exposure " + id + " " + kind);
    }

    // ---------------------------------------------------------------- payment (always unpaid)

    public boolean isPayReady() {
        return false;
    }

    public int getChargeStatus() {
        return 0;
    }

    public boolean isBillingPointExist(String billingPoint) {
        return false;
    }

    public String getDefaultFeeInfo() {
        return "";
    }

    public int getDefaultPayType() {
        return 0;
    }

    private void payFailed(int payId, String params) {
        log("orderPay " + payId + ": unpaid");
        EventBus.getDefault().post(new GameEvent(11, PAY_FAIL, payId, params == null ? "" : params));
    }

    public void orderPay(int payId) {
        payFailed(payId, "");
    }

    public void orderPay(int payId, int volume) {
        payFailed(payId, "");
    }

    public void orderPay(int payId, String extraKey) {
        payFailed(payId, extraKey);
    }

    public void orderPay(int payId, int volume, String extraKey) {
        payFailed(payId, extraKey);
    }

    public void orderPay(int payId, int volume, int type, String extraKey) {
        payFailed(payId, extraKey);
    }

    public void orderPayWithType(int payId, int volume, int payMethod, String extraKey) {
        payFailed(payId, extraKey);
    }

    public void updateOrderState(String orderId) {
        log("updateOrderState " + orderId);
    }

    public void updateOrderStateV3(String orderInfo) {
        log("updateOrderStateV3 " + orderInfo);
    }

    public void getProdouctData() {
        log("getProdouctData");
    }

    public void getProdouctDataV3() {
        log("getProdouctDataV3");
    }

    public void getLostOrderData() {
        log("getLostOrderData");
    }

    public void getLostOrderDataV3() {
        log("getLostOrderDataV3");
    }

    public void getOrderData(String orderId) {
        log("getOrderData " + orderId);
    }

    public void getOrderDataV3(String orderInfo) {
        log("getOrderDataV3 " + orderInfo);
    }

    public void reportBalance(int type, int balance) {
        log("reportBalance " + type + " " + balance);
    }

    public boolean redeemEnable() {
        return false;
    }

    public boolean CDKeyIsSupport() {
        return false;
    }

    /**
     * Always fails: GameEvent 14 with ("-1", cdkey, reason).
     */
    public void useCDKey(String cdkey) {
        log("useCDKey " + cdkey + ": not supported");
        EventBus.getDefault().post(new GameEvent(14, "-1", cdkey, "CDKey not supported"));
    }

    // ---------------------------------------------------------------- social

    private static final String LOCAL_USER = "{\"openId\":\"" + SocialManager.LOCAL_OPEN_ID
            + "\",\"nickName\":\"" + SocialManager.LOCAL_NICK_NAME + "\",\"headUrl\":\"\"}";

    public void login(int type, final SocialCallBack callBack) {
        mainHandler.post(() -> callBack.onResult(true, ""));
    }

    public void getUserInfo(int type, final SocialCallBack callBack) {
        mainHandler.post(() -> callBack.onResult(true, LOCAL_USER));
    }

    public void loginAndGetUserInfo(int type, final SocialCallBack callBack) {
        mainHandler.post(() -> callBack.onResult(true, LOCAL_USER));
    }

    public void getWeChatInfo(int type) {
        log("getWeChatInfo " + type);
    }

    public void share(HashMap<String, String> info) {
        SocialManager.getInstance().share(info);
    }

    public void closeAccount() {
        log("closeAccount");
    }

    // ---------------------------------------------------------------- pages

    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "openUrl " + url, e);
        }
    }

    public void openUserAgreement() {
        log("openUserAgreement");
    }

    public void openUserAgreementByWeb() {
        log("openUserAgreementByWeb");
    }

    public void openUserAgreementNoCompany() {
        log("openUserAgreementNoCompany");
    }

    public void openPrivacyPolicy() {
        log("openPrivacyPolicy");
    }

    public void downloadApp(String apkUrl) {
        log("downloadApp " + apkUrl);
    }

    public void openMoreGame() {
        log("openMoreGame");
    }

    public void openAppraise() {
        log("openAppraise");
    }

    public void openRank() {
        log("openRank");
    }

    public void sumbitRankData(String uid, int stage, int totalDistance, int costTime, int coin) {
        log("sumbitRankData " + uid);
    }

    public void openSurveyH5(String url) {
        log("openSurveyH5 " + url);
    }

    public void openQuestionH5(String url) {
        log("openQuestionH5 " + url);
    }

    public void openIntegralActivity() {
        log("openIntegralActivity");
    }

    public void openNewIntegralActivity(String url) {
        log("openNewIntegralActivity " + url);
    }

    public void openNewIntegralActivityV3(String url) {
        log("openNewIntegralActivityV3 " + url);
    }

    public void openActivityPage() {
        log("openActivityPage");
    }

    public void openActivityNotice() {
        log("openActivityNotice");
    }

    public void openActivityWeb(String name, String title) {
        log("openActivityWeb " + name);
    }

    public void openDialogWeb(String url, String btnName) {
        log("openDialogWeb " + url);
    }

    public void openFeedback() {
        log("openFeedback");
    }

    public void openInnerUrl(String url) {
        log("openInnerUrl " + url);
    }

    public void openExitGame() {
        log("openExitGame");
    }

    public void openMarket(String pkgName) {
        log("openMarket " + pkgName);
    }

    public void openMarketPlus(String url, String pkgName) {
        log("openMarketPlus " + url);
    }

    public void openMiniProgram(String id, String path) {
        log("openMiniProgram " + id);
    }

    public void showToast(String info) {
        Toast.makeText(context(), info, Toast.LENGTH_SHORT).show();
    }

    public void applicationExit() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void notifyNotification(int id, String title, long time, int awkTime, HashMap<String, String> map) {
        log("notifyNotification " + id + " " + title);
    }

    public void shockPhone() {
        log("shockPhone");
    }

    public void shockPhoneTime(long ms) {
        log("shockPhoneTime " + ms);
    }

    // ---------------------------------------------------------------- levels and statistics

    public void startLevel(String level) {
        log("startLevel " + level);
    }

    public void failLevel(String level, String cause) {
        log("failLevel " + level + " " + cause);
    }

    public void finishLevel(String level, String cause) {
        log("finishLevel " + level + " " + cause);
    }

    public void onPageStart(String page) {
        log("onPageStart " + page);
    }

    public void onPageEnd(String page) {
        log("onPageEnd " + page);
    }

    public void TJCustomEvent(String id) {
        log("TJCustomEvent " + id);
    }

    public void TJCustomEvent(String id, String label) {
        log("TJCustomEvent " + id + " " + label);
    }

    public void TJCustomEvent(String id, HashMap<String, String> map) {
        log("TJCustomEvent " + id + " " + map);
    }

    public void TJEventValue(String id, HashMap<String, String> map, int value) {
        log("TJEventValue " + id + " " + map + " " + value);
    }

    public void TJPay(double totalPrice, double type, int amount) {
        log("TJPay " + totalPrice);
    }

    public void TJPayAndBuy(double totalPrice, String outTradeNo, int type, double price, int amount) {
        log("TJPayAndBuy " + totalPrice + " " + outTradeNo);
    }

    public void getIntegralData() {
        log("getIntegralData");
    }

    public void reportIntegral(String state) {
        log("reportIntegral " + state);
    }

    public void getChatList() {
        log("getChatList");
    }

    // ---------------------------------------------------------------- invite / cash / pvp (no server)

    public void getHbGroupMsg(int type, String data) {
        log("getHbGroupMsg " + type);
    }

    public void getInviteDevoteList(int a, int b) {
        log("getInviteDevoteList");
    }

    public void getInviteDrawList(int a, int b) {
        log("getInviteDrawList");
    }

    public void getInviteInfo() {
        log("getInviteInfo");
    }

    public void inviteVisit() {
        log("inviteVisit");
    }

    public void inviteShare() {
        log("inviteShare");
    }

    public void inviteLogin() {
        log("inviteLogin");
    }

    public void inviteBindWX(String a, String b, String c, String d) {
        log("inviteBindWX");
    }

    public void inviteWithDraw(int type, float cash) {
        log("inviteWithDraw");
    }

    public void inviteADReport(int state) {
        log("inviteADReport");
    }

    public void invitePassReport(int state) {
        log("invitePassReport");
    }

    public void inviteGetRankInfo() {
        log("inviteGetRankInfo");
    }

    public void netCashLogin() {
        log("netCashLogin");
    }

    public void netCashBindWX(String a, String b, String c, String d) {
        log("netCashBindWX");
    }

    public void netCashWXLogin(String a, String b, String c, String d) {
        log("netCashWXLogin");
    }

    public void netCashGetPiggly() {
        log("netCashGetPiggly");
    }

    public void netCashGetPigglyInfo() {
        log("netCashGetPigglyInfo");
    }

    public void netCashEnterWallet() {
        log("netCashEnterWallet");
    }

    public void netCashGetUserInfo(String a, String b) {
        log("netCashGetUserInfo");
    }

    public void netCashGetWithDrawConfig() {
        log("netCashGetWithDrawConfig");
    }

    public void netCashGetNewWithDraw(String a, String b, float money) {
        log("netCashGetNewWithDraw");
    }

    public void netCashGetRequireWithDraw(String a, String b, int limit) {
        log("netCashGetRequireWithDraw");
    }

    public void netCashGetRecordRequire(String a) {
        log("netCashGetRecordRequire");
    }

    public void netCashQuickAward(int type, String data, int money) {
        log("netCashQuickAward");
    }

    public void netCashLimitWithdraw(int type, float money) {
        log("netCashLimitWithdraw");
    }

    public void netCashWithdraw(int type, float money) {
        log("netCashWithdraw");
    }

    public void pvpLogin(String a, String b, String c) {
        log("pvpLogin");
    }

    public void pvpBindWX(String a, String b, String c) {
        log("pvpBindWX");
    }

    public void pvpWithDraw(String a) {
        log("pvpWithDraw");
    }

    public void pvpGameStart(String a) {
        log("pvpGameStart");
    }

    public void pvpReceiveAward(String a) {
        log("pvpReceiveAward");
    }

    public void pvpWithDrawList(int a, int b) {
        log("pvpWithDrawList");
    }

    public void pvpAdReport(int a) {
        log("pvpAdReport");
    }

    public void pvpTicketReport(int a, int b) {
        log("pvpTicketReport");
    }
}
