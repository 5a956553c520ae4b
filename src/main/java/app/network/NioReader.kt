package app.network

import io.ktor.utils.io.k
import io.ktor.utils.io.v0_2
import java.nio.channels.ClosedChannelException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SocketChannel
import nio.readFrom
import selector.Interest
import selector.Selectable
import selector.SelectionManager

/**
 * Copies bytes from [nioChannel] into [channel] until [channel] is closed for writing,
 * waiting on [selectionManager] while nothing can be read. The socket input is shut down at the end.
 */
fun nioReader(
    selectable: Selectable,
    channel: k,
    nioChannel: ReadableByteChannel,
    selectionManager: SelectionManager,
): suspend v0_2.() -> Unit = {
    try {
        // Read interest starts off and is only turned on while waiting for data.
        selectable.setInterest(Interest.READ, false)
        while (!channel.l()) {
            val count = channel.readFrom(nioChannel)
            // A count of -1 ends the stream, and continue sends control back to the loop
            // condition.
            if (count == -1) {
                channel.i()
                continue
            }
            // A positive count means more data may be ready, so read again without waiting.
            if (count > 0) continue
            channel.a()
            // Zero bytes were read, so wait on the selector until a read returns non-zero,
            // including -1.
            while (true) {
                selectable.setInterest(Interest.READ, true)
                selectionManager.select(selectable, Interest.READ)
                if (channel.readFrom(nioChannel) != 0) break
            }
        }
        channel.d()?.let { throw it }
        channel.i()
    } finally {
        // Runs on normal exit and on exceptions, and an already closed channel is ignored.
        if (nioChannel is SocketChannel) {
            try {
                if (shutdownInputSupported) {
                    nioChannel.shutdownInput()
                } else {
                    nioChannel.socket().shutdownInput()
                }
            } catch (e: ClosedChannelException) {
                // already closed
            }
        }
    }
}
