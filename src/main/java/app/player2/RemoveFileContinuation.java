package app.player2;

/**
 * The kind of a row of the subtitle panel's list. The panel's adapter (MixedListAdapter kind 2)
 * reads the ordinal: 0 a section header, 1 the row tagged OFF, 2 the settings action row (no tag),
 * 3 a row tagged "›", 4 the current subtitle's row (当前), 5 an online candidate (云端, 下载中...),
 * 6 a subtitle file beside the video (外挂), 7 a track of the video itself (内置).
 */
public enum RemoveFileContinuation {
    SECTION_HEADER,
    OFF,
    SETTINGS_ACTION,
    MORE,
    CURRENT,
    ONLINE,
    EXTERNAL,
    EMBEDDED
}
