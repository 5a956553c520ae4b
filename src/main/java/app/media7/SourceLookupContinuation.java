package app.media7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.emby.EmbyClient;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

/**
 * Holds the suspended state of fetchEmbyItems: the label plus the source repository and media
 * source kept across a suspension.
 */
public final class SourceLookupContinuation extends ContinuationImpl {
    public final RecommendationRepository owner;
    public int label;
    public EmbyClient sourceRepository;
    public MediaSourceEntity mediaSource;
    public Object result;

    public SourceLookupContinuation(RecommendationRepository recommendationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recommendationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks the re-entry into fetchEmbyItems below as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchEmbyItems(null, 0, this);
    }
}
