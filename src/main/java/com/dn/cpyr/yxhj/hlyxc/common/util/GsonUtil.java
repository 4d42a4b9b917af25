/*
 * Wraps Gson to turn JSON text into Java objects and objects into JSON text. It also bridges to
 * org.json's JSONObject by serializing with Gson first and then re-parsing that string. Each
 * method prints any exception and returns null, and it also returns null for empty or null input.
 */
package com.dn.cpyr.yxhj.hlyxc.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class GsonUtil {
    public static <T> T parseJsonWithGson(String parameterJson, Class<T> parameter) {
        T result = null;
        try {
            if (!TextUtils.isEmpty(parameterJson) && null != parameter) {
                Gson gson = new Gson();
                result = gson.fromJson(parameterJson, parameter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String toJsonStringWithGson(Object object) {
        String jsonString = null;
        try {
            if (null != object) {
                Gson gson = new Gson();
                jsonString = gson.toJson(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Although declared to throw, failures inside are caught, so callers get null on error or on
     * null input.
     */
    public static JSONObject toJsonWithGson(Object object) throws Exception {
        JSONObject jsonObject = null;
        try {
            if (null != object) {
                String jsonString = toJsonStringWithGson(object);
                jsonObject = new JSONObject(jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
