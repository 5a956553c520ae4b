/*
 * Continuation bound to one HomeViewModel: when resumed it records the outcome and re-enters
 * HomeViewModel.updateRows$default on that owner, passing null and itself.
 */
package app.home2;

import java.util.List;

public final class HeroBackdropContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HomeHeroState pendingState;
    public int savedIndex;
    public int savedCount;
    public int savedFlags;
    public long startTime;
    public long endTime;
    public Object result;
    public int label;
    public List items;
    public gn.a_2 flow;
    public final HomeViewModel owner;

    public HeroBackdropContinuation(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.updateRows$default(this.owner, null, this);
    }
}
