package app.cards;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.w1_2;

import com.garretec.tv.R;
import home.ModelRef;
import app.items.TrailerItem;
import vj.Intrinsics;
import wm.j2_2;

/**
 * Holds the hero row's child views, looked up once per holder so binding does not search the tree
 * again.
 */
public final class HeroViewHolder extends w1_2 {
    public final FrameLayout heroLogoContainer;
    public final ImageView heroLogo;
    public final TextView heroTitle;
    public final TextView heroMeta;
    public final View enterButton;
    public final TextView heroOverview;
    public final LinearLayout contentLayout;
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
     * The mutable fields below start at Java defaults (null references, requestId 0, false flags)
     * until something sets them.
     */
    public j2_2 logoImage;
    public j2_2 backdropImage;
    public j2_2 heroImage;
    public j2_2 posterImage;
    public f8.c_2 titleTransition;
    public f8.c_2 overviewTransition;
    /**
     * FocusAnimationTask compares this with the id it captured. A task whose id no longer matches
     * does nothing.
     */
    public long requestId;
    public ModelRef item;
    public TrailerItem imageCallback;
    /**
     * Must be true, together with a matching requestId, before FocusAnimationTask binds info or
     * fades in.
     */
    public boolean isReady;
    /**
     * FocusAnimationTask stores the fade it starts here.
     */
    public ValueAnimator fadeAnimator;
    public boolean isBound;
    public String lastTitle;

    public HeroViewHolder(View view) {
        super(view);
        // Each lookup is cast to a fixed view type, so the layout must give each id that type, or
        // construction throws ClassCastException.
        View containerView = view.findViewById(R.id.hero_container);
        Intrinsics.e("findViewById(...)", containerView);
        FrameLayout container = (FrameLayout) containerView;
        View logoContainerView = view.findViewById(R.id.hero_logo_container);
        Intrinsics.e("findViewById(...)", logoContainerView);
        this.heroLogoContainer = (FrameLayout) logoContainerView;
        View logoView = view.findViewById(R.id.hero_logo);
        Intrinsics.e("findViewById(...)", logoView);
        this.heroLogo = (ImageView) logoView;
        View titleView = view.findViewById(R.id.hero_title);
        Intrinsics.e("findViewById(...)", titleView);
        this.heroTitle = (TextView) titleView;
        View metaView = view.findViewById(R.id.hero_meta);
        Intrinsics.e("findViewById(...)", metaView);
        this.heroMeta = (TextView) metaView;
        View enterView = view.findViewById(R.id.btn_enter);
        Intrinsics.e("findViewById(...)", enterView);
        this.enterButton = enterView;
        View overviewView = view.findViewById(R.id.hero_overview);
        Intrinsics.e("findViewById(...)", overviewView);
        this.heroOverview = (TextView) overviewView;
        View contentView = view.findViewById(R.id.hero_content_layout);
        Intrinsics.e("findViewById(...)", contentView);
        this.contentLayout = (LinearLayout) contentView;
        View ratingsView = view.findViewById(R.id.hero_ratings_layout);
        Intrinsics.e("findViewById(...)", ratingsView);
        this.ratingsLayout = (LinearLayout) ratingsView;
        View tmdbView = view.findViewById(R.id.rating_tmdb);
        Intrinsics.e("findViewById(...)", tmdbView);
        this.tmdbRatingLayout = (LinearLayout) tmdbView;
        View tmdbTextView = view.findViewById(R.id.rating_tmdb_text);
        Intrinsics.e("findViewById(...)", tmdbTextView);
        this.tmdbRatingText = (TextView) tmdbTextView;
        View imdbView = view.findViewById(R.id.rating_imdb);
        Intrinsics.e("findViewById(...)", imdbView);
        this.imdbRatingLayout = (LinearLayout) imdbView;
        View imdbTextView = view.findViewById(R.id.rating_imdb_text);
        Intrinsics.e("findViewById(...)", imdbTextView);
        this.imdbRatingText = (TextView) imdbTextView;
        View rtView = view.findViewById(R.id.rating_rt);
        Intrinsics.e("findViewById(...)", rtView);
        this.rtRatingLayout = (LinearLayout) rtView;
        View rtTextView = view.findViewById(R.id.rating_rt_text);
        Intrinsics.e("findViewById(...)", rtTextView);
        this.rtRatingText = (TextView) rtTextView;
        View metacriticView = view.findViewById(R.id.rating_meta);
        Intrinsics.e("findViewById(...)", metacriticView);
        this.metacriticRatingLayout = (LinearLayout) metacriticView;
        View metacriticTextView = view.findViewById(R.id.rating_meta_text);
        Intrinsics.e("findViewById(...)", metacriticTextView);
        this.metacriticRatingText = (TextView) metacriticTextView;
    }
}
