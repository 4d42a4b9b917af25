/*
 * Hosts the game as an Activity that hands each overridden lifecycle callback to a
 * LifecycleManager. That manager also supplies the Lifecycle returned by getLifecycle, so the
 * GameManager singleton registered as an observer in init follows this activity's lifecycle. Key
 * events pass through only while GameManager's key flag is on; onPause turns it off and onResume
 * restores it. Ad and game-service results arrive as EventBus posts on the main thread and are
 * routed by code or event type to callback methods, many with empty bodies here. Most remaining
 * public methods forward to GameManager.getInstance(), posting UI-facing calls through
 * ThreadUtil.runOnUiThread, and successful pay ids are kept in payList until ClearPayList removes
 * them.
 */
package com.brilavan.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.base.IStart;
import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.ThreadUtil;
import com.brilavan.core.kinetic.config.ConfigVigame;
import com.brilavan.game.AdLiveData;
import com.brilavan.game.GameEvent;
import com.brilavan.game.GameManager;
import com.brilavan.game.LifecycleManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原生 基础 能力
 */

public class WbAppActivity extends Activity implements LifecycleOwner, IStart {
    /**
     * Built in a field initializer with this activity, so it already exists when onCreate starts;
     * getLifecycle reads from it, which lets init add an observer during onCreate.
     */
    public LifecycleManager gameLifecycle = new LifecycleManager(this);

    /**
     * Takes the GameManager singleton, gives it this activity as context and registers it as an
     * observer on the Lifecycle supplied by gameLifecycle. onCreate calls this after EventBus
     * registration and before gameLifecycle.onCreate, so the observer is attached before
     * gameLifecycle handles creation.
     */
    public void init() {
        gameManager = GameManager.getInstance();
        gameManager.initContext(this);
        getLifecycle().addObserver(gameManager);
    }

