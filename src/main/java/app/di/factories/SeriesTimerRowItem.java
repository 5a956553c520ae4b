/*
 * Wraps a live-TV series timer as a card. Its title and subtitle are both the timer name and its
 * description comes from MediaUtils.toDescription. Its poster is a fixed bundled tile, whatever
 * size or image kind is asked for.
 */
package app.di.factories;

import android.content.Context;

import com.garretec.tv.R;

import java.util.UUID;

import app.media.support.MediaUtils;

import app.images.ImageKind;
import app.media5.ImageUrls;
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto;
import org.jellyfin.sdk.model.serializer.UUIDSerializerKt;

public final class SeriesTimerRowItem extends CardItem {
    public final SeriesTimerInfoDto seriesTimer;

    public SeriesTimerRowItem(SeriesTimerInfoDto seriesTimerInfoDto) {
        super(CardKind.SeriesTimer, null, 30);
        this.seriesTimer = seriesTimerInfoDto;
    }

    @Override
    public final String getSubtitle(Context context) {
        return this.seriesTimer.getName();
    }

    @Override
    public final String getPosterUrl(Context context, ImageUrls imageUrls, ImageKind imageKind, int i, int i2) {
        return ImageUrls.getResourceUri(context, R.drawable.tile_land_series_timer);
    }

    @Override
    public final UUID getId() {
        // A timer without an id yields a null card id, so callers of getId must handle null;
        // otherwise the string id goes through toUUIDOrNull.
        String serverId = this.seriesTimer.getId();
        if (serverId != null) {
            return UUIDSerializerKt.toUUIDOrNull(serverId);
        }
        return null;
    }

    @Override
    public final String getTitle(Context context) {
        return this.seriesTimer.getName();
    }

    @Override
    public final String getDisplayDescription(Context context) {
        return MediaUtils.toDescription(this.seriesTimer, context);
    }
}
