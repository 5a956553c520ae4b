/*
 * Implementers must supply an integer priority, while description stays null unless overridden.
 */
package app.identity

interface Identified {
    fun description(): String? = null

    fun priority(): Int
}
