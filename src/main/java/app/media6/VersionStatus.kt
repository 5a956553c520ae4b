package app.media6

/**
 * Why a version cannot be played as it is; the version list shows it as a notice.
 */
enum class VersionStatus {
    NEEDS_RELOGIN,
    DISABLED,
    SOURCE_DISABLED,
}
