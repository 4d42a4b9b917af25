/*
 * Talks to a content provider at authority game.AppDataProvider and uses the URI path as a command
 * name. Reads that return text go through getType in requestData. Commands that return a number,
 * or that only send data, go through update in updateData, with the argument placed in the
 * selection string. When the provider call fails or no resolver is available, callers get null or
 * 0, and structured payloads travel as Gson JSON.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo.BroadcastReqInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderUtil {
    /**
     * The provider's update count is the result; GameWindowController treats 1 as a learning app.
     */
    public static int getAppType(Context context, String packageName) {
        return updateData(context, "get_app_type", packageName);
    }
    public static boolean isFirstShowGameMb(Context context){
       return updateData(context,"game_show_guide","")==1;
    }

    public static boolean isFirstShowLearnMb(Context context){
        return updateData(context,"learn_show_guide","")==1;
    }


    public static ContentResolver getContentResolver(Context context) {
        try {
        return context.getContentResolver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String requestData(Context context,String url) {
        ContentResolver resolver = getContentResolver(context);
        String data = null;
        if (resolver != null) {
            // getType serves here as a query that returns a string; the result stays null when the
            // resolver was unavailable.
            data = resolver.getType(Uri.parse("content://game.AppDataProvider/" + url));
        }

        return data;
    }

    public static int updateData(Context context,String url,String content) {
        int res = 0;
        try {
            ContentResolver resolver = getContentResolver(context);
            if (resolver != null) {
                // Empty values and a one-element args array holding null are passed, so only the
                // path and the selection carry meaning. Any exception yields 0, which looks the
                // same as a real 0 answer.
                res = resolver.update(Uri.parse("content://game.AppDataProvider/" + url), new ContentValues(), content, new String[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String getIsFrist(Context context) {
        return requestData(context,"get_is_first");
    }

    public static List<String> getGameConfigData(Context context,int position) {
        String json=requestData(context,"get_game_act_filter");
        // Null or empty JSON gives null. Otherwise position 0 picks homeActivity and any other
        // value picks myGamePackages, from a map parsed without element types.
        if(json != null && !json.equals("")) {
            Map<String, List<String>> map = GsonUtil.parseJsonWithGson(json, Map.class);
            if (map != null) {
                if(position==0) {
                    return map.get("homeActivity");
                }else{
                  return  map.get("myGamePackages");
                }
            }
        }

        return null;
    }

    public static int getRedNum(Context context) {
        return updateData(context,"getRedNum","");
    }

    public static int getRedTime(Context context) {
        return updateData(context,"getRedTime","");
    }

    public static void putRedNum(Context context,int num) {
        // The count is sent as decimal text in the selection.
        updateData(context,"putRedNum",num+"");
    }

    public static void putRedTime(Context context,int num) {
        updateData(context,"putRedTime",num+"");
    }


    /**
     * Same JSON shape as sendEvent, but sent to the sendReceiver path instead of send_event.
     */
    public static void sendTjRecevie(Context context, String event, String mess) {
        Map<String, String> map = new HashMap<>();
        map.put("action", event);
        map.put("content", mess);
        updateData(context,"sendReceiver",GsonUtil.toJsonStringWithGson(map));
    }

    /**
     * 发送通知埋点
     * @param event
     * @param mess
     */
    public static void sendEvent(Context context, String event, String mess) {
        Map<String, String> map = new HashMap<>();
        map.put("action", event);
        map.put("content", mess);
        updateData(context,"send_event",GsonUtil.toJsonStringWithGson(map));
    }

    public static BroadcastReqInfo getBrocastReqInfo(Context context) {
        return GsonUtil.parseJsonWithGson(requestData(context,"broadcastReqInfo"), BroadcastReqInfo.class) ;
    }

    /**
     * 更新游戏试玩时间
     * @param context
     * @param packageName
     */
    public static void updateGamePlayTime(Context context,String packageName,long intervalTime) {
        Map<String, String> map = new HashMap<>();
        map.put("packageName", packageName);
        // The interval in milliseconds is sent as decimal text inside the JSON.
        map.put("intervalTime", intervalTime+"");
        updateData(context,"update_game_play_time",GsonUtil.toJsonStringWithGson(map));
    }

    public static void closeLoadingPage(Context context) {
        // Fired through getType purely as a signal; the returned text is discarded.
        requestData(context,"close_loading_page");
    }
}
