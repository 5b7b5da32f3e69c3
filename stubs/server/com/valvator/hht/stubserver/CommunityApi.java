/*
 * Part of the API server replacement (see ApiServer): community news (information/*, expo/*).
 */
package com.valvator.hht.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CommunityApi {
    static void register(ApiServer server) {
        server.on("information/typelist", call -> server.seed.getAsJsonArray("informationTypes"));
        server.on("information/list", call -> {
            // The items of one type, newest first, one page of pageSize.
            String type = call.str("type");
            int pageNum = Math.max(1, call.integer("pageNum", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 20));
            JsonArray all = new JsonArray();
            for (JsonElement e : server.seed.getAsJsonArray("information")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) all.add(e);
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
                JsonObject item = all.get(i).getAsJsonObject().deepCopy();
                item.remove("content");
                item.addProperty("coverImg", server.abs(item.get("coverImg").getAsString()));
                page.add(item);
            }
            return page;
        });
        server.on("information/details", call -> {
            JsonObject item = find(server, "information", call.str("autoId"), "资讯不存在");
            item.addProperty("coverImg", server.abs(item.get("coverImg").getAsString()));
            return item;
        });
        server.on("expo/details", call -> {
            JsonObject expo = find(server, "expos", call.str("autoId"), "展会不存在");
            expo.addProperty("officialWebsite", server.abs(expo.get("officialWebsite").getAsString()));
            return expo;
        });
    }

    /** A copy of the seed entry of that autoId, or the error the server gives for an unknown one. */
    private static JsonObject find(ApiServer server, String list, String autoId, String missing) throws ApiServer.ApiError {
        for (JsonElement e : server.seed.getAsJsonArray(list)) {
            if (autoId.equals(e.getAsJsonObject().get("autoId").getAsString())) return e.getAsJsonObject().deepCopy();
        }
        throw new ApiServer.ApiError(404, missing);
    }
}
