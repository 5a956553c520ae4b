package errors

import kotlin.coroutines.cancellation.CancellationException

/** Lets a coroutine's cancellation pass through a catch-all: rethrows [e] when it is a cancellation. */
fun rethrowIfCancelled(e: Throwable) {
    if (e is CancellationException) throw e
}

/** The same, called on the error: `e.rethrowIfCancellation()`. */
fun Throwable.rethrowIfCancellation() = rethrowIfCancelled(this)
