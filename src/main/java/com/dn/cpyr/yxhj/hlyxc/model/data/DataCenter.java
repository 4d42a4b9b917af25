package com.dn.cpyr.yxhj.hlyxc.model.data;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 内存中的用户数据和应用 Context. The login fields are filled from the guestLogin answer
 * (DataManager.guestLogin); the activity list holds the app's open screens in creation order.
 */
public class DataCenter {
    private static volatile DataCenter instance;

    private Context context;
    private String userId;
    private String apiToken;
    private String gold;
    private String redBalance;
    private String headUrl;
    private String userStartMode;
    private String isFirstLogin = "0";
    private String firstAward;
    private final List<Activity> mTaskActivitys = new ArrayList<>();

    public static DataCenter getInstance() {
        if (instance == null) {
            synchronized (DataCenter.class) {
                if (instance == null) {
                    instance = new DataCenter();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getRedBalance() {
        return redBalance;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * "0" not chosen yet, "1" game mode, "2" learn mode; null before the first login.
     */
    public String getUserStartMode() {
        return userStartMode;
    }

    public void setUserStartMode(String userStartMode) {
        this.userStartMode = userStartMode;
    }

    /**
     * The start mode as a never-null string ("" before the first login), for callers that
     * compare it with "2" (learn mode).
     */
    public String getMode() {
        return userStartMode == null ? "" : userStartMode;
    }

    /**
     * "1" after a first login, "0" otherwise; never null.
     */
    public String getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(String isFirstLogin) {
        this.isFirstLogin = isFirstLogin == null ? "0" : isFirstLogin;
    }

    public void setFirstAward(String firstAward) {
        this.firstAward = firstAward;
    }

    public synchronized void addBaseActivity(Activity activity) {
        if (activity != null && !mTaskActivitys.contains(activity)) {
            mTaskActivitys.add(activity);
        }
    }

    /**
     * Removing an activity that is not in the list does nothing, so repeated calls are safe.
     */
    public synchronized void removeBaseActivity(Activity activity) {
        mTaskActivitys.remove(activity);
    }

    public List<Activity> getmTaskActivitys() {
        return mTaskActivitys;
    }

    /**
     * The most recently added open screen, or null when none is open.
     */
    public synchronized Activity getTopActivity() {
        return mTaskActivitys.isEmpty() ? null : mTaskActivitys.get(mTaskActivitys.size() - 1);
    }
}
