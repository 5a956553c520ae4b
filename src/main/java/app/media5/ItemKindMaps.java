/*
 * Provides two lookup tables, filled once when the class is initialized, that turn enum constants
 * into small case numbers: one for CardItemType and one for BaseItemKind. Each table has one slot
 * per constant of its enum, and a slot left at 0 means that constant has no case. Every assignment
 * sits in its own try block. A constant missing from the enum at run time raises NoSuchFieldError,
 * and the try makes this skip only that entry instead of failing class initialization.
 */
package app.media5;

import app.di.factories.CardItemType;

import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class ItemKindMaps {
    /**
     * Filled by fixed slot indices rather than ordinals: slots 0 to 4 get 1 to 5, slot 7 gets 6
     * and slot 5 gets 7, so slot 6 and any slot past 7 stay 0.
     */
    public static final int[] $SwitchMap$app$di$factories$CardItemType = new int[CardItemType.values().length];
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind;

    static {
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[7] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CardItemType cardItemType = CardItemType.BaseItem;
            $SwitchMap$app$di$factories$CardItemType[5] = 7;
        } catch (NoSuchFieldError e) {
        }
        // Sized to BaseItemKind's constant count and, unlike the first table, indexed by each
        // constant's ordinal, so the layout follows the enum's order at run time.
        $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = new int[BaseItemKind.values().length];
        try {
            // Codes run from 1 for AUDIO to 14 for PHOTO in the order assigned below; every other
            // kind keeps 0.
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.EPISODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.TV_CHANNEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PROGRAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.TRAILER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SERIES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SEASON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.BOX_SET.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ALBUM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ARTIST.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PLAYLIST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.PHOTO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
    }
}
