/*
 * Holds lookup tables that map enum constants to small case numbers for switch statements
 * elsewhere; the tables are filled once, when the class is first used. Each table is sized by its
 * enum's value count, and any slot that is not set stays 0.
 */
package app.tasks;

import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.CollectionType;

import app.rows.RowType;

public abstract class SwitchMapHolder {
    /**
     * For BaseItemKind, MOVIE, MUSIC_ALBUM and SERIES map to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = new int[BaseItemKind.values().length];
    public static final int[] $SwitchMap$app$rows$RowType;
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$CollectionType;

    static {
        try {
            // Each assignment sits in its own try, so a constant missing at run time leaves its
            // slot at 0 while the rest of the table still fills.
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$rows$RowType = new int[RowType.values().length];
        try {
            // RowType slots are set by fixed positions rather than by constant: position 1 maps to
            // 1, position 20 to 2, position 2 to 3, and so on up to position 10, which maps to 11.
            $SwitchMap$app$rows$RowType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[20] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[13] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[14] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[15] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[22] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[21] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$rows$RowType[10] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$jellyfin$sdk$model$api$CollectionType = new int[CollectionType.values().length];
        try {
            // For CollectionType, MOVIES, TVSHOWS, MUSIC and FOLDERS map to 1 through 4.
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.MOVIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.TVSHOWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$CollectionType[CollectionType.FOLDERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
