/*
 * Carries the locals of StreamResolver.resolveEntity across suspension, such as the media entity,
 * local path, URI, quality mode, title and flags. invokeSuspend calls resolveEntity again with
 * null and false arguments and this object.
 */
package app.progress2;

import android.net.Uri;

import app.baidu2.QualityMode;
import app.coroutine2.ContinuationBase;

import com.garretec.tv.data.database.entity.MediaEntity;

public final class EntityContinuation extends ContinuationBase {
    public MediaEntity entity;
    public boolean finished;
    public String localPath;
    public Uri uri;
    public QualityMode quality;
    public boolean resume;
    public String title;
    public final StreamResolver repository;
    public Object result;
    public int label;

    public EntityContinuation(StreamResolver streamResolver, ContinuationBase completion) {
        super(completion);
        this.repository = streamResolver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit is OR-ed in, so label turns negative but keeps its low bits.
        this.label |= 0x80000000;
        return this.repository.resolveEntity(null, null, false, false, null, this);
    }
}
