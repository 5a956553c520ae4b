/*
 * Holds one fixed set of seventeen Jellyfin item fields for shared use.
 */
package app.media.sync;

import java.util.Set;

import kotlin.collections.ArraysKt;
import org.jellyfin.sdk.model.api.ItemFields;

public abstract class ItemFieldSets {
    /**
     * Built once when the class loads and shared by every user, so changing the listed fields
     * changes them for all callers.
     */
    public static final Set<ItemFields> ITEM_FIELDS = ArraysKt.toSet(new ItemFields[]{ItemFields.CAN_DELETE, ItemFields.CHANNEL_INFO, ItemFields.CHAPTERS, ItemFields.CHILD_COUNT, ItemFields.CUMULATIVE_RUN_TIME_TICKS, ItemFields.DATE_CREATED, ItemFields.DISPLAY_PREFERENCES_ID, ItemFields.GENRES, ItemFields.ITEM_COUNTS, ItemFields.MEDIA_SOURCE_COUNT, ItemFields.MEDIA_SOURCES, ItemFields.MEDIA_STREAMS, ItemFields.OVERVIEW, ItemFields.PATH, ItemFields.PRIMARY_IMAGE_ASPECT_RATIO, ItemFields.TAGLINES, ItemFields.TRICKPLAY});
}
