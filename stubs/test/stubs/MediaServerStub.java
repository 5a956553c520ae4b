/*
 * Keeps all of its users, items, images, tokens and Quick Connect requests in maps that the add
 * methods and the sign-in routes fill, and answers every HTTP call from those maps. Each
 * connection reaches the front socket first, where a thread reads each request head. A WebSocket
 * upgrade is kept there and registered for sendSocketMessage. Every other request is re-sent to
 * the inner HttpServer with a Content-Length body and Connection: close, and its answer is copied
 * back. The inner handler routes by the lower-cased path, with the sign-in and image routes ahead
 * of the token check.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for an Emby/Jellyfin media server, on loopback, for the tests and the start command. It holds
 * users (name, password), libraries and items in memory and answers, from that data, the calls that the
 * app makes: System/Info/Public and Branding/Configuration (adding a server through the Jellyfin SDK),
 * Users/AuthenticateByName, QuickConnect/Initiate, QuickConnect/Connect, QuickConnect/Authorize and
 * Users/AuthenticateWithQuickConnect (signing in; each issues an access token), Users/{id}/Views (the
 * libraries), Users/{id}/Items and Items (children of a ParentId, or one item by id; Items/{id} too; a search by name and type), Videos/{id}/stream (the
 * item's bytes), Items/{id}/Images/{type} (an item's backdrop, served without a token as servers do) and
 * DisplayPreferences/{id} (a grid's display preferences, read and saved) and Sessions/Capabilities (a session's reported commands, kept). Calls other than sign-in need a token that it issued (X-Emby-Token, api_key, or
 * Token="..." in the Authorization header); wrong credentials get 401. The session socket, /socket, is
 * a WebSocket: a plain server socket in front of the HTTP server takes the requests, answers the
 * WebSocket handshake itself (a token it issued is needed) and hands every other request on. A test
 * sends the connected sockets the server's messages (sendSocketMessage) and reads what the clients
 * sent (socketMessages). Not a media server: no transcoding, no database, no discovery broadcast.
 */
public final class MediaServerStub implements AutoCloseable {
    private static final Pattern TOKEN = Pattern.compile("Token=\"([^\"]*)\"");

    public final String serverId = UUID.randomUUID().toString().replace("-", "");
    public final String serverName;
    private final HttpServer server;
    private final ServerSocket front;
    private final List<OutputStream> sockets = new CopyOnWriteArrayList<>();
    public final List<String> socketMessages = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private final Map<String, String[]> users = new LinkedHashMap<>();          // id -> name, password
    private final Map<String, JsonObject> items = new LinkedHashMap<>();        // id -> item (libraries too)
    private final Map<String, byte[]> streams = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();   // item id/type -> image
    private final Map<String, JsonObject> displayPreferences = new ConcurrentHashMap<>(); // id -> record
    public final Map<String, Map<String, String>> capabilities = new ConcurrentHashMap<>(); // user id -> reported capabilities
    private final Map<String, String> tokens = new ConcurrentHashMap<>();      // token -> user id
    private final Map<String, JsonObject> quickConnect = new ConcurrentHashMap<>(); // secret -> request
    private final Map<String, String> quickConnectUsers = new ConcurrentHashMap<>(); // secret -> user id that allowed it

