/*
 * Declares a single method that builds a reader for a given channel.
 */
package app.network

import io.ktor.utils.io.k
import io.ktor.utils.io.s0_2

interface ChannelReaderFactory {
    fun createReader(channel: k): s0_2
}
