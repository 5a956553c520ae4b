/*
 * Writes a one-off nginx configuration into a temporary folder, starts nginx in the foreground on
 * a port found free on loopback, and polls that port until it accepts a connection.
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts Debian's nginx with its WebDAV modules (the core dav module and dav-ext for PROPFIND,
 * installed by .ci/run) on loopback for the tests and the start command, serving the folder given
 * on a free port. Not a stand-in: the real server, with a throw-away configuration.
 */
public final class LoopbackWebDav implements AutoCloseable {
    public final int port;
    private final Process process;

    public LoopbackWebDav(File folder) throws IOException, InterruptedException {
        File home = Files.createTempDirectory("webdav").toFile();
        new File(home, "tmp").mkdirs();
        new File(home, "logs").mkdirs();
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        String tmp = home + "/tmp";
        String conf = "load_module /usr/lib/nginx/modules/ngx_http_dav_ext_module.so;\n"
                + "daemon off; master_process off; pid " + home + "/nginx.pid; error_log " + home + "/error.log;\n"
                + "events { worker_connections 64; }\n"
                + "http {\n  access_log off; client_body_temp_path " + tmp + "; proxy_temp_path " + tmp + "; fastcgi_temp_path " + tmp
                + "; uwsgi_temp_path " + tmp + "; scgi_temp_path " + tmp + ";\n"
                + "  server { listen 127.0.0.1:" + port + "; root " + folder.getAbsolutePath() + ";\n"
                + "    location / { dav_methods PUT DELETE MKCOL COPY MOVE; dav_ext_methods PROPFIND OPTIONS; autoindex on; } }\n}\n";
        File confFile = new File(home, "nginx.conf");
        Files.write(confFile.toPath(), conf.getBytes(StandardCharsets.UTF_8));
        process = new ProcessBuilder("/usr/sbin/nginx", "-c", confFile.getPath(), "-p", home.getPath())
                .redirectErrorStream(true).redirectOutput(new File(home, "nginx.out")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException notYet) {
                if (!process.isAlive()) break;
                Thread.sleep(100);
            }
        }
        process.destroy();
        throw new IOException("nginx did not start; see " + home + "/error.log");
    }

    @Override
    public void close() {
        process.destroy();
    }
}
