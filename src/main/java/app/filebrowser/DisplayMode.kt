package app.filebrowser

/**
 * How the file browser shows a directory: a list of folders and files, a grid of Emby library
 * cards (the Emby root), or a grid of Emby posters. The adapter picks its row type by ordinal.
 */
enum class DisplayMode {
    FILE_LIST,
    EMBY_LIBRARY_GRID,
    EMBY_POSTER_GRID,
}
