/*
 * Creates and binds the shared view-all card: a focusable leanback card containing a padded frame
 * with a rounded tile, an arrow icon, a one-line label and a focus ring overlay that starts
 * hidden. Size comes from fixed or custom dp values in landscape and from the sizer's poster size
 * otherwise. Binding copies surface, target id and title from a Discover or Home item into the
 * holder and sets the content description. Unbinding resets scale, ring, elevation and those
 * fields, so a recycled holder returns to the unbound state.
 */
package app.cards;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.text.selection.MultiRoleHelper;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import timber.log.Timber;
import app.tv.layout.CardSpec;
import app.tv.layout.FocusAware;
import app.tv.layout.FocusRingView;
import app.tv.layout.PosterSize;
import app.tv.layout.TvFocusVisuals;
import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.discover.DiscoverRanking;
import kotlin.jvm.internal.Ref;

/**
 * Shared "View All" card presenter for Discover and Home surfaces.
 * Both variants render identical visuals (arrow + "View All" label).
 * The bound item determines the surface and target.
 */
public final class ViewAllCardPresenter extends Presenter implements FocusAware {
    public final boolean landscape;
    public final Integer customWidth;
    public final Integer customHeight;
    public final MultiRoleHelper sizer = new MultiRoleHelper("DiscoverViewAll");

    /** Portrait mode (uses poster size tiers) when bit 0 of the mask is set. */
    public ViewAllCardPresenter(int defaultsMask, boolean landscape) {
        // Bit 0 of the mask forces portrait whatever the flag says, e.g. mask 1 gives portrait and
        // mask 2 keeps the landscape argument; custom sizes are null through this path.
        this((defaultsMask & 1) != 0 ? false : landscape, null, null);
    }

    /** In landscape mode (Home) the custom width/height in dp are used. */
    public ViewAllCardPresenter(boolean landscape, Integer landscapeWidth, Integer landscapeHeight) {
        this.landscape = landscape;
        this.customWidth = landscapeWidth;
        this.customHeight = landscapeHeight;
    }

    @Override
    public int getCardWidth() {
        // A custom width applies only in landscape; landscape otherwise falls back to 320 dp, the
        // same default onCreateViewHolder uses, and portrait reads the width from the sizer.
        if (landscape && customWidth != null) return customWidth;
        if (landscape) return 320;
        return ((PosterSize) sizer.B).imageWidthDp;
    }

    @Override
    public int getCardSpacing() {
        return 8;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // bw pads the wrapper on every side, so the outer size is the content size plus twice bw;
        // e.g. if dpToPx maps 8 dp to 16 px and 320x180 dp to 640x360 px, the wrapper is 672x392
        // px.
        int bw = CardSpec.dpToPx(context, 8);
        int widthDp;
        int heightDp;

        if (landscape) {
            widthDp = customWidth != null ? customWidth : 320;
            // Missing custom sizes fall back independently, so a custom width alone still gets the
            // 180 dp height.
            heightDp = customHeight != null ? customHeight : 180;
        } else {
            PosterSize poster = sizer.posterSize(parent);
            widthDp = poster.imageWidthDp;
            heightDp = poster.imageHeightDp;
        }

        int safeWidth = CardSpec.dpToPx(context, widthDp);
        int safeHeight = CardSpec.dpToPx(context, heightDp);
        int totalWidth = safeWidth + bw * 2;
        int totalHeight = safeHeight + bw * 2;

        CardSpec.logSize(context, "DiscoverViewAll", widthDp, heightDp,
                "landscape=" + landscape + " outer=" + totalWidth + "x" + totalHeight + "px rowSpacing=" + CardSpec.getSafeWidth(getCardWidth(), 8) + "dp");

        BaseCardView card = new BaseCardView(context);
        card.setCardType(0);
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);

