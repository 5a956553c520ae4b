/*
 * Declares an interface with one method that returns an Int.
 */
package androidx.compose.foundation.text.selection

interface y_2 {
    fun a(): Int
}
