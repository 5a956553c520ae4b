/*
 * Carries the state of the static ProgressSyncRepository.collectLocalProgress between suspension
 * points. It includes an Iterator and a Collection, so a loop in that method can pause on one
 * element and carry on with the next.
 */
package app.progress;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectLocalProgressContinuation extends ContinuationImpl {
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public long J$5;
    public CloudProgressEntity L$0;
    public ProgressSyncIdentity L$1;
    public List L$2;
    public List L$3;
    public MediaEntity L$4;
    public Collection L$5;
    public Iterator L$6;
    public MediaEntity L$7;
    public MediaEntity L$8;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public CollectLocalProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, which the method checks before reusing this
        // object.
        this.label |= Integer.MIN_VALUE;
        // collectLocalProgress is static, so the repository travels as its explicit first
        // argument.
        return ProgressSyncRepository.collectLocalProgress(this.repository, 0L, null, 0L, this);
    }
}
