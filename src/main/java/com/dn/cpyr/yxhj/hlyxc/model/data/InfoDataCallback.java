/*
 * Receives an operation's outcome: onResponse with the typed result, or onFailure with a message.
 */
package com.dn.cpyr.yxhj.hlyxc.model.data;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public interface InfoDataCallback<S extends BaseDataInfo> {
    void onResponse(String requestType, S s);

    void onFailure(String requestType, String msg);
}
