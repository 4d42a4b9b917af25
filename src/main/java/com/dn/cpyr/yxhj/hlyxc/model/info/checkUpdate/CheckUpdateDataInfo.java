/*
 * Update-check response: a string flag for whether an update is needed, plus a nested
 * UpdateDataInfo with the details. Gson fills both from the same response data object.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 检查更新
 */
public class CheckUpdateDataInfo extends BaseDataInfo {


    public String isNeedUpdate;    //是否需要升级
    public UpdateDataInfo updateData;    //升级信息对象

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(String isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public UpdateDataInfo getUpdateData() {
        return updateData;
    }

    public void setUpdateData(UpdateDataInfo updateData) {
        this.updateData = updateData;
    }
}
