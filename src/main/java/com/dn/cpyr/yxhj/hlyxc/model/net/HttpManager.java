/*
 * Static helpers that build and run HTTP requests through OkHttpUtils: GET with query parameters,
 * POST with a JSON body, ranged file download and file upload. The GET and POST helpers ask for
 * the string callback to run on the main thread. Every request carries a tag, and cancelTag and
 * hasTag look requests up by that tag. A caller can only use them with tags it knows, meaning ones
 * it passed to the tagged get overload or to downFile.
 */
package com.dn.cpyr.yxhj.hlyxc.model.net;

import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.OkHttpUtils;
import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.Callback;
import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.FileCallBack;
import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.StringCallBack;
import com.dn.cpyr.yxhj.hlyxc.common.util.MD5Util;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;

import java.util.HashMap;
import java.util.Random;

/**
 * 创建一个网络请求
 */
public class HttpManager {

    //创建请求过滤器
    public static String createTag(String url) {
        // Hashes the URL, appends the current millisecond time and a random number from 0 to 999,
        // then hashes again. Two calls for the same URL in the same millisecond therefore still
        // usually get different tags.
        String tag1 = MD5Util.getMD5String(url);
        String tag2 = tag1 + System.currentTimeMillis() + new Random().nextInt(1000);
        return MD5Util.getMD5String(tag2);
    }

    public static void cancelTag(String tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    public static boolean hasTag(String tag) {
        return OkHttpUtils.getInstance().hasTag(tag);
    }

    /**
     * The tag is generated inside this call and not returned, so the caller has no value to pass
     * to cancelTag or hasTag for this request.
     */
    public static void get(HashMap<String, String> params, String url, StringCallBack callback) {
        OkHttpUtils
                .get()
                .url(url)
                .tag(createTag(url))
                .isOnMainThread(true)
                .addParams(params)
                .build()
                .execute(callback);
    }

    /**
     * Same as the other get, except the caller supplies the tag, so this request can later be
     * cancelled or checked with cancelTag and hasTag.
     */
    public static void get(HashMap<String, String> params, String url, String tag, StringCallBack callback) {
        OkHttpUtils
                .get()
                .url(url)
                .tag(tag)
                .isOnMainThread(true)
                .addParams(params)
                .build()
                .execute(callback);
    }

    /**
     * Sends the string as a JSON request body, tagged with a fresh generated tag.
     */
    public static void post(String json, String url, StringCallBack callback) {
        OkHttpUtils
                .post()
                .url(url)
                .tag(createTag(url))
                .isOnMainThread(true)
                .json(json)
                .build()
                .execute(callback);
    }


    /**
     * An empty URL fails at once through the callback with the given tag and no exception, and no
     * request is made.
     */
    public static void downFile(String url, String tag, long position, FileCallBack callBack) {
        if (StringUtil.isStringEmpty(url)) {
            callBack.onFailure(tag, null, "请求地址为空");
            return;
        }
        // The RANGE header resumes from a byte offset: position 1024 sends "bytes=1024-", asking
        // for byte 1024 to the end; position 0 requests the whole file.
        OkHttpUtils
                .downFile()
                .addHeader("RANGE", "bytes=" + position + "-")
                .tag(tag)
                .url(url)
                .build()
                .execute(callBack);
    }

    /**
     * 上传文件
     *
     * @param type
     * @param filePath
     * @param url
     * @param params
     * @param callback
     */
    public static void uploadFile(String type, String filePath, String url, HashMap<String, String> params, Callback callback) {
        // Attaches the file at filePath under the given type, adds the form parameters and tags
        // the request with a generated tag.
        OkHttpUtils
                .uploadFile()
                .addFile(type, filePath)
                .url(url)
                .tag(createTag(url))
                .addParams(params)
                .build()
                .execute(callback);
    }
}
