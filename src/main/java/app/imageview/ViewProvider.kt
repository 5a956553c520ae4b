package app.imageview

import android.view.View

/**
 * Interface for components that provide a view
 */
interface ViewProvider<V: View>: SelectionCallbacks {
    /**
     * Declared to return View rather than the type parameter V.
     */
    fun getView(): View
}
