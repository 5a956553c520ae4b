package app.di.factories;

import android.content.Context;

import org.jellyfin.sdk.model.api.BaseItemDto;

import java.util.UUID;

import app.images.ImageKind;
import app.media5.ImageUrls;

/**
 * The card of a server item. preferParentThumb and fixedHeight shape its image; clickAction is what
 * a click does; flag makes an episode card show its series poster.
 */
public final class CardItemWithFlag extends CardItem {
    public final CardClickAction clickAction;
    public final boolean flag;

    public CardItemWithFlag(BaseItemDto dto, boolean preferParentThumb, boolean fixedHeight, CardClickAction clickAction, boolean flag) {
        super(CardKind.BaseItem, dto.getName(), dto, preferParentThumb, fixedHeight);
        this.clickAction = clickAction;
        this.flag = flag;
    }

    /**
     * defaults is the mask of the compiled constructor's default arguments: the click action then
     * opens the details and the series poster is not preferred.
     */
    public CardItemWithFlag(BaseItemDto dto, boolean preferParentThumb, boolean fixedHeight, int defaults) {
        this(dto, preferParentThumb, fixedHeight, CardClickAction.ShowDetails, false);
    }

    @Override
    public String getDisplayDescription(Context context) {
        return this.dto.getOverview();
    }

    @Override
    public String getPosterUrl(Context context, ImageUrls imageUrls, ImageKind imageKind, int width, int height) {
        return imageUrls.getPrimaryImageUrl(this.dto, this.preferParentThumb, Integer.valueOf(width), Integer.valueOf(height));
    }

    @Override
    public UUID getId() {
        return this.dto.getId();
    }
}
