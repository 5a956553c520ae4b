/*
 * Classifies item type strings after normalizing them, so matching ignores case and underscores
 * and a null type becomes an empty string. Three normalized sets answer media, folder and playable
 * membership, kindOf maps a type to one of five kind labels, and QUERY_ITEM_TYPES holds names as
 * written.
 */
package emby;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.e0_2;
import kotlin.collections.q_2;
import kotlin.text.a0_2;

/**
 * Declared abstract and holds only static members, so it is never instantiated.
 */
public abstract class EmbyItemTypes {
    // Normalized item types that carry media.
    public static final Set MEDIA_TYPES = q_2.q0(new String[]{normalize("Movie"), normalize("Series"), normalize("Episode"),
            normalize("Video"), normalize("MusicVideo"), normalize("Trailer")});
    // Normalized item types that hold other items.
    public static final Set FOLDER_TYPES = q_2.q0(new String[]{normalize("Season"), normalize("BoxSet"), normalize("CollectionFolder"),
            normalize("Folder")});
    // Normalized item types that can be played directly.
    public static final Set PLAYABLE_TYPES = q_2.q0(new String[]{normalize("Movie"), normalize("Episode"), normalize("Video"),
            normalize("MusicVideo"), normalize("Trailer")});
    /**
     * Kept un-normalized, in its original casing and a fixed order; unlike the sets it includes
     * BoxSet but no Season or Folder.
     */
    public static final List QUERY_ITEM_TYPES = e0_2.n(new String[]{"Movie", "Series", "BoxSet", "Video",
            "MusicVideo", "Trailer", "Episode"});

    /**
     * Series is not in FOLDER_TYPES, so it is checked separately; Season, BoxSet, CollectionFolder
     * and Folder count through the set.
     */
    public static boolean isContainer(String type) {
        String normalized = normalize(type);
        return normalized.equals(normalize("Series")) || FOLDER_TYPES.contains(normalized);
    }

    /**
     * Unknown types fall through to "movie": for example "Season", "Folder" or null (normalized to
     * "") all return "movie".
     */
    public static String kindOf(String type) {
        String normalized = normalize(type);
        if (normalized.equals(normalize("Series"))) {
            return "series";
        }
        if (normalized.equals(normalize("Episode"))) {
            return "episode";
        }
        if (normalized.equals(normalize("BoxSet"))) {
            return "boxset";
        }
        // Video, MusicVideo and Trailer map to "video"; "Music_Video" normalizes to "musicvideo"
        // and also lands here.
        if (!normalized.equals(normalize("Video")) && !normalized.equals(normalize("MusicVideo")) && !normalized.equals(normalize("Trailer"))) {
            return "movie";
        }
        return "video";
    }

    // Lower-cases the type and drops underscores; null becomes "".
    public static String normalize(String type) {
        return type == null ? "" : a0_2.E0(type, "_", "", false).toLowerCase(Locale.ROOT);
    }

    public static boolean isFolderType(String type) {
        return FOLDER_TYPES.contains(normalize(type));
    }

    public static boolean isMediaType(String type) {
        return MEDIA_TYPES.contains(normalize(type));
    }
}
