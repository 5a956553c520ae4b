package danmaku;

/**
 * File format of a danmaku track, told from its extension: XML comment files, JSON comment lists
 * or ASS subtitles.
 */
public enum DanmakuFormat {
    XML,
    JSON,
    ASS
}
