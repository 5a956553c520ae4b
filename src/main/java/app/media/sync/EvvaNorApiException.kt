package app.media.sync

/**
 * An EvvaNor API call answered with a non-zero code; 117 and 111 mean the sign-in has lapsed.
 */
class EvvaNorApiException(message: String?, @JvmField val code: Int) : Exception(message)
