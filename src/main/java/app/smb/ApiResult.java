package app.smb;

/**
 * Result of a download API call: Success (download URL and file name) or ApiError
 * (a message). Written from its subclasses (the sealed base was missing).
 */
public abstract class ApiResult {
}
