/*
 * Discovers servers by sending a UDP broadcast query and emitting each distinct parsed reply into
 * a flow. It also has two coroutine fan-out helpers. discoverServers owns its socket from creation
 * until the finally block closes it, and it listens for up to 16 timed rounds. fetchEmbySources
 * launches one job per Emby source in the given scope, and all of those jobs share one semaphore.
 * fetchArtwork launches one child per entity and waits for all of them.
 */
package app.media.sync

import app.emby.library.EmbyCatalogService
import app.media.model.SourceType
import app.artwork.ArtworkRepository
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

suspend fun FlowCollector<ServerDiscoveryInfo>.discoverServers(json: Json) {
    logger.c { "Starting server discovery" }

    val clientSocket = DatagramSocket().apply {
        // Each receive blocks at most 500 ms before throwing SocketTimeoutException, so with no
        // replies the 16 rounds end after about 8 seconds.
        soTimeout = 500
    }

    // UDP broadcast the query to Jellyfin-servers
    val sendAddress = InetAddress.getByAddress(byteArrayOf(-1, -1, -1, -1))
    try {
        val bytes = "who is JellyfinServer?".toByteArray()
        val packet = DatagramPacket(bytes, bytes.size, sendAddress, 7359) // 7359 is jellyfin-server broadcast port
        clientSocket.send(packet)
        logger.d { "Discovery query sent to $sendAddress" }
    } catch (e: IOException) {
        logger.b(e) { "Unable to send discovery query to $sendAddress" }
    }

    logger.d { "Awaiting discovery responses" }

    // receive packets, at most 16 rounds.
    val discoveredServers = mutableSetOf<String>()
    var attempts = 0
    try {
    // attempts counts rounds, not replies. A timeout, error, bad JSON or duplicate each use up a
    // round, and cancellation is checked once per round.
    while (!clientSocket.isClosed && currentCoroutineContext().isActive && attempts <= 15) {
        logger.d { "Listening for discovery responses" }
        // buff may not actually be filled entirely by the packet data
        // String(packet.data) will produce issues if it's full length
        val buff = ByteArray(1024)
        val packet = DatagramPacket(buff, buff.size)
        val response: ServerDiscoveryInfo? = try {
            clientSocket.receive(packet)
            // Decoding only packet.length bytes keeps the unused tail of the buffer out of the
            // JSON text.
            val jsonDeserialized = String(packet.data, 0, packet.length)
            logger.d { "Received discovery response: $jsonDeserialized" }
            json.decodeFromString(ServerDiscoveryInfo.serializer(), jsonDeserialized)
        } catch (_: SocketTimeoutException) {
            null
        } catch (e: IOException) {
            logger.b(e) { "Unable to receive discovery response" }
            null
        } catch (w: SerializationException) {
            logger.b(w) { "Unable to parse discovery response" }
            null
        }
        // A server that answers more than once is emitted only the first time its id is seen.
        if (response != null && response.id !in discoveredServers) {
            discoveredServers.add(response.id)
            emit(response)
        }
        attempts += 1
    }
    } finally {
        // Closing here releases the socket even when emit throws or the collector is cancelled.
        clientSocket.close()
    }
    logger.d { "Server discovery finished" }
}

/**
 * Nothing is launched for a type other than "movie" or "tv", or for a limit of zero or less.
 */
suspend fun EmbyCatalogService.fetchEmbySources(type: String, limit: Int, scope: CoroutineScope) {
    val itemType = when (type) {
        "movie" -> "Movie"
        "tv" -> "Series"
        else -> return
    }
    if (limit <= 0) return
    val embySources = sourceRepository.clearSources().filter { it.type == SourceType.EMBY }
    // The same three-permit semaphore is passed to every launched job.
    val buffer = Semaphore(3)

    embySources.forEach { source ->
        scope.launch {
            fetchDetailVersionsSuspend(buffer = buffer, scope = scope, source = source, service = this@fetchEmbySources, totalLimit = limit, label = itemType)
        }
    }
}

suspend fun CoroutineScope.fetchArtwork(repository: ArtworkRepository, batch: List<MediaEntity>) {
    val jobs = batch.map { entity ->
        launch {
            repository.ensureCardArtwork(entity)
        }
    }
    // Joining every job makes the function return only after each ensureCardArtwork call has
    // completed.
    jobs.forEach { it.join() }
}
