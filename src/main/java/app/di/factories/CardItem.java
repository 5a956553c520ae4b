package app.di.factories;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.jellyfin.sdk.model.api.BaseItemDto;

import java.util.UUID;

import app.images.ImageKind;
import app.media5.ImageUrls;

/**
 * One card of a browse row: a server item ({@link CardItemWithFlag}), a library file
 * ({@link LocalRowItem}) or a series timer ({@link SeriesTimerRowItem}). The card presenter draws it
 * by {@link #kind}; {@link #dto} is the item behind it: a server's, or a library file's as
 * {@code app.mapping.MediaMapper} maps it (what the click handlers open); a series timer has none.
 * The texts and images are empty unless the kind of card has them.
 */
public abstract class CardItem {
    public final CardKind kind;
    public final String title;
    public final BaseItemDto dto;
    public final boolean preferParentThumb;
    public final boolean fixedHeight;

    public CardItem(CardKind kind, String title, BaseItemDto dto, boolean preferParentThumb, boolean fixedHeight) {
        this.kind = kind;
        this.title = title;
        this.dto = dto;
        this.preferParentThumb = preferParentThumb;
        this.fixedHeight = fixedHeight;
    }

    /**
     * A card without an item (a series timer's). defaults is the mask of the compiled constructor's
     * default arguments over (kind, title, dto, preferParentThumb, fixedHeight); a series timer's,
     * 30, leaves out the title, the item and the two image flags.
     */
    public CardItem(CardKind kind, String title, int defaults) {
        this(kind, title, null, false, false);
    }

    public String getTitle(Context context) {
        return this.title;
    }

    /** The card as the grid's load log names it: its title, or its kind when it has none. */
    public String describe(Context context) {
        String shown = getTitle(context);
        return shown != null ? shown : String.valueOf(this.kind);
    }

    public String getSubtitle(Context context) {
        return null;
    }

    public String getSecondaryText(Context context) {
        return null;
    }

    public String getDisplayDescription(Context context) {
        return null;
    }

    /** The image URL for a card of the given kind and pixel size; null when the card has none. */
    public String getPosterUrl(Context context, ImageUrls imageUrls, ImageKind imageKind, int width, int height) {
        return null;
    }

    /** The icon shown when the card has no image; null for none. */
    public Drawable getFallbackIcon(Context context, ImageUrls imageUrls) {
        return null;
    }

    public UUID getId() {
        return null;
    }

    /** The card's title, as the poster grid's selection log names the card. */
    public String label() {
        return this.title;
    }

    public boolean isSelectable() {
        return true;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    /** Whether the card shows its corner indicator. */
    public boolean showIndicator() {
        return false;
    }
}
