/*
 * Builds lookup tables for three enums once, when the class loads. Each table is indexed by
 * ordinal, and each slot holds a 1-based case number, or 0 for constants not listed. Only the
 * BaseItemKind table is kept, in the one public field. The CardImageType and ItemType tables live
 * in locals and are dropped when the static block ends. Each store sits in its own try, so a
 * NoSuchFieldError for one constant leaves that slot at 0 without stopping the rest.
 */
package app.cards;

import home.ItemType;
import images.CardImageType;
import org.jellyfin.sdk.model.api.BaseItemKind;

public abstract class EnumMappings {
    /**
     * Indexed by BaseItemKind ordinal. For example, the slot at MOVIE.ordinal() holds 16 and
     * AUDIO's slot holds 1, while any kind not assigned below reads 0.
     */
    public static final int[] $SwitchMap$images$CardImageType;

    static {
        // Slots here are written by fixed position, not through ordinal(): slot 2 gets 1 and slot
        // 1 gets 2.
        int[] imageTypes = new int[CardImageType.values().length];
        try {
            imageTypes[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Reading the constant inside the try means a missing POSTER raises NoSuchFieldError,
            // which is swallowed and leaves slot 1 at 0.
            CardImageType poster = CardImageType.POSTER;
            imageTypes[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // Seventeen kinds get the numbers 1 to 17 in the order written, so reordering these blocks
        // changes which case number a kind maps to.
        int[] itemKinds = new int[BaseItemKind.values().length];
        try {
            itemKinds[BaseItemKind.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.MUSIC_ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.PERSON.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.MUSIC_ARTIST.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.SEASON.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.SERIES.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.EPISODE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.COLLECTION_FOLDER.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.USER_VIEW.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.FOLDER.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.GENRE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.MUSIC_GENRE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.PHOTO.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.PHOTO_ALBUM.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.PLAYLIST.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.MOVIE.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            itemKinds[BaseItemKind.VIDEO.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$images$CardImageType = itemKinds;
        // Fixed positions 0, 3, 7, 4, 1, 2, 5 and 6 receive 1 through 8 in that order, so slot 7
        // holds 3 and slot 6 holds 8.
        int[] itemTypes = new int[ItemType.values().length];
        try {
            itemTypes[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[3] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[7] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[4] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[1] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[2] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[5] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ItemType baseItem = ItemType.BaseItem;
            itemTypes[6] = 8;
        } catch (NoSuchFieldError unused) {
        }
    }
}
