/*
 * Maps each CollectionType ordinal to a small case number for switch statements: MOVIES gives 1,
 * TVSHOWS 2, MUSIC 3, LIVETV 4, and every other type keeps the array default of 0.
 */
package app.tasks;

import org.jellyfin.sdk.model.api.CollectionType;

// Ordinal lookup table used when switching on CollectionType.
public abstract class CollectionTypeOrdinalMapFull {
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$CollectionType = new int[CollectionType.values().length];

    static {
        // Each entry sits in its own try, so if a constant is missing from the enum at run time,
        // NoSuchFieldError skips only that entry and the others are still set.
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.MOVIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.TVSHOWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.LIVETV.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
