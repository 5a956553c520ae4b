package app.task

/**
 * A tab of the main screen that can put focus on its own first content item; the main screen
 * calls it when the tab is first shown.
 */
interface HasMainFocus {
    fun requestInitialFocus()
}