    public MediaServerStub(String serverName) throws IOException {
        this.serverName = serverName;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    Thread connection = new Thread(() -> serve(client), "media-server-stub-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "media-server-stub");
        accept.setDaemon(true);
        accept.start();
    }

    /** The server's base URL, http://127.0.0.1:port. */
    public String address() {
        return "http://" + front.getInetAddress().getHostAddress() + ":" + front.getLocalPort();
    }

    /**
     * Sends every connected session socket one message, {"MessageType":type,"MessageId":...,"Data":data};
     * returns how many sockets it went to.
     */
    public int sendSocketMessage(String messageType, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("MessageType", messageType);
        message.addProperty("MessageId", UUID.randomUUID().toString());
        if (data != null) message.add("Data", data);
        byte[] payload = gson.toJson(message).getBytes(StandardCharsets.UTF_8);
        int sent = 0;
        for (OutputStream out : sockets) {
            try {
                writeFrame(out, 0x1, payload);
                sent++;
            } catch (IOException gone) {
                sockets.remove(out);
            }
        }
        return sent;
    }

    public int socketCount() {
        return sockets.size();
    }

    /** One connection: each request head is read here; a WebSocket upgrade stays, the rest go to the HTTP server. */
    private void serve(Socket client) {
        try (Socket connection = client) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            String head;
            while ((head = readHead(in)) != null) {
                Map<String, String> headers = new LinkedHashMap<>();
                String[] lines = head.split("\r\n");
                for (int i = 1; i < lines.length; i++) {
                    int colon = lines[i].indexOf(':');
                    if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
                }
                if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                    webSocket(lines[0].split(" ")[1], headers, in, out);
                    return;
                }
                byte[] body;
                if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                    ByteArrayOutputStream chunks = new ByteArrayOutputStream();
                    for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) chunks.write(in.readNBytes(size));
                    readLine(in);
                    body = chunks.toByteArray();
                } else {
                    body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                }
                StringBuilder forward = new StringBuilder(lines[0]).append("\r\n");
                for (int i = 1; i < lines.length; i++) {
                    String name = lines[i].split(":", 2)[0].trim();
                    if (!name.equalsIgnoreCase("connection") && !name.equalsIgnoreCase("content-length") && !name.equalsIgnoreCase("transfer-encoding")) forward.append(lines[i]).append("\r\n");
                }
                forward.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
                try (Socket inner = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
                    inner.getOutputStream().write(forward.toString().getBytes(StandardCharsets.ISO_8859_1));
                    inner.getOutputStream().write(body);
                    inner.getOutputStream().flush();
                    out.write(inner.getInputStream().readAllBytes());
                    out.flush();
                }
            }
        } catch (IOException | RuntimeException ended) {
            // The client went away, or sent what this stand-in does not read.
        }
    }

    /** The WebSocket handshake (RFC 6455) for a token it issued, then the client's frames until it closes. */
    private void webSocket(String target, Map<String, String> headers, InputStream in, OutputStream out) throws IOException {
        URI uri = URI.create(target);
        String token = query(uri.getRawQuery()).get("api_key");
        for (String header : new String[]{"authorization", "x-emby-authorization"}) {
            Matcher m = headers.get(header) == null ? null : TOKEN.matcher(headers.get(header));
            if (token == null && m != null && m.find()) token = m.group(1);
        }
        if (token == null) token = headers.get("x-emby-token");
        if (!uri.getPath().equalsIgnoreCase("/socket") || token == null || !tokens.containsKey(token)) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        sockets.add(out);
        try {
            while (true) {
                int first = in.read();
                if (first < 0) return;
                int second = in.read();
                long length = second & 0x7f;
                if (length == 126) length = ((in.read() & 0xff) << 8) | (in.read() & 0xff);
                else if (length == 127) length = ByteBuffer.wrap(in.readNBytes(8)).getLong();
                byte[] mask = (second & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) length);
                for (int i = 0; mask != null && i < payload.length; i++) payload[i] ^= mask[i % 4];
                // Each frame is taken as a whole message: continuation frames (opcode 0) are
                // dropped and unmasked client frames are accepted, unlike RFC 6455, which lets a
                // message span frames and has a server close on an unmasked client frame.
                int opcode = first & 0x0f;
                if (opcode == 0x8) {
                    writeFrame(out, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    writeFrame(out, 0xA, payload);
                } else if (opcode == 0x1) {
                    socketMessages.add(new String(payload, StandardCharsets.UTF_8));
                }
            }
        } finally {
            sockets.remove(out);
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                out.write(ByteBuffer.allocate(8).putLong(payload.length).array());
            }
            out.write(payload);
            out.flush();
        }
    }

    /** A request head up to its blank line, or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (String line; !(line = readLine(in)).isEmpty(); ) head.append(line).append("\r\n");
        return head.length() == 0 ? null : head.toString();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                if (line.size() == 0) return "";
                break;
            }
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    public String addUser(String name, String password) {
        String id = UUID.randomUUID().toString().replace("-", "");
        users.put(id, new String[]{name, password});
        return id;
    }

    /** A library (a user view); collectionType as the server names it ("movies", "tvshows"). */
    public String addLibrary(String name, String collectionType) {
        JsonObject library = item(name, "CollectionFolder", null, true);
        library.addProperty("CollectionType", collectionType);
        return library.get("Id").getAsString();
    }

    /** A video in parentId, whose stream is the given bytes. */
    public String addVideo(String parentId, String name, int year, byte[] stream) {
        JsonObject video = item(name, "Movie", parentId, false);
        video.addProperty("ProductionYear", year);
        video.addProperty("MediaType", "Video");
        String id = video.get("Id").getAsString();
        streams.put(id, stream);
        return id;
    }

    /** Gives the item a backdrop image (its bytes as the server would send them: a PNG, or an SVG document). */
    public void addBackdrop(String itemId, byte[] image) {
        String tag = UUID.randomUUID().toString().replace("-", "");
        JsonArray tags = new JsonArray();
        tags.add(tag);
        items.get(itemId).add("BackdropImageTags", tags);
        images.put(itemId.toLowerCase() + "/backdrop", image);
    }

    /** Stores a custom display preference of the record id (a grid's options), as a client's save would. */
    public void putDisplayPreference(String id, String key, String value) {
        displayPreferences.computeIfAbsent(id.toLowerCase(), i -> displayPreferences(i, "client")).getAsJsonObject("CustomPrefs").addProperty(key, value);
    }

    private static JsonObject displayPreferences(String id, String client) {
        JsonObject record = new JsonObject();
        record.addProperty("Id", id);
        record.addProperty("RememberIndexing", false);
        record.addProperty("PrimaryImageHeight", 0);
        record.addProperty("PrimaryImageWidth", 0);
        record.add("CustomPrefs", new JsonObject());
        record.addProperty("ScrollDirection", "Horizontal");
        record.addProperty("ShowBackdrop", false);
        record.addProperty("RememberSorting", false);
        record.addProperty("SortOrder", "Ascending");
        record.addProperty("ShowSidebar", false);
        record.addProperty("Client", client);
        return record;
    }

    /** Signs userId in as another device would, returning the access token the server issued. */
    public String signIn(String userId) {
        return session(userId).get("AccessToken").getAsString();
    }

    private JsonObject item(String name, String type, String parentId, boolean folder) {
        JsonObject item = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "");
        item.addProperty("Id", id);
        item.addProperty("Name", name);
        item.addProperty("ServerId", serverId);
        item.addProperty("Type", type);
        item.addProperty("IsFolder", folder);
        if (parentId != null) item.addProperty("ParentId", parentId);
        items.put(id, item);
        return item;
    }

    /** What a signed-in user does on another device: allows the Quick Connect request showing code. */
    public boolean authorizeQuickConnect(String code, String userId) {
        for (JsonObject request : quickConnect.values()) {
            if (request.get("Code").getAsString().equals(code)) {
                request.addProperty("Authenticated", true);
                quickConnectUsers.put(request.get("Secret").getAsString(), userId);
                return true;
            }
        }
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String lower = path.toLowerCase();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String userId = tokens.get(token(exchange, query));
        Object answer;
        Matcher m;
        if (lower.equals("/system/info/public")) {
            JsonObject info = new JsonObject();
            info.addProperty("LocalAddress", address());
            info.addProperty("ServerName", serverName);
            // A fixed version and product name are reported, unlike Jellyfin, which names the
            // build it runs.
            info.addProperty("Version", "10.11.0");
            info.addProperty("ProductName", "Jellyfin Server");
            info.addProperty("OperatingSystem", "Linux");
            info.addProperty("Id", serverId);
            info.addProperty("StartupWizardCompleted", true);
            answer = info;
        } else if (lower.equals("/branding/configuration")) {
            JsonObject branding = new JsonObject();
            branding.addProperty("LoginDisclaimer", "");
            branding.addProperty("SplashscreenEnabled", false);
            answer = branding;
        } else if (lower.equals("/users/authenticatebyname")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String name = request.get("Username").getAsString();
            String password = request.has("Pw") && !request.get("Pw").isJsonNull() ? request.get("Pw").getAsString() : "";
            answer = null;
            for (Map.Entry<String, String[]> user : users.entrySet()) {
                if (user.getValue()[0].equalsIgnoreCase(name) && user.getValue()[1].equals(password)) answer = session(user.getKey());
            }
            if (answer == null) answer = 401;
            // An Emby server (the app's Emby client signs in with X-Emby-Authorization) also names itself in the
            // answer; a Jellyfin server's answer has only the fields of the Jellyfin SDK's AuthenticationResult.
            else if (exchange.getRequestHeaders().containsKey("X-Emby-Authorization")) ((JsonObject) answer).addProperty("ServerName", serverName);
        } else if (lower.equals("/quickconnect/enabled")) {
            // Quick Connect is always reported as on, unlike Jellyfin, where an administrator can
            // turn it off.
            answer = true;
        } else if (lower.equals("/quickconnect/initiate")) {
            JsonObject request = new JsonObject();
            request.addProperty("Authenticated", false);
            request.addProperty("Secret", UUID.randomUUID().toString().replace("-", ""));
            // Codes come from the count of requests made so far, not at random as on Jellyfin: the
            // first is 104729 % 1000000, "104729", and the second is 7919 + 104729, "112648", so
            // each new stub gives the same codes in the same order.
            request.addProperty("Code", String.format("%06d", (quickConnect.size() * 7919 + 104729) % 1000000));
            request.addProperty("DeviceId", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceAll(".*DeviceId=\"([^\"]*)\".*", "$1"));
            request.addProperty("DeviceName", "TV");
            request.addProperty("AppName", "client");
            request.addProperty("AppVersion", "1");
            request.addProperty("DateAdded", java.time.Instant.now().toString());
            quickConnect.put(request.get("Secret").getAsString(), request);
            answer = request;
        } else if (lower.equals("/quickconnect/connect")) {
            JsonObject request = quickConnect.get(query.getOrDefault("secret", query.getOrDefault("Secret", "")));
            answer = request == null ? (Object) 404 : request;
        } else if (lower.equals("/quickconnect/authorize")) {
            answer = userId == null ? (Object) 401 : (Object) authorizeQuickConnect(query.getOrDefault("code", query.get("Code")), userId);
        } else if (lower.equals("/users/authenticatewithquickconnect")) {
            JsonObject request = quickConnect.get(JsonParser.parseString(body).getAsJsonObject().get("Secret").getAsString());
            answer = request == null || !request.get("Authenticated").getAsBoolean() ? (Object) 401 : session(quickConnectUsers.get(request.get("Secret").getAsString()));
        } else if ((m = Pattern.compile("/items/([^/]+)/images/([^/]+)(/\\d+)?").matcher(lower)).matches()) {
            // The image index and any resizing query (maxWidth, quality) are ignored, unlike
            // Jellyfin, which keeps a backdrop per index and scales on request; the key matches
            // addBackdrop's because the path is lower-cased, so Backdrop and backdrop are one
            // type.
            byte[] image = images.get(m.group(1).replace("-", "") + "/" + m.group(2));
            answer = image == null ? (Object) 404 : image;
        } else if (userId == null) {
            answer = 401;
        } else if (lower.equals("/sessions/capabilities")) {
            capabilities.put(userId, query);
            // Answers 200 with the query echoed back, where Jellyfin answers 204 with no body; a
            // later call for the same user replaces the map that the public capabilities field
            // holds.
            answer = query;
        } else if ((m = Pattern.compile("/displaypreferences/([^/]+)").matcher(lower)).matches()) {
            if (exchange.getRequestMethod().equals("POST")) {
                displayPreferences.put(m.group(1), JsonParser.parseString(body).getAsJsonObject());
                answer = displayPreferences.get(m.group(1));
            } else {
                // Records are kept per item id only and the userId parameter is ignored, unlike
                // Jellyfin, which keeps them per user, item and client.
                answer = displayPreferences.computeIfAbsent(m.group(1), id -> displayPreferences(id, query.get("client")));
            }
        } else if ((m = Pattern.compile("/users/([^/]+)/views").matcher(lower)).matches()) {
            JsonArray views = new JsonArray();
            // Lists every top-level item whatever user the path names, unlike Jellyfin, which
            // gives only the libraries that user may open.
            for (JsonObject item : items.values()) if (!item.has("ParentId")) views.add(item);
            answer = page(views, 0, views.size());
        } else if ((m = Pattern.compile("/users/[^/]+/items/([^/]+)").matcher(lower)).matches()
                || (m = Pattern.compile("/items/([^/]+)").matcher(lower)).matches()) {
            JsonObject item = find(m.group(1));
            answer = item == null ? (Object) 404 : item;
        } else if (lower.matches("/users/[^/]+/items") || lower.equals("/items")) {
            JsonArray children = new JsonArray();
            // ParentId, StartIndex and Limit are read with exactly this case, unlike Jellyfin,
            // whose query binding ignores case; with no ParentId, every non-folder item is a
            // candidate.
            String parent = query.get("ParentId");
            for (JsonObject item : items.values()) {
                boolean inParent = parent == null ? !item.get("IsFolder").getAsBoolean()
                        : item.has("ParentId") && item.get("ParentId").getAsString().equals(parent);
                if (inParent && matchesSearch(item, query)) children.add(item);
            }
            int start = Integer.parseInt(query.getOrDefault("StartIndex", "0"));
            int limit = Integer.parseInt(query.getOrDefault("Limit", String.valueOf(children.size())));
            answer = page(children, start, limit);
        } else if ((m = Pattern.compile("/videos/([^/]+)/stream(\\.[a-z0-9]+)?").matcher(lower)).matches()) {
            byte[] stream = null;
            for (Map.Entry<String, byte[]> entry : streams.entrySet()) if (entry.getKey().equalsIgnoreCase(m.group(1))) stream = entry.getValue();
            // The whole byte array is sent with status 200 whatever Range the request names and
            // whatever extension the path has, unlike Jellyfin, which answers a range with 206
            // Partial Content.
            answer = stream == null ? (Object) 404 : stream;
        } else {
            answer = 404;
        }
        byte[] out;
        int status = 200;
        String type = "application/json";
        if (answer instanceof Integer) {
            status = (Integer) answer;
            out = ("{\"error\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof byte[]) {
            out = (byte[]) answer;
            type = !lower.contains("/images/") ? "video/mp4" : out.length > 0 && out[0] == '<' ? "image/svg+xml" : "image/png";
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A search (the SDK's searchTerm and includeItemTypes): the name holds the term, and the type is one of those asked for. */
    private static boolean matchesSearch(JsonObject item, Map<String, String> query) {
        String term = null, types = null;
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("searchTerm")) term = entry.getValue().toLowerCase();
            if (entry.getKey().equalsIgnoreCase("includeItemTypes")) types = "," + entry.getValue().toLowerCase() + ",";
        }
        return (term == null || item.get("Name").getAsString().toLowerCase().contains(term))
                && (types == null || types.contains("," + item.get("Type").getAsString().toLowerCase() + ","));
    }

    private JsonObject find(String id) {
        for (Map.Entry<String, JsonObject> entry : items.entrySet()) if (entry.getKey().equalsIgnoreCase(id.replace("-", ""))) return entry.getValue();
        return null;
    }

    private static JsonObject page(JsonArray all, int start, int limit) {
        JsonArray part = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + limit); i++) part.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("Items", part);
        page.addProperty("TotalRecordCount", all.size());
        page.addProperty("StartIndex", start);
        return page;
    }

    /** A new access token for userId, with the user and server as both clients read them. */
    private JsonObject session(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        JsonObject user = new JsonObject();
        user.addProperty("Name", users.get(userId)[0]);
        user.addProperty("ServerId", serverId);
        user.addProperty("Id", userId);
        user.addProperty("HasPassword", !users.get(userId)[1].isEmpty());
        user.addProperty("HasConfiguredPassword", !users.get(userId)[1].isEmpty());
        user.addProperty("HasConfiguredEasyPassword", false);
        user.addProperty("EnableAutoLogin", false);
        JsonObject result = new JsonObject();
        result.add("User", user);
        result.addProperty("AccessToken", token);
        result.addProperty("ServerId", serverId);
        return result;
    }

    private static String token(HttpExchange exchange, Map<String, String> query) {
        String token = exchange.getRequestHeaders().getFirst("X-Emby-Token");
        if (token == null) token = query.get("api_key");
        for (String header : new String[]{"Authorization", "X-Emby-Authorization"}) {
            String value = exchange.getRequestHeaders().getFirst(header);
            Matcher m = value == null ? null : TOKEN.matcher(value);
            if (token == null && m != null && m.find()) token = m.group(1);
        }
        return token == null ? "" : token;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A list goes as one parameter a value (the Jellyfin SDK's includeItemTypes=Movie&includeItemTypes=Series); it is read as one, comma separated.
            if (eq > 0) query.merge(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return query;
    }

    @Override
    public void close() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
    }
}
