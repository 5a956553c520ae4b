package app.diagnostics2;

import java.util.concurrent.atomic.AtomicLong;

import net.solsalio.InterceptorChain;
import http.HttpInterceptor;
import http.HttpResponse;
import http.ResponseBody;
import http.ResponseBuilder;
import stream.BufferedByteSource;
import stream.ByteSource;
import stream.Streams;

/**
 * Wraps each response body so that reading it can be timed and logged. A response without a body
 * passes through unchanged and is not logged.
 */
public final class ResponseTimingInterceptor implements HttpInterceptor {

    public static final AtomicLong requestCounter = new AtomicLong();

    @Override
    public final HttpResponse intercept(final InterceptorChain chain) {
        final String callId = CallContext.currentRequestId;
        // The counter advances for every call, including calls whose response has no body, so
        // logged ids are unique but can skip numbers.
        final long requestId = requestCounter.incrementAndGet();
        // Taken before proceed, so the start time covers the whole call and not only the body
        // read.
        final long startedAt = System.nanoTime();
        final HttpResponse response = chain.proceed(chain.request);
        final ResponseBody body = response.body;
        if (body == null) {
            return response;
        }
        final String target = LogRedactor.normalizeTarget(response.request.url.url);
        // Read from the original body before wrapping, so the new body reports the same length.
        final long contentLength = body.contentLength();
        final ByteSource source = body.source();
        // The body is re-wrapped so that reading it is timed and logged.
        final BufferedByteSource buffered = Streams.buffer(new HttpBodyLogger(startedAt, callId, requestId, target, response, contentLength, source));
        final ResponseBuilder builder = response.newBuilder();
        builder.body = new ContentLengthOverrideBody(body, contentLength, buffered);
        return builder.build();
    }
}
