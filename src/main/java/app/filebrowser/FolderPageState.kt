package app.filebrowser

/** The name FileBrowserViewModel uses for the Emby paging state it stores. */
typealias FolderPageState = EmbyPaging