    /**
     * Stays null until init runs from onCreate. onResume, onPause, onKeyDown and onKeyUp read this
     * field, while the forwarding methods further down call GameManager.getInstance() themselves.
     */
    public GameManager gameManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is applied before super.onCreate. If reading the config throws, the
        // exception is swallowed and the activity keeps whatever orientation it already had.
        try {
            setRequestedOrientation(ConfigVigame.getInstance().getScreenOrientation());
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        // Registers this activity's three @Subscribe methods (adevent and both event overloads)
        // with the default bus. onDestroy unregisters them, so posts made after destruction no
        // longer reach this instance.
        EventBus.getDefault().register(this);
        init();//初始化
        gameLifecycle.onCreate(savedInstanceState, this);
        // Hides the update window only when the config flag asks for it. Any exception from the
        // config lookup or from hideUpdateWin is ignored, so onCreate still completes.
        try {
            if (ConfigVigame.getInstance().isHideUpdateWin()) {
                hideUpdateWin();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Like onStart, onStop and onDestroy below, this calls super before forwarding the same
        // value to gameLifecycle.
        gameLifecycle.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStart() {
        super.onStart();
        gameLifecycle.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables key handling with the value GameManager reports through isKey, passing 600 as
        // the second argument, whereas onPause forces the flag off with 0. This flag is what
        // onKeyDown and onKeyUp consult.
        gameManager.setKeyEnable(gameManager.isKey(),600);
        gameLifecycle.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // With keys turned off while paused, onKeyDown and onKeyUp return false without calling
        // super until onResume sets the flag again.
        gameManager.setKeyEnable(false,0);
        gameLifecycle.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameLifecycle.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate. It runs after super.onDestroy
        // and before gameLifecycle.onDestroy.
        EventBus.getDefault().unregister(this);
        gameLifecycle.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the flag off, the event is reported as not handled and the Activity's default key
        // processing in super is skipped entirely; onKeyUp below applies the same gate.
        if (!gameManager.getKeyEnable()) return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!gameManager.getKeyEnable()) return false;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the Activity's default back behaviour of finishing does not run
        // here; what back does is left entirely to gameLifecycle.
        gameLifecycle.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameLifecycle.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Activity.onNewIntent does not call setIntent, so getIntent still returns the launching
        // intent; gameLifecycle receives the new one directly along with this activity.
        gameLifecycle.onNewIntent(this, intent);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // The Lifecycle comes from gameLifecycle rather than from a registry owned by this
        // Activity. Observers added through it, including GameManager in init, are therefore
        // driven by whatever state gameLifecycle reports.
        return gameLifecycle.getLifecycle();
    }

    /////////////////////////////////////////
    //监听广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adevent(AdLiveData ad){
        if(ad != null){
            String adName= ad.getAdName();
            String adType= ad.getAdType();
            int adResult= ad.getAdResult();
            LogUtil.e("UniWbActivity","广告回调 code:"+ad.getCode()+",adName:"+adName);
            // Routes by code: 0 goes to AdClickedCall with the name only, and 3 goes to
            // AdResultCall unless the ad type is banner; any other code is only logged by the line
            // above. For example, code 3 with type "video" and adResult 0 calls AdResultCall(true,
            // ad), and the same ad with adResult 2 calls AdResultCall(false, ad).
            if(ad.getCode()==0){
                AdClickedCall(adName);
            }else if(ad.getCode()==3){
                // A banner result with code 3 stops here, after the first log line but before the
                // adResult log.
                if(adType.equals("banner")){
                    return;
                }
                LogUtil.e("UniWbActivity","广告回调 adResult:"+adResult);
                // Only an adResult of exactly 0 counts as success; any other value, positive or
                // negative, reports failure.
                if(adResult==0){
                    AdResultCall(true, ad);
                }else{
                    AdResultCall(false, ad);
                }
            }
        }
    }
    /**
     * Empty body here. It is the target for code-0 ad events and receives only the ad name, not
     * the rest of the AdLiveData.
     */
    public void AdClickedCall(String adName){
        //点击回调
    }
    /////////////////////////////////////////
    //支付 回调
    public ArrayList<Integer> payList=new ArrayList<Integer>();
    /**
     * Joins name, success flag, ecpm, sid, platform name and open type with '#'. For example, name
     * "a", success true and ecpm 5 give a string starting "a#true#5#".
     */
    public void AdResultCall(boolean success,AdLiveData ad){
        //广告回调
        String params=String.format("%s#%b#%d#%s#%s#%s", ad.getAdName(),success,ad.getEcpm(),ad.getSid(),ad.getPalatformName(),ad.getOpenType());
    }
    /**
     * Maps the string code to a '#'-joined message. "1" also appends payid to payList, "2" and "3"
     * only build a message, and any other code leaves "defult". For example, code "1", payid 7 and
     * params "x" add 7 to the list and log "7#Paysuccess#x". Only successes enter payList, and a
     * repeated success for the same id adds it again.
     */
    public void PayResultCallUnity(String code,int payid,String params){
        //支付结果回调
        String info = "defult";
        if (code.equals("1")) {
            payList.add(payid);
            info = payid + "#Paysuccess#" + params;
        } else if (code.equals("2")) {
            info = payid + "#Payfail#" + params;
        } else if (code.equals("3")) {
            info = payid + "#Paycancel#" + params;
        }
        LogUtil.e(" adlog " + "UniWbActivity", "PayCheckCallBack params = " + info);
    }
    /**
     * Dispatches on event type and unpacks objs by position with casts, so each type relies on the
     * poster using the same order and types. A mismatch throws ClassCastException or
     * ArrayIndexOutOfBoundsException, and a null where a Boolean or Integer is unboxed throws
     * NullPointerException. Types without a case, such as 10, fall to default and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameEvent event){
        if(event == null) return;
        Object[] objs = event.getObjs();
        switch (event.getEventType()) {
            case 0:
                // Type 0 is what login below posts, carrying only the success flag.
                loginResultCallUnity((Boolean) objs[0]);
                break;
            case 1:
                // Types 1 and 2, posted by getUserInfo and loginAndGetUserInfo, both end in the
                // same handler, so it cannot tell which request produced the result.
                getUserInfoResultCallUnity((Boolean) objs[0], (String) objs[1]);
                break;
            case 2:
                getUserInfoResultCallUnity((Boolean) objs[0], (String) objs[1]);
                break;
            case 3:
                requestPushInfoCallUnity((Boolean) objs[0]);
                break;
            case 4:
                requestGameParamCallUnity((String) objs[0], (Integer) objs[1]);
                break;
            case 5:
                requestCashInfoCallUnity((Integer) objs[0], (Integer) objs[1], (String) objs[2]);
                break;
            case 6:
                requestIntegralDataCallUnity((String) objs[0], (String) objs[1]);
                break;
            case 7:
                requestNetCashInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);
                break;
            case 8:
                requestInviteInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);
                break;
            case 15:
                requestPvpInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);
                break;
            case 12:
                requestHbGroupInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);
                break;
            case 13:
                requestQuestionCallUnity((String) objs[0], (String) objs[1]);
                break;
            case 16:
                requestSurveyCallUnity((String) objs[0], (String) objs[1]);
                break;
            case 14:
                requestCDKeyCallUnity((String) objs[0], (String) objs[1], (String) objs[2]);
                break;
            case 17:
                requestApkUpdateCallUnity((String) objs[0]);
                break;
            case 11:
                // Type 11 carries code, pay id and params in that order; this is the only path
                // shown through which pay ids reach payList.
                PayResultCallUnity((String) objs[0], (Integer) objs[1], (String) objs[2]);
                break;
            case 9:
                // Types 9 and 18 carry no arguments, so objs is not read for them.
                requestGetSceneNameCallUnity();
                break;
            case 18:
                requestGetNodeInfoCallUnity();
                break;
            default:
                break;
        }
    }
    public void requestGetSceneNameCallUnity(){
    }
    public void requestGetNodeInfoCallUnity(){
        // Only logs a fixed tag and message; no data is passed in or read.
        Log.e("NodeInfo","requestGetNodeInfoCallUnity");
    }
    //请求PUSH回调
    public void requestPushInfoCallUnity(boolean code){
    }
    /**
     * Like the other ...CallUnity methods with empty bodies in this block, it only receives the
     * values that event unpacked; an override in a subclass would receive them.
     */
    public void requestGameParamCallUnity(String param,int code){
    }
    //获取内购记录
    public void requestCashInfoCallUnity(int errorCode,int orderState,String orderId){
    }
    //get key 整合
    public void requestIntegralDataCallUnity(String data,String price){
    }
    public void requestNetCashInfoCallUnity(int t1,String t2,String t3){
    }
    public void requestInviteInfoCallUnity(int t1,String t2,String t3){
    }
    //PVP
    public void requestPvpInfoCallUnity(int t1,String t2,String t3){
    }
    //获取红包赛群信息
    public void requestHbGroupInfoCallUnity(int t1,String t2,String t3){
    }
    //获取答题赛
    public void requestQuestionCallUnity(String t1,String t2){
    }
    //获取问卷调查
    public void requestSurveyCallUnity(String t1,String t2){
    }
    //兑换码
    public void requestCDKeyCallUnity(String t1,String t2,String t3){
    }
    public void requestApkUpdateCallUnity(String t1) {
    }
    //登录回调
    public void loginResultCallUnity(boolean loginRes) {
    }
    /**
     * Appends "#true" or "#false" to message according to getUserRes and logs the result. For
     * example, message "abc" with false logs "abc#false", and a null message yields "null#false"
     * through string concatenation.
     */
    public void getUserInfoResultCallUnity(boolean getUserRes, String message) {
        String params = "";
        if (getUserRes) {
            params = message + "#true";
        } else {
            params = message + "#false";
        }
        LogUtil.i("SocialManager",  "用户信息回调 params: " +  params);
    }

    /**
     * Forwards directly on the calling thread, unlike the methods below that are wrapped in
     * runOnUiThread.
     */
    public void xyxAdClickExposure(boolean click, String adPlatform) {
        GameManager.getInstance().xyxAdClickExposure(click, adPlatform);
    }




    /**
     * These getters call GameManager.getInstance() on the caller's thread and return its value
     * unchanged, without going through the gameManager field.
     */
    public String getUuid() {
        return GameManager.getInstance().getUuid();
    }

    public String getLsn() {
        return GameManager.getInstance().getLsn();
    }

    public String getAssetsFileData(String fileName) {
        return GameManager.getInstance().getAssetsFileData(fileName);
    }

    public String getSignature() {
        return GameManager.getInstance().getSignature();
    }

    public String getImei() {
        return GameManager.getInstance().getImei();
    }

    public String getImsi() {
        return GameManager.getInstance().getImsi();
    }

    public String getAndroidId() {
        return GameManager.getInstance().getAndroidId();
    }

    public String getVerName() {
        return GameManager.getInstance().getVerName();
    }

    public String getBuyChannel() {
        return GameManager.getInstance().getBuyChannel();
    }

    public String getBuyUserId() {
        return GameManager.getInstance().getBuyUserId();
    }

    public String getAppid() {
        return GameManager.getInstance().getAppid();
    }

    public String getChannel() {
        return GameManager.getInstance().getChannel();
    }

    public String getUpdateInfo() {
        return GameManager.getInstance().getUpdateInfo();
    }

    public void getVerForNet() {
        GameManager.getInstance().getVerForNet();
    }

    public void getSurveyVerForNet() {
        GameManager.getInstance().getSurveyVerForNet();
    }

    public String getAppName() {
        return GameManager.getInstance().getAppName();
    }

    public String getAppKey() {
        return GameManager.getInstance().getAppKey();
    }

    public String getPkgName() {
        return GameManager.getInstance().getPkgName();
    }

    public String getPrjid() {
        return GameManager.getInstance().getPrjid();
    }

    public String getRedPacketSwitch() {
        return GameManager.getInstance().getRedPacketSwitch();
    }

    public int getVideoLimitOpenNum() {
        return GameManager.getInstance().getVideoLimitOpenNum();
    }

    public String getCustomSwitch(String key) {
        return GameManager.getInstance().getCustomSwitch(key);
    }


    public String getDefaultFeeInfo() {
        return GameManager.getInstance().getDefaultFeeInfo();
    }

    public int getDefaultPayType() {
        return GameManager.getInstance().getDefaultPayType();
    }

    public int getQuestionResState() {
        return GameManager.getInstance().getQuestionResState();
    }

    public int getSurveyResState() {
        return GameManager.getInstance().getSurveyResState();
    }



    // 游戏操作
    public boolean CDKeyIsSupport() {
        return GameManager.getInstance().CDKeyIsSupport();
    }

    public void useCDKey(String cdkey) {
        GameManager.getInstance().useCDKey(cdkey);
    }

    public boolean isPayReady() {
        return GameManager.getInstance().isPayReady();
    }

    public int getChargeStatus() {
        return GameManager.getInstance().getChargeStatus();
    }

    public boolean isBillingPointExist(String BillingPoint) {
        return GameManager.getInstance().isBillingPointExist(BillingPoint);
    }

    public void reportBalance(int balance, int updateAll) {
        GameManager.getInstance().reportBalance(balance, updateAll);
    }

    public boolean redeemEnable() {
        return GameManager.getInstance().redeemEnable();
    }

    /**
     * Posts the call through ThreadUtil.runOnUiThread, so openUrl may return before GameManager
     * has opened anything; url is final so the Runnable can capture it. The other open methods
     * wrapped this way follow the same pattern.
     */
    public void openUrl(final String url) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUrl(url);
            }
        });
    }

    public void openUserAgreement() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreement();
            }
        });
    }

    public void openUserAgreementByWeb() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreementByWeb();
            }
        });
    }

    public void openUserAgreementNoCompany() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreementNoCompany();
            }
        });
    }

    public void openPrivacyPolicy() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openPrivacyPolicy();
            }
        });
    }

    /**
     * Unlike openUrl, downloadApp runs on the calling thread.
     */
    public void downloadApp(String apkUrl) {
        GameManager.getInstance().downloadApp(apkUrl);
    }

    public void openMoreGame() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMoreGame();
            }
        });
    }

    public boolean isMoreGameBtn() {
        return GameManager.getInstance().isMoreGameBtn();
    }

    public boolean isSupportExit() {
        return GameManager.getInstance().isSupportExit();
    }

    public void openAppraise() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAppraise();
            }
        });
    }

    /**
     * The Runnable captures map by reference, so changes the caller makes to it before the posted
     * call runs are what GameManager sees.
     */
    public void notifyNotification(final int nId, final String title, final long time, final int awkTime, final HashMap<String, String> map) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().notifyNotification(nId, title, time, awkTime, map);
            }
        });
    }

    public void openRank() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openRank();
            }
        });
    }

    /**
     * All five values are captured and passed unchanged, in the same order, once the posted
     * Runnable runs.
     */
    public void sumbitRankData(final String uid, final int stage, final int totalDistance, final int costTime, final int coin) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().sumbitRankData(uid, stage, totalDistance, costTime, coin);
            }
        });
    }

    public void getWeChatInfo(int t1) {
        GameManager.getInstance().getWeChatInfo(t1);
    }

    /**
     * The callback turns the result into GameEvent type 0 on the default bus, dropping params.
     * event then delivers it on the main thread to loginResultCallUnity, whichever thread
     * GameManager reported from.
     */
    public void login(int t1) {
        GameManager.getInstance().login(t1, new GameManager.SocialCallBack() {
            @Override
            public void onResult(boolean success, String params) {
                EventBus.getDefault().post(new GameEvent(0,success));
            }
        });
    }

    /**
     * Posts type 1 with both success and params, which event hands to getUserInfoResultCallUnity.
     */
    public void getUserInfo(int t1) {
        GameManager.getInstance().getUserInfo(t1, new GameManager.SocialCallBack() {
            @Override
            public void onResult(boolean success, String params) {
                EventBus.getDefault().post(new GameEvent(1,success,params));
            }
        });
    }

    /**
     * Posts type 2; event routes it to the same handler as type 1.
     */
    public void loginAndGetUserInfo(int t1) {
        GameManager.getInstance().loginAndGetUserInfo(t1, new GameManager.SocialCallBack() {
            @Override
            public void onResult(boolean success, String params) {
                EventBus.getDefault().post(new GameEvent(2,success,params));
            }
        });
    }

    public int getCurBatteryLev() {
        return GameManager.getInstance().getCurBatteryLev();
    }


    public void shockPhone() {
        GameManager.getInstance().shockPhone();
    }

    public void shockPhoneTime(long st) {
        GameManager.getInstance().shockPhoneTime(st);
    }

    public int getNetState() {
        return GameManager.getInstance().getNetState();
    }

    public int getIsHarmonyOs() {
        return GameManager.getInstance().getIsHarmonyOs();
    }

    public int getMusicVolume() {
        return GameManager.getInstance().getMusicVolume();
    }

    public int getButtonType(int t1) {
        return GameManager.getInstance().getButtonType(t1);
    }

    public String getWifiSSID() {
        return GameManager.getInstance().getWifiSSID();
    }

    public boolean getAuditSwitch() {
        return GameManager.getInstance().getAuditSwitch();
    }

    public void openSurveyH5(final String url) {
        GameManager.getInstance().openSurveyH5(url);
    }

    public void openQuestionH5(final String url) {
        GameManager.getInstance().openQuestionH5(url);
    }

    public void setDomainType(int t1) {
        GameManager.getInstance().setDomainType(t1);
    }

    public void updateOrderState(final String orderId) {
        GameManager.getInstance().updateOrderState(orderId);
    }

    public void getProdouctData() {
        GameManager.getInstance().getProdouctData();
    }

    public void getLostOrderData() {
        GameManager.getInstance().getLostOrderData();
    }

    /**
     * Copies payList into a new int array in insertion order, duplicates included. An empty list
     * gives a length-0 array, and later changes to payList do not affect the returned array.
     */
    public int[] GetPayList() {
        int[] intArray = new int[payList.size()];
        for (int i = 0; i < payList.size(); i++) {
            intArray[i] = payList.get(i);
        }
        return intArray;
    }

    /**
     * Removes only the first entry equal to t1. The comparison unboxes the Integer, so values are
     * compared, and remove(i) receives an int, so it removes by index. For example, [3, 5, 3] with
     * t1 = 3 becomes [5, 3]; a value not present leaves the list unchanged.
     */
    public void ClearPayList(int t1) {
        for (int i = 0; i < payList.size(); i++) {
            if (payList.get(i) == t1) {
                payList.remove(i);
                break;
            }
        }
    }

    public void getOrderData(final String orderId) {
        GameManager.getInstance().getOrderData(orderId);
    }

    public void wordFilterUpdate() {
        GameManager.getInstance().wordFilterUpdate();
    }

    public String wordFilter(String word) {
        return GameManager.getInstance().wordFilter(word);
    }

    public String getXyxConfigString() {
        return GameManager.getInstance().getXyxConfigString();
    }

    public String nativeGetConfigString(){
        return GameManager.getInstance().nativeGetConfigString();
    }

    //// 游戏操作xyx

    //获取key整合
    public void 	getIntegralData()
    {
        GameManager.getInstance().getIntegralData();
    }


    //汇报key整合
    public void reportIntegral(String state)
    {
        GameManager.getInstance().reportIntegral(state);
    }

    //获取聊天列表
    public void getChatList()
    {
        GameManager.getInstance().getChatList();
    }


    //直接打开key
    public void openIntegralActivity()
    {
        GameManager.getInstance().openIntegralActivity();
    }


    //初始化游戏配置
    public void initGameConfig(int toGame)
    {
        GameManager.getInstance().initGameConfig(toGame);
    }

    public void openActivityPage()
    {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityPage();
            }
        });
    }



    public void openActivityNotice()
    {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityNotice();
            }
        });
    }


    public void openActivityWeb(final String name, final String title)
    {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityWeb(name,title);
            }
        });
    }

    public void openFeedback()
    {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openFeedback();
            }
        });
    }


    public void openInnerUrl(final String name)
    {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openInnerUrl(name);
            }
        });
    }


    public void openExitGame()
    {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openExitGame();
            }
        });
    }

    /**
     * The V3 order and product methods forward to separately named V3 methods in GameManager on
     * the calling thread.
     */
    public void getLostOrderDataV3()
    {
        GameManager.getInstance().getLostOrderDataV3();
    }

    public void getProdouctDataV3()
    {
        GameManager.getInstance().getProdouctDataV3();
    }

    public void openNewIntegralActivity(String url)
    {
        GameManager.getInstance().openNewIntegralActivity(url);
    }

    public void updateOrderStateV3(String orderInfo)
    {
        GameManager.getInstance().updateOrderStateV3(orderInfo);
    }


    public void getOrderDataV3(String orderInfo)
    {
        GameManager.getInstance().getOrderDataV3(orderInfo);
    }

    public void openNewIntegralActivityV3(String url)
    {
        GameManager.getInstance().openNewIntegralActivityV3(url);
    }

    ///红包群
    public void getHbGroupMsg(int t1,String t2)
    {
        GameManager.getInstance().getHbGroupMsg(t1,t2);
    }


    ///邀请
    public void getInviteDevoteList(int t1,int t2)
    {
        GameManager.getInstance().getInviteDevoteList(t1,t2);
    }

    public void getInviteDrawList(int belongTo, int pageSize)
    {
        GameManager.getInstance().getInviteDrawList(belongTo,pageSize);
    }

    public void inviteVisit()
    {
        GameManager.getInstance().inviteVisit();
    }

    public void getInviteInfo()
    {
        GameManager.getInstance().getInviteInfo();
    }

    public void inviteShare()
    {
        GameManager.getInstance().inviteShare();
    }

    public void inviteLogin()
    {
        GameManager.getInstance().inviteLogin();
    }

    public void inviteBindWX(String type, String openId,  String head,String unionId)
    {
        GameManager.getInstance().inviteBindWX(type,openId,head,unionId);
    }

    public void inviteWithDraw(int belongTo, float withdrawCash)
    {
        GameManager.getInstance().inviteWithDraw(belongTo,withdrawCash);
    }

    public void inviteADReport(int wifiLvl)
    {
        GameManager.getInstance().inviteADReport(wifiLvl);
    }

    public void invitePassReport(int type)
    {
        GameManager.getInstance().invitePassReport(type);
    }

    public void inviteGetRankInfo()
    {
        GameManager.getInstance().inviteGetRankInfo();
    }

    ///NetCash
    public void netCashLogin()
    {
        GameManager.getInstance().netCashLogin();
    }

    public void netCashBindWX(String type, String openId,  String head,String unionId)
    {
        GameManager.getInstance().netCashBindWX(type,openId,head,unionId);
    }

    public void netCashGetPiggly()
    {
        GameManager.getInstance().netCashGetPiggly();
    }

    public void netCashGetPigglyInfo()
    {
        GameManager.getInstance().netCashGetPigglyInfo();
    }

    public void netCashEnterWallet()
    {
        GameManager.getInstance().netCashEnterWallet();
    }

    public void netCashGetUserInfo(String openId, String unionId)
    {
        GameManager.getInstance().netCashGetUserInfo(openId,unionId);
    }

    public void netCashWXLogin(String type, String openId,  String head,String unionId)
    {
        GameManager.getInstance().netCashWXLogin(type,openId,head,unionId);
    }

    public void netCashGetWithDrawConfig()
    {
        GameManager.getInstance().netCashGetWithDrawConfig();
    }

    public void netCashGetNewWithDraw(String openId, String unionId,  float money)
    {
        GameManager.getInstance().netCashGetNewWithDraw(openId,unionId,money);
    }

    public void netCashGetRequireWithDraw(String openId, String unionId,  int limit)
    {
        GameManager.getInstance().netCashGetRequireWithDraw(openId,unionId,limit);
    }

    public void netCashGetRecordRequire(String unionId)
    {
        GameManager.getInstance().netCashGetRecordRequire(unionId);
    }

    public void netCashQuickAward(int type, String openId,  int money)
    {
        GameManager.getInstance().netCashQuickAward(type,openId,money);
    }

    public void netCashLimitWithdraw(int type, float withDrawCash)
    {
        GameManager.getInstance().netCashLimitWithdraw(type,withDrawCash);
    }

    public void netCashWithdraw(int type, float withdrawCash)
    {
        GameManager.getInstance().netCashWithdraw(type,withdrawCash);
    }


    ///PVP

    public void requestXyxConfig(String url)
    {
        GameManager.getInstance().requestXyxConfig(url);
    }

    public void pvpLogin(String type, String openId ,String head)
    {
        GameManager.getInstance().pvpLogin(type,openId,head);
    }

    public void pvpBindWX(String type, String openId,  String head)
    {
        GameManager.getInstance().pvpBindWX(type,openId,head);
    }

    public void pvpWithDraw(String openId)
    {
        GameManager.getInstance().pvpWithDraw(openId);
    }

    public void pvpGameStart(String numId)
    {
        GameManager.getInstance().pvpGameStart(numId);
    }

    public void pvpReceiveAward(String numId)
    {
        GameManager.getInstance().pvpReceiveAward(numId);
    }

    public void pvpWithDrawList(int page, int pageSize)
    {
        GameManager.getInstance().pvpWithDrawList(page,pageSize);
    }
    public void pvpAdReport(int pvpReviveTimes)
    {
        GameManager.getInstance().pvpAdReport(pvpReviveTimes);
    }

    public void pvpTicketReport(int type,int num)
    {
        GameManager.getInstance().pvpTicketReport(type,num);
    }

    public void getSurveyWinConfig()
    {
        GameManager.getInstance().getSurveyWinConfig();
    }

    public void getQuestionWinConfig()
    {
        GameManager.getInstance().getQuestionWinConfig();
    }

    public void getCashConfig()
    {
        GameManager.getInstance().getCashConfig();
    }
    public String getAdPositionParam(String type, String openId)
    {
        return GameManager.getInstance().getAdPositionParam(type,openId);
    }

    public boolean isAdBeOpenInLevel(String name, int level)
    {
        return GameManager.getInstance().isAdBeOpenInLevel(name,level);
    }


    public String getConfigValue(String key){
        return GameManager.getInstance().getConfigValue(key);
    }

    /**
     * Receives any String posted to the default bus, on the main thread; null or empty strings
     * stop at the first check. Markers are tested in the order outOrderId#, Question#, Survey#,
     * matching anywhere in the string, and the piece between the first and second '#' is taken.
     * For example, "outOrderId#A1#x" yields "A1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String str) {
        if (TextUtils.isEmpty(str)) return;
        if (str.contains("outOrderId#")) {
            String outOrderId = str.split("#")[1];
        } else if (str.contains("Question#")) {
            String error = str.split("#")[1];
        } else if (str.contains("Survey#")) {
            String error = str.split("#")[1];
        }
    }
    public void getUserSysInfo(String para1 )
    {
        GameManager.getInstance().getUserSysInfo( para1 );
    }

    public void setGameName(String name) {
        GameManager.getInstance().setGameName(name);
    }
    public void setSceneName(String name) {
        GameManager.getInstance().setSceneName(name);
    }
    public void updateADCfg() {
        GameManager.getInstance().updateADCfg();
    }

    /**
     * isAdTypeExist and isAdReady below are queries answered on the calling thread, while closeAd
     * and both openAd overloads post to the UI thread.
     */
    public boolean isAdTypeExist(String para1) {
        return GameManager.getInstance().isAdTypeExist(para1);
    }
    public boolean isAdReady(String para1) {
        return GameManager.getInstance().isAdReady(para1);
    }
    /**
     * para1 is not declared final but is effectively final, which lets the Runnable capture it.
     */
    public void closeAd(String para1) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().closeAd(para1);
            }
        });
    }
    public void openDialogWeb(final String url,final String btnName) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openDialogWeb(url,btnName);
            }
        });
    }
    public void openMiniProgram(final String id,final String path) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMiniProgram(id,path);
            }
        });
    }
    public void exposure(String t1,String t2) {
        GameManager.getInstance().exposure(t1,t2);
    }
    /**
     * info is captured by reference, and the share call happens only once the posted Runnable
     * runs.
     */
    public void share(HashMap<String, String> info) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().share(info);
            }
        });
    }

    // 公共
    public int getGiftCtrlFlagUse(int para1) {
        return GameManager.getInstance().getGiftCtrlFlagUse(para1);
    }

    public String getOaid() {
        return GameManager.getInstance().getOaid();
    }

    /**
     * onCreate calls this when the config flag isHideUpdateWin is set; it can also be called
     * directly from outside.
     */
    public void hideUpdateWin(){
        GameManager.getInstance().hideUpdateWin();
    }

    public int getMarketType() {
        return GameManager.getInstance().getMarketType();
    }

    public void showToast(final String info){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().showToast(info);
            }
        });
    }
    public void closeAccount(){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().closeAccount();
            }
        });
    }
    /**
     * Posted through runOnUiThread, so the exit work GameManager does happens on the UI thread
     * rather than on the caller's.
     */
    public void applicationExit(){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().applicationExit();
            }
        });
    }
    /**
     * Level and page events, from startLevel through onPageEnd, go through runOnUiThread, whereas
     * the TJ methods further down are forwarded on the calling thread.
     */
    public void startLevel(final String para1){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().startLevel(para1);
            }
        });
    }
    public void failLevel(final String para1,final String para2) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().failLevel(para1,para2);
            }
        });
    }
    public void finishLevel(final String para1,final String para2) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().finishLevel(para1,para2);
            }
        });
    }
    public void onPageStart(final String pagename) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().onPageStart(pagename);
            }
        });
    }
    public void onPageEnd(final String pagename) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().onPageEnd(pagename);
            }
        });
    }


    /**
     * This overload passes only the name; the five-argument openAd below also passes the four
     * bounds in their given order.
     */
    public void openAd(final String para1){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAd(para1);
            }
        });
    }
    public void openMarket(final String pkgName){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMarket(pkgName);
            }
        });
    }


    // the second int argument is not forwarded
    public void openYsAd(final String para1,int left, int top, int right, int bottom){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openYsAd(para1, left, right, bottom);
            }
        });
    }

    public void openAd(final String para1, int left, int top, int right, int bottom){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAd(para1, left, top, right, bottom);
            }
        });
    }

    public void openMarketPlus(final String para1,final String para2){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMarketPlus(para1, para2);
            }
        });
    }
    /**
     * The three TJCustomEvent overloads differ only in the extra payload (a JSON string, a map or
     * none), and each forwards on the calling thread.
     */
    public void TJCustomEvent(final String tjId, final String bsJson){
        GameManager.getInstance().TJCustomEvent(tjId, bsJson);
    }

    public void TJCustomEvent(String tjId, HashMap<String, String> map){
        GameManager.getInstance().TJCustomEvent(tjId, map);
    }


    /**
     * Unlike the five-argument openYsAd above, this overload calls openYsAdLimitSize and passes
     * all four bounds in order, plus floatY.
     */
    public void openYsAd(final String para1,int left, int top, int right, int bottom,int floatY){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openYsAdLimitSize(para1, left, top, right, bottom,floatY);
            }
        });
    }
    /**
     * Forwarded on the calling thread with the arguments in the same order.
     */
    public void TJPayAndBuy(final double totalPrice, final String outTradeNo, final int type, final double price, final int amount) {
        GameManager.getInstance().TJPayAndBuy(totalPrice,outTradeNo,type,price,amount);
    }
    public void TJPay(final double totalPrice,final double type,final int amount) {
        GameManager.getInstance().TJPay(totalPrice,type,amount);
    }
    public void TJEventValue(final String customEvent, HashMap<String, String> value, final int index) {
        GameManager.getInstance().TJEventValue(customEvent, value, index);
    }
    public void TJCustomEvent(final String tjId){
        GameManager.getInstance().TJCustomEvent(tjId);
    }
    /**
     * 开始支付
     *
     * @param payId 计费点Id
     */
    public void orderPay(final int payId) {
        // Posted to the UI thread, and returns nothing to the caller like every orderPay variant.
        // Pay ids enter payList only through PayResultCallUnity, reached by event type 11.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId);
            }
        });
    }
    /**
     * 开始支付
     *
     * @param payId  计费点Id
     * @param volume 购买数量
     */
    public void orderPay(final int payId, final int volume) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, volume);
            }
        });

    }

    /**
     * 开始支付
     *
     * @param payId    计费点Id
     * @param extraKey 扩展参数
     */
    public void orderPay(final int payId, final String extraKey) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, extraKey);
            }
        });

    }

    /**
     * 开始支付
     *
     * @param payId    计费点Id
     * @param volume   购买数量
     * @param extraKey 扩展参数
     */
    public void orderPay(final int payId, final int volume, final String extraKey) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, volume, extraKey);
            }
        });

    }

    /**
     * 开始支付
     *
     * @param payId    计费点Id
     * @param volume   购买数量
     * @param type     第三个参数
     * @param extraKey 扩展参数
     */
    public void orderPay(final int payId, final int volume, final int type, final String extraKey) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, volume, type, extraKey);
            }
        });

    }
    /**
     * 开始支付
     *
     * @param payId     计费点Id
     * @param volume    购买数量
     * @param payMethod 支付方式
     * @param extraKey  扩展参数
     */
    public void orderPayWithType(final int payId, final int volume, final int payMethod, final String extraKey) {
        // Same arguments as the four-argument orderPay, but calls GameManager.orderPayWithType,
        // with the third value passed as the pay method instead of a type.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPayWithType(payId, volume, payMethod, extraKey);
            }
        });

    }
}
