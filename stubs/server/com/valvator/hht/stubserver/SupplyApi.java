/*
 * Part of the API server replacement (see ApiServer): the supply hall (corebiz/*), its search box
 * (user/standard/product, user/searchHistoryAdd) and its specification filter.
 */
package com.valvator.hht.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SupplyApi {
    static final int PAGE_SIZE = 10;
    /** The error of corebiz/mainAreaPrice once the user's free looks are used up. */
    static final int PRICE_LOOKS_USED = 1521;
    /** Supplies, the most recently refreshed first. */
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject s) -> s.get("refreshTime").getAsString()).reversed();

    static void register(ApiServer server) {
        Map<String, LinkedList<String>> history = new ConcurrentHashMap<>();
        Map<String, Integer> priceLooks = new ConcurrentHashMap<>();
        server.on("corebiz/supply", call -> {
            List<JsonObject> found = supplies(server, call);
            // 0 综合: the top supply first, then the newest; 1 诚信: the highest grade first.
            if (call.integer("productSort", 0) == 1) {
                found.sort(Comparator.comparing((JsonObject s) -> s.get("grade").getAsString()).reversed().thenComparing(NEWEST));
            } else {
                found.sort(Comparator.comparing((JsonObject s) -> !"1".equals(s.get("isTop").getAsString())).thenComparing(NEWEST));
            }
            JsonArray rows = new JsonArray();
            for (JsonObject s : page(found, call)) {
                rows.add(row(server, s));
            }
            JsonObject data = new JsonObject();
            data.add("userProducts", rows);
            data.add("notInUserProductId", new JsonArray());
            return data;
        });
        // The other products of the categories of the products the search word names.
        server.on("corebiz/search/recommend", call -> {
            String name = call.str("productName");
            List<String> categories = new ArrayList<>();
            for (JsonObject p : objects(server.seed.getAsJsonArray("products"))) {
                if (!name.isEmpty() && p.get("productName").getAsString().contains(name)) categories.add(p.get("categoryId").getAsString());
            }
            JsonArray labels = new JsonArray();
            for (JsonObject p : objects(server.seed.getAsJsonArray("products"))) {
                if (categories.contains(p.get("categoryId").getAsString()) && !p.get("productName").getAsString().contains(name)) {
                    JsonObject label = new JsonObject();
                    label.add("productName", p.get("productName"));
                    label.add("productId", p.get("productId"));
                    labels.add(label);
                }
            }
            return labels;
        });
        // Hot words: the products with the most supplies on sale.
        server.on("corebiz/queryHot", call -> {
            List<JsonObject> products = objects(server.seed.getAsJsonArray("products"));
            Map<String, Integer> count = new LinkedHashMap<>();
            for (JsonObject s : supplies(server, null)) count.merge(s.get("productId").getAsString(), 1, Integer::sum);
            products.sort(Comparator.comparing((JsonObject p) -> count.getOrDefault(p.get("productId").getAsString(), 0)).reversed());
            JsonArray hot = new JsonArray();
            for (JsonObject p : products.subList(0, Math.min(8, products.size()))) {
                JsonObject word = new JsonObject();
                for (String key : new String[]{"scientificName", "productId", "categoryId"}) word.add(key, p.get(key));
                hot.add(word);
            }
            return hot;
        });
        // Search history: per logged-in user, newest first, each word once; none for a logged-out app.
        server.on("user/searchHistoryAdd", call -> {
            String word = call.str("keyword");
            if (call.session.loggedIn() && !word.isEmpty()) {
                LinkedList<String> words = history.computeIfAbsent(call.session.userId, k -> new LinkedList<>());
                words.remove(word);
                words.addFirst(word);
            }
            return null;
        });
        server.on("corebiz/historySearch", call -> {
            List<String> words = history.getOrDefault(call.session.userId, new LinkedList<>());
            JsonArray out = new JsonArray();
            for (String word : words.subList(0, Math.min(words.size(), call.integer("sum", 8)))) {
                JsonObject item = new JsonObject();
                item.addProperty("productName", word);
                out.add(item);
            }
            return out;
        });
        // Suggestions while typing: the standard products whose name holds the word (status "1").
        server.on("user/standard/product", call -> {
            String word = call.str("productName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : objects(server.seed.getAsJsonArray("products"))) {
                if (!word.isEmpty() && (p.get("productName").getAsString().contains(word) || p.get("scientificName").getAsString().contains(word))) found.add(p);
            }
            JsonArray params = new JsonArray();
            for (JsonObject p : page(found, call)) {
                JsonObject item = new JsonObject();
                item.add("prdName", p.get("productName"));
                item.add("productname", p.get("productName"));
                for (String key : new String[]{"productId", "categoryId", "categoryName"}) item.add(key, p.get(key));
                params.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", "1");
            data.add("params", params);
            return data;
        });
        // The filter form of a product (or the general one): its core and secondary params.
        server.on("corebiz/productParams", call -> {
            JsonObject all = server.seed.getAsJsonObject("productParams");
            String id = call.str("productId");
            JsonObject form = all.getAsJsonObject(all.has(id) ? id : "0");
            JsonObject data = new JsonObject();
            for (String part : new String[]{"core", "secondary"}) {
                JsonArray params = new JsonArray();
                for (JsonElement name : form.getAsJsonArray(part)) {
                    params.add(server.seed.getAsJsonObject("paramDefs").get(name.getAsString()).deepCopy());
                }
                data.add(part + "Params", params);
            }
            return data;
        });
        // The main production areas of a searched product: the cities with the most supplies
        // that pass the filter, with their average price.
        server.on("corebiz/mainProductionArea", call -> {
            Map<String, List<Double>> prices = new LinkedHashMap<>();
            for (JsonObject s : supplies(server, call)) {
                String[] area = s.get("fullAreaName").getAsString().split("-");
                String city = area.length > 1 ? area[0] + "-" + area[1] : area[0];
                prices.computeIfAbsent(city, k -> new ArrayList<>()).add(Double.parseDouble(s.get("price").getAsString()));
            }
            List<String> cities = new ArrayList<>(prices.keySet());
            cities.sort(Comparator.comparing((String c) -> prices.get(c).size()).reversed());
            JsonArray areas = new JsonArray();
            JsonArray areaPrices = new JsonArray();
            for (String city : cities.subList(0, Math.min(4, cities.size()))) {
                JsonObject area = new JsonObject();
                area.addProperty("fullAreaName", city);
                areas.add(area);
                JsonObject price = area.deepCopy();
                price.addProperty("price", prices.get(city).stream().mapToDouble(Double::doubleValue).average().orElse(0));
                areaPrices.add(price);
            }
            JsonObject data = new JsonObject();
            data.addProperty("noteName", cities.isEmpty() ? "" : call.str("productName") + "的主要产地");
            data.add("mainProductionArea", areas);
            data.add("mainProductionPrice", areaPrices);
            return data;
        });
        // Unmasks the area prices for a logged-in user, a few times per user.
        server.on("corebiz/mainAreaPrice", call -> {
            String userId = call.requireLogin().userId;
            if (priceLooks.merge(userId, 1, Integer::sum) > server.seed.get("mainAreaPriceViews").getAsInt()) {
                throw new ApiServer.ApiError(PRICE_LOOKS_USED, "免费查看次数已用完");
            }
            return null;
        });
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    /** One page (pageIndex, from 1) of a list. */
    static <T> List<T> page(List<T> all, ApiServer.Call call) {
        int page = Math.max(1, call.integer("pageIndex", 1));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
    }

    /** The supplies on sale that pass the filters of the call (all of them for null). */
    static List<JsonObject> supplies(ApiServer server, ApiServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : objects(server.seed.getAsJsonArray("supplies"))) {
            if (!"3".equals(s.get("status").getAsString()) && (call == null || matches(s, call))) found.add(s);
        }
        return found;
    }

    /** The filters of corebiz/supply: area prefix, product name, product or category id, params. */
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
        String params = call.str("params");
        if (!params.isEmpty()) {
            for (JsonObject p : objects(JsonParser.parseString(params).getAsJsonArray())) {
                if (!matchesParam(s, p)) return false;
            }
        }
        return true;
    }

    /**
     * One entry of the filter that CommonChooseSpecificationActivity returns (its SpeciItemData
     * list as JSON): a range value..valueMax, a text held in the supply's value, a choice, the
     * wanted parts of the supply, or the lowest integrity grade (the hall sends its digit).
     */
    static boolean matchesParam(JsonObject s, JsonObject p) {
        String value = p.has("value") ? p.get("value").getAsString() : "";
        if (value.isEmpty()) return true;
        String name = p.get("paramsName").getAsString();
        JsonElement own = "价格范围".equals(name) ? s.get("price") : s.getAsJsonObject("paramValues").get(name);
        switch (p.get("showType").getAsInt()) {
            case 0:
            case 2:
                String max = p.has("valueMax") && !p.get("valueMax").getAsString().isEmpty() ? p.get("valueMax").getAsString() : value;
                return own != null && own.getAsDouble() >= Double.parseDouble(value) && own.getAsDouble() <= Double.parseDouble(max);
            case 8:
                return !(value.contains("必填价格") && s.get("price").getAsDouble() == 0)
                        && !(value.contains("必填地址") && s.get("fullAreaName").getAsString().isEmpty())
                        && !(value.contains("必填图片") && s.getAsJsonArray("mapPicMove").size() == 0);
            case 7:
            case 9:
                if ("诚信等级".equals(name)) return s.get("grade").getAsInt() >= Integer.parseInt(value);
                return own != null && own.getAsString().equals(value);
            default:
                return own != null && own.getAsString().contains(value);
        }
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
