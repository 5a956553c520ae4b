package app.nav;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A subtitle text or outline colour. The settings store each one under its storage key, and the
 * settings screen cycles through ENTRIES in this order.
 */
public enum SubtitleColor {
    WHITE("white"),
    BLACK("black"),
    YELLOW("yellow"),
    GRAY("gray");

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String storageKey;

    SubtitleColor(String storageKey) {
        this.storageKey = storageKey;
    }
}
