/*
 * Wraps the ad SDK and DNSDK for the app: lifecycle and init calls go to DNSDK, and ad playback
 * goes through GameManager. openVideoAndCallback first registers a result listener bound to one
 * position name and callback, then checks readiness and opens the ad. That listener later reports
 * success or failure to the callback and clears currentAdName. Plaque-video ads report success
 * only when their closed status arrives, not from the open result. openVideo and openNative open
 * ads without a listener and without touching currentAdName.
 */
package com.dn.cpyr.yxhj.hlyxc.model.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dn.cpyr.yxhj.hlyxc.common.util.ReflectUtils;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.lody.virtual.client.ipc.VActivityManager;
import com.brilavan.ad.common.ADDefine;
import com.brilavan.ad.common.ADError;
import com.brilavan.ad.common.ADManagerNative;
import com.brilavan.ad.common.ADParam;
import com.brilavan.core.kinetic.api.DNConfig;
import com.brilavan.core.kinetic.api.DNSDK;
import com.brilavan.game.GameManager;

import java.util.List;

public class ADManager {
    public static final String TAG = "ADManager";

    /**
     * Set by openVideoAndCallback just before an ad opens, and reset to "" when the listener
     * handles a matching result; isFloatAdName reads it in between.
     */
    public static String currentAdName = "";


    /**
     * The anonymous listener captures adname, activity and callback. Results are therefore routed
     * only to the most recently passed callback and filtered by that position name.
     */
    public static void initListener(final String adname, final Activity activity, final AdCallback callback) {
        ADManager.setCurrentActivity(activity);

        com.brilavan.ad.common.ADManager.getInstance().setADParamCallback(new com.brilavan.ad.common.ADManager.ADParamCallback() {
            @Override
            public void onClicked(ADParam param) {
                Log.i(TAG, "广告被点击");
            }

            @Override
            public void onOpenResult(ADParam param, ADDefine.ADResult result, ADError e) {
                LogUtils.d("onOpenResult->广告位:" + param.getPositionName() + " 结果:" + result
                        + " id:" + param.getId() + "type:" + param.getType());
                String positionName = param.getPositionName();
                //插屏视频的成功结果在状态变化中处理
                if ("plaqueVideo".equals(param.getType()) && result == ADDefine.ADResult.SUCCESS) {
                    return;
                }
                // An empty adname accepts results from any position. Otherwise, results for other
                // positions are ignored and leave currentAdName unchanged.
                if (!StringUtil.isStringEmpty(adname) && !positionName.equals(adname)) {
                    return;
                }
                currentAdName = "";
                if (result == ADDefine.ADResult.SUCCESS) {
                    TJManager.onEvent(activity, "onVideoLoadSucess", positionName);
                    callback.adOpenResult(AdCallback.Result.success, positionName, "播放成功");
                } else {
                    TJManager.onEvent(activity, "onVideoLoadFail", " msg:" + result + " PositionName:" + positionName);
                    callback.adOpenResult(AdCallback.Result.fail, positionName, "播放失败");
                }
            }

            @Override
            public void onStatusChanged(ADParam param, int status) {
                LogUtils.d("onStatusChanged->广告位:" + param.getPositionName() + " id:" + param.getId()
                        + "type:" + param.getType() + " status:" + status);
                String positionName = param.getPositionName();
                String type = param.getType();
                // Requires an exact position match, so with an empty adname this branch fires only
                // for an empty position name.
                if (positionName.equals(adname) && "plaqueVideo".equals(type) && status == ADParam.ADItemStaus_Closed) {
                    currentAdName = "";
                    TJManager.onEvent(activity, "onVideoLoadSucess", positionName);
                    callback.adOpenResult(AdCallback.Result.success, positionName, "播放成功");
                }
            }

            @Override
            public void onNativeLoaded(ADParam param) {
            }
        });

    }


    public static void openVideoAndCallback(String name, Activity activity, final AdCallback
            currentCallback) {

        try {
            // The listener is registered before opening, so a result that arrives during openAd
            // already reaches currentCallback.
            initListener(name, activity, currentCallback);
            //统计点击事件
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onClickPlayVideo", name);
            // Readiness is checked through GameManager here, while openVideo and openNative ask
            // the ad SDK's ADManager instead.
            if (GameManager.getInstance().isAdReady(name)) {
                currentAdName = name;
                GameManager.getInstance().openAd(name);
            } else {
                //统计点击结果
                TJManager.onEvent(DataCenter.getInstance().getContext(), "onVideoIsAdReadyFail", name);
                currentCallback.adOpenResult(AdCallback.Result.fail, name, "广告还没准备好,请稍后再试");

            }
        } catch (Exception e) {
            e.printStackTrace();
            currentCallback.adOpenResult(AdCallback.Result.fail, name, "广告还没准备好,请稍后再试");

        }

    }


