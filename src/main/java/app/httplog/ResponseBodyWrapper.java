/*
 * A response body that reports the original body's content type and the given content length, but
 * serves bytes from the supplied buffered source. Reads therefore pass through whatever that
 * source wraps, such as ProgressSource in LoggingInterceptor.
 */
package app.httplog;

import http.MediaType;
import http.ResponseBody;
import stream.BufferedSource;
import stream.Request;

public final class ResponseBodyWrapper extends ResponseBody {
    public final ResponseBody upstream;
    public final long contentLength;
    public final BufferedSource bodySource;


    public ResponseBodyWrapper(ResponseBody responseBody, long j, BufferedSource bufferedSource) {
        this.upstream = responseBody;
        this.contentLength = j;
        this.bodySource = bufferedSource;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.upstream.contentType();
    }

    @Override
    public final Request source() {
        return this.bodySource;
    }
}
