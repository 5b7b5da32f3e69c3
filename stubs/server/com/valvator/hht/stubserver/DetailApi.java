/*
 * Part of the API server replacement (see ApiServer): the supply detail, its recommendations and
 * the seller's phone (corebiz/proDetails, corebiz/recommendProduct, user/userSupplyPhone,
 * user/confirmPhone).
 */
package com.valvator.hht.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DetailApi {
    static final int RECOMMEND_SIZE = 6;

    static void register(ApiServer server) {
        server.on("corebiz/proDetails", call -> {
            // The supply as a list row, with the seller's data and the detail-only fields.
            JsonObject supply = supply(server, call.str("buyId"));
            JsonObject detail = SupplyApi.row(server, supply);
            detail.addProperty("note", supply.get("remark").getAsString());
            JsonObject seller = user(server, supply.get("userId").getAsString());
            if (seller != null) detail.addProperty("avatar", server.abs(seller.get("avatar").getAsString()));
            JsonObject account = server.seed.getAsJsonObject("accounts").getAsJsonObject(supply.get("userId").getAsString());
            if (account != null) {
                detail.addProperty("companyName", account.get("companyName").getAsString());
                detail.addProperty("day", account.get("businessDays").getAsString());
            }
            // the seed's detail fields of the supply; a null one leaves that field out of the answer
            JsonObject extra = server.seed.getAsJsonObject("supplyDetails").getAsJsonObject(call.str("buyId"));
            if (extra != null) {
                for (Map.Entry<String, JsonElement> e : extra.entrySet()) detail.add(e.getKey(), e.getValue());
            }
            return detail;
        });
        server.on("corebiz/recommendProduct", call -> {
            // Other open supplies of the same product, newest first; a top supply counts as hot.
            JsonObject supply = supply(server, call.str("userProductId"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : SupplyApi.supplies(server, null)) {
                if (s != supply && s.get("productId").equals(supply.get("productId"))) found.add(s);
            }
            found.sort(SupplyApi.NEWEST);
            JsonArray rows = new JsonArray();
            for (JsonObject s : found.subList(0, Math.min(RECOMMEND_SIZE, found.size()))) {
                JsonObject row = SupplyApi.row(server, s);
                row.addProperty("isHot", s.get("isTop").getAsString());
                rows.add(row);
            }
            return rows;
        });
        server.on("user/userSupplyPhone", call -> {
            // The caller needs a bound phone and enough points; the seller needs a bound phone.
            JsonObject caller = user(server, call.requireLogin().userId);
            if (caller == null || caller.get("phone").getAsString().isEmpty()) {
                throw new ApiServer.ApiError(1426, "请先绑定手机号码");
            }
            JsonObject account = server.seed.getAsJsonObject("accounts").getAsJsonObject(call.session.userId);
            if (account == null || account.get("points").getAsInt() < server.seed.get("callCost").getAsInt()) {
                throw new ApiServer.ApiError(1420, "积分不足，查看电话需" + server.seed.get("callCost").getAsInt() + "积分");
            }
            JsonObject seller = user(server, call.str("answerUserId"));
            if (seller == null || seller.get("phone").getAsString().isEmpty()) {
                throw new ApiServer.ApiError(1434, "对方未绑定手机号码");
            }
            JsonObject data = new JsonObject();
            data.addProperty("phoneNum", seller.get("phone").getAsString());
            data.addProperty("isSecureCall", seller.get("isSecureCall").getAsString());
            data.addProperty("name", seller.get("nickName").getAsString());
            data.addProperty("avatar", server.abs(seller.get("avatar").getAsString()));
            return data;
        });
        server.on("user/confirmPhone", call -> {
            // The app reports the number it dialed for a supply: it must be that supply's seller's.
            call.requireLogin();
            JsonObject seller = user(server, supply(server, call.str("userProductId")).get("userId").getAsString());
            if (seller == null || !seller.get("phone").getAsString().equals(call.str("phone"))) {
                throw new ApiServer.ApiError(400, "号码不符");
            }
            return null;
        });
    }

    static JsonObject supply(ApiServer server, String userProductId) throws ApiServer.ApiError {
        for (JsonElement e : server.seed.getAsJsonArray("supplies")) {
            if (userProductId.equals(e.getAsJsonObject().get("userProductId").getAsString())) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(404, "该供应不存在");
    }

    /** The user as the server knows it now (a first login adds one), or null. */
    static JsonObject user(ApiServer server, String userId) {
        return server.users.get(userId);
    }
}
