package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's own server, on loopback, for the tests and the start command (the setting
 * "garretec.server.url", read by app.auth.ServerOverride, points the app here). Not the real server:
 * a plain sign-in service that keeps the accounts, tokens, TV pairings and favourites it is given,
 * with the runtime API keys, the diagnostic log upload and the update check it is handed, and each
 * account's watch progress (the progress sync's batch push and paged pull; the newer event wins). Nothing
 * is verified beyond what its answers need: passwords are kept as given, codes are six digits.
 * Paths and bodies are those of app.auth.AuthApi, RuntimeKeyApi, app.progress.ProgressApi and
 * app.diagnostics.LogUploadService. The TV sign-in's QR page (tv-login?code=N) approves the pairing for the
 * first account added, as that account's phone would; the 123 drive's calls (api/cloud/norriren/...) are handed on
 * to the cloud drives' stand-in at cloudRelay, when set.
 */
public final class AccountServerStub implements AutoCloseable {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private volatile String runtimeKeysJson = "{\"version\":1,\"ttlSeconds\":21600,\"providers\":{}}";
    private volatile int runtimeKeysStatus = 200;
    private volatile String updateJson = "{\"hasUpdate\":false}";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Where the 123 drive's calls are handed on (CloudDriveStub's baseUrl() + "api.tvapp.example/"), or null. */
    public volatile String cloudRelay;

    /** An account: its user fields, its password and its favourites (tmdbId_mediaType to title). */
    public static final class Account {
        public final long id;
        public final String email;
        public String password;
        public final String nickname;
        public final Map<String, String> favorites = new LinkedHashMap<>();
        /** The account's watch progress, one record a content key (mediaType:tmdbId[:season:episode]). */
        public final Map<String, JsonObject> progress = new LinkedHashMap<>();

        Account(long id, String email, String password, String nickname) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.nickname = nickname;
        }
    }

    /** A TV pairing: pending until a signed-in user approves its code, then exchanged once. */
    public static final class Pairing {
        public final String id = UUID.randomUUID().toString();
        public final String pollSecret = UUID.randomUUID().toString();
        public final String userCode;
        public final long expiresAt;
        public String status = "pending";
        public Account approvedBy;

        Pairing(String userCode, long expiresAt) {
            this.userCode = userCode;
            this.expiresAt = expiresAt;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Account> accessTokens = new LinkedHashMap<>();
    public final Map<String, Account> refreshTokens = new LinkedHashMap<>();
    public final Map<String, Pairing> pairings = new LinkedHashMap<>();
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** The uploaded diagnostic logs: the file part's text by its file name. */
    public final Map<String, String> uploadedLogs = Collections.synchronizedMap(new LinkedHashMap<>());
    private long nextId = 1;
    private long progressRevision = 0;
    private int nextCode = 100000;

    public AccountServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            try {
                synchronized (this) {
                    route(exchange, exchange.getRequestMethod(), path.substring(1));
                }
            } catch (RuntimeException e) {
                send(exchange, 500, error(String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The base URL the app's clients are pointed at, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the next runtime-keys requests answer. */
    public void setRuntimeKeys(int status, String json) {
        this.runtimeKeysStatus = status;
        this.runtimeKeysJson = json;
    }

    /** What the next update checks answer. */
    public void setUpdate(String json) {
        this.updateJson = json;
    }

    /** An account made on another device (the phone that approves TV sign-ins). */
    public synchronized Account addAccount(String email, String password, String nickname) {
        Account account = new Account(nextId++, email, password, nickname);
        accounts.put(email, account);
        return account;
    }

    /** The phone's side of a TV sign-in: the account with this email approves the pairing showing this code. */
    public synchronized boolean approve(String userCode, String email) {
        for (Pairing pairing : pairings.values()) {
            if (pairing.userCode.equals(userCode) && "pending".equals(pairing.status)) {
                pairing.status = "approved";
                pairing.approvedBy = accounts.get(email);
                return pairing.approvedBy != null;
            }
        }
        return false;
    }

    /** Every access token given so far stops being accepted, as when they expire. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    private void route(HttpExchange exchange, String method, String path) throws IOException {
        if (path.startsWith("api/cloud/norriren/") && cloudRelay != null) {
            relay(exchange, method, path);
            return;
        }
        JsonObject body = "POST".equals(method) || "PUT".equals(method) ? readJson(exchange) : new JsonObject();
        if (path.equals("api/app/runtime-keys")) {
            sendRaw(exchange, runtimeKeysStatus, runtimeKeysJson);
        } else if (path.equals("api/app/update/check")) {
            sendRaw(exchange, 200, updateJson);
        } else if (path.equals("api/auth/send-verification-code") || path.equals("api/auth/send-reset-code")) {
            String code = String.valueOf(nextCode++);
            codes.put(str(body, "email"), code);
            send(exchange, 200, map("message", "sent", "expiresIn", 300));
        } else if (path.equals("api/auth/register")) {
            String email = str(body, "email");
            if (accounts.containsKey(email)) {
                send(exchange, 409, error("email already registered"));
            } else if (!str(body, "code").equals(codes.remove(email))) {
                send(exchange, 400, error("wrong code"));
            } else {
                Account account = new Account(nextId++, email, str(body, "password"), str(body, "nickname"));
                accounts.put(email, account);
                send(exchange, 200, authResponse(account));
            }
        } else if (path.equals("api/auth/login")) {
            Account account = accounts.get(str(body, "email"));
            if (account == null || !account.password.equals(str(body, "password"))) {
                send(exchange, 401, error("wrong email or password"));
            } else {
                send(exchange, 200, authResponse(account));
            }
        } else if (path.equals("api/auth/reset-password")) {
            Account account = accounts.get(str(body, "email"));
            if (account == null || !str(body, "code").equals(codes.remove(account.email))) {
                send(exchange, 400, error("wrong code"));
            } else {
                account.password = str(body, "newPassword");
                send(exchange, 200, new JsonObject());
            }
        } else if (path.equals("api/auth/refresh-token")) {
            Account account = refreshTokens.remove(str(body, "refreshToken"));
            if (account == null) {
                send(exchange, 401, error("refresh token invalid"));
            } else {
                Map<String, Object> tokens = tokens(account);
                send(exchange, 200, tokens);
            }
        } else if (path.equals("api/auth/logout")) {
            refreshTokens.remove(str(body, "refreshToken"));
            accessTokens.remove(bearer(exchange));
            send(exchange, 200, new JsonObject());
        } else if (path.equals("tv-login")) {
            // The QR's page, opened on the phone: the first account approves the pairing showing the code.
            boolean approved = !accounts.isEmpty() && approve(query(exchange).getOrDefault("code", ""), accounts.keySet().iterator().next());
            send(exchange, approved ? 200 : 404, map("message", approved ? "approved" : "no pending pairing with this code"));
        } else if (path.equals("api/auth/tv/pairings")) {
            Pairing pairing = new Pairing(String.valueOf(nextCode++), System.currentTimeMillis() + 300_000L);
            pairings.put(pairing.id, pairing);
            send(exchange, 200, map("pairingId", pairing.id, "pollSecret", pairing.pollSecret,
                    "loginUrl", baseUrl() + "tv-login?code=" + pairing.userCode, "pollIntervalSeconds", 3,
                    "expiresAt", pairing.expiresAt, "userCode", pairing.userCode));
        } else if (path.startsWith("api/auth/tv/pairings/")) {
            String[] parts = path.split("/");
            Pairing pairing = pairings.get(parts[4]);
            if (pairing == null || !pairing.pollSecret.equals(str(body, "pollSecret"))) {
                send(exchange, 404, error("no such pairing"));
            } else if (pairing.expiresAt < System.currentTimeMillis() && "pending".equals(pairing.status)) {
                pairing.status = "expired";
                send(exchange, 200, map("status", pairing.status));
            } else if (parts[5].equals("poll")) {
                send(exchange, 200, map("status", pairing.status));
            } else if (parts[5].equals("cancel")) {
                pairing.status = "cancelled";
                send(exchange, 200, map("status", pairing.status));
            } else if (parts[5].equals("exchange") && "approved".equals(pairing.status)) {
                pairing.status = "consumed";
                send(exchange, 200, authResponse(pairing.approvedBy));
            } else {
                send(exchange, 409, error("pairing is " + pairing.status));
            }
        } else if (path.startsWith("api/user/")) {
            Account account = accessTokens.get(bearer(exchange));
            if (account == null) {
                send(exchange, 401, error("unauthorized"));
            } else if (path.equals("api/user/profile") && "GET".equals(method)) {
                send(exchange, 200, user(account));
            } else if (path.equals("api/user/password")) {
                if (!account.password.equals(str(body, "oldPassword"))) {
                    send(exchange, 400, error("wrong password"));
                } else {
                    account.password = str(body, "newPassword");
                    send(exchange, 200, new JsonObject());
                }
            } else if (path.equals("api/user/favorites") && "GET".equals(method)) {
                List<Object> items = new ArrayList<>();
                for (Map.Entry<String, String> favorite : account.favorites.entrySet()) {
                    String[] key = favorite.getKey().split("_", 2);
                    items.add(map("id", items.size() + 1, "tmdbId", Integer.parseInt(key[0]), "mediaType", key[1],
                            "mediaTitle", favorite.getValue(), "createdAt", "2026-01-01T00:00:00Z"));
                }
                send(exchange, 200, map("favorites", items));
            } else if (path.equals("api/user/favorites")) {
                String key = body.get("tmdbId").getAsInt() + "_" + str(body, "mediaType");
                boolean added = body.get("added").getAsBoolean();
                if (added) {
                    account.favorites.put(key, str(body, "mediaTitle"));
                } else {
                    account.favorites.remove(key);
                }
                send(exchange, 200, map("added", added, "tmdbId", body.get("tmdbId").getAsInt(), "mediaType", str(body, "mediaType")));
            } else if (path.equals("api/user/favorites/check")) {
                Map<String, String> query = query(exchange);
                send(exchange, 200, map("isFavorite", account.favorites.containsKey(query.get("tmdbId") + "_" + query.get("mediaType"))));
            } else if (path.equals("api/user/progress/batch")) {
                // Each event is kept unless the stored record is newer; the answer gives the record that stands.
                List<Object> results = new ArrayList<>();
                for (com.google.gson.JsonElement element : body.getAsJsonArray("items")) {
                    JsonObject item = element.getAsJsonObject();
                    JsonObject stored = account.progress.get(contentKey(item));
                    boolean stale = stored != null && stored.get("eventAt").getAsLong() > item.get("eventAt").getAsLong();
                    if (!stale) stored = storeProgress(account, item);
                    results.add(map("localSeq", item.get("localSeq").getAsLong(), "status", stale ? "stale" : "accepted", "record", stored));
                }
                send(exchange, 200, map("serverNow", System.currentTimeMillis(), "results", results));
            } else if (path.equals("api/user/progress") && "GET".equals(method)) {
                // The records changed after the cursor (a revision), in revision order, on one page.
                long cursor = Long.parseLong(query(exchange).getOrDefault("cursor", "0"));
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject record : account.progress.values()) if (record.get("revision").getAsLong() > cursor) items.add(record);
                items.sort((a, b) -> Long.compare(a.get("revision").getAsLong(), b.get("revision").getAsLong()));
                long next = items.isEmpty() ? cursor : items.get(items.size() - 1).get("revision").getAsLong();
                send(exchange, 200, map("serverNow", System.currentTimeMillis(), "items", items, "nextCursor", next, "hasMore", false,
                        "config", map("syncEnabled", true, "reportIntervalSec", 120)));
            } else {
                send(exchange, 404, error("not found"));
            }
        } else if (path.equals("api/logs/upload")) {
            String multipart = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int name = multipart.indexOf("filename=\"");
            String fileName = name < 0 ? "log.txt" : multipart.substring(name + 10, multipart.indexOf('"', name + 10));
            uploadedLogs.put(fileName, multipart);
            send(exchange, 200, map("success", true, "message", "ok", "fileName", fileName));
        } else {
            send(exchange, 404, error("not found"));
        }
    }

    /** Hands a request on to cloudRelay as it came (method, query, type, authorization, body) and its answer back. */
    private void relay(HttpExchange exchange, String method, String path) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        HttpURLConnection connection = (HttpURLConnection) new URL(cloudRelay + path + (query == null ? "" : "?" + query)).openConnection();
        connection.setRequestMethod(method);
        for (String header : new String[]{"Content-Type", "Authorization"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            if (value != null) connection.setRequestProperty(header, value);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            sendRaw(exchange, status, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** What another device of the account reports: it watched the movie or episode up to positionMs, now. */
    public synchronized JsonObject recordProgress(Account account, String mediaType, int tmdbId, long positionMs, long durationMs) {
        JsonObject item = new JsonObject();
        item.addProperty("mediaType", mediaType);
        item.addProperty("tmdbId", tmdbId);
        item.addProperty("positionMs", positionMs);
        item.addProperty("durationMs", durationMs);
        item.addProperty("completed", false);
        item.addProperty("hidden", false);
        item.addProperty("eventAt", System.currentTimeMillis());
        item.addProperty("deviceType", "phone");
        item.addProperty("deviceName", "another device");
        return storeProgress(account, item);
    }

    private JsonObject storeProgress(Account account, JsonObject item) {
        JsonObject record = item.deepCopy();
        record.remove("localSeq");
        record.addProperty("contentKey", contentKey(item));
        record.addProperty("revision", ++progressRevision);
        account.progress.put(contentKey(item), record);
        return record;
    }

    private static String contentKey(JsonObject item) {
        String key = item.get("mediaType").getAsString() + ":" + item.get("tmdbId").getAsInt();
        boolean episode = item.has("season") && !item.get("season").isJsonNull() && item.has("episode") && !item.get("episode").isJsonNull();
        return episode ? key + ":" + item.get("season").getAsInt() + ":" + item.get("episode").getAsInt() : key;
    }

    private Map<String, Object> authResponse(Account account) {
        Map<String, Object> response = tokens(account);
        response.put("user", user(account));
        return response;
    }

    /** A new access and refresh token of the account, as a sign-in gives them. */
    public synchronized Map<String, Object> tokens(Account account) {
        String access = "access-" + UUID.randomUUID();
        String refresh = "refresh-" + UUID.randomUUID();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        return map("accessToken", access, "refreshToken", refresh, "expiresIn", 3600);
    }

    private static Map<String, Object> user(Account account) {
        return map("id", account.id, "email", account.email, "nickname", account.nickname);
    }

    private static Map<String, Object> error(String message) {
        return map("message", message);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String str(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private JsonObject readJson(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("application/json")) {
            return new JsonObject();
        }
        JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        sendRaw(exchange, status, gson.toJson(body));
    }

    private static void sendRaw(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
