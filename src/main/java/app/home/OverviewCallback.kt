package app.home

import app.di.factories.CardItem as BaseRowItem

/**
 * A fun interface, so Kotlin callers can pass a lambda.
 */
fun interface OverviewCallback {
    fun onResult(item: BaseRowItem)
}
