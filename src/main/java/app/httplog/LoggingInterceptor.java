/*
 * Wraps each response body so that its reads go through ProgressSource, which logs body progress.
 * Responses without a body pass through unchanged. The rebuilt response keeps the original body's
 * content length and type.
 */
package app.httplog;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Regex;

import chain.Chain;
import http.HttpResponse;
import http.Interceptor;
import http.ResponseBody;
import http.ResponseBuilder;
import stream.BufferedSource;
import stream.Okio;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Separate from the HttpEventLogger call counter, so transfer ids and call ids do not match.
     */
    public static final AtomicLong counter = new AtomicLong();


    @Override
    public final HttpResponse intercept(Chain chain) {
        String currentPlaybackId = RequestContext.currentPlaybackId;
        String str = RequestContext.currentPlaybackId;
        // The playback id and start time are taken before proceed, so body lines carry the id
        // current when the request was sent, and elapsed time includes waiting for headers.
        long incrementAndGet = counter.incrementAndGet();
        long nanoTime = System.nanoTime();
        HttpResponse response = chain.proceed(chain.request);
        ResponseBody responseBody = response.body;
        if (responseBody == null) {
            return response;
        }
        Regex regex = LogRedactor.URL_PATTERN;
        String sanitizeUrl = LogRedactor.sanitizeUrl(response.request.url.url);
        long contentLength = responseBody.contentLength();
        BufferedSource buffer = Okio.buffer(new ProgressSource(nanoTime, currentPlaybackId, incrementAndGet, sanitizeUrl, response, contentLength, responseBody.source()));
        ResponseBuilder newBuilder = response.newBuilder();
        newBuilder.body = new ResponseBodyWrapper(responseBody, contentLength, buffer);
        return newBuilder.build();
    }
}
