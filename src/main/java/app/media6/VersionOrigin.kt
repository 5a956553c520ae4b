package app.media6

/**
 * Where a playable version of an item comes from: a file in the local library, or an Emby server.
 */
enum class VersionOrigin {
    LOCAL,
    EMBY,
}
