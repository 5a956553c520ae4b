/*
 * A callback interface that receives one CardItem result through onResult.
 */
package app.cards

import app.di.factories.CardItem

interface ResultListener {
    fun onResult(card: CardItem)
}
