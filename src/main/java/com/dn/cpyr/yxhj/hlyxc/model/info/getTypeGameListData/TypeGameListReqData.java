/*
 * Request data that carries three string values on top of BaseReqDataInfo, filled either all at
 * once or with typeId alone.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class TypeGameListReqData extends BaseReqDataInfo {

    /**
     * 分类id
     */
    public String  typeId;

    /**
     * 排序规则
     */
    public String  offset;

    /**
     * 页面
     */
    public String  page;

    /**
     * Sets all three request values; the one-argument constructor at the end of the class sets
     * only typeId.
     */
    public TypeGameListReqData(String typeId, String offset, String page) {
        this.typeId = typeId;
        this.offset = offset;
        this.page = page;
    }

    public String getOffset() {
        return offset;
    }

    public String getPage() {
        return page;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Leaves offset and page null until their setters are called, so a request built this way
     * carries no paging values.
     */
    public TypeGameListReqData(String typeId) {
        this.typeId = typeId;
    }
}
