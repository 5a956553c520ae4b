/*
 * Rewrites each outgoing request with a fixed User-Agent and logs host, status, User-Agent, Range
 * and Content-Range for every response. On failed responses it turns a recognised JSON error body
 * into a thrown CloudDriveError. Every other response is returned unchanged, and any throwable is
 * rethrown as is through sneakyThrow.
 */
package app.baidu2;

import app.media.MediaUtilsKt;
import app.cloud.resolver.CloudDriveError;
import http.Chain;
import kotlin.text.StringsKt;
import timber.log.Timber;
import net.Headers;
import net.HttpRequest;
import net.HttpRequestBuilder;
import net.HttpResponse;
import net.Interceptor;
import net.MediaType;
import net.ResponseBody;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public final HttpResponse intercept(Chain chain) {
        try {
            HttpRequestBuilder newBuilder = chain.request.newBuilder();
            newBuilder.header("User-Agent", "pan.baidu.com");
            HttpRequest request = new HttpRequest(newBuilder);

            // Proceeding with the rewritten request means the User-Agent logged below is the one
            // that was actually sent.
            HttpResponse proceed = chain.proceed(request);

            Timber.Forest logger = Timber.Forest;
            String host = request.url.host;
            Integer code = proceed.code;
            Headers headers = request.headers;
            String userAgent = headers.get("User-Agent");
            String range = headers.get("Range");
            // Absent headers are logged as none, so every log line fills all five fields.
            if (range == null) {
                range = "none";
            }
            String contentRange = HttpResponse.header("Content-Range", proceed);
            if (contentRange == null) {
                contentRange = "none";
            }
            logger.i("[Baidu][HTTP] host=%s status=%d ua=%s range=%s contentRange=%s", host, code, userAgent, range, contentRange);

            // A failure with a body is parsed only when the content subtype contains json, matched
            // case-sensitively, e.g. application/json; a text/html error passes through. When
            // hasBody is false, parsing still runs.
            if (!proceed.isSuccessful) {
                if (proceed.hasBody) {
                    ResponseBody body = proceed.body;
                    if (body == null) {
                        return proceed;
                    }
                    MediaType contentType = body.contentType();
                    if (!(contentType != null && StringsKt.contains(contentType.subtype, "json", false))) {
                        return proceed;
                    }
                }
                // At most 2048 bytes are peeked. A null parse result leaves the response to be
                // returned; otherwise the response is closed before throwing, since no caller will
                // receive it.
                CloudDriveError parseBaiduError = MediaUtilsKt.parseBaiduError(proceed.peekBody(2048L).string());
                if (parseBaiduError != null) {
                    Timber.Forest logger2 = Timber.Forest;
                    logger2.w("[Baidu][HTTP] rejected code=%d host=%s", Integer.valueOf(parseBaiduError.code), request.url.host);
                    proceed.close();
                    throw parseBaiduError;
                }
            }
            return proceed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
