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

    /**
     * Called as a handoff begins (app.settings.LambdaDispatcher kind 21, the settings host's node change, passes
     * true): the panel's rail stops taking focus until the handoff ends in [onVisibilityChanged].
     */
    fun setBlocked(blocked: Boolean) {}

    /**
     * The settings panel's LEFT key at its root route (app/nav/SwitchLambda case 20): true when the
     * handoff takes the key. It asks canHandOff, as the panel's other key path does.
     */
    fun handle(reason: String): Boolean = canHandOff(reason)

    /**
     * Called when the settings host leaves the composition (app/home2/SwitchLambda case 1). The
     * listener keeps no registration, so there is nothing to undo by default.
     */
    fun detach() {}
}
