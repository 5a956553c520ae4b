/*
 * Contract pairing a name with a value from value(), which may be null.
 */
package app.values

interface NamedValue {
    val name: String

    fun value(): Any?
}
