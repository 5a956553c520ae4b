/*
 * Declares a single argument-free callback fired when scrolling changes.
 */
package app.listeners

interface ScrollListener {
    fun onScrollChanged()
}
