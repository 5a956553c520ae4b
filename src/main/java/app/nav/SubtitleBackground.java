package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The box behind subtitle text. The settings store each one under its storage key; TRANSPARENT
 * is the default.
 */
public enum SubtitleBackground {
    TRANSPARENT("transparent"),
    SEMI_TRANSPARENT("semi_transparent"),
    OPAQUE("opaque");

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String storageKey;

    SubtitleBackground(String storageKey) {
        this.storageKey = storageKey;
    }
}
