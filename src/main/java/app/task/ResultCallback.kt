package app.task

/**
 * Declared as a fun interface, so a lambda taking the whole result list can be passed.
 */
fun interface ResultCallback<T> {
    fun onResult(result: List<T>)
}
