/*
 * Functional interface, so a lambda can receive a CardItem result.
 */
package app.home

import app.di.factories.CardItem

fun interface OverviewCallback {
    fun onResult(item: CardItem)
}
