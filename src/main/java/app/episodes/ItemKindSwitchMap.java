/*
 * Maps each BaseItemKind ordinal to a case number: MOVIE to 1, EPISODE to 2, and every other kind
 * to 0.
 */
package app.episodes;

import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class ItemKindSwitchMap {
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

    static {
        int[] map = new int[BaseItemKind.values().length];
        // Each entry is guarded, so a kind missing from the loaded enum leaves its slot at 0
        // instead of breaking class setup.
        try {
            map[BaseItemKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseItemKind.EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = map;
    }
}
