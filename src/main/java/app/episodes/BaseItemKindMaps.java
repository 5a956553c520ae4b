/*
 * Builds a table indexed by BaseItemKind ordinal that maps MOVIE to 1, EPISODE to 2 and every
 * other kind to 0, so code can switch on an item's kind by number.
 */
package app.episodes;

import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class BaseItemKindMaps {

    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

    static {
        int[] ordinals = new int[BaseItemKind.values().length];
        try {
            ordinals[BaseItemKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BaseItemKind.EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = ordinals;
    }
}
