/*
 * Holds a suspended buildMediaDetail call between resumptions, with its fields keeping that call's
 * values and label its resume point. On resumption it stores the result and calls buildMediaDetail
 * again with the same repository and this object, passing null for its three other arguments.
 */
package emby;

public final class EmbyRepoContinuation extends hj.c_2 {
    public EmbyApi client;
    public String userId;
    public EmbyItem item;
    public Session owner;
    public Object result;
    public final EmbyDetailRepository repository;
    public String url;
    public String token;
    public Integer limit;
    public String name;
    public boolean finished;
    public boolean hasMore;
    public int label;

    public EmbyRepoContinuation(EmbyDetailRepository repository, hj.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= 0x80000000;
        return EmbyDetailRepository.buildMediaDetail(this.repository, null, null, null, this);
    }
}
