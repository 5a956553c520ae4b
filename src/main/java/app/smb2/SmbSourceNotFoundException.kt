package app.smb2

/**
 * Thrown by SmbConfigResolver when no share is named or no stored source matches.
 */
class SmbSourceNotFoundException(message: String) : SmbOperationException(message, null)
