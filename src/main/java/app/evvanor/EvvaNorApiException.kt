package app.evvanor

/**
 * An EvvaNor API answer with a non-zero code (117 and 111: the authorisation is gone).
 */
class EvvaNorApiException(message: String?, val code: Int) : Exception(message)
