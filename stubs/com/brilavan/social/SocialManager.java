// Stand-in for the brilavan SDK (the app maker's own SDK, which no registry serves): SocialManager
// (WeChat login and share). Login and user info always succeed with a local test identity
// (openid "local-openid", nickname "Local Player", empty head image URL), answered on the main
// thread as WeChat would after returning to the app. Share sends nothing and only logs.
package com.brilavan.social;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class SocialManager {
    public static final String LOCAL_OPEN_ID = "local-openid";
    public static final String LOCAL_NICK_NAME = "Local Player";

    private static final String TAG = "SocialManager(stand-in)";
    private static final int RET_SUCCESS = 1;
    private static final SocialManager INSTANCE = new SocialManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void login(int platform, final SocialResultCallback callback) {
        Log.i(TAG, "login " + platform + " as " + LOCAL_OPEN_ID);
        mainHandler.post(() -> callback.onResult(new SocialResult(RET_SUCCESS, localUser())));
    }

    public void updateUserInfo(int platform, final SocialResultCallback callback) {
        mainHandler.post(() -> callback.onResult(new SocialResult(RET_SUCCESS, localUser())));
    }

    public void share(HashMap<String, String> info) {
        Log.i(TAG, "share " + info + ": done");
    }

    private static HashMap<String, String> localUser() {
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", LOCAL_OPEN_ID);
        map.put("nickname", LOCAL_NICK_NAME);
        map.put("headimgUrl", "");
        return map;
    }
}
