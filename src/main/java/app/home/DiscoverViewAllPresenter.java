/*
 * Builds and binds a fixed "View All" card. onCreateViewHolder lays out a rounded tile with an
 * arrow icon, a label and a hidden focus border inside a padded wrapper, sized from landscape
 * dimensions or from a poster size. onBindViewHolder only records the surface, target id and title
 * from a DiscoverViewAllCard or a ViewAllItem, then sets the content description.
 * onUnbindViewHolder undoes the focus visuals and returns those fields to the "unbound" values the
 * holder starts with. Holders that are not MediaCardViewHolder are ignored.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.text.selection.d1_2;
import androidx.leanback.widget.Presenter;

import app.common.LazyValue;
import app.common.ValuePair;
import app.lang.Holder;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.tvui.CardDimensions;
import app.tvui.CardSpec;
import app.tvui.FocusBorderView;
import app.tvui.PosterSize;
import app.tvui.TvFocusVisuals;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.discover.DiscoverRanking;

// Presenter for the "View All" card on discover and home rows.
public final class DiscoverViewAllPresenter extends Presenter implements CardDimensions {
    public final boolean landscape;
    /**
     * Optional landscape overrides in dp; null falls back to 320 wide and 180 high. Portrait mode
     * ignores them.
     */
    public final Integer cardWidth;
    public final Integer cardHeight;
    /**
     * Named "DiscoverViewAll"; in portrait mode its p(parent) result gives the tile size and its C
     * field gives the width from getCardWidth.
     */
    public final d1_2 presenter = new d1_2("DiscoverViewAll");

    // Bit 1 of flags forces the portrait layout.
    public DiscoverViewAllPresenter(int flags, boolean landscape) {
        // Example: flags=3 with landscape=true gives portrait because 3 & 1 is 1, while flags=2
        // keeps landscape; both size overrides are null here.
        this((flags & 1) != 0 ? false : landscape, null, null);
    }

    public DiscoverViewAllPresenter(boolean landscape, Integer cardWidth, Integer cardHeight) {
        this.landscape = landscape;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
    }

    @Override
    public final int getCardWidth() {
        if (this.landscape) {
            Integer num = this.cardWidth;
            return num != null ? num : 320;
        }
        return ((PosterSize) this.presenter.C).width;
    }

    @Override
    public final int getExtraPadding() {
        // Matches the 8 dp wrapper padding that onCreateViewHolder puts around the tile.
        return 8;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {

        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MediaCardViewHolder holder = viewHolder instanceof MediaCardViewHolder ? (MediaCardViewHolder) viewHolder : null;
        if (holder == null) {

            return;
        }
        final View view = holder.view;

        if (item instanceof DiscoverViewAllCard) {
            // Only the identity fields change on bind; the icon and label built in
            // onCreateViewHolder stay as they are.
            holder.surface = "discover";
            final DiscoverRanking ranking = ((DiscoverViewAllCard) item).ranking;
            String id = ranking.getId();
            // These checks throw if the ranking's id or title is null, so neither field is left
            // null.
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            holder.targetId = id;
            String title = ranking.getTitle();
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            holder.title = title;
        } else if (item instanceof ViewAllItem) {
            holder.surface = "home";
            final ViewAllItem viewAllItem = (ViewAllItem) item;
            // The numeric id is stored as text, e.g. 42 becomes "42", so both surfaces share one
            // String field.
            String id = String.valueOf(viewAllItem.id);
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            holder.targetId = id;
            String title = viewAllItem.title;
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            holder.title = title;
        } else {
            String itemClass;
            if (item != null) {
                itemClass = item.getClass().getName();
            } else {
                itemClass = null;
            }
            // Unsupported items return before the content description is set, so the holder keeps
            // its earlier identity values and description.
            Timber.w("[ViewAllCard][Bind] unsupported item=%s", itemClass);
            return;
        }

        // Example: a title of "Trending" gives "Trending " followed by the localized view_all
        // string.
        view.setContentDescription(holder.title + " " + view.getContext().getString(R.string.view_all));

        // The logged size is the wrapper's outer size, padding included, as set in
        // onCreateViewHolder.
        Timber.i("[ViewAllCard][Bind] surface=%s targetId=%s title=%s landscape=%s wrapper=%dx%dpx contentDescription=%s", holder.surface, holder.targetId, holder.title, this.landscape, holder.getImageWrapper().getLayoutParams().width, holder.getImageWrapper().getLayoutParams().height, view.getContentDescription());
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LazyValue titleTypeface = CardSpec.titleTypeface;
        Intrinsics.checkNotNull(context);
        int padding = CardSpec.dpToPx(context, 8);
        boolean landscape = this.landscape;
        final ValuePair size;
        // Landscape uses the overrides or 320x180 dp; portrait asks presenter.p(parent) for a
        // poster size.
        if (landscape) {
            Integer width = this.cardWidth;
            Integer widthDp = width != null ? width.intValue() : 320;
            Integer height = this.cardHeight;
            Integer heightDp = height != null ? height.intValue() : 180;
            size = new ValuePair(widthDp, heightDp);
        } else {
            PosterSize posterSize = this.presenter.p(parent);
            Integer widthDp = posterSize.width;
            Integer heightDp = posterSize.height;
            size = new ValuePair(widthDp, heightDp);
        }

        int widthDp = ((Number) size.first).intValue();
        int heightDp = ((Number) size.second).intValue();
        int imageWidth = CardSpec.dpToPx(context, widthDp);
        // The wrapper adds the padding on both sides, so with the landscape defaults it is
        // dpToPx(320) + 2*dpToPx(8) wide and dpToPx(180) + 2*dpToPx(8) high.
        int doublePadding = padding * 2;
        int outerWidth = imageWidth + doublePadding;
        int outerHeight = CardSpec.dpToPx(context, heightDp) + doublePadding;
        CardSpec.logSpec(context, "DiscoverViewAll", widthDp, heightDp, "landscape=" + landscape + " outer=" + outerWidth + "x" + outerHeight + "px rowSpacing=" + CardSpec.computeSideSpace(this.getCardWidth(), 8) + "dp");

        androidx.leanback.widget.g_2 cardView = new androidx.leanback.widget.g_2(context);
        cardView.setCardType(0);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // setDefaultFocusHighlightEnabled exists only from API 26; turning it off keeps the system
        // highlight from drawing over the custom border.
        if (Build.VERSION.SDK_INT >= 26) {
            cardView.setDefaultFocusHighlightEnabled(false);
        }

        cardView.setBackgroundColor(0);
        cardView.setBackground(null);
        // Clipping is off on the card and the wrapper so a scaled wrapper and the border are not
        // cut at the card's edges; onUnbindViewHolder resets that scale.
        cardView.setClipChildren(false);
        cardView.setClipToPadding(false);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(outerWidth, outerHeight));
        wrapper.setPadding(padding, padding, padding, padding);
        wrapper.setClipChildren(false);
        wrapper.setClipToPadding(false);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Gravity 17 centres the icon and the label, and -1 makes the content fill the padded
        // wrapper.
        content.setGravity(17);
        content.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getColor(R.color.tv_card_placeholder_bg));
        background.setCornerRadius((float) CardSpec.dpToPx(context, 8));
        content.setBackground(background);
        TvFocusVisuals.applyRoundedClip(content);
        int iconSize = CardSpec.dpToPx(context, 48);
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        icon.setImageResource(R.drawable.ic_arrow_forward);
        // A colour filter of -1 (opaque white) tints the arrow icon.
        icon.setColorFilter(-1);
        content.addView(icon);

        TextView label = new TextView(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.topMargin = CardSpec.dpToPx(context, 12);
        label.setLayoutParams(labelParams);
        label.setText(context.getString(R.string.view_all));
        CardSpec.applyTitleStyle(label);
        label.setGravity(17);
        label.setMaxLines(1);
        content.addView(label);
        wrapper.addView(content);

        FocusBorderView border = new FocusBorderView(context);
        border.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // It is added after the content, so it draws on top. Visibility 4 is INVISIBLE: it keeps
        // its layout space but stays hidden until focus.
        border.setVisibility(4);
        wrapper.addView(border);
        cardView.addView(wrapper);

        // The listener is created before the holder, so it receives the holder through this reference.
        final Holder holderRef = new Holder(0);
        cardView.setOnFocusChangeListener(new FocusHighlightListener(cardView, wrapper, border, holderRef));

        // "unbound" marks a holder with no item, and onUnbindViewHolder restores the same values.
        // imageWrapper and borderOverlay are set here because bind logging and unbind read them.
        MediaCardViewHolder holder = new MediaCardViewHolder(cardView);
        holder.surface = "unbound";
        holder.targetId = "unbound";
        holder.title = "";
        holder.imageWrapper = wrapper;
        holder.borderOverlay = border;
        holderRef.value = holder;

        return holder;
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MediaCardViewHolder holder = viewHolder instanceof MediaCardViewHolder ? (MediaCardViewHolder) viewHolder : null;
        if (holder == null) {
            return;
        }
        // Cancelling first stops a running focus animation from overwriting the 1.0 scale set
        // next, so a recycled card starts unscaled.
        holder.getImageWrapper().animate().cancel();
        holder.getImageWrapper().setScaleX(1.0F);
        holder.getImageWrapper().setScaleY(1.0F);
        View border = holder.borderOverlay;
        // A holder whose borderOverlay was never set throws here instead of being reset.
        if (border == null) {
            Intrinsics.throwUninitializedPropertyAccessException("borderOverlay");
            throw null;
        } else {
            border.setVisibility(4);
        }

        View view = holder.view;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        TvFocusVisuals.applyCardFocusZ(view, false, "DiscoverViewAll");

        // The log comes before the reset, so it shows the binding being released.
        Timber.d("[ViewAllCard][Unbind] surface=%s targetId=%s title=%s", holder.surface, holder.targetId, holder.title);

        holder.surface = "unbound";
        holder.targetId = "unbound";
        holder.title = "";
    }

}
