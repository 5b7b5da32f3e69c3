/*
 * Wraps a single shared Gson instance for converting to and from JSON, and reads the "status" and
 * "data" fields of a response string with org.json. Each parse method logs its exceptions and
 * returns a fallback value instead of throwing.
 */
package com.valvator.hht.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Returns null when the JSON is malformed or does not match type.
     */
    public static <T> T parseObject(String text, Type type) {
        try {
            return gson.fromJson(text, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJSON(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 获取响应状态码
     * @param response
     * @return
     */
    public static int getStatus(String response) {
        // Returns 1 when the response is not JSON or has no integer "status".
        int status = 1;
        try {
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * 获取响应消息内容
     * @param response
     * @return
     */
    public static String getData(String response) {
        // Returns an empty string when the response is not JSON or lacks "data". A nested object
        // or array under "data" is returned as its JSON text.
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            data = jsonObject.getString("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
