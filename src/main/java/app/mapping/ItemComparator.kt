/*
 * Single-method functional interface that decides whether two Compose Rects count as equal.
 */
package app.mapping

fun interface ItemComparator {
    fun areEqual(a: androidx.compose.ui.geometry.Rect, b: androidx.compose.ui.geometry.Rect): Boolean
}
