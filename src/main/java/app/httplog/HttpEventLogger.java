/*
 * Records each HTTP call as key=value log lines. Every line shares a prefix of client, call id,
 * playback tag, elapsed milliseconds, target and resource. Lines from the "playback" client go to
 * AppLog at once. Lines from any other client collect in a 32-line deque, and logFinish writes
 * them as one newline-joined message only when the call failed, got a status of 400 or more, or
 * lasted at least 2000 ms. The connect and redirect counters, the status and the last stage feed
 * the summary line that callEnd and callFailed produce through logFinish.
 */
package app.httplog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import kotlin.collections.ArrayDeque;
import kotlin.collections.s_2;
import kotlin.text.Regex;
import kotlin.text.a0_2;
import kotlin.text.t_2;

import app.pipeline.LambdaDispatcher;
import connection.HttpCall;
import http.Call;
import http.EventListener;
import http.Handshake;
import http.HttpClientBuilder;
import http.HttpRequest;
import http.HttpResponse;
import http.HttpUrl;
import http.Protocol;
import logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class HttpEventLogger extends EventListener {
    public final String clientName;
    /**
     * Taken from the counter that every factory shares, so ids are unique across clients in the
     * process; the first call gets 1.
     */
    public final long callId;
    /**
     * Read once at construction for the playback client, so a later change of the current playback
     * id does not reach this call's lines.
     */
    public final String playbackTag;
    /**
     * Base for elapsedMs in each line and for the 2000 ms flush rule in logFinish.
     */
    public final long startNanos;
    public final String target;
    public final String resource;
    /**
     * Holds formatted lines of non-playback calls only, and never more than 32 of them.
     */
    public final ArrayDeque recentEvents;
    /**
     * Stage of the latest logged line. logFinish reads it before logging its own line, so
     * failedStage names the stage reached before the call ended.
     */
    public String lastStage;

    /**
     * Stays 0 until response headers arrive, so status=0 in the summary means no response was
     * seen.
     */
    public int responseCode;

    public int connectCount;
    public int redirectCount;
    /**
     * Counts lines evicted from the deque; the summary reports it as omitted.
     */
    public int omittedCount;


    public HttpEventLogger(String clientName, HttpCall request) {
        this.clientName = clientName;
        this.callId = HttpEventLoggerFactory.nextCallId.incrementAndGet();
        this.playbackTag = clientName.equals("playback") ? RequestContext.currentPlaybackId : "none";
        this.startNanos = System.nanoTime();
        this.target = LogRedactor.sanitizeUrl(request.request.url.url);
        this.resource = LogRedactor.shortHash(request.request.url.encodedPath());
        this.recentEvents = new ArrayDeque();
        this.lastStage = "request";
    }

    @Override
    public final synchronized void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        // The line carries the count after the increment, so the first attempt shows connect=1.
        int i = this.connectCount + 1;
        this.connectCount = i;
        InetAddress address = inetSocketAddress.getAddress();
        // An address that was never resolved has no InetAddress and is logged as unresolved.
        String hostAddress = address != null ? address.getHostAddress() : null;
        if (hostAddress == null) {
            hostAddress = "unresolved";
        }
        int port = inetSocketAddress.getPort();
        Proxy.Type type = proxy.type();
        StringBuilder sb = new StringBuilder("ip=");
        sb.append(hostAddress);
        sb.append(" port=");
        sb.append(port);
        sb.append(" proxy=");
        sb.append(type);
        sb.append(" connect=");
        sb.append(i);
        logEvent("connect_start", sb.toString());
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");

        logEvent("connect_end", "protocol=" + protocol);
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        InetAddress address = inetSocketAddress.getAddress();
        String hostAddress = address != null ? address.getHostAddress() : null;
        if (hostAddress == null) {
            hostAddress = "unresolved";
        }
        int port = inetSocketAddress.getPort();
        Proxy.Type type = proxy.type();
        String name = iOException.getClass().getName();
        StringBuilder sb = new StringBuilder("ip=");
        sb.append(hostAddress);
        sb.append(" port=");
        sb.append(port);
        sb.append(" proxy=");
        sb.append(type);
        sb.append(" error=");
        sb.append(name);
        logEvent("connect_failed", sb.toString());
    }

    @Override
    public final void requestHeadersStart(Call call) {
        logEvent("request_headers", "");
    }

    @Override
    public final void requestHeadersEnd(Call call, HttpRequest httpRequest) {
        Intrinsics.checkNotNullParameter(httpRequest, "request");

        // Only the playback client records this stage, with the Range header and the URL as
        // actually sent. For other clients, lastStage keeps its previous value.
        if (this.clientName.equals("playback")) {
            AtomicLong atomicLong = HttpEventLoggerFactory.nextCallId;
            String redact = LogUtil.redact(httpRequest.headers.get("Range"));
            Regex regex = LogRedactor.URL_PATTERN;
            logEvent("request_sent", "range=" + redact + " actual=" + LogRedactor.sanitizeUrl(httpRequest.url.url));
        }
    }

    @Override
    public final synchronized void responseHeadersEnd(Call call, HttpResponse httpResponse) {
        HttpUrl next;
        this.responseCode = httpResponse.code;
        // A Location header is resolved against the request URL; if resolve yields null, the
        // response is treated as having no next URL.
        String header = HttpResponse.header("Location", httpResponse);
        if (header != null) {
            HttpUrl httpUrl = httpResponse.request.url;
            httpUrl.getClass();
            HttpClientBuilder resolve = httpUrl.resolve(header);
            next = resolve != null ? resolve.build() : null;
        } else {
            next = null;
        }
        String header2 = HttpResponse.header("Content-Type", httpResponse);
        String obj = header2 != null ? t_2.B1(t_2.v1(';', header2, header2)).toString() : null;
        // The value is kept only if it is a bare type/subtype made of letters, digits and . + -,
        // such as video/mp4. Anything else, or a missing header, gives none.
        String str = (obj == null || !Pattern.compile("[A-Za-z0-9.+-]+/[A-Za-z0-9.+-]+").matcher(obj).matches()) ? null : obj;
        if (str == null) {
            str = "none";
        }
        // A redirect counts only with a 3xx status and a resolvable Location, so a 304 without
        // Location is not counted.
        if ((httpResponse.code >= 300 && httpResponse.code < 400) && next != null) {
            this.redirectCount++;
        }
        int i = this.responseCode;
        Protocol protocol = httpResponse.protocol;
        Regex regex = LogRedactor.URL_PATTERN;
        String sanitizeUrl = LogRedactor.sanitizeUrl(httpResponse.request.url.url);
        int i2 = this.redirectCount;
        String sanitizeUrl2 = next != null ? LogRedactor.sanitizeUrl(next.url) : null;
        if (sanitizeUrl2 == null) {
            sanitizeUrl2 = "none";
        }
        String header3 = HttpResponse.header("Content-Length", httpResponse);
        Long parsedLength;
        // -1 stands for a missing Content-Length or one for which K0 returns null.
        long longValue = (header3 == null || (parsedLength = a0_2.K0(header3)) == null) ? -1L : parsedLength;
        AtomicLong atomicLong = HttpEventLoggerFactory.nextCallId;
        String redact = LogUtil.redact(HttpResponse.header("Content-Range", httpResponse));
        StringBuilder sb = new StringBuilder("status=");
        sb.append(i);
        sb.append(" protocol=");
        sb.append(protocol);
        sb.append(" actual=");
        sb.append(sanitizeUrl);
        sb.append(" redirects=");
        sb.append(i2);
        sb.append(" next=");
        sb.append(sanitizeUrl2);
        sb.append(" contentLength=");
        sb.append(longValue);
        sb.append(" contentRange=");
        sb.append(redact);
        sb.append(" mime=");
        sb.append(str);
        logEvent("response_headers", sb.toString());
    }

    @Override
    public final void requestBodyStart(Call call) {
        logEvent("body_start", "");
    }

    @Override
    public final void requestBodyEnd(Call call, long j) {

        logEvent("body_end", "bytes=" + j);
    }

    @Override
    public final void secureConnectStart(Call call) {
        logEvent("tls_start", "");
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {

        logEvent("tls_end", "version=" + (handshake != null ? handshake.tlsVersion : null));
    }

    @Override
    public final void dnsStart(String str, HttpCall httpCall) {

        logEvent("dns_start", "host=".concat(str));
    }

    @Override
    public final void dnsEnd(HttpCall httpCall, String str, List list) {
        int size = list.size();
        String joinToString = s_2.a0(s_2.x0(list, 8), ",", null, null, new LambdaDispatcher(9), 30);

        logEvent("dns_end", "host=" + str + " addressCount=" + size + " addresses=" + joinToString);
    }

    @Override
    public final void callStart(HttpCall httpCall) {

        logEvent("start", "method=" + httpCall.request.method);
    }

    @Override
    public final void callEnd(HttpCall httpCall) {
        // A normal end passes null, which logFinish turns into stage end and error=none.
        logFinish(null);
    }

    @Override
    public final void callFailed(HttpCall httpCall, IOException iOException) {
        // The exception makes logFinish log stage failed and always flush buffered lines for
        // non-playback clients.
        logFinish(iOException);
    }

    // Playback calls are logged right away; other calls keep their last 32 events in memory.
    public final synchronized void logEvent(String stage, String details) {
        // The stage is remembered even when the line is only buffered, so logFinish can report it.
        this.lastStage = stage;
        // elapsedMs is truncated by integer division: 1999999 ns since start gives 1.
        String line = "event=HTTP client=" + this.clientName + " call=" + this.callId + " playback=" + this.playbackTag + " stage=" + stage + " elapsedMs=" + ((System.nanoTime() - this.startNanos) / 1000000) + " target=" + this.target + " resource=" + this.resource + " " + details;
        if (this.clientName.equals("playback")) {
            // Playback lines use level 5 for connect_failed, for failed, and for response_headers
            // with a status of 400 or more; all other playback lines use level 4.
            AppLog.logger.log(stage.equals("connect_failed") || stage.equals("failed") || (stage.equals("response_headers") && this.responseCode >= 400) ? 5 : 4, line);
        } else {
            // Evicting before adding keeps the deque at 32: the 33rd line drops the first and
            // raises omittedCount to 1.
            if (this.recentEvents.size() >= 32) {
                this.recentEvents.removeFirst();
                this.omittedCount++;
            }
            this.recentEvents.addLast(line);
        }
    }

    // Buffered events of non-playback calls are written out on failure, error status or when the call took 2s or more.
    public final synchronized void logFinish(IOException iOException) {
        // The summary goes through logEvent, so for non-playback calls it joins the deque,
        // possibly evicting the oldest line, and is part of any flush below.
        logEvent(iOException == null ? "end" : "failed", "failedStage=" + this.lastStage + " status=" + this.responseCode + " connects=" + this.connectCount + " redirects=" + this.redirectCount + " omitted=" + this.omittedCount + " error=" + (iOException != null ? iOException.getClass().getName() : "none"));
        // Duration is measured again here, so a successful call under 400 that ends at 1999 ms is
        // not flushed. Playback calls are skipped because their lines were already written.
        if (!this.clientName.equals("playback") && (iOException != null || this.responseCode >= 400 || (System.nanoTime() - this.startNanos) / 1000000 >= 2000)) {
            // Slow but successful calls are written at level 4; failures and error statuses are
            // written at level 5.
            AppLog.logger.log(iOException == null && this.responseCode < 400 ? 4 : 5, s_2.a0(this.recentEvents, "\n", null, null, null, 62));
        }
    }
}
