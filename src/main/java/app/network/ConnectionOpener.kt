/*
 * Declares open, which returns a NetworkAddress and may throw IOException.
 */
package app.network

import address.NetworkAddress
import java.io.IOException

interface ConnectionOpener {
    @Throws(IOException::class)
    fun open(): NetworkAddress
}
