package app.navigation

import kotlinx.coroutines.flow.StateFlow

interface Navigator {
    fun canGoBack(): Boolean

    /** Leaves the current destination for the previous one (callers check canGoBack first). */
    fun goBack()

    fun getState(): StateFlow<Destination>

    fun push(destination: Destination, animate: Boolean)

    fun isBusy(): Boolean

    /**
     * Routes through navigateTo with animation off.
     */
    fun navigate(destination: Destination) {
        navigateTo(destination, false)
    }

    /**
     * Calls push directly rather than going through navigateTo.
     */
    fun navigateWithoutAnimation(destination: Destination) {
        push(destination, false)
    }

    fun navigateTo(destination: Destination, animate: Boolean)
}
