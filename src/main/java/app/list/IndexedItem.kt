/*
 * Gives list entries an attached item and a numeric index.
 */
package app.list

interface IndexedItem {
    val item: Any?
    fun getIndex(): Int
}
