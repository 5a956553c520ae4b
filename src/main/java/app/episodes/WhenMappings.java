/*
 * Maps each BaseItemKind ordinal to a small case number for switch statements: 1 for PERSON, 2 for
 * MUSIC_ARTIST, 3 for MOVIE, 4 for TRAILER, 5 for SERIES and 6 for EPISODE. Every other kind keeps
 * the default entry 0.
 */
package app.episodes;

import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class WhenMappings {
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = new int[BaseItemKind.values().length];

    static {
        // Each entry is set in its own try. A constant missing from BaseItemKind at runtime then
        // only leaves that entry at 0 instead of failing the whole initialiser.
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PERSON.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ARTIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MOVIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.TRAILER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SERIES.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.EPISODE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
