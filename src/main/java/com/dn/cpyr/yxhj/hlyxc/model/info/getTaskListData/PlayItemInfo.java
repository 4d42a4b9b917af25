/*
 * Describes one playable item by id, title, description, icon URL and target URL. It stands alone
 * rather than extending BaseDataInfo, so it carries none of that base type's fields, and every
 * accessor reads or writes its field unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

public class PlayItemInfo {
    public String playDesc;
    public String playIconUrl;
    public String playId;
    public String playTitle;
    /**
     * Kept as given; nothing here checks that it is a valid URL.
     */
    public String playUrl;

    public String getPlayDesc() {
        return playDesc;
    }

    public String getPlayIconUrl() {
        return playIconUrl;
    }

    public String getPlayId() {
        return playId;
    }

    public String getPlayTitle() {
        return playTitle;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }

    public void setPlayIconUrl(String playIconUrl) {
        this.playIconUrl = playIconUrl;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setPlayTitle(String playTitle) {
        this.playTitle = playTitle;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
