package com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback;

import okhttp3.Response;

/**
 * 网络请求回调. parseNetworkResponse runs on the OkHttp worker thread. onBefore, onFailure and
 * onResponse run on the main thread when the request asked for it (isOnMainThread, the default).
 * Exactly one of onFailure / onResponse is called per request; a cancelled request ends in
 * onFailure with the message OkHttpUtils.CANCELED.
 */
public abstract class Callback<T> {

    public void onBefore(String tag) {
    }

    public void inProgress(float progress, long total, String tag) {
    }

    public abstract T parseNetworkResponse(Response response, String tag) throws Exception;

    public abstract void onFailure(String tag, Exception e, String errorMsg);

    public abstract void onResponse(String tag, T response);
}
