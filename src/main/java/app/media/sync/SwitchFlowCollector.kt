/*
 * Adapts one flow of untyped values for several consumers. The kind code decides whether each
 * value is replaced by Unit, forwarded, filtered or converted. A value of an unexpected type fails
 * with a cast exception rather than being skipped.
 */
package app.media.sync

import app.session2.ReadinessState
import app.scan.SourceType
import app.server3.Server
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo
import org.jellyfin.sdk.model.serializer.toUUID

/** Forwards each value to [downstream], mapped or filtered according to [kind]. */
class SwitchFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit(Unit)
            1 -> downstream.emit(Unit)
            // Kind 2 forwards only READY and drops every other readiness state.
            2 -> if (value == ReadinessState.READY) downstream.emit(value)
            6 -> downstream.emit(value)
            8 -> {
                val info = value as ServerDiscoveryInfo
                // The discovery id is parsed to a UUID, and Instant.MIN fills the last field.
                val server = Server(
                    info.id.toUUID(),
                    info.name,
                    info.address,
                    null,
                    null,
                    false,
                    true,
                    Instant.MIN
                )
                downstream.emit(server)
            }
            // Kind 9 forwards only false.
            9 -> if (!(value as Boolean)) downstream.emit(value)
            10 -> {
                // Only null may pass through here.
                if (value != null) throw ClassCastException()
                downstream.emit(null)
            }
            11 -> {
                // Every element must be a MediaSourceEntity. The emitted list keeps only EMBY
                // sources and may be empty.
                val embySources = (value as List<*>).filter { (it as MediaSourceEntity).type == SourceType.EMBY }
                downstream.emit(embySources)
            }
            12 -> if ((value as Map<*, *>).isNotEmpty()) downstream.emit(value)
            else -> if (value != null) downstream.emit(value)
        }
    }
}
