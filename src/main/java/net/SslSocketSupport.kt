/*
 * Declares a reflective Method lookup on an SSLSocket and a support check.
 */
package net

import javax.net.ssl.SSLSocket

interface SslSocketSupport {
    @Throws(NoSuchMethodException::class)
    fun lookupMethod(socket: SSLSocket): java.lang.reflect.Method?

    fun isSupported(socket: SSLSocket): Boolean
}
