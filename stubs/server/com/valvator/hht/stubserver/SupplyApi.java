/*
 * Part of the API server replacement (see ApiServer): the supply hall (corebiz/*).
 */
package com.valvator.hht.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SupplyApi {
    static final int PAGE_SIZE = 10;

    static void register(ApiServer server) {
        server.on("corebiz/supply", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.seed.getAsJsonArray("supplies")) {
                JsonObject s = e.getAsJsonObject();
                if (!"3".equals(s.get("status").getAsString()) && matches(s, call)) found.add(s);
            }
            // 0 综合: the top supply first, then the newest; 1 诚信: the highest grade first.
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject s) -> s.get("refreshTime").getAsString()).reversed();
            if (call.integer("productSort", 0) == 1) {
                found.sort(Comparator.comparing((JsonObject s) -> s.get("grade").getAsString()).reversed().thenComparing(newest));
            } else {
                found.sort(Comparator.comparing((JsonObject s) -> !"1".equals(s.get("isTop").getAsString())).thenComparing(newest));
            }
            int page = Math.max(1, call.integer("pageIndex", 1));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                rows.add(row(server, found.get(i)));
            }
            JsonObject data = new JsonObject();
            data.add("userProducts", rows);
            data.add("notInUserProductId", new JsonArray());
            return data;
        });
    }

    /** The filters of corebiz/supply: area prefix, product name, product or category id. */
    static boolean matches(JsonObject s, ApiServer.Call call) {
        String area = call.str("fullAreaName");
        if (!area.isEmpty() && !"全国".equals(area) && !s.get("fullAreaName").getAsString().startsWith(area)) {
            return false;
        }
        String name = call.str("productName");
        if (!name.isEmpty() && !s.get("productName").getAsString().contains(name)) {
            return false;
        }
        String id = call.str("productId");
        if (!id.isEmpty() && !"0".equals(id) && !id.equals(s.get("productId").getAsString())
                && !id.equals(s.get("categoryId").getAsString())) {
            return false;
        }
        return true;
    }

    /** A supply as a list row: its image paths as URLs of this server. */
    static JsonObject row(ApiServer server, JsonObject supply) {
        JsonObject row = supply.deepCopy();
        row.remove("paramValues");
        for (JsonElement pic : row.getAsJsonArray("mapPicMove")) {
            JsonObject p = pic.getAsJsonObject();
            p.addProperty("files", server.abs(p.get("files").getAsString()));
        }
        return row;
    }
}
