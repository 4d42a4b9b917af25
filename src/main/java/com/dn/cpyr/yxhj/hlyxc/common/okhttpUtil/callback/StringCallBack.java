/*
 * Reads the whole body on the worker thread and returns "" when there is none.
 */
package com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback;

import okhttp3.Response;

/**
 * 以字符串形式返回响应体
 */
public abstract class StringCallBack extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, String tag) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
