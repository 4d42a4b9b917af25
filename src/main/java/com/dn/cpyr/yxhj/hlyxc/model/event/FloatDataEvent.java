/*
 * Carries one game download's status to whoever listens for it. An int state code is paired with
 * the game id, progress, display name, icon URL, message and sort value. All fields are public and
 * mutable, so the getters and setters are optional ways to reach them.
 */
package com.dn.cpyr.yxhj.hlyxc.model.event;

public class FloatDataEvent {
    public static final int DOWNLOAD_START = 0;
    public static final int DOWNLOAD_ING = 1;
    public static final int DOWNLOAD_SUCC = 2;
    public static final int DOWNLOAD_ERROR = 3;
    public static final int DOWNLOAD_PAUSE = 4;

    /**
     * A plain int with no range check. A value outside the five DOWNLOAD_ constants is stored as
     * given, whether it arrives through the constructor, setState or direct assignment.
     */
    public int state;
    public String gameId;
    /**
     * Stored as given with no bounds, so its scale is whatever the sender uses. It only means
     * something together with state, which is normally the in-progress code.
     */
    public int progress;
    public String appName;
    public String iconUrl;
    public String msg;
    public int appSort;

    /*
    0  下载开始
    1  下载中
    2  下载成功
    3  下载错误
     4  下载暂停
     */
    public FloatDataEvent(int state, String gameId, int progress, String appName, String iconUrl, String msg, int appSort) {
        this.state = state;
        this.gameId = gameId;
        this.progress = progress;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.msg = msg;
        this.appSort = appSort;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppSort() {
        return appSort;
    }

    public String getGameId() {
        return gameId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMsg() {
        return msg;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSort(int appSort) {
        this.appSort = appSort;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }
}
