/*
 * Gives a type a Sequence of items; count walks the whole sequence on every read.
 */
package app.model2

interface Countable<T> {
    fun items(): Sequence<T>

    val count: Int get() = items().count()
}
