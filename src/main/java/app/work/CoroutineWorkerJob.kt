package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

// Coroutine body whose suspending step always fails as not implemented.
internal fun CoroutineWorker.notImplementedBlock(): suspend CoroutineScope.() -> Unit = {
	throw IllegalStateException("Not implemented")
}

// Coroutine body that runs the worker's suspending work and yields its result.
internal fun CoroutineWorker.workBlock(): suspend CoroutineScope.() -> Any? = {
	d()
}
