package app.home

import app.providers.BaseRowItem

/**
 * A fun interface, so Kotlin callers can pass a lambda.
 */
fun interface OverviewCallback {
    fun onResult(item: BaseRowItem)
}
