/*
 * Builds int tables, indexed by enum position, that turn BaseItemKind, ContentType and
 * CollectionType constants into small case numbers starting at 1. The static initializer fills
 * every table once, when the class is first used. Each entry sits in its own try, so a constant
 * missing at runtime (NoSuchFieldError) leaves its slot at 0 while the other entries still load.
 */
package app.task;

import app.content.ContentType;

import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.CollectionType;

// Ordinal lookup tables used by switches over these enums.
public abstract class JellyfinEnumMappings {
    /**
     * The table is sized from values().length, so every constant has a slot; slots not set below
     * stay 0 and match no case number.
     */
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind = new int[BaseItemKind.values().length];
    public static final int[] $SwitchMap$app$content$ContentType;
    public static final int[] $SwitchMap$org$jellyfin$sdk$model$api$CollectionType;

    static {
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.MUSIC_ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jellyfin$sdk$model$api$BaseItemKind[BaseItemKind.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Unlike the other two tables, these entries are written at fixed indexes instead of
        // through ordinal(), so the numbering depends on ContentType keeping its current constant
        // order: for example, slot 20 maps to case 2 and slot 1 to case 1. ContentType also needs
        // at least 23 constants, because an index past the end throws
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        $SwitchMap$app$content$ContentType = new int[ContentType.values().length];
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[20] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[13] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[14] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[15] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[22] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[21] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Items;
            $SwitchMap$app$content$ContentType[10] = 11;
        } catch (NoSuchFieldError e) {}
        // CollectionType gets four cases, MOVIES through FOLDERS numbered 1 to 4; every other
        // collection type stays 0.
        $SwitchMap$org$jellyfin$sdk$model$api$CollectionType = new int[CollectionType.values().length];
        try {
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
