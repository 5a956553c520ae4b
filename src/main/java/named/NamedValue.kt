/*
 * Pairs a string name with a non-null value of any type.
 */
package named

interface NamedValue {
    fun getValue(): Any
    val name: String
}
