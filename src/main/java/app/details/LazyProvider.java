package app.details;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.MediaSourceInfo;
import org.jellyfin.sdk.model.api.MediaStream;
import org.jellyfin.sdk.model.api.MediaStreamType;

/**
 * The media-info row under a title (written from its callers, which the tree lacks it for: the
 * details row's main info line and the browse screens' header): the year, the age rating, the
 * community rating, the runtime when asked for, and the chosen media source's video resolution
 * and container, each as a small text in the given layout.
 */
public final class LazyProvider {
    private LazyProvider() {
    }

    /**
     * Fills layout, emptied first. source is the media source to describe; when it is null the
     * item's first source is used, if it has any.
     */
    public static void bindDetails(Context context, BaseItemDto item, MediaSourceInfo source, LinearLayout layout, boolean includeRuntime) {
        layout.removeAllViews();
        Integer year = item.getProductionYear();
        if (year != null && year > 0) {
            addText(context, layout, String.valueOf(year));
        }
        String rating = item.getOfficialRating();
        if (rating != null && !rating.isEmpty()) {
            addText(context, layout, rating);
        }
        Float community = item.getCommunityRating();
        if (community != null && community > 0f) {
            addText(context, layout, String.format(Locale.ROOT, "\u2605 %.1f", community));
        }
        Long ticks = item.getRunTimeTicks();
        // One tick is 100 ns, so a minute is 600,000,000 ticks.
        if (includeRuntime && ticks != null && ticks >= 600_000_000L) {
            addText(context, layout, (ticks / 600_000_000L) + " min");
        }
        MediaSourceInfo info = source;
        if (info == null) {
            List<MediaSourceInfo> sources = item.getMediaSources();
            info = sources != null && !sources.isEmpty() ? sources.get(0) : null;
        }
        if (info == null) {
            return;
        }
        List<MediaStream> streams = info.getMediaStreams();
        if (streams != null) {
            for (MediaStream stream : streams) {
                if (stream.getType() == MediaStreamType.VIDEO && stream.getWidth() != null) {
                    addText(context, layout, resolutionLabel(stream.getWidth(), stream.getHeight()));
                    break;
                }
            }
        }
        String container = info.getContainer();
        if (container != null && !container.isEmpty()) {
            addText(context, layout, container.toUpperCase(Locale.ROOT));
        }
    }

    // Wide pictures are named by their width, so a 3840x1600 film still counts as 4K.
    static String resolutionLabel(int width, Integer height) {
        int h = height != null ? height : 0;
        if (width >= 3800 || h >= 2100) {
            return "4K";
        }
        if (width >= 1900 || h >= 1060) {
            return "1080P";
        }
        if (width >= 1260 || h >= 700) {
            return "720P";
        }
        return "SD";
    }

    private static void addText(Context context, LinearLayout layout, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        view.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The items stand apart by a small gap after each.
        params.setMarginEnd((int) (12 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(params);
        layout.addView(view);
    }
}
