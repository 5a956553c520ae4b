/*
 * Single-method logging callback; DEFAULT prints each message to standard output.
 */
package app.logging

fun interface Logger2 {
    fun log(message: String)
    
    companion object {
        @JvmField
        val DEFAULT: Logger2 = Logger2 { println(it) }
    }
}
