/*
 * Part of the API server replacement (see ApiServer): login and the user's own data (auth/*, user/*).
 */
package com.valvator.hht.stubserver;

class UserApi {
    static void register(ApiServer server) {
    }
}
