/*
 * Caches the hero row's child views, each looked up once by id. Alongside them it keeps the
 * mutable per-bind state that HomeHeroPresenter and FocusAnimationTask read and write: coroutine
 * jobs, coil disposables, the current request id, readiness flags and the running fade animator.
 * FocusAnimationTask binds and fades only while requestId matches the id it captured and isReady
 * is true, so these two fields gate deferred work. Every view field is final, and the state fields
 * start as null, 0 or false.
 */
package app.cards;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.garretec.tv.R;
import app.di.factories.HeroItem;
import app.items.UnifiedItem;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class HeroViewHolder extends Presenter.ViewHolder {
    /**
     * The row's root (hero_container), whose alpha HomeHeroPresenter fades with the overlay views.
     */
    public final FrameLayout heroContainer;
    public final FrameLayout heroLogoContainer;
    public final ImageView heroLogo;
    public final TextView heroTitle;
    public final TextView heroMeta;
    /**
     * Kept as a plain View, so any view type may carry the btn_enter id.
     */
    public final View enterButton;
    public final TextView heroOverview;
    public final LinearLayout contentLayout;
    /**
     * Four layout and text pairs follow, one per rating source, matching the four scores
     * RatingsData carries.
     */
    public final LinearLayout ratingsLayout;
    public final LinearLayout tmdbRatingLayout;
    public final TextView tmdbRatingText;
    public final LinearLayout imdbRatingLayout;
    public final TextView imdbRatingText;
    public final LinearLayout rtRatingLayout;
    public final TextView rtRatingText;
    public final LinearLayout metacriticRatingLayout;
    public final TextView metacriticRatingText;
    /**
     * Coroutine Job handles, null until assigned; holding them allows pending work to be
     * cancelled.
     */
    public Job logoImage;
    public Job backdropImage;
    public Job heroImage;
    public Job posterImage;
    /**
     * coil Disposable handles, null until assigned.
     */
    public coil3.request.Disposable titleTransition;
    public coil3.request.Disposable overviewTransition;
    /**
     * FocusAnimationTask compares this with the id it captured, and any change turns earlier tasks
     * into no-ops. It should therefore change on each new bind.
     */
    public long requestId;
    public HeroItem item;
    public UnifiedItem imageCallback;
    /**
     * Must be true, together with a matching requestId, before FocusAnimationTask binds info and
     * fades in.
     */
    public boolean isReady;
    /**
     * Holds the animator that FocusAnimationTask gets from animateAlpha, so later code can reach
     * the fade in progress.
     */
    public ValueAnimator fadeAnimator;
    /**
     * Starts false and is separate from isReady, which is the flag FocusAnimationTask checks.
     */
    public boolean isBound;
    public String lastTitle;
    /**
     * HomeHeroPresenter's episode overview lookup, cancelled on unbind; and the logo image it
     * last showed.
     */
    public Job overviewJob;
    public coil3.Image lastLogo;

    /**
     * Each lookup is checked through Intrinsics, so a layout lacking any of these ids throws here
     * naming findViewById(...). Each cast also requires the matching view type, or it throws
     * ClassCastException.
     */
    public HeroViewHolder(View view) {
        super(view);
        View containerView = view.findViewById(R.id.hero_container);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        FrameLayout container = (FrameLayout) containerView;
        this.heroContainer = container;
        View logoContainerView = view.findViewById(R.id.hero_logo_container);
        Intrinsics.checkNotNullExpressionValue(logoContainerView, "findViewById(...)");
        this.heroLogoContainer = (FrameLayout) logoContainerView;
        View logoView = view.findViewById(R.id.hero_logo);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(...)");
        this.heroLogo = (ImageView) logoView;
        View titleView = view.findViewById(R.id.hero_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.heroTitle = (TextView) titleView;
        View metaView = view.findViewById(R.id.hero_meta);
        Intrinsics.checkNotNullExpressionValue(metaView, "findViewById(...)");
        this.heroMeta = (TextView) metaView;
        View enterView = view.findViewById(R.id.btn_enter);
        Intrinsics.checkNotNullExpressionValue(enterView, "findViewById(...)");
        this.enterButton = enterView;
        View overviewView = view.findViewById(R.id.hero_overview);
        Intrinsics.checkNotNullExpressionValue(overviewView, "findViewById(...)");
        this.heroOverview = (TextView) overviewView;
        View contentView = view.findViewById(R.id.hero_content_layout);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        this.contentLayout = (LinearLayout) contentView;
        View ratingsView = view.findViewById(R.id.hero_ratings_layout);
        Intrinsics.checkNotNullExpressionValue(ratingsView, "findViewById(...)");
        this.ratingsLayout = (LinearLayout) ratingsView;
        View tmdbView = view.findViewById(R.id.rating_tmdb);
        Intrinsics.checkNotNullExpressionValue(tmdbView, "findViewById(...)");
        this.tmdbRatingLayout = (LinearLayout) tmdbView;
        View tmdbTextView = view.findViewById(R.id.rating_tmdb_text);
        Intrinsics.checkNotNullExpressionValue(tmdbTextView, "findViewById(...)");
        this.tmdbRatingText = (TextView) tmdbTextView;
        View imdbView = view.findViewById(R.id.rating_imdb);
        Intrinsics.checkNotNullExpressionValue(imdbView, "findViewById(...)");
        this.imdbRatingLayout = (LinearLayout) imdbView;
        View imdbTextView = view.findViewById(R.id.rating_imdb_text);
        Intrinsics.checkNotNullExpressionValue(imdbTextView, "findViewById(...)");
        this.imdbRatingText = (TextView) imdbTextView;
        View rtView = view.findViewById(R.id.rating_rt);
        Intrinsics.checkNotNullExpressionValue(rtView, "findViewById(...)");
        this.rtRatingLayout = (LinearLayout) rtView;
        View rtTextView = view.findViewById(R.id.rating_rt_text);
        Intrinsics.checkNotNullExpressionValue(rtTextView, "findViewById(...)");
        this.rtRatingText = (TextView) rtTextView;
        View metacriticView = view.findViewById(R.id.rating_meta);
        Intrinsics.checkNotNullExpressionValue(metacriticView, "findViewById(...)");
        this.metacriticRatingLayout = (LinearLayout) metacriticView;
        View metacriticTextView = view.findViewById(R.id.rating_meta_text);
        Intrinsics.checkNotNullExpressionValue(metacriticTextView, "findViewById(...)");
        this.metacriticRatingText = (TextView) metacriticTextView;
    }
}
