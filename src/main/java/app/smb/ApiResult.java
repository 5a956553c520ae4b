package app.smb;

/**
 * Result of a download API call: Success (download URL and file name) or ErrorResult2
 * (a message). Written from its subclasses (the sealed base was missing).
 */
public abstract class ApiResult {
}
