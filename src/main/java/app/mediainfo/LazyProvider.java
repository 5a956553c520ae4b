package app.mediainfo;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.MediaSourceInfo;
import org.jellyfin.sdk.model.api.MediaStream;
import org.jellyfin.sdk.model.api.MediaStreamType;

/**
 * The media-info row of a details row (app/cards/DetailRowViewHolder, app/home/DetailRowViewHolder):
 * the row's views are replaced by one text each for the production year, the official rating, the
 * community rating and the run time, then, unless compact, for the chosen media source's video
 * resolution and codec and its audio codec and channels. Written from its callers.
 */
public final class LazyProvider {
    private LazyProvider() {
    }

    public static void load(Context context, BaseItemDto item, MediaSourceInfo mediaSource, LinearLayout row, boolean compact) {
        row.removeAllViews();
        if (item.getProductionYear() != null) {
            add(context, row, String.valueOf(item.getProductionYear()));
        }
        add(context, row, item.getOfficialRating());
        if (item.getCommunityRating() != null) {
            add(context, row, String.format(Locale.ROOT, "\u2605 %.1f", item.getCommunityRating()));
        }
        Long ticks = item.getRunTimeTicks();
        // Ticks are 100 ns: 600,000,000 a minute.
        if (ticks != null && ticks > 0) {
            add(context, row, (ticks / 600_000_000L) + " min");
        }
        if (compact || mediaSource == null || mediaSource.getMediaStreams() == null) {
            return;
        }
        for (MediaStream stream : mediaSource.getMediaStreams()) {
            if (stream.getType() == MediaStreamType.VIDEO) {
                Integer height = stream.getHeight();
                if (height != null) {
                    add(context, row, height >= 2000 ? "4K" : height + "p");
                }
                add(context, row, upper(stream.getCodec()));
                break;
            }
        }
        for (MediaStream stream : mediaSource.getMediaStreams()) {
            if (stream.getType() == MediaStreamType.AUDIO) {
                add(context, row, upper(stream.getCodec()));
                add(context, row, stream.getChannelLayout());
                break;
            }
        }
    }

    private static String upper(String value) {
        return value == null ? null : value.toUpperCase(Locale.ROOT);
    }

    /** A blank value adds nothing. */
    private static void add(Context context, LinearLayout row, String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(0, 0, 24, 0);
        row.addView(view);
    }
}
