/*
 * Declares a single method that builds a writer for a given channel.
 */
package app.network

import io.ktor.utils.io.k
import io.ktor.utils.io.u0_2

interface ChannelWriterFactory {
    fun createWriter(channel: k): u0_2
}
