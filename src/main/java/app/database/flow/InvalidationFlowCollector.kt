package app.database.flow

import androidx.room.o2_2
import androidx.room.p2_2
import androidx.room.s1_2

/**
 * Runs [block] in an immediate transaction. When no transaction is open yet, the
 * invalidation tracker is updated before the block runs and notified after it.
 */
public class InvalidationFlowCollector(
    private val tag: Int,
    private val database: s1_2,
    private val block: suspend () -> Any?
) : suspend (p2_2) -> Any? {
    override suspend fun invoke(collector: p2_2): Any? {
        // With a transaction already open, the outer one owns tracker updates, so both steps are
        // skipped.
        if (!collector.d()) {
            database.invalidationTracker.e()
        }
        val result = collector.a(o2_2.IMMEDIATE, TransactionBlock(tag, null, block))
        // Checked again after the block, so only the outermost call notifies.
        if (!collector.d()) {
            val invalidationTracker = database.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
        }
        return result
    }
}
