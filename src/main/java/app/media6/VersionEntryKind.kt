package app.media6

/** Where a switch of the playing version came from: the versions sheet of the details screen. */
enum class VersionEntryKind {
    SHEET,
}
