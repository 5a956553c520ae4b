/*
 * Finds servers on the local network over UDP. It broadcasts one query to port 7359, then reads
 * replies in a bounded loop with a 500 ms receive timeout. Each reply is decoded as
 * ServerDiscoveryInfo JSON with reason's json, and each server id goes to the collector once. The
 * socket is closed in a finally block, however the loop ends.
 */
package app.media4

// Library code (the Jellyfin SDK's LocalServerDiscovery.discover: the UDP broadcast search for
// servers) that R8 merged into MediaDiscoveryCoroutine, moved out verbatim with its imports; kept out
// of the build (nothing in the app calls it; the SDK runs its own).

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.serialization.SerializationException
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

object MediaDiscoveryCoroutineLibraryCopies {
    suspend fun discoverEmby(
        reason: FallbackReason,
        collector: FlowCollector<ServerDiscoveryInfo>,
    ) {
        RecognitionStopped.logger.f { "Searching for Emby servers" }
        // The timeout makes each receive return within 500 ms, so the loop can check cancellation
        // and count attempts even when no server answers.
        val socket = DatagramSocket().apply { soTimeout = 500 }

        val broadcastAddress = InetAddress.getByAddress(byteArrayOf(-1, -1, -1, -1))
        try {
            val packet = DatagramPacket(
                "who is JellyfinServer?".toByteArray(),
                "who is JellyfinServer?".toByteArray().size,
                broadcastAddress,
                7359
            )
            socket.send(packet)
            RecognitionStopped.logger.e { "broadcast emby message to $broadcastAddress" }
        } catch (e: IOException) {
            // A failed send is only logged, and the listening loop still runs its full rounds.
            RecognitionStopped.logger.d(e) { "Cannot send broadcast emby packet to $broadcastAddress" }
        }
        RecognitionStopped.logger.e { "Waiting for Emby server responses" }

        val discoveredServers = mutableSetOf<String?>()
        var attempts = 0
        val maxAttempts = 15

        try {
        while (!socket.isClosed && currentCoroutineContext().isActive) {
            RecognitionStopped.logger.e { "Listening for broadcasts..." }

            val buffer = ByteArray(1024)
            val packet = DatagramPacket(buffer, buffer.size)
            val discoveryInfo: ServerDiscoveryInfo? = try {
                socket.receive(packet)
                val responseString = String(packet.data, 0, packet.length)
                RecognitionStopped.logger.e { "received message: $responseString" }
                reason.json.decodeFromString(ServerDiscoveryInfo.serializer(), responseString)
            } catch (e: SocketTimeoutException) {
                null
            } catch (e: IOException) {
                RecognitionStopped.logger.d(e) { "Error receiving packet" }
                null
            } catch (e: SerializationException) {
                RecognitionStopped.logger.d(e) { "Parsing error" }
                null
            }

            // The set keys on id, null included, so repeated replies from one server are emitted
            // once.
            if (discoveryInfo != null && !discoveredServers.contains(discoveryInfo.id)) {
                discoveredServers.add(discoveryInfo.id)
                collector.emit(discoveryInfo)
            }

            // attempts is compared before it is incremented, so the loop breaks when it was 15: at
            // most 16 receives, about 8 seconds if every one times out.
            if (attempts++ == maxAttempts) break
        }
        } finally {
            // Runs on break, on cancellation or when emit throws.
            socket.close()
        }
        RecognitionStopped.logger.e { "Stopped looking for servers" }
    }
}
