/*
 * Binds the GameManager singleton to the Android activity lifecycle and exposes a large set of
 * methods that forward calls to it. Each lifecycle callback is relayed to a LifecycleManager, and
 * key input is gated on GameManager's key-enable flag, which is cleared on pause and re-applied on
 * resume. Asynchronous results return through EventBus. Social callbacks post GameEvents whose
 * integer type event(GameEvent) dispatches on the main thread to overridable *CallUnity hooks, and
 * AdLiveData events are routed to AdClickedCall or AdResultCall. Forwards that open UI or start
 * payments are wrapped in ThreadUtil.runOnUiThread, while getters and reports run on the caller's
 * thread.
 */
package com.brilavan.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;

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
 * Most result hooks here have empty bodies, so a subclass overrides them to receive login,
 * payment, ad and request results.
 */
public class WbAppCompatActivity extends AppCompatActivity {

    /**
     * Set only in init, so it stays null until onCreate has run; onResume, onPause and the key
     * handlers read this field, while every other forward calls GameManager.getInstance()
     * directly.
     */
    public GameManager gameManager;
    /**
     * Receives each lifecycle callback after the matching super call, so it sees the activity
     * already in the new state.
     */
    public LifecycleManager gameLifecycle=new LifecycleManager();
    /**
     * Product ids of successful payments, appended by PayResultCallUnity, copied out by GetPayList
     * and removed one at a time by ClearPayList. A product paid twice appears twice.
     */
    public ArrayList<Integer> payList = new ArrayList<Integer>();

