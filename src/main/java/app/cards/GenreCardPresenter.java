/*
 * Builds and binds Leanback genre cards. Each card is a focusable frame with a cover image, a
 * centred title and a hidden focus ring. The first holder created inside a wide container shrinks
 * the shared card size to fit the column count, and later holders and binds use that size. Binding
 * cancels the holder's previous image load, paints a colour picked from the genre name and
 * enqueues a cover load sized to the card in pixels. Unbinding cancels the load and clears the
 * views so the holder can be reused.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.GenreCoverListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Presenter.ViewHolder;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import coil3.size.SizeKt;
import coil3.target.ImageViewTarget;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import timber.log.Timber;
import coil3.ImageLoader;
import app.task.DependencyFactory;
import app.tv.layout.FocusAware;
import app.tv.layout.FocusHandler;
import app.tv.layout.FocusRingView;
import app.tv.layout.PosterLayoutUtils;
import app.tv.layout.TvFocusVisuals;
import coil3.request.Disposable;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;

import com.garretec.tv.R;

import sorting.Genre;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Presenter for genre selection cards.
 *
 * Each card shows a cover image over a colour fallback and the genre title.
 * Cards are shrunk once to fit the measured container width.
 */
public final class GenreCardPresenter extends Presenter implements KoinComponent, FocusAware {

    /**
     * Fallback tile colours. A genre always maps to the same entry because the index comes from
     * the hash of its name.
     */
    public static final int[] CARD_COLORS = new int[]{
            0xFF1E3A5F, 0xFF4A2C5A, 0xFF5A2C2C, 0xFF2C5A4A,
            0xFF5A4A2C, 0xFF3A2C5A, 0xFF5A3A2C, 0xFF2C4A5A
    };

    private static final int CARD_PADDING = 0;

    /**
     * Current card size in dp. It starts at the nominal size and is overwritten by the one-time
     * fit, and binds read it from the presenter rather than from the holder's view.
     */
    public int cardWidthDp;
    public int cardHeightDp;

    // Nominal tile geometry; re-scaled once in onCreateViewHolder when the container is
    // measured, so the card shrinks to fit down to two thirds of the nominal width.
    public final int nominalWidthDp;
    public final int nominalHeightDp;
    /**
     * True once the fit has run. The constructor also sets it when columns is zero or negative, so
     * such a presenter keeps its nominal size.
     */
    public boolean sized;
    public final int columns;
    public final int gapDp;

