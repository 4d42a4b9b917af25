package com.dn.cpyr.yxhj.hlyxc.model.info.base;

import com.google.gson.JsonElement;

/**
 * 响应数据外层: {"code":200,"message":"ok","data":{...}}. Only data is handed on to the response
 * class. Code 200 means success and 402 an expired login. data is kept as a JsonElement, so
 * numbers are written back unchanged ("5", not "5.0") when it is converted to that class.
 */
public class BaseResDataInfo {
    private static final int CODE_OK = 200;

    public int code;
    public String message;
    public JsonElement data;

    public boolean isOK() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
