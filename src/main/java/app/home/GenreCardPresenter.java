/*
 * Builds and fills leanback cards for Genre items. Each card is a focusable FrameLayout holding a
 * centre-cropped cover image, a centred title and a focus border. The first time a holder is
 * created in a container that PosterLayoutUtils.isWideContainer accepts, the card width is fitted
 * to the column count and gap, and the height keeps the nominal aspect ratio; later cards keep
 * that size. Binding paints a per-genre fallback colour and starts a cover load sized to the card
 * in pixels. The load's handle is kept in the holder, and the next bind or unbind calls a() on it.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.e0_2;
import androidx.leanback.widget.Presenter;

import app.model.Genre;
import app.tasks.ServiceFactory;
import app.tvui.CardSizeProvider;
import app.tvui.FocusBorderView;
import app.tvui.FocusDispatcher;
import app.tvui.PosterLayoutUtils;
import app.tvui.TvFocusVisuals;
import app.util.SharedUtils;

import com.garretec.tv.R;

import f8.c_2;
import f8.e_2;
import f8.k;

import o7.m_2;

public final class GenreCardPresenter extends Presenter implements vv.a_2, CardSizeProvider {

    /**
     * Card size in dp as given to the constructor; it never changes and is the upper bound and
     * aspect reference when fitting.
     */
    public final int nominalWidth;
    public final int nominalHeight;
    /**
     * Column count and gap in dp used by the fit; a column count of zero or less turns fitting off
     * from the start.
     */
    public final int columns;
    public final int gap;
    /**
     * Current card size in dp, equal to the nominal size until the first fit replaces it; both
     * create and bind read it.
     */
    public int cardWidth;
    public int cardHeight;
    /**
     * Set once fitting has run, or at construction when columns <= 0, so later holders skip the
     * fit.
     */
    public boolean sizeFitted;

    public final Object imageLoader = wj.b_2.H(zi.v_2.SYNCHRONIZED, new ServiceFactory(13, this));

    public GenreCardPresenter(int width, int height, int columns, int gap) {
        this.columns = columns;
        this.gap = gap;
        this.cardWidth = width;
        this.cardHeight = height;
        this.nominalWidth = width;
        this.nominalHeight = height;
        this.sizeFitted = columns <= 0;
    }

    // Fallback background colours, picked per genre from the hash of its id.
    public static final int[] COLORS = {
        -14796193, -11916198, -10867668,
        -13870518, -10859988, -12964774,
        -10864084, -13874598
    };

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Any other item type is logged and left unbound, so the view keeps what it last showed.
        if (!(item instanceof Genre)) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("GenreCardPresenter");
            logger.w("onBindViewHolder: item is not Genre, type=" + (item != null ? item.getClass().getSimpleName() : null));
            return;
        }
        Genre genre = (Genre) item;
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("GenreCardPresenter");
        logger.d("onBindViewHolder: binding genre=" + genre.id);
        GenreViewHolder genreViewHolder = (GenreViewHolder) viewHolder;
        ImageView imageView = genreViewHolder.genreImage;
        Context context = genreViewHolder.view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        GenreCardPresenter presenter = this;
        // Pixel target, truncated: a 280dp card at density 1.5 gives 420px.
        int targetWidth = (int) (presenter.cardWidth * density);
        int targetHeight = (int) (presenter.cardHeight * density);
        // The handle from this holder's previous bind goes through a() before a new load replaces
        // it.
        c_2 disposable = genreViewHolder.boundItem;
        if (disposable != null) {
            disposable.a();
        }
        // Masking the sign bit keeps the hash non-negative, so the index is 0..7. A hash of -5
        // becomes 2147483643, and 2147483643 % 8 = 3; the same id maps to the same colour.
        int colorIndex = (genre.id.hashCode() & Integer.MAX_VALUE) % COLORS.length;
        int fallbackColor = COLORS[colorIndex];
        // Set as background first, so the card shows the colour while the cover loads or if it
        // never arrives.
        imageView.setBackgroundColor(fallbackColor);
        try {
            Integer placeholderColor = genre.coverRes;
            m_2 imageLoader = (m_2) ((zi.u_2) presenter.imageLoader).getValue();
            Context context2 = imageView.getContext();
            // The request carries the cover resource, the target ImageView, the pixel size, and an
            // e0_2 given the genre, holder and fallback colour.
            e_2 requestBuilder = new e_2(context2);
            requestBuilder.c = placeholderColor;
            requestBuilder.d = new j8.a_2(imageView);
            k.a(requestBuilder, 0);
            g8.a_2.a(targetWidth);
            g8.a_2 widthDimension = new g8.a_2(targetWidth);
            g8.a_2.a(targetHeight);
            g8.a_2 heightDimension = new g8.a_2(targetHeight);
            requestBuilder.p = new g8.e_2(new g8.i_2(widthDimension, heightDimension));
            requestBuilder.e = new e0_2(genre, genreViewHolder, fallbackColor, 19);
            genreViewHolder.boundItem = imageLoader.c(requestBuilder.a());
        } catch (OutOfMemoryError e) {
            timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
            logger2.tag("GenreCardPresenter");
            logger2.e(e, "OOM while loading cover for genre=" + genre.id);
            imageView.setImageDrawable(new ColorDrawable(fallbackColor));
        } catch (Throwable th) {
            timber.log.Timber.Forest logger3 = timber.log.Timber.Forest;
            logger3.tag("GenreCardPresenter");
            logger3.e(th, "Unexpected error loading cover for genre=" + genre.id);
            imageView.setImageDrawable(new ColorDrawable(fallbackColor));
        }
        TextView textView = genreViewHolder.genreTitle;
        textView.setText(context.getString(genre.titleRes));
        timber.log.Timber.Forest logger4 = timber.log.Timber.Forest;
        logger4.tag("GenreCardPresenter");
        logger4.m("Set genre: " + genre.id + " target=" + targetWidth + "x" + targetHeight);
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Fit the card width to the container once, between two thirds of and the full nominal width.
        if (!sizeFitted && PosterLayoutUtils.isWideContainer(viewGroup)) {
            // Usable width in dp: pixel width minus horizontal padding, divided by density. 1920px
            // with 60px padding on each side at density 1.0 gives 1800dp.
            float containerWidthDp = (viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight()) / density;
            int minReadableWidth = (nominalWidth * 2) / 3;
            int columnCount = columns;
            int gapDp = gap;
            int fittedWidth;
            // With no measured width or no columns, the nominal width is kept.
            if (containerWidthDp <= 0.0f || columnCount <= 0) {
                fittedWidth = nominalWidth;
            } else {
                // Per-column width after removing the gaps between columns, floored: 1800dp, 6
                // columns and a 24dp gap give (1800 - 120) / 6 = 280.
                fittedWidth = (int) (float) Math.floor(((containerWidthDp - ((columnCount - 1) * gapDp)) / (float) columnCount) - 0);
                // The bounds passed to n_2.i are minReadableWidth and nominalWidth, with the lower
                // one kept no larger than the upper; a nominal 320 gives 213 and 320.
                fittedWidth = androidx.media3.session.legacy.n_2.i(fittedWidth, minReadableWidth > nominalWidth ? nominalWidth : minReadableWidth, nominalWidth);
            }
            cardWidth = fittedWidth;
            // Height follows the nominal aspect ratio, rounded: nominal 320x180 at width 280 gives
            // round(157.5) = 158.
            cardHeight = Math.round((nominalHeight * (float) cardWidth) / nominalWidth);
            sizeFitted = true;
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("GenreCardPresenter");
            logger.i(
                    "[TvLayout] GenreCard fit container=%dpx available=%.1fdp columns=%d gap=%ddp card=%dx%ddp (nominal %dx%ddp) density=%.2f limited=%s",
                    viewGroup.getWidth(), containerWidthDp, columnCount, gapDp, cardWidth, cardHeight, nominalWidth, nominalHeight, density,
                    cardWidth < nominalWidth);
        }
        // Layout size comes from the current card size, so holders created before the fit keep the
        // nominal size.
        int px = (int) (cardWidth * density);
        int px2 = (int) (cardHeight * density);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(px, px2));
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        frameLayout.setBackgroundColor(0);
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.genre_image);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TvFocusVisuals.applyRoundedClip(imageView);
        frameLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setId(R.id.genre_title);
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
        textView.setTextColor(-1);
        textView.setTextSize(18.0f);
        textView.setShadowLayer(4.0f, 2.0f, 2.0f, -16777216);
        textView.setGravity(17);
        frameLayout.addView(textView);
        // Added last so it draws above the image and title. It starts INVISIBLE (4) and is passed
        // with the frame to FocusDispatcher, the frame's focus listener.
        FocusBorderView focusBorderView = new FocusBorderView(context);
        focusBorderView.setId(View.generateViewId());
        focusBorderView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        focusBorderView.setVisibility(4);
        frameLayout.addView(focusBorderView);
        frameLayout.setOnFocusChangeListener(new FocusDispatcher(this, frameLayout, focusBorderView));
        return new GenreViewHolder(this, frameLayout);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) viewHolder;
        ImageView imageView = genreViewHolder.genreImage;
        // Releases the load handle, then clears the image, background and title so a recycled card
        // shows nothing from its previous genre.
        c_2 disposable = genreViewHolder.boundItem;
        if (disposable != null) {
            disposable.a();
        }
        genreViewHolder.boundItem = null;
        imageView.setImageDrawable(null);
        imageView.setBackgroundColor(0);
        genreViewHolder.genreTitle.setText("");
    }

    @Override
    public final tv.a_2 getKoin() {
        return SharedUtils.requireKoinApplication();
    }

    @Override
    public final int getCardWidth() {
        // Width in dp, reflecting the fit once it has run.
        return this.cardWidth;
    }

    @Override
    public final int getExtraPadding() {
        return 0;
    }
}