        // The framework's default focus highlight (API 26+) is turned off; the overlay ring and
        // elevation show focus instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            card.setDefaultFocusHighlightEnabled(false);
        }

        card.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        card.setBackground(null);
        // With no background and no clipping, the wrapper can scale up and the ring can draw
        // without being cut by the card.
        card.setClipChildren(false);
        card.setClipToPadding(false);

        FrameLayout imageWrapper = new FrameLayout(context);
        ViewGroup.LayoutParams wrapperParams = new ViewGroup.LayoutParams(totalWidth, totalHeight);
        imageWrapper.setLayoutParams(wrapperParams);
        // The padding insets both the tile and the ring inside the wrapper by bw.
        imageWrapper.setPadding(bw, bw, bw, bw);
        imageWrapper.setClipChildren(false);
        imageWrapper.setClipToPadding(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        android.graphics.drawable.GradientDrawable cardBg = new android.graphics.drawable.GradientDrawable();
        cardBg.setColor(context.getColor(R.color.tv_card_placeholder_bg));
        cardBg.setCornerRadius(CardSpec.dpToPx(context, 8));
        content.setBackground(cardBg);
        TvFocusVisuals.setupRoundedClip(content);

        int iconSize = CardSpec.dpToPx(context, 48);
        ImageView arrowIcon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        arrowIcon.setLayoutParams(iconParams);
        arrowIcon.setImageResource(R.drawable.ic_arrow_forward);
        // Tints the arrow opaque white regardless of the drawable's own colors.
        arrowIcon.setColorFilter(0xFFFFFFFF);
        content.addView(arrowIcon);

        TextView titleLabel = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = CardSpec.dpToPx(context, 12);
        titleLabel.setLayoutParams(labelParams);
        titleLabel.setText(context.getString(R.string.view_all));
        CardSpec.applyTitleStyle(titleLabel);
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.setMaxLines(1);
        content.addView(titleLabel);

        imageWrapper.addView(content);

        // Added after the content, so the ring draws above the tile.
        FocusRingView borderOverlay = new FocusRingView(context);
        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        borderOverlay.setLayoutParams(borderParams);
        borderOverlay.setVisibility(View.INVISIBLE);
        imageWrapper.addView(borderOverlay);
        card.addView(imageWrapper);

        // Filled with the holder once it exists, so the listener can reach it
        Ref.ObjectRef holderRef = new Ref.ObjectRef();
        // The listener is attached before the holder exists and gets the still-empty reference.
        card.setOnFocusChangeListener(new FocusHighlightListener(
                card, imageWrapper, borderOverlay, holderRef));

        ViewAllCardHolder holder = new ViewAllCardHolder(card);
        // Placeholder values mark the holder as unbound until onBindViewHolder fills them.
        holder.surface = "unbound";
        holder.targetId = "unbound";
        holder.title = "";
        holder.imageWrapper = imageWrapper;
        holder.badge = borderOverlay;
        // The reference is filled before the holder is returned, so the listener can reach this
        // holder on any later focus event.
        holderRef.element = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Holders of any other type are ignored.
        if (!(viewHolder instanceof ViewAllCardHolder)) return;
        ViewAllCardHolder holder = (ViewAllCardHolder) viewHolder;
        View view = holder.view;

        // Only these two item types are bound; anything else is logged and the method returns,
        // leaving the holder's fields and content description as they were.
        if (item instanceof DiscoverViewAllCard) {
            DiscoverRanking ranking = ((DiscoverViewAllCard) item).ranking;
            holder.surface = "discover";
            holder.targetId = ranking.getId();
            holder.title = ranking.getTitle();
        } else if (item instanceof HomeViewAllCard) {
            HomeViewAllCard card = (HomeViewAllCard) item;
            holder.surface = "home";
            // The numeric header id becomes the target id as text, e.g. 42 becomes "42".
            holder.targetId = String.valueOf(card.headerId);
            holder.title = card.title;
        } else {
            Timber.w("[ViewAllCard][Bind] unsupported item=%s", item != null ? item.getClass().getName() : null);
            return;
        }

        // Joins the title, a space and the view-all string, e.g. "Trending" followed by that
        // string.
        view.setContentDescription(holder.title + " " + view.getContext().getString(R.string.view_all));
        Timber.i("[ViewAllCard][Bind] surface=%s targetId=%s title=%s landscape=%s wrapper=%dx%dpx contentDescription=%s",
                holder.surface, holder.targetId,
                holder.title, landscape,
                holder.getImageWrapper().getLayoutParams().width,
                holder.getImageWrapper().getLayoutParams().height,
                view.getContentDescription());
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        if (!(viewHolder instanceof ViewAllCardHolder)) return;
        ViewAllCardHolder holder = (ViewAllCardHolder) viewHolder;
        // Returns the wrapper to scale 1, hides the ring and drops elevation, so a recycled card
        // does not keep a focused look.
        holder.getImageWrapper().animate().cancel();
        holder.getImageWrapper().setScaleX(1.0f);
        holder.getImageWrapper().setScaleY(1.0f);
        View borderOverlay = holder.badge;
        // badge holds the focus ring created in onCreateViewHolder.
        borderOverlay.setVisibility(View.INVISIBLE);
        TvFocusVisuals.applyCardElevation(holder.view, false, "DiscoverViewAll");
        Timber.d("[ViewAllCard][Unbind] surface=%s targetId=%s title=%s",
                holder.surface, holder.targetId, holder.title);
        // Fields return to the placeholder values onCreateViewHolder sets.
        holder.surface = "unbound";
        holder.targetId = "unbound";
        holder.title = "";
    }
}
