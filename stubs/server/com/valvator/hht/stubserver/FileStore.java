/*
 * Part of the API server replacement (see ApiServer): keeps uploaded files and serves them, and
 * the seed's own image files, back by URL under /files/.
 */
package com.valvator.hht.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class FileStore {
    static final String PREFIX = "files/";
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Stores an upload under a new name that keeps its extension, and returns its URL. */
    static String store(ApiServer server, String originalName, byte[] bytes) {
        int dot = originalName.lastIndexOf('.');
        String name = ApiServer.randomHex(8) + (dot >= 0 ? originalName.substring(dot) : "");
        uploads.put(name, bytes);
        return url(server, name);
    }

    static String url(ApiServer server, String name) {
        return server.baseUrl() + PREFIX + name;
    }

    static void serve(ApiServer server, HttpExchange ex, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        if (bytes == null) {
            try (InputStream in = FileStore.class.getResourceAsStream("files/" + name)) {
                if (in != null) bytes = ApiServer.readAll(in);
            }
        }
        if (bytes == null) {
            ApiServer.send(ex, 404, "{\"status\":404,\"message\":\"no such file\"}");
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        ApiServer.send(ex, 200, type, bytes);
    }
}
