package app.episodes

import app.ui.dispatch.ResumableTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the owner's task for [name] on the IO dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun refreshItem(owner: ItemListLoader, name: String): Any? =
	withContext(Dispatchers.IO, ResumableTask(owner.repository, name, null, 29) as suspend CoroutineScope.() -> Any?)
