/*
 * Part of the API server replacement (see ApiServer): the area dictionary (appctrl/area/*).
 */
package com.valvator.hht.stubserver;

class AppctrlApi {
    static void register(ApiServer server) {
        // The version of the dictionary in the seed; the app downloads the list when it changes.
        server.on("appctrl/area/version", call -> server.seed.get("areaVersion").getAsString());
        server.on("appctrl/area/list", call -> server.seed.getAsJsonArray("areas"));
    }
}
