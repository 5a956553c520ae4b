/*
 * Leanback row model for the details header: it keeps the item, its display text and images, and
 * the action buttons in the order they were added. selectedIndex is an index into the fragment's
 * mediaSources list and is set by VersionMenuClickListener before it fetches that version.
 */
package app.episodes;

import java.util.ArrayList;

import app.detail.TextUnderButtonView;
import app.items.InfoItem;
import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsRow extends androidx.leanback.widget.Row {
    public final BaseItemDto item;
    public String title;
    public String subtitle;
    public InfoItem primaryImage;
    public InfoItem backdropImage;
    public InfoItem logoImage;
    public int selectedIndex = 0;
    public final ArrayList buttons = new ArrayList();

    public DetailsRow(BaseItemDto baseItemDto) {
        this.item = baseItemDto;
    }

    public final void addButton(TextUnderButtonView textUnderButtonView) {
        Intrinsics.checkNotNullParameter(textUnderButtonView, "button");
        this.buttons.add(textUnderButtonView);
    }
}
