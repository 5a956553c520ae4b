package app.settings3

/**
 * Optional callback for observing the settings panel focus handoff.
 */
interface FocusHandoffListener {
    /**
     * Check if handoff should proceed for the given route.
     */
    fun canHandOff(route: String): Boolean

    /**
     * Called when the handoff finishes or is skipped, with the panel's visibility.
     */
    fun onVisibilityChanged(visible: Boolean) {}
}
