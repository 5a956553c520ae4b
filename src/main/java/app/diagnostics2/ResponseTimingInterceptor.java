/*
 * OkHttp interceptor that tags each response with the current request id and its own sequence
 * number. It then swaps the response body for one whose reads pass through HttpBodyLogger, so that
 * reading the body is timed and logged against the moment the call was sent.
 */
package app.diagnostics2;

import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;
import okio.RealBufferedSource;
import okio.Source;

public final class ResponseTimingInterceptor implements Interceptor {

    public static final AtomicLong requestCounter = new AtomicLong();

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        final String callId = CallContext.currentRequestId;
        final long requestId = requestCounter.incrementAndGet();
        // Taken before proceed, so the start time also covers the network exchange, not only
        // reading the body.
        final long startedAt = System.nanoTime();
        final Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        final String target = LogRedactor.normalizeTarget(response.request().url().toString());
        final long contentLength = body.contentLength();
        final Source source = body.source();
        // The body is re-wrapped so that reading it is timed and logged.
        final RealBufferedSource buffered = (RealBufferedSource) Okio.buffer(new HttpBodyLogger(startedAt, callId, requestId, target, response, contentLength, source));
        final Response.Builder builder = response.newBuilder();
        // Passes on the original contentLength, which OkHttp reports as -1 when unknown, along
        // with the wrapped source.
        builder.body(new ContentLengthOverrideBody(body, contentLength, buffered));
        return builder.build();
    }
}
