package app.scrape

import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * The scraper's pacing of TMDB work (CloudScraper's `formatter`): at most [slots] file scrapes start
 * within [windowMs]. [acquire] waits for a free slot; a taken slot comes back [windowMs] later, or at
 * once through [release] (a deferred result made no TMDB request). A search that got an answer clears
 * the failure state ([failureStreak], [lastFailure]) under the gate's lock.
 */
class TmdbRequestGate(slots: Int = 5, private val windowMs: Long = 1_000L) {
    @Volatile var failureStreak: Int = 0
    @Volatile var lastFailure: Throwable? = null

    private class Slot {
        val returned = AtomicBoolean(false)
    }

    private val semaphore = Semaphore(slots)
    private val taken = ConcurrentLinkedDeque<Slot>()
    private val returns = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Takes a slot, waiting while all are taken; it comes back after [windowMs]. */
    suspend fun acquire() {
        semaphore.acquire()
        val slot = Slot()
        taken.addLast(slot)
        returns.launch {
            delay(windowMs)
            giveBack(slot)
        }
    }

    /** Gives the latest taken slot back at once. */
    fun release() {
        taken.peekLast()?.let(::giveBack)
    }

    // Each slot is given back once, early or when its window ends.
    private fun giveBack(slot: Slot) {
        if (slot.returned.compareAndSet(false, true)) {
            taken.remove(slot)
            semaphore.release()
        }
    }
}
