/*
 * Logs the life of one OkHttp call as one line per event, each starting with the client name, call
 * id, playback request id, stage, elapsed milliseconds, normalized target and the host passed
 * through LogRedactor.shortHash. Each event callback formats its own fields and hands them to log.
 * For the client named "playback", lines go to Timber at once. For other clients, log keeps the
 * latest 32 lines, and finish, reached through callEnd or callFailed, writes them out only for
 * failed, error-status or slow calls. The counters and stage are shared across callbacks and read
 * by finish for the closing summary.
 */
package app.diagnostics2;

import okhttp3.Call;
import timber.log.Timber;
import app.player.events.SwitchLambda;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpEventLogger extends EventListener {
    /**
     * Counts every connectStart for this call and is reported as connect=N there and as connects=
     * in the summary.
     */
    public int connectCount;
    /**
     * Counts only 3xx responses whose Location header resolved to a URL.
     */
    public int redirectCount;
    /**
     * Number of lines dropped from the front of recentLines once it already held 32, reported as
     * omitted= in the summary.
     */
    public int omittedCount;
    /**
     * Last response code seen; it stays 0 until responseHeadersEnd runs, which is what the summary
     * shows for a call that ended before any response.
     */
    public int statusCode;
    public final String callName;
    public final long callId;
    /**
     * Set once at construction, to CallContext's current request id for the playback client and to
     * "none" for every other client.
     */
    public final String playbackMarker;
    /**
     * Every elapsedMs value and the two-second slow-call check in finish are measured from this
     * instant.
     */
    public final long startNanos;
    public final String target;
    public final String resource;
    /**
     * Holds formatted lines for non-playback clients only, oldest first, with at most 32 entries.
     */
    public final ArrayDeque recentLines;
    /**
     * Stage of the most recently logged line; finish reads it before logging its own line, so the
     * summary names where the call was when it ended.
     */
    public String stage;

    public HttpEventLogger(Call call, String clientName) {
        this.callName = clientName;
        // The counter is static and shared by all factories, so ids are unique within the process
        // and start at 1.
        this.callId = HttpEventLoggerFactory.callIdCounter.incrementAndGet();
        this.playbackMarker = clientName.equals("playback")
                ? CallContext.currentRequestId
                : "none";
        this.startNanos = System.nanoTime();
        Regex urlPattern = LogRedactor.URL_PATTERN;
        this.target = LogRedactor.normalizeTarget(call.request().url().toString());
        this.resource = LogRedactor.shortHash(call.request().url().host());
        this.recentLines = new ArrayDeque();
        this.stage = "request";
    }

    @Override
    public final void callEnd(Call call) {
        finish(null);
    }

    @Override
    public final void callFailed(Call call, IOException exception) {
        finish(exception);
    }

    @Override
    public final void callStart(Call call) {
        log("start", "method=" + call.request().method());
    }

    @Override
    public final void connectEnd(Call connection, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        log("connect_end", "protocol=" + protocol);
    }

    @Override
    public final void connectFailed(Call connection, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException exception) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        InetAddress address = inetSocketAddress.getAddress();
        String ip = (address == null || (ip = address.getHostAddress()) == null) ? "unresolved" : ip;
        int port = inetSocketAddress.getPort();
        Proxy.Type proxyType = proxy.type();
        String errorName = exception.getClass().getName();
        StringBuilder builder = new StringBuilder("ip=").append(ip).append(" port=").append(port).append(" proxy=");
        builder.append(proxyType);
        builder.append(" error=");
        builder.append(errorName);
        String fields = builder.toString();
        log("connect_failed", fields);
    }

    @Override
    public final synchronized void connectStart(Call connection, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        // Counted before the line is built, so the first attempt shows connect=1.
        this.connectCount++;
        InetAddress address = inetSocketAddress.getAddress();
        String ip = (address == null || (ip = address.getHostAddress()) == null) ? "unresolved" : ip;
        int port = inetSocketAddress.getPort();
        Proxy.Type proxyType = proxy.type();
        int attempt = this.connectCount;
        String str = "ip=" + ip + " port=" + port + " proxy=" + proxyType + " connect=" + attempt;
        log("connect_start", str);
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List inetAddressList) {
        int totalIps = inetAddressList.size();
        // Lists at most the first 8 addresses while addressCount gives the full list size, so 12
        // resolved addresses show addressCount=12 with eight entries.
        String ipSubset = CollectionsKt.joinToString(
                CollectionsKt.take(inetAddressList, 8),
                ",",
                "",
                "",
                -1,
                "...",
                (kotlin.jvm.functions.Function1) new SwitchLambda(22));
        StringBuilder builder = new StringBuilder(
                "host=").append(
                domainName).append(
                " addressCount=").append(
                totalIps).append(
                " addresses=");
        builder.append(ipSubset);
        String fields = builder.toString();
        log("dns_end", fields);
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        log("dns_start", "host=".concat(domainName));
    }

    @Override
    public final void requestHeadersEnd(Call connection, Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The Range header and actual URL are logged only for the playback client; other clients
        // log nothing for this event.
        if (this.callName.equals("playback")) {
            AtomicLong counter = HttpEventLoggerFactory.callIdCounter;
            String sanitizedRange = LogHelper.sanitize(request.header("Range"));
            Regex urlPattern = LogRedactor.URL_PATTERN;
            String normalizedTarget = LogRedactor.normalizeTarget(request.url().toString());
            String fields = 
                    "range=" +
                    sanitizedRange +
                    " actual=" +
                    normalizedTarget;
            log("request_sent", fields);
        }
    }

    @Override
    public final void requestHeadersStart(Call connection) {
        log("request_headers", "");
    }

    @Override
    public final void requestBodyEnd(Call connection, long bytesSent) {
        log("body_end", "bytes=" + bytesSent);
    }

    @Override
    public final void requestBodyStart(Call connection) {
        log("body_start", "");
    }

    @Override
    public final synchronized void responseHeadersEnd(Call call, Response response) {
        this.statusCode = response.code();
        String locationHeader = response.header("Location");
        HttpUrl nextUrl = null;
        if (locationHeader != null) {
            HttpUrl requestUrl = response.request().url();
            requestUrl.getClass();
            // newBuilder resolves the Location value against the request URL, so a relative
            // location becomes absolute; it returns null for a value that cannot be parsed, which
            // leaves nextUrl null.
            HttpUrl.Builder builder = requestUrl.newBuilder(locationHeader);
            if (builder != null) {
                nextUrl = builder.build();
            }
        }
        String mediaType = response.header("Content-Type");
        String contentType = "none";
        if (mediaType != null) {
            // Keeps the trimmed part before the first ';', so "text/html; charset=utf-8" gives
            // "text/html"; a value that is not shaped as type/subtype from those characters is
            // logged as "none".
            String cleanMediaType = StringsKt.trim(StringsKt.substringBefore(mediaType, ';', mediaType)).toString();
            if (cleanMediaType != null) {
                Pattern typePattern = Pattern.compile("[A-Za-z0-9.+-]+/[A-Za-z0-9.+-]+");
                Intrinsics.checkNotNullExpressionValue(typePattern, "compile(...)");
                if (typePattern.matcher(cleanMediaType).matches()) {
                    contentType = cleanMediaType;
                }
            }
        }
        int responseCode = response.code();
        // A 3xx response without a usable Location is not counted as a redirect.
        if (300 <= responseCode && responseCode < 400 && nextUrl != null) {
            this.redirectCount++;
        }
        int currentStatus = this.statusCode;
        Protocol protocol = response.protocol();
        String actualTarget = LogRedactor.normalizeTarget(response.request().url().toString());
        int currentRedirects = this.redirectCount;
        String nextTarget = nextUrl == null
                ? "none"
                : LogRedactor.normalizeTarget(nextUrl.toString());
        String lengthHeader = response.header("Content-Length");
        // -1 stands for a missing or non-numeric Content-Length header.
        long contentLength = -1;
        if (lengthHeader != null) {
            Long parsedLength = StringsKt.toLongOrNull(lengthHeader);
            if (parsedLength != null) {
                contentLength = parsedLength.longValue();
            }
        }
        AtomicLong counter = HttpEventLoggerFactory.callIdCounter;
        String contentRange = LogHelper.sanitize(response.header("Content-Range"));
        StringBuilder builder = new StringBuilder("status=");
        builder.append(currentStatus);
        builder.append(" protocol=");
        builder.append(protocol);
        builder.append(" actual=");
        builder.append(actualTarget);
        builder.append(" redirects=");
        builder.append(currentRedirects);
        builder.append(" next=");
        builder.append(nextTarget);
        builder.append(" contentLength=");
        builder.append(contentLength);
        builder.append(" contentRange=");
        builder.append(contentRange);
        builder.append(" mime=");
        builder.append(contentType);
        String responseFields = builder.toString();
        log("response_headers", responseFields);
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        // Without a handshake, String.valueOf yields the text "null" as the version.
        String tlsVersion = String.valueOf(handshake == null ? null : handshake.tlsVersion());
        log("tls_end", "version=" + tlsVersion);
    }

    @Override
    public final void secureConnectStart(Call call) {
        log("tls_start", "");
    }

    // Playback calls are logged at once; other calls keep their latest lines until the call finishes.
    public final synchronized void log(String stage, String details) {
        // Set first, so finish sees this stage even when the line is only buffered.
        this.stage = stage;
        StringBuilder builder = new StringBuilder("event=HTTP client=");
        builder.append(this.callName);
        builder.append(" call=");
        builder.append(this.callId);
        builder.append(" playback=");
        builder.append(this.playbackMarker);
        builder.append(" stage=");
        builder.append(stage);
        builder.append(" elapsedMs=");
        builder.append((System.nanoTime() - this.startNanos) / 1000000);
        builder.append(" target=");
        builder.append(this.target);
        builder.append(" resource=");
        builder.append(this.resource);
        builder.append(" ");
        builder.append(details);
        String line = builder.toString();
        if (this.callName.equals("playback")) {
            // Timber levels follow android.util.Log priorities, 4 for INFO and 5 for WARN.
            // statusCode is assigned in responseHeadersEnd before log runs, so a response line
            // with status 400 or above is already logged as a warning.
            int level = 4;
            if (stage.equals("connect_failed")
                    || stage.equals("failed")
                    || (stage.equals("response_headers") && this.statusCode >= 400)) {
                level = 5;
            }
            Timber.Forest.log(level, line, new Object[0]);
        } else {
            // When 32 lines are held, the oldest is dropped before the new one is added; after 40
            // events, 32 lines remain and omittedCount is 8.
            if (this.recentLines.size() >= 32) {
                this.recentLines.removeFirst();
                this.omittedCount++;
            }
            this.recentLines.addLast(line);
        }
    }

    // Other calls dump their kept lines only when they failed, got an error status or were slow.
    public final synchronized void finish(IOException exception) {
        String stageName = exception == null ? "end" : "failed";
        // Built before log(stageName) runs, because log overwrites stage with "end" or "failed".
        StringBuilder builder = new StringBuilder("failedStage=");
        builder.append(this.stage);
        builder.append(" status=");
        builder.append(this.statusCode);
        builder.append(" connects=");
        builder.append(this.connectCount);
        builder.append(" redirects=");
        builder.append(this.redirectCount);
        builder.append(" omitted=");
        builder.append(this.omittedCount);
        builder.append(" error=");
        builder.append(exception == null ? "none" : exception.getClass().getName());
        String finishDetails = builder.toString();
        // The summary takes the same path as every other line: playback calls log it at once (as a
        // warning when failed), and other calls append it to recentLines before the dump below.
        log(stageName, finishDetails);
        if (!this.callName.equals("playback")) {
            // Slow means at least 2000 ms since construction; a slow call with no exception and a
            // status below 400 is dumped at level 4, and any other dump is at level 5.
            if (exception != null
                    || this.statusCode >= 400
                    || (System.nanoTime() - this.startNanos) / 1000000 >= 2000) {
                int level = 4;
                if (exception != null || this.statusCode >= 400) {
                    level = 5;
                }
                // The dump is a single message with the kept lines joined by newlines, the summary
                // line last.
                Timber.Forest.log(
                        level,
                        CollectionsKt.joinToString(this.recentLines, "\n", "", "", -1, "...", null), new Object[0]);
            }
        }
    }
}
