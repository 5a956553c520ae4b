/*
 * A table of the same kind as the full map, but it sets only MOVIES to 1, TVSHOWS to 2 and MUSIC
 * to 3, so LIVETV and all other types read 0.
 */
package app.tasks;

import org.jellyfin.sdk.model.api.CollectionType;

// Ordinal lookup table used when switching on CollectionType.
public abstract class CollectionTypeOrdinalMapPartial {
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$CollectionType;

    static {
        int[] ordinals = new int[CollectionType.values().length];
        try {
            ordinals[CollectionType.MOVIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CollectionType.TVSHOWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CollectionType.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The array is filled in a local variable and assigned to the static final field once,
        // after every entry is set.
        $SwitchMap$org$jellyfin$sdk$model$api$CollectionType = ordinals;
    }
}
