/*
 * Three suspendable blocks share one class, chosen by kind: kind 0 applies a cover image to a
 * DetailState, kind 1 fills in the rating rows, and kind 2 shows a detail view in a
 * LocalDetailsActivity. Each constructor stores its arguments in holder and the t_ fields, create
 * casts them back and builds a fresh instance for a new continuation, and invoke runs that copy's
 * invokeSuspend. Every kind first checks that its request id still matches the current request and
 * that the target is still live, and otherwise drops the result, so a late completion of an older
 * request does not overwrite newer content.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import app.home2.MediaKeys;
import app.trailer.TrailerItem;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DetailLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The DetailState for kinds 0 and 1; for kind 2, create sets it to the scope object passed in,
     * which invokeSuspend then reads.
     */
    public Object holder;
    public final long requestId;
    /**
     * These slots depend on kind: kind 0 holds the item id, cover URL and presenter, kind 1 the
     * trailer item, rating scores and presenter, and kind 2 the activity, view and callback.
     */
    public final Object t_first;
    public final Object t_second;
    public final Object t_third;
    public final int kind;

    public DetailLoadCoroutine(DetailState state, String itemId, long requestId, String coverUrl, DetailPresenter presenter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.holder = state;
        this.t_first = itemId;
        this.requestId = requestId;
        this.t_second = coverUrl;
        this.t_third = presenter;
    }

    public DetailLoadCoroutine(DetailState state, TrailerItem trailerItem, long requestId, DetailPresenter presenter, RatingScores ratingScores, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.holder = state;
        this.t_first = trailerItem;
        this.requestId = requestId;
        this.t_third = presenter;
        this.t_second = ratingScores;
    }

    /**
     * Kind 2 leaves holder unset here; create fills it with the scope.
     */
    public DetailLoadCoroutine(long requestId, LocalDetailsActivity activity, View view, tj.a_2 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.requestId = requestId;
        this.t_first = activity;
        this.t_second = view;
        this.t_third = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                DetailState state = (DetailState) this.holder;
                String itemId = (String) this.t_first;
                String coverUrl = (String) this.t_second;
                DetailPresenter presenter = (DetailPresenter) this.t_third;
                return new DetailLoadCoroutine(state, itemId, this.requestId, coverUrl, presenter, continuation);
            }
            case 1: {
                DetailState state = (DetailState) this.holder;
                TrailerItem trailerItem = (TrailerItem) this.t_first;
                DetailPresenter presenter = (DetailPresenter) this.t_third;
                RatingScores ratingScores = (RatingScores) this.t_second;
                return new DetailLoadCoroutine(state, trailerItem, this.requestId, presenter, ratingScores, continuation);
            }
            default: {
                LocalDetailsActivity activity = (LocalDetailsActivity) this.t_first;
                View view = (View) this.t_second;
                tj.a_2 callback = (tj.a_2) this.t_third;
                DetailLoadCoroutine coroutine = new DetailLoadCoroutine(this.requestId, activity, view, callback, continuation);
                // Only kind 2 keeps the scope object, because its invokeSuspend passes it to
                // vm.g0_2.d.
                coroutine.holder = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // Kinds 0 and 1 ignore invokeSuspend's result and return y0_2.a, while kind 2 returns
        // whatever invokeSuspend returns.
        if (i != 2) {
            DetailLoadCoroutine coroutine = (DetailLoadCoroutine) create(scope, continuation);
            y0_2 unit = y0_2.a;
            coroutine.invokeSuspend(unit);
            return unit;
        }
        return ((DetailLoadCoroutine) create(scope, continuation)).invokeSuspend(y0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        y0_2 unit = y0_2.a;
        switch (i) {
            case 0: {
                String coverUrl = (String) this.t_second;
                x6.c_2.j0(obj);
                DetailState state = (DetailState) this.holder;
                ImageView imageView = state.poster;
                String itemId = (String) this.t_first;
                // Only apply the result if the holder still shows the same request.
                if (Intrinsics.areEqual(state.itemId, itemId) && state.requestToken == this.requestId && state.active) {
                    // A null or rejected URL clears the poster, removes it from layout and shows
                    // the placeholder, so no earlier image is left in the poster.
                    if (coverUrl != null && !kotlin.text.t_2.X0(coverUrl)) {
                        ((DetailPresenter) this.t_third).applyCoverImage(state, itemId, coverUrl);
                    } else {
                        imageView.setImageDrawable(null);
                        imageView.setVisibility(8);
                        state.placeholder.setVisibility(0);
                    }
                }
                return unit;
            }
            case 1: {
                x6.c_2.j0(obj);
                DetailState state2 = (DetailState) this.holder;
                View countRow = state2.countRow;
                View percentRow = state2.percentRow;
                View secondScoreRow = state2.secondScoreRow;
                View firstScoreRow = state2.firstScoreRow;
                // The item is matched through MediaKeys.identityKey of the trailer item, not a
                // plain id string as in kind 0.
                if (Intrinsics.areEqual(state2.itemId, MediaKeys.identityKey((TrailerItem) this.t_first)) && state2.requestToken == this.requestId && state2.active) {
                    RatingScores ratingScores = (RatingScores) this.t_second;
                    Float firstScore = ratingScores.firstScore;
                    Integer count = ratingScores.count;
                    Integer percent = ratingScores.percent;
                    Float secondScore = ratingScores.secondScore;
                    // The first branch sets this to true or false, and the later branches only
                    // ever set it to true. For example, with only count present, three rows become
                    // GONE (8) and the container stays visible.
                    boolean anyShown;
                    if (firstScore != null) {
                        firstScoreRow.setVisibility(0);
                        // One decimal place, so 8.46f shows as 8.5, with the decimal separator of
                        // the default locale.
                        state2.firstScoreText.setText(String.format("%.1f", Arrays.copyOf(new Object[]{firstScore}, 1)));
                        anyShown = true;
                    }
                    else
                    {
                        firstScoreRow.setVisibility(8);
                        anyShown = false;
                    }
                    if (secondScore != null) {
                        secondScoreRow.setVisibility(0);
                        state2.secondScoreText.setText(String.format("%.1f", Arrays.copyOf(new Object[]{secondScore}, 1)));
                        anyShown = true;
                    }
                    else
                    {
                        secondScoreRow.setVisibility(8);
                    }
                    if (percent != null) {
                        percentRow.setVisibility(0);
                        // The Integer is turned into text and a percent sign is added, so 87 shows
                        // as 87%.
                        state2.percentText.setText(percent + "%");
                        anyShown = true;
                    }
                    else
                    {
                        percentRow.setVisibility(8);
                    }
                    if (count != null) {
                        countRow.setVisibility(0);
                        state2.countText.setText(count.toString());
                        anyShown = true;
                    }
                    else
                    {
                        countRow.setVisibility(8);
                    }
                    // The whole container is hidden only when all four values are null.
                    state2.ratingsContainer.setVisibility(anyShown ? 0 : 8);
                }
                return unit;
            }
            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.holder;
                x6.c_2.j0(obj);
                vm.g0_2.d(scope);
                LocalDetailsActivity activity = (LocalDetailsActivity) this.t_first;
                // A newer detail request replaces this one; stale results are dropped.
                if (this.requestId == activity.currentDetailRequestId && !activity.isDestroyed()) {
                    // The view is shown under the name "detail_" plus the request id, for example
                    // detail_12 for request 12.
                    LocalDetailsActivity.showDetail(activity, (View) this.t_second, "detail_" + this.requestId, (tj.a_2) this.t_third);
                } else {
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    Object[] args = new Object[2];
                    args[0] = Long.valueOf(this.requestId);
                    long current = activity.currentDetailRequestId;
                    args[1] = Long.valueOf(current);
                    // For a stale request or a destroyed activity, only this warning is logged,
                    // and the callback is not passed on or called.
                    logger.w("[DetailLoad] discarded stale request=%d current=%d", args);
                }
                return unit;
            }
        }
    }
}
