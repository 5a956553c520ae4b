package app.remote;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaSourceContinuation extends ContinuationImpl {
    public MediaSourceEntity item;
    public final MediaSourceRepositoryImpl owner;
    public String path;
    public int signIterator;
    public Object result;
    public Object second;
    public Object target;
    public Object third;
    public String title;
    public Long timestamp;
    public int index;

    public MediaSourceContinuation(MediaSourceRepositoryImpl owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR sets the sign bit and keeps the low 31 bits. index and the other fields are not
        // touched before setSourceStatus is re-entered.
        this.signIterator |= Integer.MIN_VALUE;
        return this.owner.setSourceStatus(null, this);
    }
}
