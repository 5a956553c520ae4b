/*
 * Holds the suspended state of FilesViewModel.resolveSource. It has fields for an EmbyApi, three
 * logging strings, an owner, a SourceLoad result, the int userCancelledWhileLoading and the
 * source. Resuming stores the result, sets the top bit of label, and calls resolveSource again
 * with four null arguments and this continuation.
 */
package app.files;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import emby.EmbyApi;
import sources.SourceLoad;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceResolveContinuation extends ContinuationImpl {
    public EmbyApi repository;
    public String logSourceId;
    public String logSourcePlatform;
    public String logSourceType;
    public String owner;
    public SourceLoad embyItemsResult;
    public int userCancelledWhileLoading;
    public Object result;
    public int label;
    public MediaSourceEntity source;
    public final FilesViewModel viewModel;

    public SourceResolveContinuation(FilesViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resolveSource(null, null, null, null, this);
    }
}
