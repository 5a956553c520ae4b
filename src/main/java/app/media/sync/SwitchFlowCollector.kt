package app.media.sync

import app.discovery.ReadinessState
import app.scan.SourceType
import app.serialization.socketJson
import app.server3.Server
import app.session2.ConnectedEvent
import app.socket2.ConnectedState
import app.socket2.DisconnectedState
import app.session2.ErrorEvent
import app.session2.MessageEvent
import app.socket2.MessageState
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import org.jellyfin.sdk.model.api.OutboundWebSocketMessage
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo
import org.jellyfin.sdk.model.serializer.toUUID

/** Forwards each value to [downstream], mapped or filtered according to [kind]. */
class SwitchFlowCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Values that fail a kind's check are dropped silently. Kinds above 12 forward only non-null
     * values.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> downstream.emit(Unit)
            1 -> downstream.emit(Unit)
            2 -> if (value == ReadinessState.READY) downstream.emit(value)
            3 -> if (value is MessageEvent) downstream.emit(value)
            4 -> {
                // Only the three session events map to a state; any other value throws.
                val state = when (value) {
                    ConnectedEvent -> ConnectedState
                    is ErrorEvent -> DisconnectedState(value.error)
                    is MessageEvent -> MessageState
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(state)
            }
            5 -> {
                // The value must be a MessageEvent. Text that does not decode as an
                // OutboundWebSocketMessage throws and ends collection.
                val message = socketJson.decodeFromString<OutboundWebSocketMessage>((value as MessageEvent).text)
                downstream.emit(message)
            }
            6 -> downstream.emit(value)
            8 -> {
                val info = value as ServerDiscoveryInfo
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
            // Only false passes. True is dropped and a null value throws.
            9 -> if (!(value as Boolean)) downstream.emit(value)
            10 -> {
                // Only null may pass through here.
                if (value != null) throw ClassCastException()
                downstream.emit(null)
            }
            11 -> {
                // Every element must be a MediaSourceEntity; any other element throws.
                val embySources = (value as List<*>).filter { (it as MediaSourceEntity).type == SourceType.EMBY }
                downstream.emit(embySources)
            }
            // Empty maps are dropped, and a non-map value throws.
            12 -> if ((value as Map<*, *>).isNotEmpty()) downstream.emit(value)
            else -> if (value != null) downstream.emit(value)
        }
    }
}
