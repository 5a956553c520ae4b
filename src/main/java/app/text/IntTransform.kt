/*
 * Declares four operations, each mapping one Int to another Int.
 */
package app.text

internal interface IntTransform {

    fun scaleUp(value: Int): Int

    fun scaleDown(value: Int): Int

    fun shiftLeft(value: Int): Int

    fun shiftRight(value: Int): Int
}
