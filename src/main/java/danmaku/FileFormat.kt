package danmaku

/**
 * The danmaku file formats the player loads (app.player2.PanelActionHandler kind 7 accepts a typed
 * path or address only with one of these extensions). Written from that caller.
 */
enum class FileFormat {
    XML,
    JSON,
}
