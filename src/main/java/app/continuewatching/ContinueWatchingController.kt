package app.continuewatching

/**
 * The continue-watching row's owner as the row's menu actions see it: [refresh] reloads the row, so
 * that it shows the stored state again after a change that did not go through.
 */
fun interface ContinueWatchingController {
    fun refresh()
}
