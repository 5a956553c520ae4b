/*
 * Stores the state of ProgressSyncRepository.fetchRemoteProgress across suspensions: the time
 * window, request parameters, response, items, cursor, page number, timing values and device name.
 * invokeSuspend records the resumed value, flags label and calls fetchRemoteProgress again.
 */
package app.progress.sync;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import retrofit2.Response;

public final class RemoteFetchContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public long untilMs;
    public int label;
    public LinkedHashMap params;
    public long startedAt;
    public long elapsedMs;
    public Object result;
    public long lastModified;
    public Response response;
    public List items;
    public String cursor;
    public long sinceMs;
    public int page;
    public String deviceName;

    public RemoteFetchContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Here the continuation goes third, ahead of a trailing null, not last as in the sibling
        // continuations.
        return this.repository.fetchRemoteProgress(0, 0L, this, null);
    }
}
