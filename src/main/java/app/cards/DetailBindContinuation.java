/*
 * One coroutine body with three bind jobs, chosen by mode and fixed by the constructor used: a
 * hero logo, hero rating rows, or a detail screen's content. The four Object fields are reused
 * with a different meaning per mode. invoke runs create, which copies the fields into a fresh
 * instance, and then invokeSuspend, which does the UI work. Every mode first checks that its
 * request is still current, and a stale result is dropped without touching the views.
 */
package app.cards;

import kotlin.Unit;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.diagnostics2.PerfLifecycleTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.home2.MediaKeys;
import app.items.TrailerItem;
import timber.log.Timber;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.coroutines.Continuation;

import app.util2.AppUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import input.BoolHashHelper;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import async.ScopeActiveKt;

public final class DetailBindContinuation extends SuspendLambda implements Function2 {
    // 0 binds the hero logo, 1 binds the hero ratings, 2 binds the detail content
    public final int mode;
    /**
     * The request this work was launched for. It is compared with the current request id on the
     * holder or activity.
     */
    public final long requestId;
    /**
     * Mode 0 stores the item key String, mode 1 the TrailerItem, and mode 2 the
     * LocalDetailsActivity.
     */
    public final Object subject;
    /**
     * Mode 0 stores the logo url, mode 1 the HeroRatings, and mode 2 the content View.
     */
    public final Object payload;
    /**
     * Modes 0 and 1 store the HomeHeroPresenter. Mode 2 stores the Function0 handed to
     * restoreScrollFocus.
     */
    public final Object handler;
    /**
     * Modes 0 and 1 store the HeroViewHolder. Mode 2 stores the coroutine scope, which is assigned
     * in create.
     */
    public Object target;

