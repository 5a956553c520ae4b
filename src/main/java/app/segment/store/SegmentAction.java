package app.segment.store;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What the player does when it reaches an intro or outro segment. Written from its users (the segment settings
 * screen, app/settings/SegmentSettingsScreen, and its caption, SkipPromptAction), which read the stored
 * preference ("ask", "auto", "nothing") into these constants in this order and cycle through ENTRIES.
 */
public enum SegmentAction {
    /** Show the skip button and let the viewer choose. */
    ASK,
    /** Skip the segment without asking. */
    AUTO_SKIP,
    /** Play the segment through. */
    NOTHING;

    /** The constants in declaration order. */
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
