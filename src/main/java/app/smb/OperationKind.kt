package app.smb

/**
 * Kind of work SmbConnectionPool.runOperation is asked for (written from its callers).
 */
enum class OperationKind {
    SCAN
}
