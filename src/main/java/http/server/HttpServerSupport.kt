/*
 * Holds the HTTP/1.x connection helpers for the server. Responses queued on a channel are copied
 * to the connection output one after another until the queue closes or goes idle. A canned 400
 * reply can be queued before the queue is shut. A keep-alive decision is made from the protocol
 * version and the Connection options. A per-connection pipeline coroutine is launched on the
 * server's pipeline dispatcher.
 */
package http.server

import android.support.v4.media.session.h_2
import app.buffers.BufferUtils
import app.bytes.ByteBuilder
import app.compat.util.CompatUtils
import app.dispatch.ServerDispatchers
import app.headers.ConnectionOptions
import app.http.HttpProtocolVersion
import app.http.HttpStatusCode
import app.network.ServerConnection
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.writePacket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

// Pre-built "400 Bad Request" response that asks the client to close the connection.
@JvmField
val badRequestResponse: ByteBuilder = ByteBuilder().apply {
    // Uses the numeric code of BadRequest, so the status line reads 400 rather than the enum name.
    val status = HttpStatusCode.BadRequest.value
    h_2.h0(this, "HTTP/1.0", 0, 14)
    writeByte(' '.code.toByte())
    h_2.h0(this, status.toString(), 0, 14)
    writeByte(' '.code.toByte())
    h_2.h0(this, "Bad Request", 0, 14)
    // CRLF ends the status line.
    writeByte('\r'.code.toByte())
    writeByte('\n'.code.toByte())
    CompatUtils.appendCharSequence(this, "Connection")
    CompatUtils.appendCharSequence(this, ": ")
    CompatUtils.appendCharSequence(this, "close")
    writeByte('\r'.code.toByte())
    writeByte('\n'.code.toByte())
    // A second CRLF with no header before it ends the header block.
    writeByte('\r'.code.toByte())
    writeByte('\n'.code.toByte())
}

// Copies each queued response to the connection output until none arrives within the timeout.
internal suspend fun copyAndClose(events: Channel<ByteReadChannel>, timeout: Duration, session: ServerConnection) {
    while (true) {
        // The loop returns both when no response arrives within timeout and when the channel is
        // closed, because getOrNull then gives null.
        val child = withTimeoutOrNull(timeout) { events.receiveCatching().getOrNull() } ?: return
        try {
            child.copyTo(session.output)
            // Flushes after each response, so it is sent before the loop waits for the next one.
            session.output.flush()
        } catch (t: Throwable) {
            // A failed copy closes only that response channel, with the cause, and the loop goes
            // on to the next queued response.
            if (child is ByteWriteChannel) {
                child.close(t)
            }
        }
    }
}

internal suspend fun closeWhenDone(body: SendChannel<ByteReadChannel>) {
    val channel = ByteChannel(false)
    // trySend does not suspend, so the 400 reply is written only if the channel accepts it right
    // away.
    if (body.trySend(channel).isSuccess) {
        channel.writePacket(BufferUtils.copy(badRequestResponse))
        channel.close()
    }
    // The channel is closed whether or not the send succeeded, so no more responses can be queued.
    body.close()
}

internal fun shouldKeepAlive(
    version: HttpProtocolVersion,
    connection: ConnectionOptions?
): Boolean = when {
    // With no Connection options, HTTP/1.1 keeps the connection alive and HTTP/1.0 closes it.
    connection == null && version == HttpProtocolVersion.HTTP_1_1 -> true
    connection == null -> version != HttpProtocolVersion.HTTP_1_0
    // close is tested before keepAlive, so when both are set the connection is closed.
    connection.close -> false
    connection.keepAlive -> true
    else -> version != HttpProtocolVersion.HTTP_1_0
}

internal fun CoroutineScope.startServerConnectionPipeline(
    connection: ServerConnection,
    timeout: Duration,
    handler: HttpRequestHandler
): Job = launch(ServerDispatchers.pipeline) {
    runServerPipeline(connection, timeout, handler)
}
