/*
 * Wraps an OkHttp response body so that callers see a given length and read from a given buffered
 * source, while the media type is still taken from the wrapped body.
 */
package app.diagnostics2;

import okio.BufferedSource;
import okio.RealBufferedSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ContentLengthOverrideBody extends ResponseBody {
    public final ResponseBody delegate;
    /**
     * Returned as is by contentLength(), whatever the wrapped body itself reports.
     */
    public final long contentLength;
    public final RealBufferedSource source;

    public ContentLengthOverrideBody(
            ResponseBody delegate,
            long contentLength,
            RealBufferedSource source) {
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
