/*
 * Lookup tables that map enum ordinals to small consecutive case numbers, one for ItemSource and
 * one for BaseItemKind, both filled once in the static initializer. Code reading a table indexes
 * it by ordinal and branches on the stored number; an entry left at 0 matches no case. Each
 * assignment is wrapped so that a constant missing at run time skips only its own entry instead of
 * failing class loading.
 */
package app.media3;

import org.jellyfin.sdk.model.api.BaseItemKind;

import app.providers.ItemSource;

public abstract class ItemKindSwitchMap {
    /**
     * Sized to ItemSource's constant count; the index is the ordinal and the value is the case
     * number.
     */
    public static final int[] $SwitchMap$ye$ItemSource = new int[ItemSource.values().length];
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

    static {
        try {
            // Ordinals 0 to 4 map to 1 to 5, ordinal 7 maps to 6 and ordinal 5 maps to 7. Ordinal
            // 6 and any others stay 0.
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ItemSource source = ItemSource.BaseItem;
            $SwitchMap$ye$ItemSource[5] = 7;
        } catch (NoSuchFieldError e) {}
        // Sized from BaseItemKind.values() at run time, so ordinals match the library actually
        // loaded.
        $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = new int[BaseItemKind.values().length];
        try {
            // AUDIO through PHOTO get 1 to 14 in the listed order; every other kind stays 0.
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.EPISODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.TV_CHANNEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PROGRAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.TRAILER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SERIES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SEASON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.BOX_SET.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ALBUM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ARTIST.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PLAYLIST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PHOTO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
