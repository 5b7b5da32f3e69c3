/*
 * Part of the API server replacement (see ApiServer): login and the user's own data (auth/*, user/*),
 * and the file upload (aliyun/file).
 */
package com.valvator.hht.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserApi {
    /** The last SMS code issued per phone, until a login uses it. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    static void register(ApiServer server) {
        Map<String, JsonObject> users = server.users;
        server.on("user/phoneVerifyCode", call -> {
            String phone = call.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiServer.ApiError(1401, "请输入正确的手机号码");
            }
            CODES.put(phone, String.format("%06d", new SecureRandom().nextInt(1_000_000)));
            return null;
        });
        server.on("auth/phoneLogin", call -> {
            String phone = call.str("phone");
            String code = CODES.get(phone);
            if (code == null || !code.equals(call.str("code"))) {
                throw new ApiServer.ApiError(1402, "验证码错误或已失效");
            }
            CODES.remove(phone);
            JsonObject user = null;
            for (JsonObject u : users.values()) {
                if (phone.equals(u.get("phone").getAsString())) user = u;
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", String.valueOf(1001 + users.size()));
                user.addProperty("nickName", "苗友" + phone.substring(7));
                user.addProperty("phone", phone);
                user.addProperty("avatar", "");
                user.addProperty("vip", "0");
                users.put(user.get("userId").getAsString(), user);
            }
            ApiServer.Session session = server.openSession(user.get("userId").getAsString());
            JsonObject data = answer(server, user);
            data.addProperty("token", session.token);
            data.addProperty("randomKey", session.randomKey);
            return data;
        });
        server.on("user/personInfo", call -> answer(server, users.get(call.requireLogin().userId)));
        server.on("user/necessary", call -> {
            JsonObject data = new JsonObject();
            data.add("helpCenter", server.seed.getAsJsonArray("helpCenter").deepCopy());
            for (JsonElement e : data.getAsJsonArray("helpCenter")) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("imgUrl", server.abs(item.get("imgUrl").getAsString()));
            }
            return data;
        });
        server.on("auth/cancelToken", call -> {
            server.closeSession(call.requireLogin());
            return null;
        });
        server.on("aliyun/file", call -> {
            call.requireLogin();
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                if (file.getKey().startsWith("files/")) {
                    JsonObject data = new JsonObject();
                    data.addProperty("currency", FileStore.store(server, file.getKey().substring(6), file.getValue()));
                    data.addProperty("moveStatus", call.str("moveStatus"));
                    return data;
                }
            }
            throw new ApiServer.ApiError(1403, "请选择文件");
        });
        server.on("user/photograph", call -> {
            String file = call.str("file");
            if (file.isEmpty() || file.contains("/")) {
                throw new ApiServer.ApiError(1404, "头像文件错误");
            }
            users.get(call.requireLogin().userId).addProperty("avatar", FileStore.PREFIX + file);
            return null;
        });
    }

    /** A user as the app parses it (UserData), with the avatar as a URL. */
    private static JsonObject answer(ApiServer server, JsonObject user) {
        JsonObject data = user.deepCopy();
        data.addProperty("avatar", server.abs(user.get("avatar").getAsString()));
        data.addProperty("status", "1");
        return data;
    }

    /** Test control: the SMS code last sent to the phone (the message a user would read). */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }
}
