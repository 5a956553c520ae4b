/*
 * Runs a small HTTP/1.1 server on the loopback interface that streams byte ranges of upstream
 * media held in per-token sessions. parseRequest reads the request line and headers into a method,
 * token and optional Range, and serveRange opens the session's upstream at the range start, writes
 * a 200, 206, 416 or error response, and hands the body to pumpStream. startServer binds the
 * socket, creates the worker pool and starts an accept thread; stopServer closes every session,
 * the socket and the pool. Sessions share mutable state with the copy: contentLength learned from
 * upstream, the last failure, the closed flag and a served-byte counter.
 */
package app.module2;

import androidx.compose.foundation.text.selection.MultiRoleHelper;

import androidx.media3.datasource.HttpDataSource;
import androidx.work.impl.MergedTaskRunnable;
import kotlin.Pair;
import timber.log.Timber;
import app.player2.SwitchLambda;
import kotlin.sequences.SequencesKt;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loopback HTTP proxy that serves byte ranges of upstream media to local players.
 *
 * Binds 127.0.0.1 only; the 32-character token is taken from the last segment
 * of the request path.
 */
public final class StreamProxy {

    /**
     * Each chunk read from upstream and written to the client is at most this many bytes.
     */
    static final int  COPY_BUFFER_SIZE   = 65536;

    /**
     * Only a single range of the forms "bytes=N-" or "bytes=N-M" matches; suffix ranges such as
     * "bytes=-500" or multiple ranges leave the range unset, so the whole resource is served with
     * 200.
     */
    public static final kotlin.text.Regex rangePattern = new kotlin.text.Regex("bytes=(\\d+)-(\\d*)");

    /**
     * Values are StreamProxySession instances; stopServer closes all of them.
     */
    public final ConcurrentHashMap streams = new ConcurrentHashMap();
    public final SecureRandom random = new SecureRandom();
    public volatile ServerSocket serverSocket;
    public volatile ThreadPoolExecutor executor;
    /**
     * Starts true so a stop before any start does nothing; each successful start installs a fresh
     * false flag.
     */
    public volatile AtomicBoolean stopped = new AtomicBoolean(true);

    /**
     * Stays -1 until the first successful bind.
     */
    public volatile int port = -1;

    // ============================================================
    // Request parsing
    // ============================================================

    public static ProxyRequest parseRequest(BufferedInputStream input) throws IOException {
        // Any malformed or truncated request yields null rather than an exception; only I/O errors
        // and over-long lines throw.
        String first = StreamProxy.readLine(input);
        if (first == null) return null;
        // Splitting "GET /x HTTP/1.1" on single spaces gives three parts; at least the method and
        // target are needed.
        List parts = kotlin.text.StringsKt.split(first, new char[]{' '}, false, 0);
        if (parts.size() < 2) return null;

        Long start = null;
        Long end = null;
        int count = 0;
        while (true) {
            String line = StreamProxy.readLine(input);
            // End of stream before the blank line that ends the headers means an incomplete
            // request.
            if (line == null) return null;
            if (line.length() == 0) break;
            // More than 100 header lines is rejected, which together with the 8192-character line
            // limit bounds the memory one request can take.
            if (++count > 100) return null;
            // A colon at position 0 or no colon at all means the line is ignored.
            int colon = kotlin.text.StringsKt.indexOf(line, ':', 0, false);
            if (colon > 0) {
                String name = line.substring(0, colon);
                // The header name is compared case-insensitively after trimming, so " range" also
                // matches.
                boolean isRange = kotlin.text.StringsKt.equals(kotlin.text.StringsKt.trim((CharSequence) name).toString(), "Range", true);
                if (isRange) {
                    String value = line.substring(colon + 1);
                    kotlin.text.MatchResult match = StreamProxy.rangePattern.matchEntire(kotlin.text.StringsKt.trim((CharSequence) value).toString());
                    if (match != null) {
                        // A repeated Range header overwrites earlier values only when it matches;
                        // toLongOrNull yields null for a number too large for a long.
                        start = kotlin.text.StringsKt.toLongOrNull((String) match.getGroupValues().get(1));
                        String endText = (String) match.getGroupValues().get(2);
                        // An empty end group, as in "bytes=500-", means the range is open-ended.
                        if (((String) endText).length() <= 0) endText = null;
                        if (endText == null) end = null;
                        else end = kotlin.text.StringsKt.toLongOrNull(endText);
                    }
                }
            }
        }

        // The token is the last path segment without its query and must be 32 characters long.
        String rawUri = (String) parts.get(1);
        // Leading slashes are dropped, then the path is cut at the next slash and at '?', so "/<32
        // chars>/x?y" keeps just the 32 characters.
        String path = rawUri;
        path = kotlin.text.StringsKt.trimStart(path, '/');
        path = kotlin.text.StringsKt.substringBefore(path, '/', path);
        path = kotlin.text.StringsKt.substringBefore(path, '?', path);
        String token = path.length() == 32 ? path : null;
        boolean invalidEnd = false;
        // An end with no start or below the start is dropped: "bytes=500-100" becomes an
        // open-ended request from byte 500.
        if (end != null) {
            long value = end;
            if (start == null || value < start) invalidEnd = true;
        }
        if (invalidEnd) end = null;


        // Uppercasing with Locale.ROOT keeps the later "HEAD" comparison independent of case and
        // of the device locale.
        String method = ((String) parts.get(0)).toUpperCase(Locale.ROOT);

        // The token is null when the segment is not exactly 32 characters long.
        return new ProxyRequest(method, token, start, end);
    }

