/*
 * Applies an online ratings response to a badge container, but only when the response still
 * matches the owner's latest request generation and pending media key. A matching response is
 * stored in the owner's longBackoff map under its key. The container is then cleared, rebuilt with
 * a TMDB badge followed by the other rating badges, and made visible. A response that does not
 * match is logged and dropped without touching the views.
 */
package app.episodes;

import android.content.Context;
import android.widget.LinearLayout;

import app.coroutine2.SuspendLambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import logging.AppLog;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tmdb.model.Ratings;

public final class RatingsApplyCoroutine extends SuspendLambdaBase implements Function2 {
    /**
     * Request generation captured when this coroutine was created. It is compared with the owner's
     * current generation when the coroutine runs.
     */
    public final long generation;
    public final LinearLayout container;
    public final Context context;
    public final RatingsDisplay owner;
    public final Double rating;
    public final String label;
    public final String key;
    public final Ratings ratings;
    public final Integer votes;
    public final boolean showBadges;

    public RatingsApplyCoroutine(long j, RatingsDisplay ratingsDisplay, String str, Ratings ratings, LinearLayout linearLayout, Context context, Double d, Integer num, String str2, boolean z, Continuation continuation) {
        super(2, continuation);
        this.generation = j;
        this.owner = ratingsDisplay;
        this.key = str;
        this.ratings = ratings;
        this.container = linearLayout;
        this.context = context;
        this.rating = d;
        this.votes = num;
        this.label = str2;
        this.showBadges = z;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new RatingsApplyCoroutine(generation, owner, key, ratings, container, context, rating, votes, label, showBadges, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        return new RatingsApplyCoroutine(generation, owner, key, ratings, container, context, rating, votes, label, showBadges, continuation);
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long requested = this.generation;
        // Apply only if the response still belongs to the current request
        if (requested == this.owner.generation && Intrinsics.areEqual(this.owner.pendingMediaKey, this.key)) {
            this.owner.longBackoff.put(this.key, this.ratings);
            // Clearing first makes the new badges replace any shown before instead of adding to
            // them. The badge count logged below is the container's child count after the rebuild.
            this.container.removeAllViews();
            this.owner.addTmdbBadge(this.context, this.container, this.rating);
            this.owner.addRatingBadges(this.context, this.container, this.ratings);
            RatingsDisplay.logSimklSkipped(this.votes, this.showBadges, true);
            // 0 is View.VISIBLE.
            this.container.setVisibility(0);
            AppLog.logger.info("[RatingsOnline] OMDb applied imdb=%s rt=%s metacritic=%s badges=%d", this.ratings.getImdb(), this.ratings.getRottenTomatoes(), this.ratings.getMetacritic(), new Integer(this.container.getChildCount()));
        } else {
            AppLog.logger.warn("[RatingsOnline] stale response discarded key=%s current=%s", this.key, this.owner.pendingMediaKey);
        }
        return unit;
    }
}
