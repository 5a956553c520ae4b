package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's account server, on loopback, for the tests and the start command. It
 * serves the runtime API keys (GET api/app/runtime-keys) with the JSON body and status it is
 * given, and records the paths it was asked for. Not the real server: it keeps only what the
 * test hands it.
 */
public final class AccountServerStub implements AutoCloseable {
    private final HttpServer server;
    private volatile String runtimeKeysJson = "{\"version\":1,\"ttlSeconds\":21600,\"providers\":{}}";
    private volatile int runtimeKeysStatus = 200;
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public AccountServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/app/runtime-keys", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = runtimeKeysJson.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(runtimeKeysStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL the app's Retrofit clients are pointed at, with its trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** What the next runtime-keys requests answer. */
    public void setRuntimeKeys(int status, String json) {
        this.runtimeKeysStatus = status;
        this.runtimeKeysJson = json;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
