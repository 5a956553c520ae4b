package app.media7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Holds the suspended state of selectLocalMedia: the label and the item list kept across a
 * suspension.
 */
public final class ItemsLookupContinuation extends ContinuationImpl {
    public final RecommendationRepository owner;
    public int label;
    public Object result;
    public List items;

    public ItemsLookupContinuation(RecommendationRepository recommendationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recommendationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectLocalMedia(null, 0, this);
    }
}
