/*
 * Exposes a float width and height; fixed size is false unless overridden.
 */
package app.mapping

interface Measurable {
    val width: Float
    val height: Float
    val isFixedSize: Boolean
        get() = false
}
