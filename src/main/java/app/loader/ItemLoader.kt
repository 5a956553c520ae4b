/*
 * Suspending loader that turns a key and a collection of items into a result.
 */
package app.loader

interface ItemLoader {
    suspend fun load(key: String, items: Collection<*>): Any?
}
