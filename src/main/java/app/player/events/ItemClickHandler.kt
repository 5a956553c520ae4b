package app.player.events

import app.cards.ResultListener

/**
 * Written from its callers: CardPresenter's click listener, which ActionClickListener kind 8 calls
 * as a ResultListener with the bound card, and the screens that set it (LocalBrowseFragment).
 */
fun interface ItemClickHandler : ResultListener
