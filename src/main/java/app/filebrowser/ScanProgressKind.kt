package app.filebrowser

/** How a source's scrape progress is counted (ScanState.progressKind): by the number of queued files. */
enum class ScanProgressKind { QUANTITATIVE }
