/*
 * Defines items with an integer code and an optional description, null by default.
 */
package app.model

interface Labeled {
    fun getCode(): Int
    fun getDescription(): String? = null
}
