package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for an OpenAI-style chat-completions API (the AI filename recognition providers), on
 * loopback, for the tests and the start command. POST .../chat/completions reads the last user
 * message ("Filename: ..."), takes the file name apart (the words before a year, a SxxEyy episode
 * mark or a quality tag make the title; the year and the episode mark give year and is_tv_show) and
 * answers with that identification as the JSON content of the first choice. A request without a
 * Bearer key gets 401. Not a language model: it only splits the name it is sent.
 */
public final class ChatCompletionsStub implements AutoCloseable {
    private static final Pattern YEAR = Pattern.compile("(19|20)\\d\\d");
    private static final Pattern EPISODE = Pattern.compile("(?i)s\\d{1,2}e\\d{1,3}");
    private static final Pattern TAG = Pattern.compile("(?i)\\d{3,4}p|4k|bluray|web-?dl|webrip|hdtv|x26[45]|h26[45]|hevc|hdr");

    private final HttpServer server;
    /** The file names the stub was asked about, in order. */
    public final List<String> filenames = Collections.synchronizedList(new ArrayList<>());

    public ChatCompletionsStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            int status;
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (!exchange.getRequestURI().getPath().endsWith("/chat/completions") || !"POST".equals(exchange.getRequestMethod())) {
                status = 404;
                body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
                status = 401;
                body = "{\"error\":{\"message\":\"missing api key\"}}".getBytes(StandardCharsets.UTF_8);
            } else {
                String request;
                try (InputStream in = exchange.getRequestBody()) {
                    request = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                status = 200;
                body = answer(JsonParser.parseString(request).getAsJsonObject()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private String answer(JsonObject request) {
        String content = "";
        JsonArray messages = request.getAsJsonArray("messages");
        for (JsonElement message : messages) {
            JsonObject m = message.getAsJsonObject();
            if ("user".equals(m.get("role").getAsString())) content = m.get("content").getAsString();
        }
        String filename = content.startsWith("Filename:") ? content.substring("Filename:".length()).trim() : content.trim();
        filenames.add(filename);
        String name = filename.substring(filename.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot > 0 && name.length() - dot <= 5) name = name.substring(0, dot);
        List<String> title = new ArrayList<>();
        Integer year = null;
        boolean tv = false;
        for (String word : name.split("[._\\s\\[\\]()-]+")) {
            if (word.isEmpty()) continue;
            if (YEAR.matcher(word).matches()) { year = Integer.valueOf(word); break; }
            Matcher episode = EPISODE.matcher(word);
            if (episode.matches()) { tv = true; break; }
            if (TAG.matcher(word).matches()) break;
            title.add(word);
        }
        if (!tv) tv = EPISODE.matcher(name).find();
        JsonObject identified = new JsonObject();
        identified.addProperty("title_en", String.join(" ", title));
        identified.add("title_zh", null);
        identified.addProperty("year", year);
        identified.addProperty("is_tv_show", tv);
        identified.addProperty("is_documentary", name.toLowerCase(Locale.ROOT).contains("documentary"));
        identified.addProperty("confidence", title.isEmpty() ? 0.2 : 0.9);
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", identified.toString());
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject response = new JsonObject();
        response.addProperty("object", "chat.completion");
        response.addProperty("model", request.has("model") ? request.get("model").getAsString() : "");
        response.add("choices", choices);
        return response.toString();
    }

    /** The chat-completions endpoint, the value of a provider's base URL setting. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/chat/completions";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
