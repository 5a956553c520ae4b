/*
 * Static helpers used by the home screen. A static block builds two composable lambda constants.
 * startGenreGrid opens the genre grid screen. percentileLuminance measures brightness in one
 * region of a 160 by 90 pixel array using the sRGB curve in toLinear. identityKey and cacheKey
 * turn a UnifiedItem into a string key, and cacheKey hands remote items to identityKey. typeOf
 * sorts a MediaEntity into "tv" or "movie" with its own trimmed, lower-cased documentary rule.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;

import app.items.SeriesItem;
import app.items.LocalItem;
import app.items.RemoteItem;
import app.items.UnifiedItem;

import com.garretec.tv.ui.home.AllMediaGridActivity;

import java.util.Arrays;

public abstract class MediaKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl smallCache;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl largeCache;

    static {
        app.viewmodel.FunctionDispatcher smallDispatcher = new app.viewmodel.FunctionDispatcher(16);
        smallCache = new androidx.compose.runtime.internal.ComposableLambdaImpl(1012867509, false, smallDispatcher);
        app.viewmodel.FunctionDispatcher largeDispatcher = new app.viewmodel.FunctionDispatcher(17);
        largeCache = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2138238961, false, largeDispatcher);
    }

    public static void startGenreGrid(android.content.Context context, String id, String title) {
        Intent intent = new Intent(context, AllMediaGridActivity.class);
        // The target screen receives the id under "genre_id" and the display title under "title".
        intent.putExtra("genre_id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Converts an 8-bit sRGB channel to linear light: 5 gives 0.0196, which is under the
     * threshold, so 0.0196/12.92 ≈ 0.0015, while 255 gives ((1+0.055)/1.055)^2.4 = 1.
     */
    public static float toLinear(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.03928f) {
            return normalized / 12.92f;
        }
        return (float) java.lang.Math.pow((normalized + 0.055f) / 1.055f, 2.4f);
    }

    // Expects a 160x90 pixel array; returns the 90th percentile of relative luminance in a fixed region.
    public static java.lang.Float percentileLuminance(int[] rgb) {
        // 14400 is 160*90; a shorter array cannot cover the sampled rows, so the method returns
        // null.
        if (rgb.length < 14400) {
            return null;
        }
        // The region works out to x 14..65 and y 15..44: (int)14.4=14, (int)66.24=66,
        // (int)15.03=15 and 45, all as exclusive ends.
        int width = (int) (0.09f * 160);
        int startX = kotlin.ranges.RangesKt.coerceIn(width, 0, 159);
        // Each end is coerced to at least its start plus one, so the region always holds one or
        // more pixels.
        int endX = kotlin.ranges.RangesKt.coerceIn((int) (160 * 0.414f), startX + 1, 160);
        int startY = kotlin.ranges.RangesKt.coerceIn((int) (0.167f * 90), 0, 89);
        int endY = kotlin.ranges.RangesKt.coerceIn((int) (90 * 0.5f), startY + 1, 90);
        // With the fixed bounds this is 52*30 = 1560 samples.
        int count = (endX - startX) * (endY - startY);
        float[] luminance = new float[count];

        int index = 0;
        int y = startY;
        while (y < endY) {
            int x = startX;
            while (x < endX) {
                int pixel = rgb[(y * 160) + x];
                // Only the low 24 bits are read as red, green and blue; any alpha byte is ignored.
                int red = (pixel >> 16) & 0xFF;
                int green = (pixel >> 8) & 0xFF;
                int blue = pixel & 0xFF;
                float r_linear = toLinear(red);
                float g_linear = toLinear(green);
                float b_linear = toLinear(blue);
                // These are the Rec. 709 luminance weights applied to linear channels.
                luminance[index] = (0.2126f * r_linear) + (0.7152f * g_linear) + (0.0722f * b_linear);
                x++;
                index++;
            }
            y++;
        }

        if (count > 1) {
            java.util.Arrays.sort(luminance);
        }
        // For 1560 samples, (int)(1560*0.9) = 1404, which lies under the cap of 1559, so the
        // 1405th darkest value is returned.
        int percentileIndex = java.lang.Math.min(count - 1, (int) (count * 0.9f));
        return luminance[percentileIndex];
    }

    public static String identityKey(UnifiedItem item) {
        // A blank source id counts as missing, the same as null.
        String source = item.getSourceId();

        if (source != null && kotlin.text.StringsKt.isBlank(source)) {
            source = null;
        }

        if (source == null) {
            if (item instanceof RemoteItem) {
                source = "server:" + ((RemoteItem) item).serverId;
            } else {
                source = "local";
            }
        }

        // The source is length-prefixed, so a source containing colons still splits unambiguously:
        // "local" with id 7 gives "5:local:7".
        return source.length() + ":" + source + ":" + item.getId();
    }

    public static String cacheKey(UnifiedItem item) {
        String typeKey = null;
        // Documentary wins first; otherwise a media type containing "tv", "series" or "episode",
        // case-insensitive, gives "tv", and anything else, including null, gives "movie".
        if (item.isDocumentary()) {
            typeKey = "doc";
        } else {
            String key = item.getMediaType();
            boolean looksLikeTv = false;
            if (key != null && kotlin.text.StringsKt.contains(key, "tv", true)) {
                looksLikeTv = true;
            }
            if (looksLikeTv) {
                typeKey = "tv";
            } else {
                key = item.getMediaType();
                if (key != null && kotlin.text.StringsKt.contains(key, "series", true)) {
                    looksLikeTv = true;
                }
                if (looksLikeTv) {
                    typeKey = "tv";
                } else {
                    key = item.getMediaType();
                    if (key != null && kotlin.text.StringsKt.contains(key, "episode", true)) {
                        looksLikeTv = true;
                    }
                    if (looksLikeTv) {
                        typeKey = "tv";
                    } else {
                        typeKey = "movie";
                    }
                }
            }
        }

        // Remote items skip the type, year and path logic and reuse identityKey, so the type
        // worked out above is not used for them.
        if (item instanceof RemoteItem) {
            return identityKey(item);
        }

        Integer year = item.getYear();
        String providerId;

        // The provider id is the file path for local items, the representative path or id for
        // series, and the item id otherwise.
        if (item instanceof LocalItem) {
            providerId = ((LocalItem) item).filePath;
        } else if (item instanceof SeriesItem) {
            SeriesItem agg = (SeriesItem) item;
            String tmdb = agg.representativePath;
            // A series falls back to its own id when representativePath is null.
            providerId = tmdb == null ? agg.id : tmdb;
        } else {
            providerId = item.getId();
        }

        // A positive year makes the key hold the type, year and provider id, as in
        // "tmdb:tv:<year>:<providerId>".
        if (year != null && year > 0) {
            return "tmdb:" + typeKey + ":" + year + ":" + providerId;
        }

        String language = item.getSourceId();
        // Without a positive year, a null source id becomes empty: a local item at "/m/a.mkv" with
        // no source gives "path::/m/a.mkv".
        return "path:" + (language == null ? "" : language) + ":" + providerId;
    }

    /**
     * The TMDB type of a library row, "tv" or "movie": a TV, series or episode type is "tv", and a
     * documentary is "tv" when it has a series name or a season number.
     */
    public static String typeOf(com.garretec.tv.data.database.entity.MediaEntity entity) {
        // A null media type becomes "", which then falls through to "movie".
        String type = entity.getMediaType() == null ? "" : entity.getMediaType().trim().toLowerCase(java.util.Locale.ROOT);
        if (type.contains("tv") || type.contains("series") || type.contains("episode")) {
            return "tv";
        }
        // Only the exact trimmed, lower-cased value "documentary" reaches this check, and a blank
        // series name counts as absent.
        if (type.equals("documentary") && ((entity.getSeriesName() != null && !entity.getSeriesName().trim().isEmpty()) || entity.getSeasonNumber() != null)) {
            return "tv";
        }
        return "movie";
    }
}
