package app.browse

/**
 * An event of the library grid screen that com.garretec.tv.ui.browsing.BrowseGridFragment acts on
 * (app.player2.ItemActionCallback kind 28, which reloads the grid on [RefreshRequested] and ignores
 * the others). Written from that caller.
 */
sealed interface BrowseEvent

/** Asks the grid to load its content again. */
object RefreshRequested : BrowseEvent
