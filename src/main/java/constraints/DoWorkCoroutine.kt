package constraints

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope

// Coroutine body for the worker's foreground info; none is provided, so it always fails.
internal fun CoroutineWorker.foregroundInfoBlock(): suspend CoroutineScope.() -> Unit = {
    throw IllegalStateException("Not implemented")
}

// Coroutine body that runs the worker's work and yields its result.
internal fun CoroutineWorker.doWorkBlock(): suspend CoroutineScope.() -> ListenableWorker.Result = {
    doWork()
}
