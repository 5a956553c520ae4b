package app.player2;

/**
 * The kind of a row of the subtitle panel's list: a section header, the current subtitle's row,
 * or the settings action row.
 */
public enum RemoveFileContinuation {
    SECTION_HEADER,
    CURRENT,
    SETTINGS_ACTION
}
