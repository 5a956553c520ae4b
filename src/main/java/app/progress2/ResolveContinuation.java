/*
 * Saves the media id, title, url and position for StreamResolver.resolveUrl while it is suspended.
 * On resumption the value goes into result, label gets its top bit, and resolveUrl is called again
 * with five nulls and this continuation.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

public final class ResolveContinuation extends ContinuationBase {
    public String mediaId;
    public String title;
    public String url;
    public long position;
    public final StreamResolver repository;
    public Object result;
    public int label;

    public ResolveContinuation(StreamResolver streamResolver, ContinuationBase completion) {
        super(completion);
        this.repository = streamResolver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.resolveUrl(null, null, null, null, null, this);
    }
}
