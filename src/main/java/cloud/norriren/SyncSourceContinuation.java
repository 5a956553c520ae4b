/*
 * Holds the state of Pan123Resolver.resolveDirectoryContext across suspensions. Saved values
 * include a CloudDriveProvider, a MediaSourceEntity, a string, a list and a
 * Pan123DirectoryContext.
 */
package cloud.norriren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.subtitle.CloudDriveProvider;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;

public final class SyncSourceContinuation extends ContinuationImpl {
    public MediaSourceEntity L$1;
    public String L$2;
    public ArrayList L$3;
    public Pan123DirectoryContext L$4;
    public Object result;
    public int label;
    public CloudDriveProvider L$0;
    public final Pan123Resolver this$0;

    public SyncSourceContinuation(final Pan123Resolver owner, final Continuation completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption; the result of resolveDirectoryContext is
        // returned unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveDirectoryContext(null, null, null, null, null, this);
    }
}
