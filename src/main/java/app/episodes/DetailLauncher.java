package app.episodes;

import android.content.Context;
import android.content.Intent;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import java.util.List;

import emby.EmbyItemTypes;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity launcher functions for LocalDetailsActivity.
 */
public final class DetailLauncher {


    /**
     * Opens the details screen for an item. An emby:// path whose type is "Series"
     * is opened in series mode instead.
     */
    public static void launchItemDetail(Context context, String path, String title, Integer year, String overview, String posterUrl, String backdropUrl, Integer tmdbId, String genres, String sourceId, String itemType, boolean sourceEntry) {
        // These four parameters must be non-null; poster, backdrop, overview, genres, itemType,
        // year and tmdbId may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        if (kotlin.text.a0_2.H0(path, "emby://", false) && EmbyItemTypes.normalize(itemType).equals(EmbyItemTypes.normalize("Series"))) {
            pw.c_2.a.f("[EmbyDetail] launch -> series mode path=%s type=%s sourceId=%s", path, itemType, sourceId);
            // The path serves as both series key and path, the media type is fixed to "tv", and
            // year, genres, itemType and sourceEntry are dropped.
            launchSeriesDetail(context, path, title, tmdbId, "tv", path, sourceId, posterUrl, backdropUrl, overview);
            return;
        }
        Intent intent = new Intent(context, LocalDetailsActivity.class);
        intent.putExtra("extra_path", path);
        intent.putExtra("extra_title", title);
        // A null year or tmdbId is sent as -1 so the receiver always finds an int; for example,
        // year null gives extra_year -1.
        intent.putExtra("extra_year", year != null ? year : -1);
        // Null overview, poster, backdrop and genres are still put as extras here, whereas
        // launchSeriesDetail leaves those keys out.
        intent.putExtra("extra_overview", overview);
        intent.putExtra("extra_poster", posterUrl);
        intent.putExtra("extra_backdrop", backdropUrl);
        intent.putExtra("extra_tmdb_id", tmdbId != null ? tmdbId : -1);
        intent.putExtra("extra_genres", genres);
        intent.putExtra("extra_is_series_mode", false);
        intent.putExtra("extra_source_id", sourceId);
        intent.putExtra("extra_source_entry", sourceEntry);
        context.startActivity(intent);
    }


    /**
     * Launches an item detail without source entry; bit 0x100 of {@code defaults} drops
     * the genres and bit 0x400 drops the item type.
     */
    public static void launchItemDetailWithDefaults(Context context, String path, String title, Integer year, String overview, String posterUrl, String backdropUrl, Integer tmdbId, String genres, String sourceId, String itemType, int defaults) {
        // Example: defaults 0x500 has both bits set and passes null for genres and itemType, 0x100
        // drops only genres, and other bits have no effect. sourceEntry is always false.
        launchItemDetail(context, path, title, year, overview, posterUrl, backdropUrl, tmdbId, (defaults & 0x100) != 0 ? null : genres, sourceId, (defaults & 0x400) != 0 ? null : itemType, false);
    }


    /**
     * Launches the item detail for a series.
     */
    public static void launchSeriesDetail(Context context, String seriesKey, String seriesName, Integer tmdbId, String mediaType, String path, String sourceId, String posterUrl, String backdropUrl, String overview) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(seriesKey, "seriesKey");
        Intrinsics.checkNotNullParameter(seriesName, "title");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intent intent = new Intent(context, LocalDetailsActivity.class);
        // Optional extras are added only when non-null, so an absent value leaves the key unset.
        if (posterUrl != null) {
            intent.putExtra("extra_poster", posterUrl);
        }
        if (backdropUrl != null) {
            intent.putExtra("extra_backdrop", backdropUrl);
        }
        if (overview != null) {
            intent.putExtra("extra_overview", overview);
        }
        intent.putExtra("extra_series_key", seriesKey);
        intent.putExtra("extra_title", seriesName);
        intent.putExtra("extra_is_series_mode", true);
        // -1 stands for a missing TMDB id, as in launchItemDetail.
        intent.putExtra("extra_tmdb_id", tmdbId != null ? tmdbId : -1);
        intent.putExtra("extra_media_type", mediaType);
        intent.putExtra("extra_path", path);
        intent.putExtra("extra_source_id", sourceId);
        context.startActivity(intent);
    }


    /**
     * Builds a y1.j0_2 from the given list with a start offset of (0, 0) and an end offset
     * of (0, +infinity), each packed as two float bit patterns in one long.
     */
    public static y1.j0_2 emptyListState(List contentType) {
        // The low int is masked with 0xffffffffL so that the sign-extended bits of a negative
        // float cannot overwrite the high half; 0.0F has raw bits 0, so start is 0L.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        // POSITIVE_INFINITY has raw bits 0x7F800000, so end is 0x000000007F800000L, with 0 in the
        // high half.
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new y1.j0_2(contentType, null, start, end);
    }

}
