/*
 * Stand-in for the app's API server (the host behind InterfaceUrl's base URL), which cannot be had
 * here. It speaks the protocol of net.OkHttpManager on a local port: a POST to <base>/<path> with
 * the JSON body {"object": Base64(JSON of the params plus "header"), "sign": MD5(object + randomKey)}
 * and the header "Authorization: Bearer <token>"; it answers {"status", "message", "data"}
 * (701 = token expired, 503 = maintenance). Every answer is computed from the seed data file
 * seed*.json files beside this class and the request. The endpoints live in the *Api classes beside it.
 * Run alone: mvn -q test-compile exec:java -Dexec.mainClass=com.valvator.hht.stubserver.ApiServer
 *            -Dexec.classpathScope=test -Dhht.server.port=8088
 */
package com.valvator.hht.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valvator.hht.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final String PORT_PROPERTY = "hht.server.port";
    public static final int OK = 200;
    public static final int TOKEN_EXPIRED = 701;
    public static final int MAINTENANCE = 503;
    /** The seed data, one file per part of the app; their top-level keys are merged. */
    static final String[] SEED_FILES = {"seed.json", "seed-community.json", "seed-user.json", "seed-params.json", "seed-detail.json"};

    /** One endpoint: computes the "data" of the reply, or throws an ApiError. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    /** A business error: the reply carries this status and message. */
    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A logged-in session, or the default one of a logged-out app. */
    public static class Session {
        public final String token;
        public final String randomKey;
        public final String userId;

        Session(String token, String randomKey, String userId) {
            this.token = token;
            this.randomKey = randomKey;
            this.userId = userId;
        }

        public boolean loggedIn() {
            return !Constants.DEFAULT_USERID.equals(userId);
        }
    }

    /** One request as an endpoint sees it. */
    public static class Call {
        public final ApiServer server;
        public final Session session;
        public final JsonObject params;
        public final Map<String, byte[]> files;

        Call(ApiServer server, Session session, JsonObject params, Map<String, byte[]> files) {
            this.server = server;
            this.session = session;
            this.params = params;
            this.files = files;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int integer(String name, int defaultValue) {
            String s = str(name);
            try {
                return s.isEmpty() ? defaultValue : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public Session requireLogin() throws ApiError {
            if (!session.loggedIn()) {
                throw new ApiError(TOKEN_EXPIRED, "请先登录");
            }
            return session;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The users by id, the seed's first; a first login adds one, user/photograph changes one. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private volatile boolean maintenance;

    private ApiServer(int port) throws IOException {
        seed = new JsonObject();
        for (String file : SEED_FILES) {
            try (InputStream in = ApiServer.class.getResourceAsStream(file)) {
                if (in == null) continue;
                JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) seed.add(e.getKey(), e.getValue());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        AppctrlApi.register(this);
        SupplyApi.register(this);
        CommunityApi.register(this);
        UserApi.register(this);
        DetailApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.getInteger(PORT_PROPERTY, 8088));
        System.out.println("API server replacement at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A path of the seed ("files/x.png") as a URL of this server; other text stays as it is. */
    public String abs(String path) {
        return path != null && path.startsWith(FileStore.PREFIX) ? baseUrl() + path : path;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Test control: every request is answered 503 while on. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Test control: the token's session ends, so its next request is answered 701. */
    public void expireToken(String token) {
        sessions.remove(token);
    }

    public Session openSession(String userId) {
        Session s = new Session(randomHex(16), randomHex(8), userId);
        sessions.put(s.token, s);
        return s;
    }

    public void closeSession(Session session) {
        sessions.remove(session.token);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        new java.security.SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(FileStore.PREFIX)) {
                FileStore.serve(this, ex, path.substring(FileStore.PREFIX.length()));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(ex, 404, reply(404, "no such endpoint: " + path, null));
                return;
            }
            if (maintenance) {
                send(ex, 200, reply(MAINTENANCE, "系统维护中", null));
                return;
            }
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Session session;
            JsonObject params;
            Map<String, byte[]> files = new HashMap<>();
            if (contentType.startsWith("multipart/")) {
                Map<String, String> fields = new HashMap<>();
                Multipart.parse(contentType, body, fields, files);
                session = session(fields.get("token"));
                params = gson.toJsonTree(fields).getAsJsonObject();
            } else {
                session = session(ex.getRequestHeaders().getFirst("Authorization"));
                params = unsign(session, new String(body, StandardCharsets.UTF_8));
            }
            if (session == null) {
                send(ex, 200, reply(TOKEN_EXPIRED, "登录已过期，请重新登录", null));
                return;
            }
            Object data = endpoint.handle(new Call(this, session, params, files));
            send(ex, 200, reply(OK, "success", data));
        } catch (ApiError e) {
            send(ex, 200, reply(e.status, e.getMessage(), null));
        } catch (RuntimeException e) {
            send(ex, 500, reply(500, String.valueOf(e), null));
        }
    }

    /** The session of "Bearer <token>": the default one for the no-login token, null if unknown. */
    private Session session(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        if (token.isEmpty() || Constants.DEFAULT_NOLOGIN_TOKEN.equals(token)) {
            return new Session(Constants.DEFAULT_NOLOGIN_TOKEN, Constants.DEFAULT_RANDOMKEY, Constants.DEFAULT_USERID);
        }
        return sessions.get(token);
    }

    /** Checks the signature with the session's randomKey and decodes the params. */
    private JsonObject unsign(Session session, String body) throws ApiError {
        if (session == null) {
            return new JsonObject();
        }
        JsonObject outer;
        try {
            outer = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "请求格式错误");
        }
        String object = outer.has("object") ? outer.get("object").getAsString() : "";
        String sign = outer.has("sign") ? outer.get("sign").getAsString() : "";
        if (!md5(object + session.randomKey).equals(sign)) {
            throw new ApiError(401, "签名错误");
        }
        return JsonParser.parseString(new String(Base64.getDecoder().decode(object), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private String reply(int status, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (data instanceof String) {
            reply.addProperty("data", (String) data);
        } else if (data != null) {
            reply.add("data", gson.toJsonTree(data));
        }
        return gson.toJson(reply);
    }

    static void send(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
