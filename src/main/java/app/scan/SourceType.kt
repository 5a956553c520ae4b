package app.scan

/**
 * Where a media source lives. Stored by name in the media and media_sources tables, where the
 * queries compare it with these names ('LOCAL', 'SMB', 'WEBDAV', 'BAIDUPAN', 'GUANGYAPAN', 'PAN123',
 * 'EMBY').
 *
 * The order is the one the readers of the ordinal take: 1 WebDAV, 2 SMB, 3 Emby,
 * 4 Baidu, 5 Guangya, 6 123pan (the Files tab's row label and icon in SourceListAdapter; 1 "webdav"
 * and 2 "smb" for a library item in AppUtils); 5 and 6 address folders by id (LocatorMode).
 */
enum class SourceType {
    LOCAL,
    WEBDAV,
    SMB,
    EMBY,
    BAIDUPAN,
    GUANGYAPAN,
    PAN123,
}
