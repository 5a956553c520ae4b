package app.cards;

import org.jellyfin.sdk.model.api.BaseItemKind;

/**
 * The case numbers CardPresenter's bind switches on, by BaseItemKind ordinal: 1 audio, 2 music album, 3 person,
 * 4 music artist, 5 season, 6 series, 7 episode, 8 collection folder, 9 user view, 10 folder, 11 genre, 12 music
 * genre, 13 photo, 14 photo album, 15 playlist, 16 movie, 17 video; 0 for every other kind. Written from its caller.
 */
public final class ItemKindCases {
    public static final int[] BY_ORDINAL = new int[BaseItemKind.values().length];

    static {
        BaseItemKind[] kinds = {BaseItemKind.AUDIO, BaseItemKind.MUSIC_ALBUM, BaseItemKind.PERSON, BaseItemKind.MUSIC_ARTIST,
                BaseItemKind.SEASON, BaseItemKind.SERIES, BaseItemKind.EPISODE, BaseItemKind.COLLECTION_FOLDER,
                BaseItemKind.USER_VIEW, BaseItemKind.FOLDER, BaseItemKind.GENRE, BaseItemKind.MUSIC_GENRE, BaseItemKind.PHOTO,
                BaseItemKind.PHOTO_ALBUM, BaseItemKind.PLAYLIST, BaseItemKind.MOVIE, BaseItemKind.VIDEO};
        for (int i = 0; i < kinds.length; i++) {
            BY_ORDINAL[kinds[i].ordinal()] = i + 1;
        }
    }

    private ItemKindCases() {
    }
}
