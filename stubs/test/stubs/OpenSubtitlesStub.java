package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the OpenSubtitles REST API v1 (the online subtitle search), on loopback, for the tests.
 * It holds a catalogue of subtitles, each added for a video file under that file's moviehash (the
 * service's hash: the file size plus the 64-bit little-endian words of its first and last 64 KiB) and
 * size. GET .../subtitles answers from the request's query: the catalogue entries whose hash and size
 * match moviehash and moviebytesize, in one of the requested languages, twenty a page, in the shape of
 * the service's answer (data[].attributes with language, files, release, download_count, ...).
 */
public final class OpenSubtitlesStub implements AutoCloseable {
    private static final int PAGE_SIZE = 20;

    private final HttpServer server;
    private final List<Entry> catalogue = new ArrayList<>();

    private static final class Entry {
        final String hash;
        final long size;
        final String language;
        final String fileName;
        final String release;
        final int downloads;
        final int fileId;

        Entry(String hash, long size, String language, String fileName, String release, int downloads, int fileId) {
            this.hash = hash;
            this.size = size;
            this.language = language;
            this.fileName = fileName;
            this.release = release;
            this.downloads = downloads;
            this.fileId = fileId;
        }
    }

    public OpenSubtitlesStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/subtitles", this::search);
        server.start();
    }

    /** The API's base URL, the value of the client's base-URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1";
    }

    /** Adds a subtitle for [video] (by its moviehash and size) to the catalogue. */
    public synchronized void add(File video, String language, String fileName, String release, int downloads) throws IOException {
        catalogue.add(new Entry(movieHash(video), video.length(), language, fileName, release, downloads, 1000 + catalogue.size()));
    }

    /** The service's moviehash of [file], as 16 hex digits. */
    public static String movieHash(File file) throws IOException {
        long size = file.length();
        long hash = size;
        int chunk = (int) Math.min(65536, size);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            hash += wordSum(in, 0, chunk);
            hash += wordSum(in, Math.max(0, size - 65536), chunk);
        }
        return String.format(Locale.ROOT, "%016x", hash);
    }

    private static long wordSum(RandomAccessFile in, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.seek(offset);
        in.readFully(bytes);
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        long sum = 0;
        while (buffer.remaining() >= 8) sum += buffer.getLong();
        return sum;
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String hash = query.getOrDefault("moviehash", "");
        long size = parseLong(query.get("moviebytesize"), -1);
        List<String> languages = query.containsKey("languages")
                ? Arrays.asList(query.get("languages").toLowerCase(Locale.ROOT).split(",")) : null;
        int page = (int) Math.max(1, parseLong(query.get("page"), 1));

        List<Entry> found = new ArrayList<>();
        synchronized (this) {
            for (Entry entry : catalogue) {
                if (!hash.equalsIgnoreCase(entry.hash)) continue;
                if (size >= 0 && size != entry.size) continue;
                if (languages != null && !languages.contains(entry.language.toLowerCase(Locale.ROOT))) continue;
                found.add(entry);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            Entry entry = found.get(i);
            JsonObject file = new JsonObject();
            file.addProperty("file_id", entry.fileId);
            file.addProperty("file_name", entry.fileName);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("subtitle_id", String.valueOf(entry.fileId));
            attributes.addProperty("language", entry.language);
            attributes.addProperty("download_count", entry.downloads);
            attributes.addProperty("hearing_impaired", false);
            attributes.addProperty("machine_translated", false);
            attributes.addProperty("release", entry.release);
            attributes.addProperty("format", entry.fileName.substring(entry.fileName.lastIndexOf('.') + 1));
            attributes.addProperty("moviehash_match", true);
            attributes.add("files", files);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(entry.fileId));
            item.addProperty("type", "subtitle");
            item.add("attributes", attributes);
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_count", found.size());
        answer.addProperty("total_pages", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        answer.addProperty("page", page);
        answer.addProperty("per_page", PAGE_SIZE);
        answer.add("data", data);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static long parseLong(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
