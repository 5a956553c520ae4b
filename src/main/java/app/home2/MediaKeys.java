package app.home2;

import android.content.Context;
import android.content.Intent;

import app.trailer.AggregatedMedia;
import app.trailer.MediaCollection;
import app.trailer.MediaItem;
import app.trailer.TrailerItem;

import com.garretec.tv.ui.home.AllMediaGridActivity;

import java.util.Arrays;

/**
 * Static keys and image helpers for the home screen. The two caches are built once, when the class
 * loads.
 */
public abstract class MediaKeys {
    public static final k1.e_2 smallCache;
    public static final k1.e_2 largeCache;

    static {
        app.viewmodel.FunctionDispatcher smallDispatcher = new app.viewmodel.FunctionDispatcher(16);
        smallCache = new k1.e_2(smallDispatcher, false, 1012867509);
        app.viewmodel.FunctionDispatcher largeDispatcher = new app.viewmodel.FunctionDispatcher(17);
        largeCache = new k1.e_2(largeDispatcher, false, -2138238961);
    }

    public static void startGenreGrid(android.content.Context context, String id, String title) {
        Intent intent = new Intent(context, AllMediaGridActivity.class);
        intent.putExtra("genre_id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Maps an 8-bit sRGB channel (0..255) to linear light. Below 0.03928 the curve is a straight
     * line, above it a 2.4 power. For example, 255 gives 1.0.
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
        // 160 * 90 = 14400 packed pixels. Any shorter array gives null rather than a luminance.
        if (rgb.length < 14400) {
            return null;
        }
        // The raw fractions of the frame give x 14..66 and y 15..45. That is 52 * 30 = 1560
        // samples before the bounds calls.
        int width = (int) (0.09f * 160);
        int startX = androidx.media3.session.legacy.n_2.i(width, 0, 159);
        int endX = androidx.media3.session.legacy.n_2.i((int) (160 * 0.414f), startX + 1, 160);
        int startY = androidx.media3.session.legacy.n_2.i((int) (0.167f * 90), 0, 89);
        int endY = androidx.media3.session.legacy.n_2.i((int) (90 * 0.5f), startY + 1, 90);
        int count = (endX - startX) * (endY - startY);
        float[] luminance = new float[count];

        int index = 0;
        int y = startY;
        while (y < endY) {
            int x = startX;
            while (x < endX) {
                // Pixels are stored row by row, 160 per row. Only the low 24 RGB bits are read, so
                // alpha is ignored.
                int pixel = rgb[(y * 160) + x];
                int red = (pixel >> 16) & 0xFF;
                int green = (pixel >> 8) & 0xFF;
                int blue = pixel & 0xFF;
                float r_linear = toLinear(red);
                float g_linear = toLinear(green);
                float b_linear = toLinear(blue);
                // Relative luminance weights: green counts most and blue least.
                luminance[index] = (0.2126f * r_linear) + (0.7152f * g_linear) + (0.0722f * b_linear);
                x++;
                index++;
            }
            y++;
        }

        // A single sample needs no sorting.
        if (count > 1) {
            java.util.Arrays.sort(luminance);
        }
        // With 1560 samples the index is (int) (1560 * 0.9) = 1404. The min keeps it at count - 1
        // or below.
        int percentileIndex = java.lang.Math.min(count - 1, (int) (count * 0.9f));
        return luminance[percentileIndex];
    }

    /**
     * The key is built from a source (language, server id or "local") and the item id.
     */
    public static String identityKey(TrailerItem item) {
        String source = item.getLanguage();

        if (source != null && kotlin.text.t_2.X0(source)) {
            source = null;
        }

        if (source == null) {
            if (item instanceof MediaItem) {
                source = androidx.work.impl.background.systemjob.c_2.h("server:", ((MediaItem) item).serverId);
            } else {
                source = "local";
            }
        }

        // The length prefix keeps keys distinct even when the source contains ':'. For example,
        // source "local" and id "abc" give "5:local:abc".
        return source.length() + ":" + source + ":" + item.getId();
    }

    /**
     * The type is "doc" for official items. Otherwise it is "tv" when any of the tv, series or
     * episode checks on getKey passes. A null key gives "movie".
     */
    public static String cacheKey(TrailerItem item) {
        String typeKey = null;
        if (item.isOfficial()) {
            typeKey = "doc";
        } else {
            String key = item.getKey();
            boolean looksLikeTv = false;
            if (key != null && kotlin.text.t_2.L0(key, "tv", true)) {
                looksLikeTv = true;
            }
            if (looksLikeTv) {
                typeKey = "tv";
            } else {
                key = item.getKey();
                if (key != null && kotlin.text.t_2.L0(key, "series", true)) {
                    looksLikeTv = true;
                }
                if (looksLikeTv) {
                    typeKey = "tv";
                } else {
                    key = item.getKey();
                    if (key != null && kotlin.text.t_2.L0(key, "episode", true)) {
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

        // A MediaItem gets its identityKey. The type, year and provider logic below applies only
        // to other items.
        if (item instanceof MediaItem) {
            return identityKey(item);
        }

        Integer year = item.getYear();
        String providerId;

        if (item instanceof MediaCollection) {
            providerId = ((MediaCollection) item).providerId;
        } else if (item instanceof AggregatedMedia) {
            AggregatedMedia agg = (AggregatedMedia) item;
            String tmdb = agg.tmdbId;
            // An AggregatedMedia falls back to its own id when tmdbId is null.
            providerId = tmdb == null ? agg.id : tmdb;
        } else {
            providerId = item.getId();
        }

        // A positive year makes the key hold only the type and year, as in "tmdb:tv:<year>".
        if (year != null && year > 0) {
            return "tmdb:" + typeKey + ":" + year;
        }

        // A null language becomes empty, giving "path::<providerId>".
        String language = item.getLanguage();
        return "path:" + (language == null ? "" : language) + ":" + providerId;
    }
}