    /**
     * Order matters: the singleton gets its context first, then gameLifecycle gets the registry,
     * and GameManager is added as an observer. The cast holds because AppCompatActivity's
     * getLifecycle returns a LifecycleRegistry. An observer added during onCreate is brought up to
     * the current state by the registry and then receives later events.
     */
    public void init(){
        gameManager=GameManager.getInstance();
        gameManager.initContext(this);
        LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
        gameLifecycle.setLifecycleRegistry(lifecycleRegistry);
        getLifecycle().addObserver(gameManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Applied before super.onCreate so the window starts in the configured orientation.
            // Any exception from the config is swallowed, which leaves the manifest's orientation
            // in force.
            setRequestedOrientation(ConfigVigame.getInstance().getScreenOrientation());
        }catch (Exception e){

        }
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the single unregister in onDestroy. Registering before init means events posted while
        // init or gameLifecycle.onCreate run can already reach the subscribers below.
        EventBus.getDefault().register(this);
        // Must precede gameLifecycle.onCreate, because init is what hands gameLifecycle its
        // LifecycleRegistry.
        init();
        gameLifecycle.onCreate(savedInstanceState,this);
        // Hides the update window only when the config flag is true. An exception from the config
        // or from the hide call is swallowed so that onCreate still completes.
        try {
            if(ConfigVigame.getInstance().isHideUpdateWin()){
                hideUpdateWin();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        gameLifecycle.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the flag GameManager already holds, with 600 as the second argument. Keys
        // come back on after a resume only if isKey reports true.
        gameManager.setKeyEnable(gameManager.isKey(),600);
        gameLifecycle.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disabled unconditionally, so onKeyDown and onKeyUp return false from pause until the
        // next resume.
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
        // EventBus keeps a reference to each registered subscriber, so without this call the
        // destroyed activity would stay reachable and keep receiving events.
        EventBus.getDefault().unregister(this);
        gameLifecycle.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gameLifecycle.onNewIntent(this,intent);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        gameLifecycle.onActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling, including finishing the
        // activity, happens only if gameLifecycle.onBackPressed does it.
        gameLifecycle.onBackPressed();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips Activity's own handling. On the classic key
        // path that includes the back-key tracking that onKeyUp turns into onBackPressed, so back
        // presses are also dropped while keys are disabled.
        if(!gameManager.getKeyEnable()) return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(!gameManager.getKeyEnable()) return false;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes only go to gameLifecycle; GameManager's key flag is not touched here.
        gameLifecycle.onWindowFocusChanged(hasFocus);
    }

    /**
     * Called from adevent only for non-banner ads with code 3. isSuccessOrClick is true exactly
     * when adResult was 0.
     */
    public void AdResultCall(boolean isSuccessOrClick,AdLiveData result){
        // Joins the fields with '#' in a fixed order: name, flag, ecpm, sid, platform, open type.
        // For example "reward#true#120#s1#p#1". %d needs getEcpm to return an integral type,
        // otherwise format throws IllegalFormatConversionException.
        String resultStr = String.format("%s#%b#%d#%s#%s#%s",result.getAdName(),isSuccessOrClick,result.getEcpm(),result.getSid(),result.getPalatformName(),result.getOpenType());

    }

    /**
     * Thin forwards like this one run on the caller's thread, unlike the forwards wrapped in
     * ThreadUtil.runOnUiThread further down.
     */
    public void shockPhoneTime(long miniSec){
        GameManager.getInstance().shockPhoneTime(miniSec);
    }

    public void shockPhone(){
        GameManager.getInstance().shockPhone();
    }

    public void useCDKey(String cdkey){
        GameManager.getInstance().useCDKey(cdkey);
    }

    public boolean CDKeyIsSupport(){
        return GameManager.getInstance().CDKeyIsSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameEvent gameEvent) {
        if(gameEvent!=null){
            Object[] objs=gameEvent.getObjs();
            switch (gameEvent.getEventType()){
                // Type 0 comes from login, which posts only isSuc, so only objs[0] is read.
                case 0:loginResultCallUnity((Boolean) objs[0]);break;
                case 1:
                // Types 1 and 2 share one handler. getUserInfo posts type 1 and
                // loginAndGetUserInfo posts type 2, and both pass isSuc then result, which match
                // the Boolean and String casts here.
                case 2:getUserInfoResultCallUnity((Boolean)objs[0],(String)objs[1]);break;
                case 3:requestPushInfoCallUnity((Boolean) objs[0]);break;
                case 4:requestGameParamCallUnity((String)objs[0], (Integer) objs[1]);break;
                case 5:requestCashInfoCallUnity((Integer) objs[0], (Integer) objs[1],(String) objs[2]);break;
                case 6:requestIntegralDataCallUnity((String)objs[0], (String) objs[1]);break;
                case 7:requestNetCashInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);break;
                case 8:requestInviteInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);break;
                case 9:requestGetSceneNameCallUnity();break;
                // The state arrives as a String, so PayResultCallUnity matches "1", "2" or "3"
                // rather than numbers.
                case 11:PayResultCallUnity((String) objs[0], (Integer) objs[1],(String) objs[2]);break;
                case 12:requestHbGroupInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);break;
                case 13:requestQuestionCallUnity((String) objs[0], (String) objs[1]);break;
                case 14:requestCDKeyCallUnity((String) objs[0], (String) objs[1], (String) objs[2]);break;
                case 15:requestPvpInfoCallUnity((Integer) objs[0], (String) objs[1], (String) objs[2]);break;
                case 16:requestSurveyCallUnity((String) objs[0], (String) objs[1]);break;
                case 17:requestApkUpdateCallUnity((String) objs[0]);break;
                case 18:requestGetNodeInfoCallUnity();break;
            }
        }
    }

    public void requestGetNodeInfoCallUnity() {
        // Unlike the other hooks, this one has a body, and it only writes a log line.
        Log.e("NodeInfo","requestGetNodeInfoCallUnity");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adevent(AdLiveData adevent) {
        if(adevent!=null){
            String adName=adevent.getAdName();
            String adType=adevent.getAdType();
            int adResult=adevent.getAdResult();
            LogUtil.e("UniWbActivity","广告回调 code:"+adevent.getCode()+",adName:"+adName);
            // code 0: ad clicked, code 3: ad result
            if(adevent.getCode()==0) AdClickedCall(adName);
            else if(adevent.getCode()==3) {
                // Banner results are dropped. adType must be non-null whenever the code is 3, or
                // equals throws NullPointerException.
                if(!adType.equals("banner")) {
                    LogUtil.e("UniWbActivity","广告回调 adResult:"+adResult);
                    // For example, a "video" ad with adResult 0 yields AdResultCall(true, …), and
                    // adResult 2 yields AdResultCall(false, …).
                    if(adResult==0) AdResultCall(true,adevent);
                    else AdResultCall(false,adevent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String params) {
        if(!TextUtils.isEmpty(params) && params.contains("outOrderId#")){
            // split("#")[1] is the text between the first and second '#' of the whole string. For
            // "outOrderId#A123#x" that is "A123". If the key is not at the start, it is whatever
            // precedes the key.
            String outPayId = params.split("#")[1];
        } else if(!TextUtils.isEmpty(params) && params.contains("Question#")){
            String resParams = params.split("#")[1];
        } else if(!TextUtils.isEmpty(params) && params.contains("Survey#")){
            String resParams = params.split("#")[1];
        }
    }

    /**
     * Receives type-0 events. success is the only information login passes on.
     */
    public void loginResultCallUnity(boolean success) {
    }

    /**
     * Posting a GameEvent rather than calling the hook directly makes getUserInfoResultCallUnity
     * run on the main thread, whatever thread GameManager calls back on.
     */
    public void getUserInfo(int getDeviceInfo){
        GameManager.getInstance().getUserInfo(getDeviceInfo, new GameManager.SocialCallBack() {
            @Override
            public void onResult(boolean isSuc,String result) {
                EventBus.getDefault().post(new GameEvent(1,isSuc,result));
            }
        });
    }

    public void getUserInfoResultCallUnity(boolean isSuc,String params) {
        // Logs params with the outcome appended, for example "abc#true".
        LogUtil.i("SocialManager","用户信息回调 params: "+(isSuc?params+"#true":params+"#false"));
    }

    /**
     * The callback's result string is discarded here; only isSuc travels in the type-0 event.
     */
    public void login(int getDeviceInfo) {
        GameManager.getInstance().login(getDeviceInfo, new GameManager.SocialCallBack() {
            @Override
            public void onResult(boolean isSuc ,String result) {
                EventBus.getDefault().post(new GameEvent(0,isSuc));
            }
        });
    }

    /**
     * Posts type 2, which event(GameEvent) routes to the same handler as getUserInfo's type 1.
     */
    public void loginAndGetUserInfo(int getDeviceInfo){
        GameManager.getInstance().loginAndGetUserInfo(getDeviceInfo, new GameManager.SocialCallBack() {
            @Override
            public void onResult(boolean isSuc ,String result) {
                EventBus.getDefault().post(new GameEvent(2,isSuc,result));
            }
        });
    }

    /**
     * The empty hooks from here on are invoked by event(GameEvent). Their parameter order matches
     * the objs positions cast in that switch.
     */
    public void requestPushInfoCallUnity(boolean isGet) {
    }

    public void requestGameParamCallUnity(String params, int time) {
    }

    public void requestCashInfoCallUnity(int cash, int gold, String cashKey) {
    }

    public void requestIntegralDataCallUnity(String state, String reason) {
    }

    public void requestNetCashInfoCallUnity(int type, String eventType, String params) {
    }

    public void requestGetSceneNameCallUnity() {
    }

    /**
     * Like the hooks around it, this does nothing unless a subclass overrides it.
     */
    public void requestHbGroupInfoCallUnity(int type, String orderId, String params) {}

    public void requestInviteInfoCallUnity(int type, String orderId, String params) {}

    public void requestQuestionCallUnity(String orderId, String params) {}

    public void requestSurveyCallUnity(String orderId, String params) {}

    public void requestApkUpdateCallUnity(String params) {}

    public void requestPvpInfoCallUnity(int type, String orderId, String params) {}

    public void requestCDKeyCallUnity(String orderId, String state, String params) {}

    /**
     * Only state "1" changes payList. For example, pid 5 with sku "gold" appends 5 and logs
     * "5#Paysuccess#gold". States "2" and "3" only log, and any other state logs a fixed marker. A
     * null state throws NullPointerException, because a switch on a String dereferences it.
     */
    public void PayResultCallUnity(String state, int pid, String sku) {
        String resultStr = "";
        switch (state) {
            case "1":
                payList.add(pid);
                resultStr = pid + "#Paysuccess#" + sku;
                break;
            case "2":
                resultStr = pid + "#Payfail#" + sku;
                break;
            case "3":
                resultStr = pid + "#Paycancel#" + sku;
                break;
            default:
                resultStr = "defult";
                break;
        }
        LogUtil.e(" adlog UniWbActivity","PayCheckCallBack params = "+resultStr);
    }

    /**
     * Invoked from adevent for code 0 with the ad's name. It is empty here, so clicks are ignored
     * unless a subclass overrides it.
     */
    public void AdClickedCall(String adName) {
    }

    /**
     * pid and num are not declared final but are effectively final, which lets the anonymous
     * Runnable capture them. The payment call itself is handed to the UI thread through
     * ThreadUtil.
     */
    public void orderPay(int pid, int num) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(pid, num);
            }
        });
    }

    public void orderPay(final int pid, final String outPayId) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(pid, outPayId);
            }
        });
    }

    /**
     * The orderPay overloads differ only in which order details they carry. Each forwards its
     * arguments unchanged to the GameManager overload with the same parameter list.
     */
    public void orderPay(final int pid, final int num, final String outPayId) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(pid, num,outPayId);
            }
        });
    }

    public void orderPay(final int pid, final int payway, final int num, final String outPayId) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(pid, payway,num,outPayId);
            }
        });
    }

    /**
     * The forwards from here to the next runOnUiThread wrapper call GameManager synchronously on
     * the caller's thread and return its value, if any.
     */
    public void downloadApp(String downloadUrl) {
        GameManager.getInstance().downloadApp(downloadUrl);
    }

    public void hideUpdateWin() {
        GameManager.getInstance().hideUpdateWin();
    }

    public void getCashConfig() {
        GameManager.getInstance().getCashConfig();
    }

    public String getBuyChannel() {
        return GameManager.getInstance().getBuyChannel();
    }

    public String getBuyUserId() {
        return GameManager.getInstance().getBuyUserId();
    }

    public void getIntegralData() {
        GameManager.getInstance().getIntegralData();
    }

    public void getLostOrderData() {
        GameManager.getInstance().getLostOrderData();
    }

    public void getOrderData(String payId) {
        GameManager.getInstance().getOrderData(payId);
    }

    public void updateOrderState(String payId) {
        GameManager.getInstance().updateOrderState(payId);
    }

    /**
     * The single-id overload follows the same UI-thread hand-off as the other orderPay variants.
     */
    public void orderPay(final int pid) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(pid);
            }
        });
    }

    public void netCashEnterWallet() {
        GameManager.getInstance().netCashEnterWallet();
    }

    /**
     * minMoney is passed as a float unchanged; no range check is done on this side.
     */
    public void netCashGetNewWithDraw(String adPosition, String linkSystemname, float minMoney) {
        GameManager.getInstance().netCashGetNewWithDraw(adPosition,linkSystemname,minMoney);
    }

    public void netCashGetPigglyInfo() {
        GameManager.getInstance().netCashGetPigglyInfo();
    }

    public void netCashGetRecordRequire(String adPosition) {
        GameManager.getInstance().netCashGetRecordRequire(adPosition);
    }

    public void netCashGetPiggly() {
        GameManager.getInstance().netCashGetPiggly();
    }

    public void netCashGetRequireWithDraw(String adPosition,String type,int state) {
        GameManager.getInstance().netCashGetRequireWithDraw(adPosition,type,state);
    }

    public void netCashGetUserInfo(String nickname, String headimgurl) {
        GameManager.getInstance().netCashGetUserInfo(nickname,headimgurl);
    }

    public void netCashGetWithDrawConfig() {
        GameManager.getInstance().netCashGetWithDrawConfig();
    }

    /**
     * type and money are forwarded as given; validation, if any, is left to GameManager.
     */
    public void netCashLimitWithdraw(int type, float money) {
        GameManager.getInstance().netCashLimitWithdraw(type,money);
    }

    public void netCashLogin() {
        GameManager.getInstance().netCashLogin();
    }

    public void netCashQuickAward(int type, String data, int cashType) {
        GameManager.getInstance().netCashQuickAward(type,data,cashType);
    }

    public void netCashWXLogin(String token, String wxOpenId, String nickname, String headimgurl) {
        GameManager.getInstance().netCashWXLogin(token,wxOpenId,nickname,headimgurl);
    }

    public void netCashWithdraw(int type, float money) {
        GameManager.getInstance().netCashWithdraw(type,money);
    }

    public void reportIntegral(String orderId) {
        GameManager.getInstance().reportIntegral(orderId);
    }

    public void reportBalance(int type, int balance) {
        GameManager.getInstance().reportBalance(type,balance);
    }

    public void getHbGroupMsg(int type,String data){
        GameManager.getInstance().getHbGroupMsg(type,data);
    }

    public void pvpAdReport(int state){
        GameManager.getInstance().pvpAdReport(state);
    }

    public void pvpBindWX(String token, String wxOpenId, String nickname){
        GameManager.getInstance().pvpBindWX(token,wxOpenId,nickname);
    }

    public void pvpGameStart(String token){
        GameManager.getInstance().pvpGameStart(token);
    }

    public void pvpLogin(String token, String wxOpenId, String nickname) {
        GameManager.getInstance().pvpLogin(token,wxOpenId,nickname);
    }

    public void pvpReceiveAward(String params){
        GameManager.getInstance().pvpReceiveAward(params);
    }

    public void pvpTicketReport(int type, int state){
        GameManager.getInstance().pvpTicketReport(type,state);
    }

    public void pvpWithDraw(String params){
        GameManager.getInstance().pvpWithDraw(params);
    }

    public void pvpWithDrawList(int state, int type){
        GameManager.getInstance().pvpWithDrawList(state,type);
    }

    /**
     * The map is captured by reference and read later on the UI thread. Changes the caller makes
     * before the Runnable runs are therefore visible to GameManager.share.
     */
    public void share(final HashMap<String, String> map) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().share(map);
            }
        });
    }

    /**
     * The TJCustomEvent overloads are selected by argument types: id alone, id with a map, or id
     * with a label string.
     */
    public void TJCustomEvent(String id) {
        GameManager.getInstance().TJCustomEvent(id);
    }

    /**
     * 自定义事件
     *
     * @param eventId  事件名称
     * @param eventMap 事件的一个或多个属性，格式例如：put("key","value")
     */
    public void TJCustomEvent(String eventId, HashMap<String, String> eventMap) {
        GameManager.getInstance().TJCustomEvent(eventId, eventMap);
    }

    /**
     * 自定义事件,数量统计。
     *
     * @param eventId       事件ID
     * @param eventMap      事件属性
     * @param eventCount    此操作的数量
     */
    public void TJEventValue(String eventId, HashMap<String, String> eventMap, int eventCount) {
        GameManager.getInstance().TJEventValue(eventId, eventMap, eventCount);
    }

    /**
     * The label overload forwards both strings unchanged to the matching GameManager overload.
     */
    public void TJCustomEvent(String id, String label) {
        GameManager.getInstance().TJCustomEvent(id, label);
    }

    public void inviteADReport(int state) {
        GameManager.getInstance().inviteADReport(state);
    }

    public void inviteBindWX(String userName, String userUrl, String wxOpenId, String token) {
        GameManager.getInstance().inviteBindWX(userName,userUrl,wxOpenId,token);
    }

    public void inviteGetRankInfo() {
        GameManager.getInstance().inviteGetRankInfo();
    }

    public void inviteLogin() {
        GameManager.getInstance().inviteLogin();
    }

    public void invitePassReport(int state) {
        GameManager.getInstance().invitePassReport(state);
    }

    public void inviteShare() {
        GameManager.getInstance().inviteShare();
    }

    public void inviteVisit() {
        GameManager.getInstance().inviteVisit();
    }

    public void inviteWithDraw(int type,float value) {
        GameManager.getInstance().inviteWithDraw(type,value);
    }

    /**
     * Account closing is posted to the UI thread, so it happens after this method returns when
     * called off that thread.
     */
    public void closeAccount() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().closeAccount();
            }
        });
    }

    public void getChatList() {
        GameManager.getInstance().getChatList();
    }

    public void exposure(String exposureId,String exposureKind) {
        GameManager.getInstance().exposure(exposureId,exposureKind);
    }

    public int getCurBatteryLev() {
        return GameManager.getInstance().getCurBatteryLev();
    }

    public String getUpdateInfo() {
        return GameManager.getInstance().getUpdateInfo();
    }

    public void getUserSysInfo(String callBackNum) {
        GameManager.getInstance().getUserSysInfo(callBackNum);
    }

    public void getSurveyWinConfig() {
        GameManager.getInstance().getSurveyWinConfig();
    }

    /**
     * Returns GameManager's value synchronously; unlike the request methods, it does not wait for
     * a callback.
     */
    public int getSurveyResState() {
        return GameManager.getInstance().getSurveyResState();
    }

    public void getQuestionWinConfig() {
        GameManager.getInstance().getQuestionWinConfig();
    }

    public int getQuestionResState() {
        return GameManager.getInstance().getQuestionResState();
    }

    public void getLostOrderDataV3() {
        GameManager.getInstance().getLostOrderDataV3();
    }

    public void getOrderDataV3(String payId) {
        GameManager.getInstance().getOrderDataV3(payId);
    }

    public void getProdouctDataV3() {
        GameManager.getInstance().getProdouctDataV3();
    }

    public void updateOrderStateV3(String payId) {
        GameManager.getInstance().updateOrderStateV3(payId);
    }

    /**
     * Paired with onPageEnd. Both go through ThreadUtil.runOnUiThread with the same method name
     * string.
     */
    public void onPageStart(final String method) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().onPageStart(method);
            }
        });
    }

    public void onPageEnd(final String method) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().onPageEnd(method);
            }
        });
    }

    /**
     * All four values are captured as finals and forwarded in the same order to orderPayWithType
     * on the UI thread.
     */
    public void orderPayWithType(final int product_id, final int product_price, final int type, final String channel_id) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPayWithType(product_id,product_price,type,channel_id);
            }
        });
    }

    public void TJPay(double orderId,double cash,int coin) {
        GameManager.getInstance().TJPay(orderId,cash,coin);
    }

    public void TJPayAndBuy(double orderId,String item,int count,double cash,int coin) {
        GameManager.getInstance().TJPayAndBuy(orderId,item,count,cash,coin);
    }

    public String getDefaultFeeInfo() {
        return GameManager.getInstance().getDefaultFeeInfo();
    }

    public int getDefaultPayType() {
        return GameManager.getInstance().getDefaultPayType();
    }

    public boolean isPayReady() {
        return GameManager.getInstance().isPayReady();
    }

    /**
     * Returns a snapshot: each Integer is unboxed into a new array, so later changes to payList do
     * not affect it. An empty list gives an empty array, not null. For example, [3,3,7] becomes
     * {3,3,7}.
     */
    public int[] GetPayList() {//获取支付成功的列表
        int[] array = new int[payList.size()];
        for (int i = 0; i < payList.size(); i++)
            array[i] = payList.get(i);
        return array;
    }

    /**
     * Removes only the first match. For example, ClearPayList(3) on [3,3,7] leaves [3,7], and an
     * id that is absent leaves the list unchanged. The comparison unboxes the Integer, so it
     * compares values. remove is called with the int index j, which selects remove(int) and not
     * remove(Object).
     */
    public void ClearPayList(int i) {
        for (int j = 0; j < payList.size(); j++) {
            if (payList.get(j) == i) {
                payList.remove(j);
                break;
            }
        }
    }

    /**
     * Returns synchronously; callBackNum is passed through unchanged.
     */
    public String getAssetsFileData(String callBackNum) {
        return GameManager.getInstance().getAssetsFileData(callBackNum);
    }

    public void openPrivacyPolicy() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openPrivacyPolicy();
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

    public void openUserAgreementNoCompany() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreementNoCompany();
            }
        });
    }

    public void openActivityNotice() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityNotice();
            }
        });
    }

    public void openActivityPage() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityPage();
            }
        });
    }

    /**
     * tile and url are effectively final, so the Runnable captures them without explicit final
     * modifiers.
     */
    public void openActivityWeb(String tile,String url) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityWeb(tile,url);
            }
        });
    }

    public void openDialogWeb(String title,String url) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openDialogWeb(title,url);
            }
        });
    }

    /**
     * The URL is forwarded as given; any parsing or checking is left to GameManager.openUrl.
     */
    public void openUrl(final String url) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUrl(url);
            }
        });
    }

    public void openFeedback() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openFeedback();
            }
        });
    }
    public void openAppraise() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAppraise();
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
    public void openInnerUrl(final String url) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openInnerUrl(url);
            }
        });
    }

    public String wordFilter(String text) {
        return GameManager.getInstance().wordFilter(text);
    }

    public void wordFilterUpdate() {
        GameManager.getInstance().wordFilterUpdate();
    }

    public boolean getAuditSwitch() {
        return GameManager.getInstance().getAuditSwitch();
    }

    public void getProdouctData() {
        GameManager.getInstance().getProdouctData();
    }

    public String nativeGetConfigString(){
        return GameManager.getInstance().nativeGetConfigString();
    }

    public String getRedPacketSwitch() {
        return GameManager.getInstance().getRedPacketSwitch();
    }

    public void updateADCfg() {
        GameManager.getInstance().updateADCfg();
    }

    public boolean isSupportExit() {
        return GameManager.getInstance().isSupportExit();
    }

    /**
     * Exit is posted to the UI thread, unlike isSupportExit just above, which answers
     * synchronously.
     */
    public void applicationExit() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().applicationExit();
            }
        });
    }

    /**
     * Returns GameManager's answer synchronously for the given key and level, so it can be called
     * before openAd.
     */
    public boolean isAdBeOpenInLevel(String adKey, int level){
        return GameManager.getInstance().isAdBeOpenInLevel(adKey,level);
    }

    public void setGameName(String gameName){
        GameManager.getInstance().setGameName(gameName);
    }

    public String getAdPositionParam(String adKey, String paramName){
        return GameManager.getInstance().getAdPositionParam(adKey,paramName);
    }

    public int getNetState(){
        return GameManager.getInstance().getNetState();
    }

    public String getConfigValue(String name) {
        return GameManager.getInstance().getConfigValue(name);
    }

    public void setSceneName(String SceneName) {
        GameManager.getInstance().setSceneName(SceneName);
    }

    public String getSignature() {
        return GameManager.getInstance().getSignature();
    }

    public void getVerForNet() {
        GameManager.getInstance().getVerForNet();
    }

    public int getChargeStatus() {
        return GameManager.getInstance().getChargeStatus();
    }

    public int getVideoLimitOpenNum() {
        return GameManager.getInstance().getVideoLimitOpenNum();
    }

    public void openIntegralActivity() {
        GameManager.getInstance().openIntegralActivity();
    }

    public boolean isMoreGameBtn() {
        return GameManager.getInstance().isMoreGameBtn();
    }

    public void openMoreGame() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMoreGame();
            }
        });
    }

    public String getChannel() {
        return GameManager.getInstance().getChannel();
    }

    public String getUuid() {
        return GameManager.getInstance().getUuid();
    }

    public String getAppid(){
        return GameManager.getInstance().getAppid();
    }

    public String getPrjid(){
        return GameManager.getInstance().getPrjid();
    }

    public int getMarketType(){
        return GameManager.getInstance().getMarketType();
    }

    public void openSurveyH5(String id){
        GameManager.getInstance().openSurveyH5(id);
    }

    public void openQuestionH5(String id){
        GameManager.getInstance().openQuestionH5(id);
    }

    public boolean redeemEnable(){
        return GameManager.getInstance().redeemEnable();
    }

    public int getGiftCtrlFlagUse(int key) {
        return GameManager.getInstance().getGiftCtrlFlagUse(key);
    }

    public void openMarket(final String url) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMarket(url);
            }
        });
    }

    public void openMarketPlus(final String url,final String packageName) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMarketPlus(url,packageName);
            }
        });
    }

    public void openMiniProgram(final String userName,final String pagePath) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMiniProgram(userName,pagePath);
            }
        });
    }

    public boolean isBillingPointExist(final String billingPoint){
        return GameManager.getInstance().isBillingPointExist(billingPoint);
    }

    public void getInviteDrawList(int state, int id){
        GameManager.getInstance().getInviteDrawList(state,id);
    }

    public void getInviteDevoteList(int state, int id){
        GameManager.getInstance().getInviteDevoteList(state,id);
    }

    public int getMusicVolume() {
        return GameManager.getInstance().getMusicVolume();
    }

    public void requestXyxConfig(String key){
        GameManager.getInstance().requestXyxConfig(key);
    }

    public void xyxAdClickExposure(boolean isClick,String adKey){
        GameManager.getInstance().xyxAdClickExposure(isClick,adKey);
    }

    public int getIsHarmonyOs() {
        return GameManager.getInstance().getIsHarmonyOs();
    }

    public String getXyxConfigString(){
        return GameManager.getInstance().getXyxConfigString();
    }

    public String getAndroidId(){
        return GameManager.getInstance().getAndroidId();
    }

    public String getImei(){
        return GameManager.getInstance().getImei();
    }

    public String getLsn(){
        return GameManager.getInstance().getLsn();
    }

    public String getWifiSSID(){
        return GameManager.getInstance().getWifiSSID();
    }

    public String getImsi(){
        return GameManager.getInstance().getImsi();
    }

    public String getAppName(){
        return GameManager.getInstance().getAppName();
    }

    public String getPkgName(){
        return GameManager.getInstance().getPkgName();
    }

    public String getVerName(){
        return GameManager.getInstance().getVerName();
    }

    public String getAppKey(){
        return GameManager.getInstance().getAppKey();
    }

    public String getOaid(){
        return GameManager.getInstance().getOaid();
    }

    public String getCustomSwitch(String switchName){
        return GameManager.getInstance().getCustomSwitch(switchName);
    }

    public void getSurveyVerForNet(){
        GameManager.getInstance().getSurveyVerForNet();
    }

    // the third argument is not forwarded
    public void openYsAd(final String adKey, final int x, final int y, final int width, final int height) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openYsAd(adKey,x,width,height);
            }
        });
    }

    /**
     * This six-argument overload forwards x, y, width, height and mode to openYsAdLimitSize rather
     * than to openYsAd.
     */
    public void openYsAd(final String adKey, final int x, final int y, final int width, final int height, final int mode) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openYsAdLimitSize(adKey,x,y,width,height,mode);
            }
        });
    }

    /**
     * Opens an ad at the given position and size on the UI thread. The one-argument openAd further
     * down opens by key only.
     */
    public void openAd(final String adKey, final int x, final int y, final int width, final int height) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAd(adKey,x,y,width,height);
            }
        });
    }

    public boolean isAdTypeExist(String adType){
        return GameManager.getInstance().isAdTypeExist(adType);
    }

    public void openUserAgreementByWeb() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreementByWeb();
            }
        });
    }

    public void openNewIntegralActivity(String userId) {
        GameManager.getInstance().openNewIntegralActivity(userId);
    }

    public void openNewIntegralActivityV3(String userId) {
        GameManager.getInstance().openNewIntegralActivityV3(userId);
    }

    /**
     * Synchronous check, whereas openAd is posted to the UI thread. A true result here reflects
     * readiness at call time, not at the moment the ad is opened.
     */
    public boolean isAdReady(String adKey){
        return GameManager.getInstance().isAdReady(adKey);
    }

    /**
     * startLevel, failLevel and finishLevel all forward their strings unchanged on the UI thread.
     */
    public void startLevel(String levelId){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().startLevel(levelId);
            }
        });
    }

    public void failLevel(String levelId,String cause){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().failLevel(levelId,cause);
            }
        });
    }

    public void finishLevel(String levelId,String cause){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().finishLevel(levelId,cause);
            }
        });
    }

    public void openExitGame(){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openExitGame();
            }
        });
    }

    /**
     * The toast is shown on the UI thread, so this method can be called from any thread.
     */
    public void showToast(final String text){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().showToast(text);
            }
        });
    }

    /**
     * Rank values are captured as effectively final locals and forwarded unchanged in the same
     * order.
     */
    public void sumbitRankData(String level,int gold,int reborn,int keys,int power){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().sumbitRankData(level,gold,reborn,keys,power);
            }
        });
    }

    public void openAd(String adKey){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAd(adKey);
            }
        });
    }

    /**
     * Closes by key on the UI thread, matching the dispatch path of openAd(String).
     */
    public void closeAd(String adKey){
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().closeAd(adKey);
            }
        });
    }

    public int getButtonType(int type){
        return GameManager.getInstance().getButtonType(type);
    }

    public void getInviteInfo(){
        GameManager.getInstance().getInviteInfo();
    }

    public void getWeChatInfo(int state){
        GameManager.getInstance().getWeChatInfo(state);
    }

    public void setDomainType(int type){
        GameManager.getInstance().setDomainType(type);
    }

    /**
     * configInfo is forwarded as an int unchanged, on the caller's thread.
     */
    public void initGameConfig(int configInfo) {
        GameManager.getInstance().initGameConfig(configInfo);
    }

    /**
     * users is captured by reference, like share's map, so GameManager reads it on the UI thread
     * after this method may already have returned.
     */
    public void notifyNotification(final int nodifyId, final String title,final long executeTime, final int utcType, final HashMap<String,String> users) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().notifyNotification(nodifyId,title,executeTime,utcType,users);
            }
        });
    }

}
