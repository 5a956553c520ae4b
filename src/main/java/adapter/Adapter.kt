/*
 * Exposes a count and a single optional item, which may be null.
 */
package adapter

interface Adapter {
    val count: Int
    val item: Any?
}
