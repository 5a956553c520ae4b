/*
 * Builds and binds three kinds of 320dp-wide landscape card, picked once by the viewType given to
 * the constructor. Type 0 is a ranked discover card over a movie result, type 1 is a library tile
 * with a title under its image, and any other value is a recommendation backdrop with an optional
 * logo. onCreateViewHolder builds each view tree in code and attaches a focus listener.
 * onBindViewHolder fills the matching holder and skips items or holders of the wrong class.
 * onUnbindViewHolder clears text and images, and for type 0 it also resets scale, ring and
 * elevation, so a recycled card starts clean.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.garretec.tv.R;
import com.garretec.tv.ui.AsyncImageView;

import kotlin.math.MathKt;
import app.items.LocalItem;
import app.items.RemoteItem;
import app.items.SeriesItem;
import app.items.UnifiedItem;
import timber.log.Timber;
import app.media5.ViewUtils;
import app.home2.EmbyLibraryRowItem;
import app.tv.layout.CardSpec;
import app.tv.layout.FocusAware;
import app.tv.layout.FocusRingView;
import app.tv.layout.TvFocusVisuals;
import kotlin.text.StringsKt;
import tmdb.TmdbMovieResult;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Mixed discover / Emby / recommendation card rows.
 */
public final class MixedCardPresenter extends Presenter implements FocusAware {
    /**
     * Fixed at construction. Every method tests it against 0, then 1, then treats anything else
     * alike, so 2, 5 and -1 all build the recommendation card.
     */
    public final int viewType;

    public MixedCardPresenter(int type) {
        super();
        this.viewType = type;
    }

    /**
     * Multiplies dp by the display density and rounds to the nearest pixel. For example, 320dp at
     * density 1.5 gives 480px, and 8dp at 1.5 gives 12px.
     */
    public static int dpToPx(Context ctx, int dp) {
        return MathKt.roundToInt(dp * ctx.getResources().getDisplayMetrics().density);
    }

    /**
     * All three branches report 320, which is the image width used by every layout in
     * onCreateViewHolder, not the padded type 0 card width.
     */
    @Override
    public final int getCardWidth() {
        int type = this.viewType;
        if (type == 0) {
            return 320;
        }
        if (type == 1) {
            return 320;
        }
        return 320;
    }

