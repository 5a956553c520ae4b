package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The edge drawn around subtitle text. The settings store each one under its storage key; SIMPLE
 * is the default.
 */
public enum SubtitleShadow {
    NONE("none"),
    SIMPLE("simple"),
    OUTLINE("outline");

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String storageKey;

    SubtitleShadow(String storageKey) {
        this.storageKey = storageKey;
    }
}
