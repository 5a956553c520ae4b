/*
 * Wraps a SeriesTimerInfoDto as a row item. The timer's name serves as both title and description.
 * The image is always the bundled tile_land_series_timer drawable. The path is the text built by
 * MediaUtils.describeSeriesTimer. The id is parsed from the timer's string id on every getId call,
 * not cached.
 */
package app.providers;

import android.content.Context;

import com.garretec.tv.R;

import java.util.UUID;

import org.jellyfin.sdk.model.api.SeriesTimerInfoDto;
import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

import app.media3.ItemImages;
import app.media.support.MediaUtils;
import app.settings.SearchSettingsPage;
import kotlin.jvm.internal.Intrinsics;
public final class SeriesTimerRowItem extends BaseRowItem {
    public final SeriesTimerInfoDto seriesTimerInfo;

    public SeriesTimerRowItem(SeriesTimerInfoDto seriesTimerInfoDto) {
        // No backing item is handed to the superclass; every getter reads seriesTimerInfo instead.
        super(RowItemType.SeriesTimer, null, 30);
        Intrinsics.checkNotNullParameter(seriesTimerInfoDto, "seriesTimerInfo");
        this.seriesTimerInfo = seriesTimerInfoDto;
    }

    @Override
    public String getDescription(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.seriesTimerInfo.getName();
    }

    @Override
    public String getImageUrl(Context context, ItemImages itemImages, SearchSettingsPage searchSettingsPage, int width, int height) {
        Intrinsics.checkNotNullParameter(itemImages, "imageHelper");
        Intrinsics.checkNotNullParameter(searchSettingsPage, "imageType");
        // The context, size and image type are not used to choose the image, so every timer row
        // shows the same tile.
        return ItemImages.getResourceUri(context, R.drawable.tile_land_series_timer);
    }

    @Override
    public UUID getId() {
        String id = this.seriesTimerInfo.getId();
        if (id != null) {
            // A timer without an id yields null. toUUIDOrNull also returns null for a string that
            // is not a UUID, so callers must handle a null id in both cases.
            return UUIDSerializerKt.toUUIDOrNull(id);
        }
        return null;
    }

    @Override
    public String getPath(Context context) {
        return MediaUtils.describeSeriesTimer(this.seriesTimerInfo, context);
    }

    @Override
    public String getTitle(Context context) {
        return this.seriesTimerInfo.getName();
    }
}
