package app.smb

/**
 * Intervals of the SMB pool's background loops (written from SmbConnectionPool, its only caller):
 * the cleanup loop closes idle connections, the monitor loop logs pool stats. A connection idle
 * for 30 s is no longer reused (ConnectionContext.isUsable), so cleanup runs at that pace.
 */
object ConnectionTimeouts {
    const val PING_INTERVAL: Long = 30_000L
    const val MONITOR_INTERVAL: Long = 60_000L
}