    /**
     * Only type 0 reports 8, the same dp padding its card wraps around the image; the library and
     * recommendation types return 0.
     */
    @Override
    public final int getCardSpacing() {
        int type = this.viewType;
        if (type == 0) {
            return 8;
        }
        if (type == 1) {
            return 0;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        UnifiedItem trailerItem;
        String poster;
        int type = this.viewType;
        // The discover branch needs both a DiscoverCard item and a RankedCardViewHolder; if either
        // is the wrong class, the call does nothing.
        if (type == 0) {
            DiscoverCard discoverCard = item instanceof DiscoverCard ? (DiscoverCard) item : null;
            if (discoverCard != null) {
                RankedCardViewHolder rankedCardViewHolder = viewHolder instanceof RankedCardViewHolder ? (RankedCardViewHolder) viewHolder : null;
                if (rankedCardViewHolder != null) {
                    TmdbMovieResult movie = discoverCard.getItem();
                    int rank = discoverCard.getRank();
                    // Ranks 1 through 10 show the badge, styled by CardSpec.applyHeroStyle with
                    // the rank. A rank of 0, a negative rank or a rank of 11 and up hides it, so
                    // rank 11 shows only the title.
                    if (rank >= 1 && rank < 11) {
                        rankedCardViewHolder.getRank().setVisibility(View.VISIBLE);
                        rankedCardViewHolder.getRank().setText(String.valueOf(rank));
                        CardSpec.applyHeroStyle(rankedCardViewHolder.getRank(), rank);
                    } else {
                        rankedCardViewHolder.getRank().setVisibility(View.GONE);
                    }
                    rankedCardViewHolder.title.setText(movie.getDisplayTitle());
                    // The backdrop is preferred, and a null or blank backdrop falls back to the
                    // poster path. If both are null or blank, imagePath stays null.
                    String imagePath = movie.getBackdropPath();
                    if (imagePath == null || StringsKt.isBlank(imagePath)) {
                        imagePath = null;
                    }
                    if (imagePath == null) {
                        String posterPath = movie.getPosterPath();
                        if (posterPath == null || StringsKt.isBlank(posterPath)) {
                            posterPath = null;
                        }
                        imagePath = posterPath;
                    }
                    // The base is joined only to a non-null path, so a card with no usable image
                    // hands bindDiscoverImage a null url together with the landscape TV tile
                    // drawable.
                    String imageUrl = imagePath != null ? "https://img.media.example/t/p/w780".concat(imagePath) : null;
                    // The target size is the wrapper's layout size minus its padding. At density 1
                    // the wrapper is 336x196px with 8px padding on each side, giving 336-8-8=320
                    // by 196-8-8=180px, the image area.
                    rankedCardViewHolder.image.bindDiscoverImage(imageUrl, rankedCardViewHolder.view.getContext().getDrawable(R.drawable.tile_land_tv), (rankedCardViewHolder.getImageWrapper().getLayoutParams().width - rankedCardViewHolder.getImageWrapper().getPaddingLeft()) - rankedCardViewHolder.getImageWrapper().getPaddingRight(), (rankedCardViewHolder.getImageWrapper().getLayoutParams().height - rankedCardViewHolder.getImageWrapper().getPaddingTop()) - rankedCardViewHolder.getImageWrapper().getPaddingBottom());
                    // The two flags record whether a usable backdrop existed, and whether the
                    // poster fallback was taken, which happens only when the backdrop is missing
                    // and the poster is present.
                    Timber.d("[DiscoverTV][L2] landscape bind id=%d type=%s title=%s rank=%d backdrop=%s posterFallback=%s", movie.getId(), discoverCard.isTv() ? "tv" : "movie", movie.getDisplayTitle(), Integer.valueOf(rank), Boolean.valueOf(!(movie.getBackdropPath() == null || StringsKt.isBlank(movie.getBackdropPath()))), Boolean.valueOf((movie.getBackdropPath() == null || StringsKt.isBlank(movie.getBackdropPath())) && !(movie.getPosterPath() == null || StringsKt.isBlank(movie.getPosterPath()))));
                }
            }
        } else if (type == 1) {
            EmbyLibraryRowItem embyLibraryRowItem = item instanceof EmbyLibraryRowItem ? (EmbyLibraryRowItem) item : null;
            // The library branch binds only a library row item into an ImageTitleCardHolder; any
            // other pairing is skipped without touching the holder.
            if (embyLibraryRowItem != null && (viewHolder instanceof ImageTitleCardHolder)) {
                ImageTitleCardHolder imageTitleCardHolder = (ImageTitleCardHolder) viewHolder;
                imageTitleCardHolder.title.setText(embyLibraryRowItem.title);
                Timber.d("[Home][EmbyLibrary] Bind library card sourceId=" + embyLibraryRowItem.sourceId + " categoryId=" + embyLibraryRowItem.categoryId + " title=" + embyLibraryRowItem.title + " image=" + embyLibraryRowItem.imageUrl);
                String imageUrl = embyLibraryRowItem.imageUrl;
                // A blank url is turned into null before binding and is passed along with the
                // holder's placeholder; the remaining arguments are fixed for every library tile.
                imageTitleCardHolder.poster.bindImage((imageUrl == null || StringsKt.isBlank(imageUrl)) ? null : imageUrl, null, imageTitleCardHolder.placeholder, 1.7777777777777777d, 32, null);
            }
        } else {
            // The default branch accepts only a UnifiedItem in a BackdropCardHolder and returns
            // early on any mismatch.
            if (!(viewHolder instanceof BackdropCardHolder) || !(item instanceof UnifiedItem)) {
                return;
            }
            trailerItem = (UnifiedItem) item;
            BackdropCardHolder backdropCardHolder = (BackdropCardHolder) viewHolder;
            AsyncImageView logo = backdropCardHolder.logo;
            // The bound item is kept on the holder as extra, so code that holds only the view
            // holder can reach it.
            backdropCardHolder.extra = trailerItem;
            backdropCardHolder.title.setText(trailerItem.getTitle());
            // Assumes every UnifiedItem is a RemoteItem, a LocalItem or a SeriesItem. Any other
            // subclass reaches the SeriesItem cast and throws ClassCastException. A blank backdrop
            // becomes null in each case.
            boolean isRemote = trailerItem instanceof RemoteItem;
            if (isRemote) {
                String backdropPath = ((RemoteItem) trailerItem).backdropPath;
                poster = (backdropPath == null || StringsKt.isBlank(backdropPath)) ? null : backdropPath;
            } else if (trailerItem instanceof LocalItem) {
                String backdropPath = ((LocalItem) trailerItem).backdropPath;
                poster = (backdropPath == null || StringsKt.isBlank(backdropPath)) ? null : backdropPath;
            } else {
                String backdropPath = ((SeriesItem) trailerItem).backdropPath;
                poster = (backdropPath == null || StringsKt.isBlank(backdropPath)) ? null : backdropPath;
            }
            // Remote items use logoUrl alone. Local and series items try logoUrl first and fall
            // back to logoPath, and a blank value counts as missing at each step.
            String logoUrl;
            if (isRemote) {
                String remoteLogoUrl = ((RemoteItem) trailerItem).logoUrl;
                logoUrl = (remoteLogoUrl == null || StringsKt.isBlank(remoteLogoUrl)) ? null : remoteLogoUrl;
            } else if (trailerItem instanceof LocalItem) {
                String localLogoUrl = ((LocalItem) trailerItem).logoUrl;
                if (localLogoUrl == null || StringsKt.isBlank(localLogoUrl)) {
                    localLogoUrl = null;
                }
                if (localLogoUrl == null) {
                    String logoPath = ((LocalItem) trailerItem).logoPath;
                    localLogoUrl = (logoPath == null || StringsKt.isBlank(logoPath)) ? null : logoPath;
                }
                logoUrl = localLogoUrl;
            } else {
                String seriesLogoUrl = ((SeriesItem) trailerItem).logoUrl;
                if (seriesLogoUrl == null || StringsKt.isBlank(seriesLogoUrl)) {
                    seriesLogoUrl = null;
                }
                if (seriesLogoUrl == null) {
                    String logoPath = ((SeriesItem) trailerItem).logoPath;
                    seriesLogoUrl = (logoPath == null || StringsKt.isBlank(logoPath)) ? null : logoPath;
                }
                logoUrl = seriesLogoUrl;
            }
            // The backdrop is bound before the logo decision, so it is set whether or not a logo
            // follows, and a null backdrop is passed with the holder's placeholder.
            backdropCardHolder.poster.bindImage(poster, null, backdropCardHolder.placeholder, 1.7777777777777777d, 32, null);
            // A logo replaces the text title. Each rebind sets the visibility of both views
            // explicitly, so a recycled holder that last showed a logo cannot keep it when the new
            // item has none.
            if (logoUrl != null && !StringsKt.isBlank(logoUrl)) {
                logo.setVisibility(View.VISIBLE);
                backdropCardHolder.title.setVisibility(View.GONE);
                logo.bindImage(logoUrl, null, null, 1.0d, 32, null);
                Timber.d("[Home][Recommendation] Loading logo for '" + trailerItem.getTitle() + "': " + logoUrl);
                return;
            }
            logo.setVisibility(View.GONE);
            backdropCardHolder.title.setVisibility(View.VISIBLE);
            Timber.d("[Home][Recommendation] No logo for '" + trailerItem.getTitle() + "', showing title");
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        androidx.leanback.widget.BaseCardView focusCard;
        Drawable drawable;
        // Type 0 uses a fixed 320x180dp image inside 8dp padding, so the card is 336x196dp. At
        // density 2 that is a 640x360px image with 16px padding in a 672x392px card.
        if (this.viewType == 0) {
            Context context = parent.getContext();
            int imageWidthPx = dpToPx(context, 320);
            int imageHeightPx = dpToPx(context, 180);
            int paddingPx = dpToPx(context, 8);
            int cardWidthPx = imageWidthPx + (paddingPx * 2);
            int cardHeightPx = imageHeightPx + (paddingPx * 2);
            Timber.i("[DiscoverTV][L2] landscape card create image=%ddp x %ddp (=%dpx x %dpx) padding=%ddp card=%dpx x %dpx density=%.2f", 320, 180, Integer.valueOf(imageWidthPx), Integer.valueOf(imageHeightPx), 8, Integer.valueOf(cardWidthPx), Integer.valueOf(cardHeightPx), Float.valueOf(context.getResources().getDisplayMetrics().density));
            CardSpec.logSize(context, "DiscoverLandscape", 320, 180, "rowSpacing=" + CardSpec.getSafeWidth(320, 8) + "dp");
            androidx.leanback.widget.BaseCardView cardView = new androidx.leanback.widget.BaseCardView(context);
            // The card draws no background and does not clip its children, so the padded wrapper
            // can draw past the card's bounds when focus code scales it.
            cardView.setCardType(0);
            cardView.setFocusable(true);
            cardView.setFocusableInTouchMode(true);
            // setDefaultFocusHighlightEnabled exists only from API 26, so older devices keep the
            // platform highlight off only through the listener's own visuals.
            if (Build.VERSION.SDK_INT >= 26) {
                cardView.setDefaultFocusHighlightEnabled(false);
            }
            cardView.setBackgroundColor(0);
            cardView.setBackground(null);
            cardView.setClipChildren(false);
            cardView.setClipToPadding(false);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            // The column and the content wrapper are both sized to the padded card, so the
            // padding, not the column, sets the inset of the image frame.
            column.setLayoutParams(new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx));
            column.setPadding(0, 0, 0, 0);
            column.setClipChildren(false);
            column.setClipToPadding(false);
            FrameLayout content = new FrameLayout(context);
            content.setId(View.generateViewId());
            content.setLayoutParams(new LinearLayout.LayoutParams(cardWidthPx, cardHeightPx));
            content.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            content.setClipChildren(false);
            content.setClipToPadding(false);
            FrameLayout contentFrame = new FrameLayout(context);
            contentFrame.setId(View.generateViewId());
            contentFrame.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            // Poster, overlay, rank and title share this frame. The ring is added beside it in
            // content, so whatever clip setupRoundedClip installs does not cover the ring.
            TvFocusVisuals.setupRoundedClip(contentFrame);
            AsyncImageView poster = new AsyncImageView(context, null, 6);
            poster.setId(View.generateViewId());
            poster.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            poster.setBackgroundResource(R.drawable.shape_card_image_background);
            contentFrame.addView(poster);
            View posterOverlay = new View(context);
            posterOverlay.setId(View.generateViewId());
            posterOverlay.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            // The gradient runs top to bottom, from fully transparent 0 to the second colour, and
            // it sits over the poster and under the rank and title.
            posterOverlay.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, -872415232}));
            contentFrame.addView(posterOverlay);
            TextView rank = new TextView(context);
            rank.setId(View.generateViewId());
            FrameLayout.LayoutParams rankParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            rankParams.setMarginStart(dpToPx(context, 14));
            // The rank margins go through dpToPx, so the badge keeps the same offset from the
            // corner at any density.
            rankParams.topMargin = dpToPx(context, 12);
            rank.setLayoutParams(rankParams);
            rank.setVisibility(View.GONE);
            contentFrame.addView(rank);
            TextView title = new TextView(context);
            title.setId(View.generateViewId());
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            // The title sits at the frame's bottom edge, padded 10dp on every side, and is cut to
            // one line with an ellipsis.
            titleParams.gravity = 80;
            title.setLayoutParams(titleParams);
            int tp = dpToPx(context, 10);
            title.setPadding(tp, tp, tp, tp);
            CardSpec.applyTitleStyle(title);
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            contentFrame.addView(title);
            content.addView(contentFrame);
            FocusRingView ring = new FocusRingView(context);
            ring.setId(View.generateViewId());
            ring.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            // The ring starts INVISIBLE, and onUnbindViewHolder sets it back to INVISIBLE on every
            // recycle.
            ring.setVisibility(View.INVISIBLE);
            content.addView(ring);
            column.addView(content);
            cardView.addView(column);
            // FocusScaleListener receives the padded wrapper and the ring, the same views the
            // holder exposes as imageWrapper and borderOverlay, which lets unbind undo focus
            // changes on exactly those views.
            cardView.setOnFocusChangeListener(new FocusScaleListener(this, content, ring, cardView));
            // The holder's fields are assigned after construction. onBindViewHolder and
            // onUnbindViewHolder read all five, so none may be left unset.
            RankedCardViewHolder holder = new RankedCardViewHolder(cardView);
            holder.imageWrapper = content;
            holder.image = poster;
            holder.borderOverlay = ring;
            holder.rank = rank;
            holder.title = title;
            return holder;
        }
        if (this.viewType == 1) {
            Context context = parent.getContext();
            // The library tile is 320dp wide with a 180dp image area and a title 6dp below it,
            // converted through ViewUtils.dpToPx rather than this class's dpToPx.
            int cardWidthPx = ViewUtils.dpToPx(context, 320);
            int imageHeightPx = ViewUtils.dpToPx(context, 180);
            int titleTopMarginPx = ViewUtils.dpToPx(context, 6);
            Timber.d("[Home][EmbyLibrary] create view -> card=%dx%ddp/%dx%dpx, titleTopMargin=%ddp/%dpx, density=%.2f, focusScale=%.2f, scaleExpandPerSide=%.1fdp, borderOuterExpand=%.1fdp, requiredSpacing=%.1fdp, rowSpacing=%ddp, spacingSafe=%s", 320, 180, Integer.valueOf(cardWidthPx), Integer.valueOf(imageHeightPx), 6, Integer.valueOf(titleTopMarginPx), Float.valueOf(context.getResources().getDisplayMetrics().density), Float.valueOf(1.08f), Float.valueOf(12.800007f), Float.valueOf(2.5f), Float.valueOf(30.600014f), CardSpec.getSafeWidth(320, 0), Boolean.valueOf(CardSpec.getSafeWidth(320, 0) > 30.600014f));
            androidx.leanback.widget.BaseCardView card = new androidx.leanback.widget.BaseCardView(context);
            card.setCardType(0);
            card.setFocusable(true);
            card.setFocusableInTouchMode(true);
            if (Build.VERSION.SDK_INT >= 26) {
                card.setDefaultFocusHighlightEnabled(false);
            }
            card.setBackgroundColor(0);
            card.setBackground(null);
            card.setClipChildren(false);
            card.setClipToPadding(false);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // The root wraps its height, so the title line adds to the card height beyond the
            // fixed 180dp image frame.
            root.setLayoutParams(new LinearLayout.LayoutParams(cardWidthPx, WRAP_CONTENT));
            root.setPadding(0, 0, 0, 0);
            root.setClipChildren(false);
            root.setClipToPadding(false);
            FrameLayout libraryContentFrame = new FrameLayout(context);
            libraryContentFrame.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, imageHeightPx));
            libraryContentFrame.setClipChildren(false);
            libraryContentFrame.setClipToPadding(false);
            AsyncImageView libraryPoster = new AsyncImageView(context, null, 6);
            // Here the clip goes on the image view itself, and the ring is a sibling in the same
            // frame, so the clip does not apply to the ring.
            TvFocusVisuals.setupRoundedClip(libraryPoster);
            libraryPoster.setId(View.generateViewId());
            libraryPoster.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            libraryPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            libraryPoster.setBackgroundColor(Color.parseColor("#1A1A1A"));
            // The foreground is cleared so nothing is drawn over the image apart from the separate
            // ring view.
            libraryPoster.setForeground(null);
            libraryContentFrame.addView(libraryPoster);
            FocusRingView libraryRing = new FocusRingView(context);
            libraryRing.setId(View.generateViewId());
            libraryRing.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            libraryRing.setVisibility(View.INVISIBLE);
            libraryContentFrame.addView(libraryRing);
            TextView titleView = new TextView(context);
            titleView.setId(View.generateViewId());
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            titleLp.topMargin = titleTopMarginPx;
            titleView.setLayoutParams(titleLp);
            titleView.setGravity(Gravity.CENTER);
            CardSpec.applyTitleStyle(titleView);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            root.addView(libraryContentFrame);
            root.addView(titleView);
            card.addView(root);
            // EmbyLibraryFocusListener is handed the card, the root, the image frame, the image,
            // the ring and the title, so its focus visuals can reach every layer of the tile.
            card.setOnFocusChangeListener(new EmbyLibraryFocusListener(this, card, root, libraryContentFrame, libraryPoster, libraryRing, titleView));
            // Unlike type 0, this holder receives its views and the folder tile drawable through
            // its constructor.
            return new ImageTitleCardHolder(card, libraryPoster, titleView, context.getDrawable(R.drawable.tile_land_folder));
        }
        // The default type is a recommendation backdrop, 320x180dp, with a centred logo or title
        // over a gradient.
        Context context = parent.getContext();
        int cardWidthPx = ViewUtils.dpToPx(context, 320);
        int imageHeightPx = ViewUtils.dpToPx(context, 180);
        androidx.leanback.widget.BaseCardView recommendationCard = new androidx.leanback.widget.BaseCardView(context);
        recommendationCard.setCardType(0);
        recommendationCard.setFocusable(true);
        recommendationCard.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= 26) {
            recommendationCard.setDefaultFocusHighlightEnabled(false);
        }
        recommendationCard.setBackgroundColor(0);
        recommendationCard.setBackground(null);
        recommendationCard.setClipChildren(false);
        recommendationCard.setClipToPadding(false);
        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(cardWidthPx, WRAP_CONTENT));
        contentContainer.setPadding(0, 0, 0, 0);
        contentContainer.setClipChildren(false);
        contentContainer.setClipToPadding(false);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, imageHeightPx));
        frame.setBackgroundColor(0);
        frame.setClipChildren(false);
        frame.setClipToPadding(false);
        // There are two levels. rounded holds the poster, gradient, logo and title behind the
        // clip, while the ring is added to frame outside it, which the log below reports as
        // borderOutsideClip.
        FrameLayout rounded = new FrameLayout(context);
        rounded.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        TvFocusVisuals.setupRoundedClip(rounded);
        frame.addView(rounded);
        AsyncImageView poster2 = new AsyncImageView(context, null, 6);
        TvFocusVisuals.setupRoundedClip(poster2);
        poster2.setId(View.generateViewId());
        poster2.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        poster2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rounded.addView(poster2);
        View gradient = new View(context);
        gradient.setId(View.generateViewId());
        gradient.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        gradient.setBackgroundResource(R.drawable.recommendation_gradient_overlay);
        rounded.addView(gradient);
        AsyncImageView logo = new AsyncImageView(context, null, 6);
        logo.setId(View.generateViewId());
        // The logo box is 60% of the card width by 60% of the image height, truncated to int. At
        // density 2 that is 640*0.6=384 by 360*0.6=216px, and the -2 height is overwritten two
        // lines down.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams((int) (cardWidthPx * 0.6d), -2);
        logoParams.gravity = 17;
        logoParams.height = (int) (imageHeightPx * 0.6d);
        logo.setLayoutParams(logoParams);
        // CENTER_INSIDE keeps the whole logo visible within that box rather than cropping it as
        // the poster does.
        logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        logo.setVisibility(View.GONE);
        rounded.addView(logo);
        TextView title2 = new TextView(context);
        title2.setId(View.generateViewId());
        FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tlp.gravity = 17;
        // These margins are raw pixels, not dp, so on denser screens they cover less of the card
        // than the dp-sized layout around them.
        tlp.setMargins(16, 0, 16, 0);
        title2.setLayoutParams(tlp);
        title2.setTextColor(-1);
        title2.setTextSize(16.0f);
        // The fallback title allows two lines, unlike the one-line titles of the other types, and
        // its shadow keeps it readable over the backdrop.
        title2.setMaxLines(2);
        title2.setEllipsize(TextUtils.TruncateAt.END);
        title2.setShadowLayer(4.0f, 2.0f, 2.0f, -16777216);
        rounded.addView(title2);
        FocusRingView ring = new FocusRingView(context);
        ring.setId(View.generateViewId());
        ring.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        ring.setVisibility(View.INVISIBLE);
        frame.addView(ring);
        // radiusDp is logged as the literal 8 and is not read back from setupRoundedClip.
        Timber.d("[Recommendation] rounded content created size=%dx%dpx radiusDp=%d clipToOutline=%s contentLayers=%d borderOutsideClip=%s outerClipToOutline=%s", Integer.valueOf(cardWidthPx), Integer.valueOf(imageHeightPx), 8, Boolean.valueOf(rounded.getClipToOutline()), Integer.valueOf(rounded.getChildCount()), Boolean.valueOf(ring.getParent() == frame), Boolean.valueOf(frame.getClipToOutline()));
        contentContainer.addView(frame);
        recommendationCard.addView(contentContainer);
        focusCard = recommendationCard;
        // FocusHighlightListener gets the card, the content container, the image frame and the
        // ring.
        focusCard.setOnFocusChangeListener(new FocusHighlightListener(this, focusCard, contentContainer, frame, ring));
        // The landscape TV tile goes to the holder's constructor along with the poster, logo and
        // title views.
        drawable = context.getDrawable(R.drawable.tile_land_tv);
        return new BackdropCardHolder(focusCard, poster2, logo, title2, drawable);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Each branch undoes per-item state for its own holder class and ignores a holder of any
        // other class.
        if (this.viewType == 0) {
            RankedCardViewHolder rankedCardViewHolder = viewHolder instanceof RankedCardViewHolder ? (RankedCardViewHolder) viewHolder : null;
            if (rankedCardViewHolder != null) {
                // Besides releasing the async image, this clears the rank text and returns the
                // badge to GONE, so the next bind starts from the same hidden state as a new card.
                rankedCardViewHolder.image.recycle();
                rankedCardViewHolder.getRank().setText("");
                rankedCardViewHolder.getRank().setVisibility(View.GONE);
                rankedCardViewHolder.title.setText("");
                // Any running animation on the wrapper is cancelled before the scale is forced to
                // 1; otherwise the animator could keep changing the scale after the reset. The
                // ring and elevation are then reset so a recycled card never looks focused.
                rankedCardViewHolder.getImageWrapper().animate().cancel();
                rankedCardViewHolder.getImageWrapper().setScaleX(1.0f);
                rankedCardViewHolder.getImageWrapper().setScaleY(1.0f);
                rankedCardViewHolder.borderOverlay.setVisibility(View.INVISIBLE);
                TvFocusVisuals.applyCardElevation(rankedCardViewHolder.view, false, "DiscoverLandscape");
            }
        } else if (this.viewType == 1) {
            ImageTitleCardHolder imageTitleCardHolder = viewHolder instanceof ImageTitleCardHolder ? (ImageTitleCardHolder) viewHolder : null;
            if (imageTitleCardHolder != null) {
                // Library and recommendation holders only drop their images and clear titles.
                // Scale, ring and elevation are not reset for them here.
                imageTitleCardHolder.poster.setImageDrawable((Drawable) null);
                imageTitleCardHolder.title.setText("");
            }
        } else {
            BackdropCardHolder backdropCardHolder = viewHolder instanceof BackdropCardHolder ? (BackdropCardHolder) viewHolder : null;
            if (backdropCardHolder != null) {
                backdropCardHolder.poster.setImageDrawable((Drawable) null);
                backdropCardHolder.logo.setImageDrawable((Drawable) null);
                backdropCardHolder.title.setText("");
            }
        }
    }
}
