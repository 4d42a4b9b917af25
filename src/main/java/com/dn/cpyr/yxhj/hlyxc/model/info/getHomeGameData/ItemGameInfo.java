/*
 * Describes one game entry from list responses and converts it into a storage entity through
 * toGameEntity. Only the app-name getter normalizes its value. The conversion reads through the
 * getters, so that normalization carries over into the entity.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;

@SuppressWarnings("unused")
public class ItemGameInfo extends BaseData {

    public String abbreviatedName;
    public String appName;
    public String appSort;
    public String gameId;
    public String h5LinkUrl;
    public String iconUrl;
    public String pkgName;
    public String typeId;

    public String getAbbreviatedName() {
        return abbreviatedName;
    }

    public String getAppName() {
        // When StringUtil.isStringEmpty reports the stored name empty, an empty string is returned
        // in place of the raw value, and the entity conversion gets that same result.
        return StringUtil.isStringEmpty(appName) ? "" : appName;
    }

    public String getAppSort() {
        return appSort;
    }

    public String getGameId() {
        return gameId;
    }

    public String getH5LinkUrl() {
        return h5LinkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setAbbreviatedName(String abbreviatedName) {
        this.abbreviatedName = abbreviatedName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSort(String appSort) {
        this.appSort = appSort;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setH5LinkUrl(String h5LinkUrl) {
        this.h5LinkUrl = h5LinkUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns a new entity on each call, copying the fields one by one through the getters.
     */
    public GameEntity toGameEntity() {
        GameEntity entity = new GameEntity();
        entity.setGameId(getGameId());
        // The sort order arrives as text and is turned into an int by CommonUtil.stringParseInt;
        // how a missing or non-numeric value ends up depends on that helper.
        entity.setAppSort(CommonUtil.stringParseInt(getAppSort()));
        entity.setAbbreviatedName(getAbbreviatedName());
        entity.setAppName(getAppName());
        // typeId is stored in the entity's app type field; this is the only field whose name
        // changes in the copy.
        entity.setAppType(getTypeId());
        entity.setPkgName(getPkgName());
        entity.setIconUrl(getIconUrl());
        entity.setH5LinkUrl(getH5LinkUrl());
        return entity;
    }
}
