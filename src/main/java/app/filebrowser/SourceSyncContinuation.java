/*
 * Continuation used by an instance loader of FileBrowserViewModel. It carries fields for a token,
 * name, URL, title, sort selection, page, source entity and client alongside the result. On
 * resume, it stores the result, sets the flag bit and calls the loader again with four null
 * arguments and itself.
 */
package app.filebrowser;

import app.emby.EmbyClient;
import sorting.MediaSortSelection;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class SourceSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public String token;
    public String name;
    public String url;
    public String title;
    public MediaSortSelection query;
    public int page;
    public Object result;
    public int suspendFlags;
    public MediaSourceEntity source;
    public EmbyClient client;
    public final FileBrowserViewModel owner;

    public SourceSyncContinuation(FileBrowserViewModel fileBrowserViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = fileBrowserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the state machine.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadEmbyChildren(null, null, null, null, this);
    }
}
