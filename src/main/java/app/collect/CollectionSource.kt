/*
 * Declares a source that collects items around a position, with look-ahead and look-behind pages.
 */
package app.collect

import java.util.ArrayList

interface CollectionSource {
    fun reset() {}

    fun collect(
        position: Int, pageLookAhead: Int, pageLookBehind: Int,
        items: ArrayList<*>,
    ): Collection<Any>
}
