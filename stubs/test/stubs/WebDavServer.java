package stubs;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Not a stand-in: Debian's nginx with its WebDAV modules (nginx, libnginx-mod-http-dav-ext), started on loopback by
 * the tests over a folder they fill, so that the app's WebDAV client lists it with PROPFIND as it lists a share.
 */
public final class WebDavServer implements AutoCloseable {
    private final Process process;
    private final int port;

    public WebDavServer(File root) throws IOException, InterruptedException {
        File prefix = Files.createTempDirectory("webdav-nginx").toFile();
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        String p = prefix.getAbsolutePath();
        String conf = "load_module /usr/lib/nginx/modules/ngx_http_dav_ext_module.so;\n"
                + "daemon off;\nmaster_process off;\nworker_processes 1;\npid " + p + "/nginx.pid;\nerror_log " + p + "/error.log;\n"
                + "events { worker_connections 64; }\n"
                + "http {\n  access_log off;\n  client_body_temp_path " + p + "/body;\n  proxy_temp_path " + p + "/proxy;\n"
                + "  fastcgi_temp_path " + p + "/fastcgi;\n  uwsgi_temp_path " + p + "/uwsgi;\n  scgi_temp_path " + p + "/scgi;\n"
                + "  server {\n    listen 127.0.0.1:" + port + ";\n    root " + root.getAbsolutePath() + ";\n"
                + "    dav_ext_methods PROPFIND OPTIONS;\n    autoindex on;\n  }\n}\n";
        File confFile = new File(prefix, "nginx.conf");
        Files.write(confFile.toPath(), conf.getBytes(StandardCharsets.UTF_8));
        process = new ProcessBuilder("nginx", "-p", p, "-c", confFile.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File(prefix, "out.log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException notYet) {
                if (!process.isAlive()) break;
                Thread.sleep(50);
            }
        }
        throw new IOException("nginx did not start: " + new String(Files.readAllBytes(new File(prefix, "error.log").toPath()), StandardCharsets.UTF_8));
    }

    /** The share's address, the base URL of a WebDAV source. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor(5, TimeUnit.SECONDS);
    }
}
