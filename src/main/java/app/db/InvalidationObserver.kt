package app.db

import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.Transactor

/**
 * Runs [block] inside an immediate transaction on [transactor].
 *
 * If no transaction is open yet, the invalidation tracker is synced first and
 * refreshed once the transaction has finished.
 */
suspend fun <R> RoomDatabase.performWriteTransaction(
    transactor: Transactor,
    block: (PooledConnection) -> R
): R {
    val type = Transactor.SQLiteTransactionType.IMMEDIATE
    // Only the outermost call runs this. A nested call leaves it to the enclosing transaction.
    if (!transactor.inTransaction()) {
        invalidationTracker.e()
    }
    // After the block, a nested call is still inside a transaction and skips this, so only the
    // outermost call runs it, once.
    val result = transactor.withTransaction(type) { block(this) }
    if (!transactor.inTransaction()) {
        val tracker = invalidationTracker
        tracker.c.e(tracker.f, tracker.g)
    }
    return result
}
