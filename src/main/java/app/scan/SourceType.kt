package app.scan

/**
 * Where a media source lives. Stored by name in the media and media_sources tables, where the
 * queries compare it with these names ('LOCAL', 'SMB', 'WEBDAV', 'BAIDUPAN', 'GUANGYAPAN', 'PAN123',
 * 'EMBY').
 */
enum class SourceType {
    LOCAL,
    SMB,
    WEBDAV,
    EMBY,
    BAIDUPAN,
    GUANGYAPAN,
    PAN123,
}
