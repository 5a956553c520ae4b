package app.auth

/**
 * Where a TV QR pairing stands: IDLE before any, CREATING while the pairing is requested,
 * WAITING for the phone, CONFIRMED once approved, SUCCESS when the tokens are stored, EXPIRED
 * when it ended, FAILED when it could not be created, RETRYING after a failed poll.
 */
enum class PairingStatus {
    IDLE,
    CREATING,
    WAITING,
    CONFIRMED,
    SUCCESS,
    EXPIRED,
    FAILED,
    RETRYING
}
