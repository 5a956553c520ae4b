package cloud

import java.io.IOException

/**
 * An error answer of a cloud drive's API, with the drive's own error code (written from its caller,
 * the local player's URL resolution, which treats code 117 as an expired authorisation).
 */
class CloudApiException(
    @JvmField val code: Int,
    message: String?,
) : IOException(message ?: "cloud api error $code")
