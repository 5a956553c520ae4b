/*
 * Checks that DefaultInputResolver hands an http URL to StreamProxy and that the proxy serves byte
 * ranges of the upstream body. An in-process HttpServer on a loopback ephemeral port serves a
 * 200,000-byte array and honours Range headers. The resolver is wired with a BoundCallback that
 * holds the proxy and a CompositeDataSourceFactory over DefaultHttpDataSource. The resolved
 * MpvInput's URI must point at the proxy's own port. Two ranged GETs through it must return
 * exactly the matching slices of the array. The finally block stops both the proxy and the
 * upstream server whether or not the assertions pass.
 */
package app.module2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.media3.datasource.DefaultHttpDataSource;
import org.robolectric.RuntimeEnvironment;
import app.di.CompositeDataSourceFactory;
import app.media.db.BoundCallback;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mpv route's input resolver hands an http source to the loopback stream proxy, which serves its byte ranges. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamProxyTest {

    @Test
    public void servesARangeOfTheSourceOn127001() throws Exception {
        byte[] media = new byte[200_000];
        // i * 7 alone repeats every 256 bytes; adding i / 251 breaks that period, so a slice
        // served from a wrong offset cannot compare equal. For example, i = 0 gives 0 and i = 256
        // gives 1793, stored as 1.
        for (int i = 0; i < media.length; i++) media[i] = (byte) (i * 7 + i / 251);
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when the URL is built.
        HttpServer upstream = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        upstream.createContext("/", exchange -> {
            int from = 0;
            int to = media.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                // The split limit of -1 keeps an empty end for an open range. "bytes=150000-"
                // gives ["150000", ""], so from = 150000, to stays 199999 and 50,000 bytes are
                // sent.
                String[] parts = range.substring(6).split("-", -1);
                from = Integer.parseInt(parts[0]);
                if (!parts[1].isEmpty()) to = Math.min(to, Integer.parseInt(parts[1]));
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + media.length);
            }
            // A request with a Range header gets 206 and the Content-Range added above, otherwise
            // 200 with the whole array; the declared length always matches the bytes written.
            exchange.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(media, from, to - from + 1);
            }
        });
        upstream.start();
        StreamProxy proxy = new StreamProxy();
        try {
            Context context = RuntimeEnvironment.getApplication();
            CompositeDataSourceFactory factory = new CompositeDataSourceFactory(new DefaultHttpDataSource.Factory(), null, null, context);
            // As the app module joins them (LambdaDispatcher 2): the resolver's fallback opens a proxy session.
            DefaultInputResolver resolver = new DefaultInputResolver(context, new BoundCallback(14, proxy, factory));
            MpvInput input = resolver.resolve("http://127.0.0.1:" + upstream.getAddress().getPort() + "/films/Movie.MKV");
            String uri = input.getUri();
            // The URI is the assertion message, so a failure shows it; it must use the proxy's
            // port rather than the upstream one, and end in media.mkv instead of the upstream
            // Movie.MKV.
            assertTrue(uri, uri.startsWith("http://127.0.0.1:" + proxy.port + "/") && uri.endsWith("/media.mkv"));

            // An open range first, as a player starts, tells the proxy the total; a bounded range is served after it.
            assertArrayEquals(Arrays.copyOfRange(media, 150_000, media.length), get(uri, "bytes=150000-"));
            // The range is inclusive, 100000 to 100999 or 1,000 bytes, matching copyOfRange's
            // exclusive end 101000.
            assertArrayEquals(Arrays.copyOfRange(media, 100_000, 101_000), get(uri, "bytes=100000-100999"));
            input.close();
        } finally {
            proxy.stopServer();
            upstream.stop(0);
        }
    }

    private static byte[] get(String uri, String range) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setRequestProperty("Range", range);
        // Both requests must come back as partial content, and readAllBytes then holds only that
        // range's body.
        assertEquals(206, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
