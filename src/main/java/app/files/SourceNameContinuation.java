/*
 * Holds the suspended state of FilesViewModel.loadSourceName, with fields for a name and a
 * MediaSourceEntity. Resuming stores the result and calls loadSourceName again with null arguments
 * and this continuation.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceNameContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int label;
    public MediaSourceEntity source;
    public final FilesViewModel viewModel;

    public SourceNameContinuation(FilesViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return FilesViewModel.loadSourceName(this.viewModel, null, null, this);
    }
}
