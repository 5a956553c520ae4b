/*
 * Declares a single onScrollChanged callback that takes no arguments and returns nothing.
 */
package app.detail

interface ScrollListener {
    fun onScrollChanged()
}
