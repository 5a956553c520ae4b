package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the danmaku API that the player's danmaku panel talks to (danmaku.DanmuApi), on
 * loopback at a free port, for the tests and the start command. Every answer is made from the
 * request: POST /api/v2/match matches the file name it is sent (with its season and episode) to
 * one episode whose id is derived from them; GET /api/v2/search/anime?keyword= finds one anime of
 * that title, GET /api/v2/bangumi/{animeId} lists its three episodes; GET /?id={episodeId} gives
 * that episode's comments, one a second from 0.5 s to 9.5 s, each text naming the episode id.
 * Not a danmaku service: it holds no comments of its own.
 */
public final class DanmakuApiStub implements AutoCloseable {
    private final HttpServer server;
    /** The requests the stub answered, as "METHOD path?query", in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public DanmakuApiStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to store as the danmaku API setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The episode id that a match of this file name, season and episode answers with. */
    public static int episodeId(String fileName, Integer season, Integer episode) {
        return Math.floorMod((fileName + "|" + season + "|" + episode).hashCode(), 900_000) + 1;
    }

    /** The text of comment [index] of an episode. */
    public static String commentText(long episodeId, int index) {
        return "弹幕 " + episodeId + "-" + index;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        JsonObject answer = new JsonObject();
        int status = 200;
        if (path.equals("/api/v2/match") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String fileName = request.has("fileName") ? request.get("fileName").getAsString().trim() : "";
            Integer season = request.has("season") ? request.get("season").getAsInt() : null;
            Integer episode = request.has("episode") ? request.get("episode").getAsInt() : null;
            answer.addProperty("success", true);
            answer.addProperty("isMatched", !fileName.isEmpty());
            JsonArray matches = new JsonArray();
            if (!fileName.isEmpty()) {
                JsonObject match = new JsonObject();
                match.addProperty("episodeId", episodeId(fileName, season, episode));
                match.addProperty("animeTitle", fileName);
                match.addProperty("episodeTitle", String.valueOf(episode == null ? 1 : episode));
                matches.add(match);
            }
            answer.add("matches", matches);
        } else if (path.equals("/api/v2/search/anime")) {
            String keyword = param(query, "keyword");
            answer.addProperty("success", true);
            JsonArray animes = new JsonArray();
            if (keyword != null && !keyword.isBlank()) {
                JsonObject anime = new JsonObject();
                anime.addProperty("animeId", episodeId(keyword, null, null));
                anime.addProperty("animeTitle", keyword);
                anime.addProperty("episodeCount", 3);
                animes.add(anime);
            }
            answer.add("animes", animes);
        } else if (path.startsWith("/api/v2/bangumi/")) {
            long animeId = Long.parseLong(path.substring("/api/v2/bangumi/".length()));
            JsonObject bangumi = new JsonObject();
            bangumi.addProperty("animeId", animeId);
            bangumi.addProperty("animeTitle", "Anime " + animeId);
            JsonArray episodes = new JsonArray();
            for (int n = 1; n <= 3; n++) {
                JsonObject episode = new JsonObject();
                episode.addProperty("episodeId", String.valueOf(animeId * 10 + n));
                episode.addProperty("episodeTitle", "第 " + n + " 话");
                episode.addProperty("episodeNumber", String.valueOf(n));
                episodes.add(episode);
            }
            bangumi.add("episodes", episodes);
            answer.addProperty("success", true);
            answer.add("bangumi", bangumi);
        } else if (path.equals("/") && param(query, "id") != null) {
            long id = Long.parseLong(param(query, "id"));
            JsonArray comments = new JsonArray();
            for (int i = 0; i < 10; i++) {
                JsonObject comment = new JsonObject();
                comment.addProperty("cid", id * 100 + i);
                comment.addProperty("p", (i + 0.5) + ",1,16777215");
                comment.addProperty("m", commentText(id, i));
                comments.add(comment);
            }
            answer.add("comments", comments);
        } else {
            status = 404;
            answer.addProperty("success", false);
            answer.addProperty("errorMessage", "not found");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
