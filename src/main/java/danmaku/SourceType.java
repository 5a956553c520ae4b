package danmaku;

/**
 * Where a danmaku track comes from: a local file, a file next to the video on an SMB or WebDAV
 * share, or the remote danmaku API.
 */
public enum SourceType {
    LOCAL_FILE,
    SMB,
    WEBDAV,
    REMOTE_API
}
