/*
 * Runs the view-touching last step of an OMDb fetch on the renderer that started it. The object
 * captures the generation and media key from when the fetch began, along with the result, the
 * views and the TMDB values. create copies all of them onto a new instance for the given
 * continuation, and invoke runs that copy at once.
 */
package app.episodes;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import tmdb.RatingsResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Applies a fetched OMDb result to the ratings row. The result is dropped when the
 * generation or the media key has changed since the fetch started; otherwise it is
 * cached and the TMDB and OMDb badges are rendered again.
 */
public final class RatingsApplier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $generation;
    public final RatingsRenderer this$0;
    public final String $mediaKey;
    public final RatingsResult $result;
    public final LinearLayout $container;
    public final Context $context;
    public final Double $tmdbRating;
    public final Integer $tmdbTitleId;
    public final String $mediaKind;
    public final boolean $mediaSeries;

    public RatingsApplier(long generation, RatingsRenderer renderer, String mediaKey, RatingsResult result, LinearLayout container, Context context, Double tmdbRating, Integer tmdbTitleId, String mediaKind, boolean mediaSeries, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$generation = generation;
        this.this$0 = renderer;
        this.$mediaKey = mediaKey;
        this.$result = result;
        this.$container = container;
        this.$context = context;
        this.$tmdbRating = tmdbRating;
        this.$tmdbTitleId = tmdbTitleId;
        this.$mediaKind = mediaKind;
        this.$mediaSeries = mediaSeries;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the fresh copy synchronously with Unit as the resumed value; invokeSuspend has no
        // suspension point, so Unit is returned directly.
        RatingsApplier it = (RatingsApplier) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        it.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RatingsApplier(this.$generation, this.this$0, this.$mediaKey, this.$result, this.$container, this.$context, this.$tmdbRating, this.$tmdbTitleId, this.$mediaKind, this.$mediaSeries, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = Unit.INSTANCE;
        // Rethrows when the value handed in is a failure, before any view or cache is touched.
        kotlin.ResultKt.throwOnFailure(result);
        long generation = this.$generation;
        RatingsRenderer renderer = this.this$0;
        // Both checks are needed. A fetch that captured generation 3 before cancelPending raised
        // it to 4 fails the first check. A same-generation fetch for a media key that is no longer
        // the last displayed one fails the second.
        if (generation == renderer.generation && Intrinsics.areEqual(renderer.lastDisplayedKey, this.$mediaKey)) {
            // Only a result that passed both checks is cached, in the 30-minute cache under its
            // media key.
            this.this$0.omdbCache.put(this.$mediaKey, this.$result);
            // Clearing first, then adding TMDB before the OMDb badges, keeps the row order TMDB,
            // IMDb, Rotten Tomatoes, Metacritic, with no duplicates of badges drawn earlier by
            // displayRatings.
            this.$container.removeAllViews();
            this.this$0.addTmdbBadge(this.$context, this.$container, this.$tmdbRating);
            this.this$0.addRatingBadges(this.$context, this.$container, this.$result);
            RatingsRenderer.logSimklSkip(this.$tmdbTitleId, this.$mediaSeries, true);
            this.$container.setVisibility(View.VISIBLE);
            Timber.i("[RatingsOnline] OMDb applied imdb=%s rt=%s metacritic=%s badges=%d", this.$result.getImdbRating(), this.$result.getRtTomatometer(), this.$result.getMetacriticScore(), Integer.valueOf(this.$container.getChildCount()));
            return unit;
        }
        Timber.w("[RatingsOnline] stale response discarded key=%s current=%s", this.$mediaKey, this.this$0.lastDisplayedKey);
        return unit;
    }
}