    /**
     * Reads one byte at a time so no bytes beyond the line are consumed; each byte becomes one
     * char, so non-ASCII bytes are read as Latin-1.
     */
    public static String readLine(BufferedInputStream input) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int value = input.read();
            boolean endOfStream = false;
            if (value < 0) {
                endOfStream = true;
            }
            if (endOfStream) {
                // Returns null only at end of stream with nothing read; a partial last line
                // without a newline is still returned.
                if (sb.length() == 0) return null;

                String value1 = sb.toString();

                return value1;
            }
            // A line feed ends the line and trailing carriage returns are trimmed, so both CRLF
            // and bare LF endings work.
            if (value == 10) {
                String value1 = sb.toString();
                String t = kotlin.text.StringsKt.trimEnd(value1, '\r');

                return t;
            }
            sb.append((char) value);
            // The check runs after appending, so a line of exactly 8192 characters is still
            // accepted.
            if (sb.length() > 8192) {
                throw new IOException("header line too long");
            }
        }
    }

    // ============================================================
    // Response writing
    // ============================================================

    public static void serveRange(StreamProxySession session, ProxyRequest request, OutputStream client) throws IOException {
        // Without a Range header the copy starts at byte 0.
        long start = request.rangeStart != null ? request.rangeStart : 0L;
        long contentLength = session.contentLength;


        if (contentLength >= 0 && request.rangeStart != null && start >= contentLength) {
            String value = "bytes */" + contentLength;
            StreamProxy.writeResponseHeaders(client, 416, kotlin.collections.MapsKt.mapOf(new Pair("Content-Range", value)));

            return;
        }

        long requestedLength = -1L;
        if (request.rangeEnd != null) {
            // The range end is inclusive: start 100 and end 199 request 100 bytes; -1 means no
            // fixed length.
            long value = request.rangeEnd - start + 1L;
            Long number = value;
            boolean nonPositive = false;
            if (value <= 0L) {
                nonPositive = true;
            }
            if (nonPositive) number = null;
            if (number != null) requestedLength = number;
        }

        UriMediaSource upstream = session.mediaSource;
        // The helper wraps the session's upstream and is released in the finally block on every
        // path, including errors and HEAD.
        MultiRoleHelper taggedDispatcher = new MultiRoleHelper(upstream);
        try {
            long remaining;
            long length;
            int status;
            try {
                // The returned count is treated as unknown when negative.
                remaining = taggedDispatcher.open(start, requestedLength);
            } catch (Exception error) {


                // The error is stored on the session before answering, so the session reflects the
                // failure after the request ends.
                session.failure = error;
                status = 502;

                // Walk the cause chain for an HTTP error and reuse its status when it is 4xx or 5xx.
                HttpDataSource.InvalidResponseCodeException httpError = (HttpDataSource.InvalidResponseCodeException) SequencesKt.firstOrNull(
                        SequencesKt.filter(
                                SequencesKt.take(
                                        SequencesKt.generateSequence((Throwable) error, new SwitchLambda(26)),
                                        8),
                                HttpSourcePredicate.INSTANCE));
                // The take(8) bound keeps the walk finite even for a long or cyclic chain; an
                // upstream 404 is passed on as 404, while a 3xx or no HTTP error gives 502.
                if (httpError != null) {
                    int responseCode = httpError.responseCode;
                    if (400 <= responseCode && responseCode < 600) {
                        status = responseCode;
                    }
                }


                Timber.Forest log = Timber.Forest;
                log.tag("StreamProxy");
                log.w("[StreamProxy] event=UPSTREAM_OPEN_FAILED upstream=%s start=%d status=%d type=%s", session.mediaSource.sourceType, start, status, error.getClass().getSimpleName());
                StreamProxy.sendStatusOnly(client, status);

                return;
            }

            boolean issueBoolean = remaining >= 0;
            boolean updateLength = false;
            // The total length is learned only from open-ended requests: start 100 with 900 bytes
            // remaining sets contentLength to 1000; a bounded request may report only what was
            // asked for.
            if (issueBoolean && requestedLength < 0) updateLength = true;
            if (updateLength) {
                length = start + remaining;
                session.contentLength = length;
            }

            long actualLength = session.contentLength;
            long contentLengthHeader;
            // Requested 100 with 50 remaining sends 50; with no requested length the remaining
            // count is used even if negative; with unknown remaining the requested length is
            // trusted.
            if (requestedLength >= 0L && remaining >= 0L) {
                contentLengthHeader = Math.min(requestedLength, remaining);
            } else if (requestedLength < 0L) {
                contentLengthHeader = remaining;
            } else {
                contentLengthHeader = requestedLength;
            }

            Map headers = kotlin.collections.MapsKt.mutableMapOf(new Pair("Accept-Ranges", "bytes"), new Pair("Content-Type", "application/octet-stream"));


            status = 200;

            // A 200 is sent when there is no Range, or when the total or body length is unknown.
            if (request.rangeStart == null || actualLength < 0 || contentLengthHeader < 0L) {
                // A range starting past 0 cannot be answered with a full 200 body without
                // misplacing bytes, so it gets 416 instead; a range at 0 falls through to 200.
                if (request.rangeStart != null && start > 0L) {
                    Timber.Forest log = Timber.Forest;
                    log.tag("StreamProxy");
                    log.w("[StreamProxy] event=RANGE_WITHOUT_LENGTH upstream=%s start=%d", session.mediaSource.sourceType, start);
                    StreamProxy.sendStatusOnly(client, 416);

                    return;
                }
                if (contentLengthHeader < 0L) {
                    Timber.Forest log = Timber.Forest;
                    log.tag("StreamProxy");
                    log.i("[StreamProxy] event=NO_CONTENT_LENGTH upstream=%s", session.mediaSource.sourceType);
                }
            } else {
                // Start 100 and 100 bytes of a 1000-byte resource give "bytes 100-199/1000".
                long lastByte = start + contentLengthHeader - 1L;
                headers.put("Content-Range", "bytes " + start + "-" + lastByte + "/" + actualLength);

                status = 206;
            }

            // Without a Content-Length the client finds the end of the body when the connection
            // closes, since every response sends "Connection: close".
            if (contentLengthHeader >= 0L) {
                headers.put("Content-Length", String.valueOf(contentLengthHeader));
            }

            Timber.Forest log = Timber.Forest;
            log.tag("StreamProxy");
            log.d("[StreamProxy] event=RANGE method=%s start=%d length=%d status=%d upstream=%s", request.method, start, contentLengthHeader, status, session.mediaSource.sourceType);
            StreamProxy.writeResponseHeaders(client, status, headers);

            // A HEAD request gets the same headers but no body.
            if (request.method.equals("HEAD")) {
                return;
            }

            StreamProxy.pumpStream(session, taggedDispatcher, client, contentLengthHeader);

        } finally {
            try {
                // Release failures are caught and discarded so they cannot replace an error
                // already thrown or an answer already sent.
                taggedDispatcher.release();
            } catch (Throwable t) {
                kotlin.ResultKt.createFailure(t);
            }
        }
    }

    /**
     * Header keys and values must be Strings, since each entry is cast before appending.
     */
    public static void writeResponseHeaders(OutputStream client, int status,
                                            Map headers) throws IOException {
        StringBuilder response = new StringBuilder();
        response.append("HTTP/1.1 ").append(status).append(' ');
        String statusLine;
        // Codes without a listed phrase, such as 410, produce a status line like "HTTP/1.1 410
        // Error".
        switch (status) {
            case 200:
                statusLine = "OK";
                break;
            case 206:
                statusLine = "Partial Content";
                break;
            case 416:
                statusLine = "Range Not Satisfiable";
                break;
            case 502:
                statusLine = "Bad Gateway";
                break;
            case 400:
                statusLine = "Bad Request";
                break;
            case 401:
                statusLine = "Unauthorized";
                break;
            case 403:
                statusLine = "Forbidden";
                break;
            case 404:
                statusLine = "Not Found";
                break;
            case 405:
                statusLine = "Method Not Allowed";
                break;
            default:
                statusLine = "Error";
                break;
        }
        response.append(statusLine).append("\r\n");
        Set<Map.Entry<Object, Object>> entrySet = headers.entrySet();
        for (Map.Entry<Object, Object> entry : entrySet) {
            response.append((String) entry.getKey()).append(": ").append((String) entry.getValue()).append("\r\n");
        }
        response.append("Connection: close\r\n\r\n");

        try {
            // Only SocketException is swallowed; other I/O errors still reach the caller.
            client.write(response.toString().getBytes(kotlin.text.Charsets.UTF_8));
            client.flush();
        } catch (SocketException ignored) {
            // client disconnected before the headers were sent
        }
    }

    public static void sendStatusOnly(OutputStream client, int status) throws IOException {
        // The explicit zero length marks the body as empty for status-only replies.
        Map headers = kotlin.collections.MapsKt.mapOf(new Pair("Content-Length", "0"));


        StreamProxy.writeResponseHeaders(client, status, headers);
    }

    // ============================================================
    // Range pump
    // ============================================================

    public static void pumpStream(StreamProxySession session, ReadableSource source, OutputStream client, long requestedLength) {
        byte[] buffer = new byte[COPY_BUFFER_SIZE];
        // With no requested length, copying runs until upstream reports end of stream.
        long lengthLimit = requestedLength < 0 ? Long.MAX_VALUE : requestedLength;

        while (true) {
            boolean done = lengthLimit <= 0;
            if (done) {
                break;
            }
            // The closed flag is checked before each chunk, so closing a session stops its copy
            // within one chunk.
            boolean closed = session.closed.get();
            if (closed) {
                break;
            }
            int read;
            try {
                // Each read is capped by the bytes still owed, so the body never exceeds the
                // announced Content-Length.
                long toRead = (long) Math.min(COPY_BUFFER_SIZE, lengthLimit);
                read = source.read(buffer, (int) toRead);
            } catch (Exception error) {
                Object[] args = new Object[2];
                // Headers were already sent, so the client sees a truncated body; the failure
                // stays on the session.
                session.failure = error;
                Timber.Forest log = Timber.Forest;
                log.tag("StreamProxy");
                args[0] = session.mediaSource.sourceType;
                args[1] = error.getClass().getSimpleName();
                log.w("[StreamProxy] event=UPSTREAM_READ_FAILED upstream=%s type=%s", args);

                return;
            }
            if (read < 0) {
                // End of stream before the requested count is recorded as a failure; for an
                // open-ended copy it is the normal end.
                if (requestedLength >= 0L && lengthLimit > 0L) {
                    session.failure = new IOException("upstream ended early, missing=" + lengthLimit);

                    Timber.Forest log = Timber.Forest;
                    log.tag("StreamProxy");
                    log.w("[StreamProxy] event=UPSTREAM_SHORT_READ upstream=%s missing=%d", session.mediaSource.sourceType, lengthLimit);
                }
                return;
            }
            try {
                // A write failure means the client went away; the copy stops without recording a
                // session failure.
                client.write(buffer, 0, read);
            } catch (IOException ignored) {
                // client disconnected

                return;
            }
            lengthLimit -= (long) read;
            // Counts only bytes actually written to the client.
            session.bytesServed.addAndGet((long) read);
        }

        try {
            // Reached only when the loop ends by reaching the limit or by the closed flag; the
            // early return paths skip this flush.
            client.flush();
        } catch (Throwable t) {
            kotlin.ResultKt.createFailure(t);
        }
    }

    // ============================================================
    // Server lifecycle
    // ============================================================

    /**
     * Starts the accept loop if it is not already running.
     *
     * Binds an ephemeral port on 127.0.0.1, trying up to three times, and
     * rethrows the last bind failure if every attempt fails.
     */
    public synchronized void startServer() {
        // A still-open socket means the server is running and this call does nothing.
        ServerSocket current = serverSocket;
        boolean running = false;
        if (current != null && !current.isClosed()) {

            running = true;
        }

        if (running) return;

        IOException lastError = null;
        int attempt = 0;
        while (true) {
            boolean canRetry = false;
            if (attempt < 3) {
                canRetry = true;
            }
            if (!canRetry) {
                break;
            }
            try {
                ServerSocket socket = new ServerSocket();
                socket.setReuseAddress(true);
                // Port 0 asks the system for a free ephemeral port; the backlog allows 16 pending
                // connections.
                socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 16);

                this.serverSocket = socket;
                this.port = socket.getLocalPort();
                // A fresh flag lets stopServer's compare-and-set succeed once for this run even
                // after an earlier stop.
                this.stopped = new AtomicBoolean(false);

                // Six workers with a queue of 32; with no rejection handler given, the pool's
                // default policy throws RejectedExecutionException once both are full, and idle
                // threads, core ones included, end after 30 seconds.
                ThreadPoolExecutor workers = new ThreadPoolExecutor(6, 6, 30, TimeUnit.SECONDS, new ArrayBlockingQueue(32), new PlayerThreadFactory(2));
                workers.allowCoreThreadTimeOut(true);

                this.executor = workers;

                Thread thread = new Thread(new MergedTaskRunnable(8, this, socket), "demoapp-stream-proxy-accept");
                // A daemon accept thread does not keep the process alive on its own.
                thread.setDaemon(true);
                thread.start();


                Timber.Forest log = Timber.Forest;
                log.tag("StreamProxy");
                log.i("[StreamProxy] event=START port=%d attempt=%d", Integer.valueOf(this.port), Integer.valueOf(attempt + 1));

                return;
            } catch (IOException error) {
                lastError = error;

                Timber.Forest log = Timber.Forest;
                log.tag("StreamProxy");
                log.w("[StreamProxy] event=BIND_FAILED attempt=%d type=%s", Integer.valueOf(attempt + 1), lastError.getClass().getSimpleName());


                attempt++;
            }
        }
        if (lastError != null) {
            // sneakyThrow lets the checked bind error escape a method that declares no exceptions.
            throw sneakyThrow(lastError);
        } else {
            throw sneakyThrow(new IOException("proxy bind failed"));
        }
    }

    /**
     * Stops the accept loop, closes every active session and the server
     * socket, and shuts the worker pool down.
     */
    public synchronized void stopServer() {
        // Only the call that flips the flag from false to true does the cleanup, so repeated
        // stops, or a stop before any start, do nothing.
        boolean changed = this.stopped.compareAndSet(false, true);
        if (changed) {
            Collection sessions = streams.values();
            // Sessions are copied to a list first, so closing them does not iterate a map that may
            // change at the same time.
            for (Object session : kotlin.collections.CollectionsKt.toList((Iterable) sessions)) {
                ((StreamProxySession) session).close();
            }

            try {
                ServerSocket socket = serverSocket;
                if (socket != null) {
                    // Closing the server socket makes a blocked accept on the accept thread throw,
                    // which ends that loop.
                    socket.close();
                }
            } catch (Throwable t) {
                kotlin.ResultKt.createFailure(t);
            }

            ThreadPoolExecutor workers = executor;
            if (workers != null) {
                // shutdownNow interrupts running workers and discards queued requests.
                workers.shutdownNow();
            }

            this.serverSocket = null;
            this.executor = null;


            Timber.Forest log = Timber.Forest;
            log.tag("StreamProxy");
            log.i("[StreamProxy] event=STOP");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure removes the cast, so any Throwable is thrown unchanged; the method
        // never returns, and its return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
