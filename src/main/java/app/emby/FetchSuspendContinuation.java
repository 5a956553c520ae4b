/*
 * Keeps the suspended locals of EmbyDetailRepo.fetchAllSeriesItems between resumptions.
 * invokeSuspend stores the resume value in result, sets the sign bit of label and re-enters
 * fetchAllSeriesItems with this object as its continuation.
 */
package app.emby;

import java.util.ArrayList;

public final class FetchSuspendContinuation extends ij.c_2 {
    public ArrayList list;
    public int firstInt;
    public int secondInt;
    public Object result;
    public int label;
    public EmbySession cache;
    public String path;
    public final EmbyDetailRepo session;

    public FetchSuspendContinuation(EmbyDetailRepo embyDetailRepo, ij.c_2 continuation) {
        super(continuation);
        this.session = embyDetailRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.session.fetchAllSeriesItems(null, null, this);
    }
}