    /**
     * Registers no listener and leaves currentAdName alone. It returns true once openAd returns
     * normally, and false if the ad is not ready or any call throws.
     */
    public static boolean openVideo(String name) {
        //统计点击事件
        TJManager.onEvent(DataCenter.getInstance().getContext(), "onClickPlayVideo", name);
        try {
            if (com.brilavan.ad.common.ADManager.getInstance().isADReady(name)) {
                GameManager.getInstance().openAd(name);
                return true;
            } else {
                //统计点击结果
                TJManager.onEvent(DataCenter.getInstance().getContext(), "onVideoIsAdReadyFail", name);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Same flow as openVideo, but it opens the ad in the given x, y, w, h area and gives no result
     * back to the caller.
     */
    public static void openNative(String name, int x, int y, int w, int h) {
        //统计点击事件
        TJManager.onEvent(DataCenter.getInstance().getContext(), "onClickPlayVideo", name);
        try {
            if (com.brilavan.ad.common.ADManager.getInstance().isADReady(name)) {
                GameManager.getInstance().openAd(name, x, y, w, h);
            } else {
                //统计点击结果
                TJManager.onEvent(DataCenter.getInstance().getContext(), "onVideoIsAdReadyFail", name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化应用接口
     */
    public static void initForAttach(Application application, Context base) {
        // Passes the application and its base context to DNSDK.applicationAttachBaseContext.
        DNSDK.applicationAttachBaseContext(application, base);

    }

    /**
     * 初始化应用接口
     */

    public static void initForCreate(Application application) {
        DNSDK.applicationOnCreate(application);


    }

    /**
     * 初始化
     */
    public static void initMain(Activity activity) {
        //广告数据平台初始化
        DNSDK.init(activity.getApplicationContext(), new DNConfig.Builder().build());
    }

    /**
     * Forwards the activity's resume to DNSDK.
     */
    public static void activityOnResume(Activity activity) {
        DNSDK.activityOnResume(activity);

    }

    /**
     * Forwards the activity's creation to DNSDK.
     */
    public static void activityOnCreate(Activity activity) {
        DNSDK.activityOnCreate(activity);

    }

    /**
     * 开屏
     */
    public static void addSplash(final Activity activity, final CommCallback callback) {
    }

    public static void setCurrentActivity(Activity activity) {

    }

    public static void gotoSetWallPaper(AppCompatActivity activity) {
    }

    public static void openTurntable(Context context) {
    }


    public static void cleanAdCallback() {
        // Reads static field "a" of ADManagerNative through the app context's class loader and
        // empties it as a List. A null result leaves everything untouched.
        Object listObj = ReflectUtils.getStaticFieldValue(ADManagerNative.class.getName(), DataCenter.getInstance().getContext().getClassLoader(), "a");
        if (null != listObj) {
            ((List) listObj).clear();
        }
    }


    /**
     * Logs the back press, then moves the whole task to the background instead of finishing the
     * activity.
     */
    public static void exit(AppCompatActivity activity) {
        TJManager.onEvent(activity, "onBackPressed");
        activity.moveTaskToBack(true);
    }

    /**
     * 强制杀死应用
     */
    public static void killAppForPackage(final String packageName) {
        // Runs on the single-thread pool so the caller is not blocked. Calls made here run in
        // submission order, and any exception is printed and dropped.
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    VActivityManager.get().killAppByPkg(packageName, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 当前广告位是否是 game_out
     */
    public static boolean isFloatAdName() {

        // Returns true only while the open ad's position is "game_out", i.e. after
        // openVideoAndCallback set it and before a matching result cleared it.
        return currentAdName.equals("game_out");
    }

    /**
     * Parameterless callback, taken by addSplash.
     */
    public interface CommCallback {
        void onCallback();
    }

    /**
     * Receives the outcome, the position name and a display message, such as a not-ready message
     * when an ad could not be opened.
     */
    public interface AdCallback {
        void adOpenResult(Result result, String adName, String msg);

        enum Result {
            success, fail;
        }
    }


}
