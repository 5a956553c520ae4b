/*
 * Holds the suspended state of EmbyDetailRepo.loadSeriesEpisodes; invokeSuspend stores the result,
 * sets the label's top bit and calls that method again with this object.
 */
package app.emby;

public final class EmbyLibraryContinuation extends ij.c_2 {
    public String L$2;
    public EmbyClient L$3;
    public EmbyItem L$4;
    public long J$0;
    public Object result;
    public int label;
    public EmbyDetailState L$0;
    public String L$1;
    public final EmbyDetailRepo this$0;

    public EmbyLibraryContinuation(EmbyDetailRepo repository, ij.c_2 completion) {
        super(completion);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return EmbyDetailRepo.loadSeriesEpisodes(this$0, null, null, this);
    }
}
