package app.update

/**
 * Where the self-update stands: IDLE before a check, PERMISSION while the install permission is
 * asked for, DOWNLOADING, VERIFYING the file, READY to install, INSTALL_PENDING while the system
 * installer is shown, INSTALLING, FAILED, or CANCELLED when the download was stopped.
 */
enum class UpdatePhase {
    IDLE,
    PERMISSION,
    DOWNLOADING,
    VERIFYING,
    READY,
    INSTALL_PENDING,
    INSTALLING,
    FAILED,
    CANCELLED
}
