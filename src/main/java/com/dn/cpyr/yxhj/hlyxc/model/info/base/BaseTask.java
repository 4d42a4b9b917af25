/*
 * Sends one signed API request and delivers the parsed result to an InfoDataCallback, all inside
 * the constructor, so creating the object is the call. The request object is turned into a map,
 * signed with the app key from manifest metadata, serialized and Base64-encoded into a single
 * "value" parameter, then sent with HttpManager.get. The response is read as a BaseResDataInfo
 * envelope, and its data part is re-serialized and parsed into the caller's class. A presenter,
 * when given, supplies the request tag and removes it once the response or failure arrives.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.StringCallBack;
import com.dn.cpyr.yxhj.hlyxc.common.util.Base64Util;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.guestLogin.GuestLoginDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

import java.util.HashMap;

/**
 * 数据请求
 */
public class BaseTask {

    /**
     * A null callback means nothing is sent, since no outcome could be delivered.
     */
    public <T extends BaseReqDataInfo, S extends BaseReqDataInfo, F extends BaseDataInfo> BaseTask(final BasePresenter presenter, final String requestUrl, T reqDataInfo, final Class<F> resDataCls, final InfoDataCallback<F> infoDataCallback) {
        if(infoDataCallback == null) {
            return;
        }
        try {
            String url = requestUrl;
            // Relative paths are prefixed with the app.api.base system property or its default. A
            // null requestUrl throws here and ends in the outer catch with tag "0".
            if (!url.startsWith("http")) {
                url = System.getProperty("app.api.base", "https://api.example/v1/") + url;
            }
            //如果是非http请求 返回失败
            if(StringUtil.isStringEmpty(url) || !url.startsWith("http")) {
                infoDataCallback.onFailure("0", "请求地址错误");
                return;
            }
            // The request goes through JSON and back so the sign is computed over the same
            // key/value map that is sent. "sign" is added only after signing, so it is not part of
            // its own input.
            HashMap reqObj = GsonUtil.parseJsonWithGson(reqDataInfo.toJsonStr(), HashMap.class);//解析
            final String sign = AppUtils.createSign(reqObj, AppUtils.getMetaData(GameApplication.getApp(), "com.vigame.sdk.appkey"));
            reqObj.put("sign",sign);
            HashMap hashMap = new HashMap();
            String jsonStr = GsonUtil.toJsonStringWithGson(reqObj);
            String base64Str = Base64Util.encode(jsonStr);
            hashMap.put("value", base64Str);
            //打Log
            LogUtils.d("请求地址:" + url);
            //请求的Tag
            final String tag = (presenter != null) ? presenter.addHttpTag():HttpManager.createTag(url);
            final String finalReqUrl = url;
            HttpManager.get(hashMap, url, tag, new StringCallBack() {
                @Override
                public void onFailure(String tag, Exception e, String errorMsg) {
                    LogUtils.d("地址:" + finalReqUrl + "\n响应失败: " + errorMsg);
                    if (presenter != null) {
                        presenter.removeHttpTag(tag);
                    }
                    onFailureCallback(tag, errorMsg, infoDataCallback);
                }

                @Override
                public void onResponse(String tag, String responseStr) {
                    LogUtils.d("tag: " + tag+ "\n请求地址:" + finalReqUrl + "\n 响应数据: " + responseStr);
                    if (presenter != null) {
                        presenter.removeHttpTag(tag);
                    }
                    BaseDataInfo successData = null;
                    try {
                        // A null envelope, a null typed data object or any parse exception each
                        // end as a failure. Only a non-null typed data object counts as success.
                        BaseResDataInfo resResult = GsonUtil.parseJsonWithGson(responseStr, BaseResDataInfo.class);
                        if(resResult == null) {
                            //回调失败
                            onFailureCallback(tag, "数据解析失败", infoDataCallback);
                            return;
                        }
                        if(resResult.isOK()) {
                            //数据
                            BaseDataInfo baseDataInfo = GsonUtil.parseJsonWithGson(GsonUtil.toJsonStringWithGson(resResult.getData()), resDataCls);
                            if(baseDataInfo == null) {
                                //回调失败
                                onFailureCallback(tag, "数据解析失败", infoDataCallback);
                                return;
                            }
                            //回调成功
                            successData = baseDataInfo;
                        } else {
                            // Code 402 reports a failure to the caller and then starts a guest
                            // login. The original request is not retried.
                            if(resResult.getCode() == 402){
                                onFailureCallback(tag, "登录状态已失效,正在尝试重登操作..", infoDataCallback);
                                login();
                            }else {
                                //回调失败
                                onFailureCallback(tag, resResult.getMessage() + "", infoDataCallback);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        //回调失败
                        onFailureCallback(tag, "数据解析异常", infoDataCallback);
                    }
                    // The success callback runs outside the try. An exception thrown by the
                    // caller's own handler therefore does not become a "数据解析异常" failure sent as a
                    // second callback.
                    if (successData != null) {
                        onSuccessCallback(tag, successData, infoDataCallback);
                    }
                }
            });
        } catch (Exception e) {
            // Errors before sending, such as in building or signing the map, are reported with tag
            // "0" rather than a request tag.
            e.printStackTrace();
            //回调失败
            infoDataCallback.onFailure("0", "数据解析异常");
        }
    }

    /**
     * 失败回调
     */
    public void onFailureCallback(String tag, String msg, InfoDataCallback infoDataCallback) {
        if (infoDataCallback != null) {
            infoDataCallback.onFailure(tag, msg);
        }
    }

    public void onSuccessCallback(String tag, BaseDataInfo response, InfoDataCallback infoDataCallback) {
        if (infoDataCallback != null) {
            infoDataCallback.onResponse(tag, response);
        }
    }

    /**
     * The re-login ignores its outcome: both callbacks are empty, so no caller learns whether it
     * worked.
     */
    private void login(){
        DataManager.getInstance().guestLogin(null,new InfoDataCallback<GuestLoginDataInfo>() {
            @Override
            public void onResponse(String tag, GuestLoginDataInfo response) {
            }

            @Override
            public void onFailure(String tag, String error) {
            }
        });
    }
}
