package app.smb2

/**
 * Thrown by SmbConfigResolver; cause comes first, as its callers pass it.
 */
class InvalidSmbUriException(cause: Throwable?, message: String) : SmbOperationException(message, cause)
