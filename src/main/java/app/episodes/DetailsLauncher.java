/*
 * Starts LocalDetailsActivity by packing item metadata into intent extras. launchDetails sends
 * emby items whose type normalizes to the same value as "Series" to launchSeriesDetails, and
 * builds a normal details intent for everything else. launchDetailsDefault nulls chosen optional
 * arguments and then calls launchDetails.
 */
package app.episodes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.emby.EmbyItemTypes;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsLauncher {
    public static void launchDetails(Context context, String path, String title, Integer year, String overview, String poster, String backdrop, Integer tmdbId, String genres, String sourceId, String type, boolean sourceEntry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        // The emby prefix check is case-sensitive, and both types go through normalizeType, so any
        // spelling that normalizes like "Series" takes the series route.
        if (kotlin.text.StringsKt.startsWith(path, "emby://", false) && EmbyItemTypes.normalizeType(type).equals(EmbyItemTypes.normalizeType("Series"))) {
            Timber.i("[EmbyDetail] launch -> series mode path=%s type=%s sourceId=%s", path, type, sourceId);
            // The series route passes path both as the series key and as the path, forces media
            // type "tv", and drops year, genres and the sourceEntry flag.
            launchSeriesDetails(context, path, title, tmdbId, "tv", path, sourceId, poster, backdrop, overview);
            return;
        }
        Intent intent = new Intent(context, (Class<?>) LocalDetailsActivity.class);
        intent.putExtra("extra_path", path);
        intent.putExtra("extra_title", title);
        // A null year or TMDB id is stored as -1, because int extras cannot hold null.
        intent.putExtra("extra_year", year != null ? year.intValue() : -1);
        intent.putExtra("extra_overview", overview);
        intent.putExtra("extra_poster", poster);
        intent.putExtra("extra_backdrop", backdrop);
        intent.putExtra("extra_tmdb_id", tmdbId != null ? tmdbId.intValue() : -1);
        intent.putExtra("extra_genres", genres);
        intent.putExtra("extra_is_series_mode", false);
        intent.putExtra("extra_source_id", sourceId);
        intent.putExtra("extra_source_entry", sourceEntry);
        context.startActivity(intent);
    }

    // Bits of defaultMask clear genres (0x100) and type (0x400).
    public static void launchDetailsDefault(Context context, String path, String title, Integer year, String overview, String poster, String backdrop, Integer tmdbId, String genres, String sourceId, String type, int defaultMask) {
        // sourceEntry is always false on this route; for example a mask of 0x500 (1280) clears
        // both genres and type.
        launchDetails(context, path, title, year, overview, poster, backdrop, tmdbId, (defaultMask & 256) != 0 ? null : genres, sourceId, (defaultMask & 1024) != 0 ? null : type, false);
    }

    /**
     * Unlike launchDetails, this marks the intent as series mode and adds the series key and media
     * type.
     */
    public static void launchSeriesDetails(Context context, String seriesKey, String title, Integer tmdbId, String mediaType, String path, String sourceId, String poster, String backdrop, String overview) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(seriesKey, "seriesKey");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intent intent = new Intent(context, (Class<?>) LocalDetailsActivity.class);
        // Poster, backdrop and overview are only added when non-null, so the receiving activity
        // sees them as missing rather than as null values.
        if (poster != null) {
            intent.putExtra("extra_poster", poster);
        }
        if (backdrop != null) {
            intent.putExtra("extra_backdrop", backdrop);
        }
        if (overview != null) {
            intent.putExtra("extra_overview", overview);
        }
        intent.putExtra("extra_series_key", seriesKey);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_is_series_mode", true);
        intent.putExtra("extra_tmdb_id", tmdbId != null ? tmdbId.intValue() : -1);
        // A null media type falls back to "tv", matching what launchDetails passes for emby
        // series.
        intent.putExtra("extra_media_type", mediaType == null ? "tv" : mediaType);
        intent.putExtra("extra_path", path);
        intent.putExtra("extra_source_id", sourceId);
        context.startActivity(intent);
    }

    /**
     * node must be a NodeInfo. Any other object fails the cast.
     */
    // (bounds adapter of an accessibility helper that R8 merged into this class)
    public void obtainBounds(Object node, Rect rect) {
        ((AccessibilityNodeInfoCompat) node).getBoundsInParent(rect);
    }
}
