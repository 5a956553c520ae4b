/*
 * Holds a suspended fetchAllSeriesItems call between resumptions, with its fields keeping that
 * call's values and label its resume point; on resumption it stores the result and calls
 * fetchAllSeriesItems again with this object.
 */
package emby;

import java.util.ArrayList;

public final class EmbyListContinuation extends hj.c_2 {
    public Session owner;
    public String url;
    public final EmbyDetailRepository repository;
    public ArrayList list;
    public int index;
    public int count;
    public Object result;
    public int label;

    public EmbyListContinuation(EmbyDetailRepository repository, hj.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= 0x80000000;
        return repository.fetchAllSeriesItems(null, null, this);
    }
}