    /**
     * Detail-content constructor (mode 2). It leaves target unset until create supplies the scope.
     */
    public DetailBindContinuation(long requestId, LocalDetailsActivity activity, View contentArea, Function0 onReady, Continuation continuation) {
        super(2, continuation);
        this.mode = 2;
        this.requestId = requestId;
        this.subject = activity;
        this.payload = contentArea;
        this.handler = onReady;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailBindContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch rebuilds an instance through the constructor of the same mode, so the copy
        // keeps mode, requestId and all payload fields.
        switch (mode) {
            case 0:
                return new DetailBindContinuation(
                    (HeroViewHolder) this.target,
                    (String) this.subject,
                    this.requestId,
                    (String) this.payload,
                    (HomeHeroPresenter) this.handler,
                    continuation);
            case 1:
                return new DetailBindContinuation(
                    (HeroViewHolder) this.target,
                    (TrailerItem) this.subject,
                    this.requestId,
                    (HomeHeroPresenter) this.handler,
                    (HeroRatings) this.payload,
                    continuation);
            default: {
                DetailBindContinuation detailBindContinuation = new DetailBindContinuation(
                    this.requestId,
                    (LocalDetailsActivity) this.subject,
                    (View) this.payload,
                    (Function0) this.handler,
                    continuation);
                // Only mode 2 keeps the receiver scope. invokeSuspend passes it to
                // ScopeActiveKt.ensureActive before binding.
                detailBindContinuation.target = obj;
                return detailBindContinuation;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (mode) {
            case 0: {
                String logoUrl = (String) payload;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                HeroViewHolder holder = (HeroViewHolder) target;
                ImageView logoView = holder.logoView;
                String itemKey = (String) subject;
                // The logo is applied only if the holder still shows this item key, still carries
                // this requestId and is ready. For example, work launched for request 7 does
                // nothing once the holder has moved to request 8.
                if (Intrinsics.areEqual(holder.lastTitle, itemKey) && holder.requestId == requestId && holder.isReady) {
                    // A missing or blank logo url falls back to the text title. The logo view is
                    // cleared and set to GONE so it takes no space.
                    if (logoUrl != null && !StringsKt.isBlank(logoUrl)) {
                        ((HomeHeroPresenter) handler).bindLogo(holder, itemKey, logoUrl);
                    } else {
                        logoView.setImageDrawable(null);
                        logoView.setVisibility(View.GONE);
                        holder.titleView.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                HeroViewHolder holder = (HeroViewHolder) target;
                View plainScoreRow = holder.plainScoreRow;
                View percentScoreRow = holder.percentScoreRow;
                View secondaryRatingRow = holder.secondaryRatingRow;
                View averageRatingRow = holder.averageRatingRow;
                // Same guard as the logo path, with the key derived from the item by
                // MediaKeys.identityKey.
                if (Intrinsics.areEqual(holder.lastTitle, MediaKeys.identityKey((TrailerItem) subject)) && holder.requestId == requestId && holder.isReady) {
                    // Each of the four rows is shown or hidden on its own, and anyShown records
                    // whether at least one row is visible.
                    HeroRatings ratings = (HeroRatings) payload;
                    Float averageRating = ratings.averageRating;
                    Integer plainScore = ratings.plainScore;
                    Integer percentScore = ratings.percentScore;
                    Float secondaryRating = ratings.secondaryRating;
                    boolean anyShown = false;
                    if (averageRating != null) {
                        averageRatingRow.setVisibility(View.VISIBLE);
                        // "%.1f" uses the default locale, so 7.46 becomes "7.5", or "7,5" where
                        // the comma is the decimal separator.
                        holder.averageRatingText.setText(String.format("%.1f", averageRating));
                        anyShown = true;
                    } else {
                        averageRatingRow.setVisibility(View.GONE);
                    }
                    if (secondaryRating != null) {
                        secondaryRatingRow.setVisibility(View.VISIBLE);
                        holder.secondaryRatingText.setText(String.format("%.1f", secondaryRating));
                        anyShown = true;
                    } else {
                        secondaryRatingRow.setVisibility(View.GONE);
                    }
                    if (percentScore != null) {
                        percentScoreRow.setVisibility(View.VISIBLE);
                        // An integer score is shown with a percent sign, for example 85 becomes
                        // "85%".
                        holder.percentScoreText.setText(percentScore + "%");
                        anyShown = true;
                    } else {
                        percentScoreRow.setVisibility(View.GONE);
                    }
                    if (plainScore != null) {
                        plainScoreRow.setVisibility(View.VISIBLE);
                        holder.plainScoreText.setText(plainScore.toString());
                        anyShown = true;
                    } else {
                        plainScoreRow.setVisibility(View.GONE);
                    }
                    // When all four values are null the whole ratings block is hidden, so no empty
                    // container is left on screen.
                    holder.ratingsLayout.setVisibility(anyShown ? View.VISIBLE : View.GONE);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) target;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                ScopeActiveKt.ensureActive(scope);
                LocalDetailsActivity activity = (LocalDetailsActivity) subject;
                // The content is bound only while the request is still the activity's latest and
                // the activity is not destroyed. Otherwise both ids are logged and nothing is
                // bound.
                if (requestId == activity.detailRequestId && !activity.isDestroyed()) {
                    // The start time is taken before restoreScrollFocus, so the logged detail_bind
                    // timing covers that call.
                    long j = SystemClock.uptimeMillis();
                    LocalDetailsActivity.restoreScrollFocus((View) payload, BoolHashHelper.makeKey(requestId, "detail_"), (Function0) handler);
                    PerfLifecycleTracker.logTiming(j, "detail_bind", BoolHashHelper.makeKey(requestId, "request="));
                } else {
                    Timber.w("[DetailLoad] discarded stale request=%d current=%d", new Long(requestId), new Long(activity.detailRequestId));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Logo constructor (mode 0). The holder goes straight into target, and create copies it from
     * there.
     */
    public DetailBindContinuation(HeroViewHolder holder, String itemKey, long requestId, String logoUrl, HomeHeroPresenter presenter, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.target = holder;
        this.subject = itemKey;
        this.requestId = requestId;
        this.payload = logoUrl;
        this.handler = presenter;
    }

    /**
     * Ratings constructor (mode 1). Here the presenter comes before the payload in the argument
     * order, unlike the mode 0 constructor.
     */
    public DetailBindContinuation(HeroViewHolder holder, TrailerItem item, long requestId, HomeHeroPresenter presenter, HeroRatings ratings, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.target = holder;
        this.subject = item;
        this.requestId = requestId;
        this.handler = presenter;
        this.payload = ratings;
    }
}
