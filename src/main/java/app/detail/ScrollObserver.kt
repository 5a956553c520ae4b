/*
 * Declares the same single onScrollChanged callback as ScrollListener, as a separate type.
 */
package app.detail

interface ScrollObserver {
    fun onScrollChanged()
}
