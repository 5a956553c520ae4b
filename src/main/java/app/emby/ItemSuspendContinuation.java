/*
 * Carries the saved state of EmbyDetailRepo.buildDetail across suspensions, including its client,
 * cache and loaded detail. On resumption, invokeSuspend stores the incoming value in result, sets
 * the sign bit of label and calls buildDetail again with this object and null arguments.
 */
package app.emby;

public final class ItemSuspendContinuation extends ij.c_2 {
    public String firstText;
    public EmbyClient client;
    public Integer number;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;
    public EmbySession cache;
    public EmbyItem detail;
    public final EmbyDetailRepo session;

    public ItemSuspendContinuation(EmbyDetailRepo embyDetailRepo, ij.c_2 continuation) {
        super(continuation);
        this.session = embyDetailRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EmbyDetailRepo.buildDetail(this.session, null, null, null, this);
    }
}
