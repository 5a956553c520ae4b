/*
 * Keeps a MediaSourceEntity, together with the name, path, source id, token and url, for
 * StreamResolver.resolveSource across suspension. Resuming records the value, marks label's top
 * bit and re-enters resolveSource with null and this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class SourceContinuation extends ContinuationBase {
    public MediaSourceEntity mediaSource;
    public String name;
    public String path;
    public final StreamResolver repository;
    public Object result;
    public String sourceId;
    public int label;
    public String token;
    public String url;

    public SourceContinuation(StreamResolver streamResolver, ContinuationBase completion) {
        super(completion);
        this.repository = streamResolver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.repository.resolveSource(null, this);
    }
}
