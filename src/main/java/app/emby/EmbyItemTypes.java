/*
 * Classifies Emby item type strings after normalizing them: underscores are removed and the result
 * is lowercased with the root locale, so "Box_Set", "BOXSET" and "BoxSet" all become "boxset". The
 * static sets hold normalized names grouped as playable, container and video types, and the
 * predicates and toKind compare normalized input against them. TYPE_ORDER is the one collection
 * that keeps the original mixed-case names.
 */
package app.emby;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmbyItemTypes {
    public static final Set PLAYABLE_TYPES;
    public static final Set CONTAINER_TYPES;
    public static final Set VIDEO_TYPES;
    /**
     * Stored un-normalized, e.g. "BoxSet" rather than "boxset", so its entries do not match
     * normalizeType output directly.
     */
    public static final List TYPE_ORDER;

    /**
     * Null becomes the empty string, which is in none of the sets: every predicate then returns
     * false and toKind returns "movie".
     */
    public static final String normalizeType(String s) {
        String format = null;
        if(s != null) {
            // Case-sensitive replace of underscores only; other separators such as spaces or
            // hyphens stay in.
            String replace = StringsKt.replace(s, "_", "", false);
            String lowerCase = replace.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            format = lowerCase;
        }
        if (format == null) {
            return "";
        }
        return format;
    }

    static {
        // Series is playable but is left out of VIDEO_TYPES below, which otherwise repeats the
        // playable list.
        String[] elements = new String[]{normalizeType("Movie"), normalizeType("Series"), normalizeType("Episode"), normalizeType("Video"), normalizeType("MusicVideo"), normalizeType("Trailer")};
        PLAYABLE_TYPES = SetsKt.setOf(elements);
        elements = new String[]{normalizeType("Season"), normalizeType("BoxSet"), normalizeType("CollectionFolder"), normalizeType("Folder")};
        CONTAINER_TYPES = SetsKt.setOf(elements);
        elements = new String[]{normalizeType("Movie"), normalizeType("Episode"), normalizeType("Video"), normalizeType("MusicVideo"), normalizeType("Trailer")};
        VIDEO_TYPES = SetsKt.setOf(elements);
        elements = new String[]{"Movie", "Series", "BoxSet", "Video", "MusicVideo", "Trailer", "Episode"};
        TYPE_ORDER = CollectionsKt.listOf(elements);
    }

    public static final boolean isContainerType(String s) {
        return CONTAINER_TYPES.contains(normalizeType(s));
    }

    public static final boolean isPlayableType(String s) {
        return PLAYABLE_TYPES.contains(normalizeType(s));
    }

    /**
     * True for Series and also for every container type, so "Season", "BoxSet", "CollectionFolder"
     * and "Folder" all count.
     */
    public static final boolean isSeriesType(String s) {
        String type = normalizeType(s);
        if (type.equals(normalizeType("Series")) || CONTAINER_TYPES.contains(type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks in order series, episode, boxset, then the three video-like types; anything else,
     * including unknown or empty types such as "Season", falls back to "movie". E.g. "Music_Video"
     * normalizes to "musicvideo" and yields "video".
     */
    public static final String toKind(String s) {
        String type = normalizeType(s);
        String kind;
        if (type.equals(normalizeType("Series"))) {
            kind = "series";
        } else if (type.equals(normalizeType("Episode"))) {
            kind = "episode";
        } else if (type.equals(normalizeType("BoxSet"))) {
            kind = "boxset";
        } else if (!type.equals(normalizeType("Video")) && !type.equals(normalizeType("MusicVideo")) && !type.equals(normalizeType("Trailer"))) {
            kind = "movie";
        } else {
            kind = "video";
        }

        return kind;
    }
}
