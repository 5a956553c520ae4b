package app.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's [Navigator], which the app module registers on the home destination: a back stack of
 * destinations whose top is published in [getState] for the host screen to show. Written from its
 * callers (the Navigator interface and the app module's definition).
 */
class NavigationController(initial: Destination) : Navigator {
    private val backStack = ArrayDeque<Destination>().apply { addLast(initial) }
    private val state = MutableStateFlow(initial)

    override fun canGoBack(): Boolean = backStack.size > 1

    override fun goBack() {
        if (backStack.size > 1) {
            backStack.removeLast()
            state.value = backStack.last()
        }
    }

    override fun getState(): StateFlow<Destination> = state

    override fun push(destination: Destination, animate: Boolean) {
        backStack.addLast(destination)
        state.value = destination
    }

    /** Each change is published at once, so no navigation is ever still in progress. */
    override fun isBusy(): Boolean = false

    override fun navigateTo(destination: Destination, animate: Boolean) {
        push(destination, animate)
    }
}
