/*
 * Holds sync settings, which default to enabled with a 120-second report interval.
 */
package app.progress.sync

data class ProgressSyncConfigDto(
    val syncEnabled: Boolean = true,
    val reportIntervalSec: Int = 120,
    val reason: String? = null,
)
