/*
 * Holds the suspended state of FilesViewModel.scanSource, with a MediaSourceEntity field. Resuming
 * stores the result, sets the top bit of label, and calls scanSource again with three null
 * arguments and this continuation.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceScanContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MediaSourceEntity source;
    public final FilesViewModel viewModel;

    public SourceScanContinuation(FilesViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.scanSource(null, null, null, this);
    }
}
