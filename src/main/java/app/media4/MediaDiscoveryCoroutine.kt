package app.media4

import app.emby2.EmbyRepository
import app.emby2.RemoteVersionsFetcher
import app.home.HomeHeroRepository
import app.scan.SourceType
import app.tasks2.BackgroundTaskRunner
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.SerializationException
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

object MediaDiscoveryCoroutine {
    suspend fun discoverEmby(
        reason: FallbackReason,
        collector: FlowCollector<ServerDiscoveryInfo>,
    ) {
        RecognitionStopped.logger.f { "Searching for Emby servers" }
        // The 500 ms timeout makes receive return regularly, so the loop can check cancellation
        // and count attempts.
        val socket = DatagramSocket().apply { soTimeout = 500 }

        val broadcastAddress = InetAddress.getByAddress(byteArrayOf(-1, -1, -1, -1))
        try {
            val packet = DatagramPacket(
                "who is JellyfinServer?".toByteArray(),
                "who is JellyfinServer?".toByteArray().size,
                broadcastAddress,
                7359
            )
            // A failed send is only logged; the loop still listens for replies.
            socket.send(packet)
            RecognitionStopped.logger.e { "broadcast emby message to $broadcastAddress" }
        } catch (e: IOException) {
            RecognitionStopped.logger.d(e) { "Cannot send broadcast emby packet to $broadcastAddress" }
        }
        RecognitionStopped.logger.e { "Waiting for Emby server responses" }

        // Servers are deduplicated by id, and a null id counts as one entry, so only the first
        // reply without an id is emitted.
        val discoveredServers = mutableSetOf<String?>()
        var attempts = 0
        val maxAttempts = 15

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

            if (discoveryInfo != null && !discoveredServers.contains(discoveryInfo.id)) {
                discoveredServers.add(discoveryInfo.id)
                collector.emit(discoveryInfo)
            }

            // Every pass counts, including timeouts and successful receives. The post-increment
            // breaks after 16 passes, about 8 seconds if every receive times out.
            if (attempts++ == maxAttempts) break
        }

        socket.close()
        RecognitionStopped.logger.e { "Stopped looking for servers" }
    }

    suspend fun loadEmbySources(
        itemType: String,
        pageSize: Int,
        embyRepository: EmbyRepository,
        scope: ProducerScope<*>,
    ) {
        val baseItemKind: String
        // An unknown item type returns before any source is touched.
        when(itemType) {
            "tv" -> baseItemKind = "Series"
            "movie" -> baseItemKind = "Movie"
            else -> return
        }
        // A non-positive page size returns before clearSources runs.
        if (pageSize <= 0) return
        val sources = embyRepository.sourceStore.clearSources()
        val embyServers = sources.filter { it.type == SourceType.EMBY }
        // One semaphore shared by all sources limits the concurrent fetches to three
        val semaphore = Semaphore(3)
        for (source in embyServers) {
            // These launches are not awaited, so the function returns while the fetches are still
            // running in the producer scope.
            scope.launch(
                block = RemoteVersionsFetcher(semaphore, scope, source, embyRepository, pageSize, baseItemKind)
            )
        }
    }

    suspend fun refreshHeroEntries(
        items: List<MediaEntity>,
        heroRepository: HomeHeroRepository,
        scope: CoroutineScope
    ) {
        // All refreshes start before any join, so they run concurrently; an empty list returns at
        // once.
        val jobs = items.map { item ->
            scope.launch(block = BackgroundTaskRunner(heroRepository, item))
        }
        jobs.forEach { it.join() }
    }
}