    /**
     * Image loader resolved on the first bind and reused afterwards. SYNCHRONIZED mode lets only
     * one thread create it.
     */
    public final Object imageLoaderLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyFactory(13, this)
    );

    public GenreCardPresenter(int width, int height, int columns, int gapDp) {
        this.columns = columns;
        this.gapDp = gapDp;
        cardWidthDp = width;
        cardHeightDp = height;
        this.nominalWidthDp = width;
        this.nominalHeightDp = height;
        this.sized = columns <= 0;
    }

    @Override
    public final int getCardWidth() { return cardWidthDp; }
    @Override
    public final int getCardSpacing() { return CARD_PADDING; }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        // Any item that is not a Genre is logged with its simple class name and left unbound.
        if (!(item instanceof Genre)) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("GenreCardPresenter");
            logger.w(kotlin.jvm.internal.Intrinsics.stringPlus("onBindViewHolder: item is not Genre, type=",
                    item != null ? item.getClass().getSimpleName() : null));
            return;
        }

        Timber.Forest logger = Timber.Forest;
        logger.tag("GenreCardPresenter");
        Genre genre = (Genre) item;
        String genreStr = genre.name;
        logger.d("onBindViewHolder: binding genre=".concat(genreStr));

        GenreCardHolder vh = (GenreCardHolder) holder;

        ImageView imageView = vh.genreImage;
        Context ctx = vh.view.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;

        // Pixel size of the cover request: dp times density, truncated. For example, 200dp at
        // density 1.5 gives 300px.
        int largeWidth = (int) ((long) vh.presenter.cardWidthDp * density);
        int largeHeight = (int) ((long) vh.presenter.cardHeightDp * density);

        // Disposes the load started by an earlier bind of this holder, so a late result cannot
        // overwrite the recycled image view.
        Disposable existingJob = vh.pendingLoad;
        if (existingJob != null) {
            existingJob.dispose();
        }

        // Fallback colour chosen from the genre name
        int colorIndex = (genreStr.hashCode() & Integer.MAX_VALUE) % CARD_COLORS.length;
        // Masking with Integer.MAX_VALUE clears the sign bit, so the remainder stays in 0..7 even
        // when hashCode is negative. The colour shows until the cover draws and stays as the
        // fallback on failure.
        int bgColor = CARD_COLORS[colorIndex];
        imageView.setBackgroundColor(bgColor);

        try {
            Integer cardPlaceholder = genre.coverResId;

            ImageLoader loader = (ImageLoader) ((Lazy) imageLoaderLazy).getValue();

            // The request loads the genre's cover resource id into the image view with a zero
            // crossfade duration. The pixel target size bounds the decoded image to the card, and
            // GenreCoverListener receives the genre, the holder and the fallback colour.
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(cardPlaceholder);
            builder.target(new ImageViewTarget(imageView));
            ImageRequests_androidKt.crossfade(builder, 0);
            builder.size(SizeKt.Size(largeWidth, largeHeight));
            builder.listener((ImageRequest.Listener) new GenreCoverListener(genre, vh, bgColor));

            // Keeping the Disposable lets the next bind or the unbind cancel this load.
            vh.pendingLoad = loader.enqueue(builder.build());
        } catch (OutOfMemoryError e) {
            Timber.Forest logger2 = Timber.Forest;
            logger2.tag("GenreCardPresenter");
            logger2.e(e, "OOM while loading cover for genre=".concat(genreStr));
            imageView.setImageDrawable(new ColorDrawable(bgColor));
        } catch (Throwable e) {
            Timber.Forest logger2 = Timber.Forest;
            logger2.tag("GenreCardPresenter");
            logger2.e(e, "Unexpected error loading cover for genre=".concat(genreStr));
            imageView.setImageDrawable(new ColorDrawable(bgColor));
        }

        TextView textView = vh.genreTitle;

        // The title comes from the genre's string resource. The name itself is used only for
        // logging and for the colour hash.
        String string = ctx.getString(genre.nameRes);
        textView.setText(string);

        Timber.Forest logger3 = Timber.Forest;
        logger3.tag("GenreCardPresenter");
        logger3.i("Set genre: " + genreStr + " target=" + largeWidth + "x" + largeHeight);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;

        // The fit runs at most once, and only when PosterLayoutUtils reports the container as
        // wide. Until then sized stays false and each new holder checks again.
        if (!sized && PosterLayoutUtils.isContainerWide(parent)) {
            int availPx = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            float availDp = availPx / density;
            int minWidthDp = nominalWidthDp * 2 / 3;
            int newWdp = nominalWidthDp;
            // Without a measured width the nominal width is kept, yet sized is still set below, so
            // the fit is not repeated.
            if (!(availDp <= 0f) && columns > 0) {
                // Example: 1920px wide, no padding and density 2 give 960dp. With 4 columns and
                // 16dp gaps the column is (960 - 48) / 4 = 228dp. That lies inside 160..240 (the
                // floor is 240 * 2 / 3 in integers), so it is used as is.
                float colW = (availDp - (columns - 1) * gapDp) / columns;
                // The lower bound is capped at the nominal width so coerceIn never receives a
                // minimum above its maximum, which would throw.
                newWdp = kotlin.ranges.RangesKt.coerceIn((int) (float) Math.floor(colW - 0f),
                        minWidthDp > nominalWidthDp ? nominalWidthDp : minWidthDp, nominalWidthDp);
            }
            cardWidthDp = newWdp;
            // Height keeps the nominal aspect ratio. For example, 135 * 228 / 240 = 128.25, which
            // rounds to 128dp.
            cardHeightDp = Math.round(nominalHeightDp * (float) cardWidthDp / nominalWidthDp);
            sized = true;
            Timber.Forest logger = Timber.Forest;
            logger.tag("GenreCardPresenter");
            logger.v(
                    "[TvLayout] GenreCard fit container=%dpx available=%.1fdp columns=%d gap=%ddp "
                            + "card=%dx%ddp (nominal %dx%ddp) density=%.2f limited=%s",
                    parent.getWidth(), availDp, columns, gapDp,
                    cardWidthDp, cardHeightDp,
                    nominalWidthDp, nominalHeightDp, density, cardWidthDp < nominalWidthDp
            );
        }

        int width = (int) ((long) cardWidthDp * density);
        int height = (int) ((long) cardHeightDp * density);

        FrameLayout root = new FrameLayout(ctx);
        root.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // Clipping is off so children such as the focus ring may draw past the frame's bounds.
        root.setClipChildren(false);
        root.setClipToPadding(false);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setBackgroundColor(Color.TRANSPARENT);

        ImageView iv = new ImageView(ctx);
        iv.setId(R.id.genre_image);
        iv.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TvFocusVisuals.setupRoundedClip(iv);

        root.addView(iv);

        TextView tv = new TextView(ctx);
        tv.setId(R.id.genre_title);
        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER);
        tv.setLayoutParams(tvParams);
        // Colour -1 is opaque white as ARGB. Together with the black shadow it keeps the title
        // readable over any cover.
        tv.setTextColor(-1);
        tv.setTextSize(18);
        tv.setShadowLayer(4, 2, 2, Color.BLACK);
        tv.setGravity(Gravity.CENTER);

        root.addView(tv);

        FocusRingView ring = new FocusRingView(ctx);
        ring.setId(View.generateViewId());
        ring.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // The ring starts hidden. Focus changes on the root are handed to FocusHandler together
        // with this ring and the presenter.
        ring.setVisibility(View.INVISIBLE);
        root.addView(ring);

        root.setOnFocusChangeListener(new FocusHandler(this, root, ring));

        return new GenreCardHolder(this, root);
    }

    @Override
    public final void onUnbindViewHolder(ViewHolder holder) {
        GenreCardHolder vh = (GenreCardHolder) holder;
        ImageView imageView = vh.genreImage;

        Disposable job = vh.pendingLoad;
        if (job != null) {
            job.dispose();
        }
        // Clearing the reference stops a later bind from disposing a load that is already gone.
        vh.pendingLoad = null;

        // Resets the image, background and title so a recycled view shows nothing stale before its
        // next bind.
        imageView.setImageDrawable(null);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        vh.genreTitle.setText("");
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
