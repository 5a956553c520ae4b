// Library code moved out of app/media/sync/SwitchFlowCollector.kt (NOTES item 14); kept out of the build.
// Kinds 3 to 5 are the Jellyfin SDK's socket flow operators (DefaultSocketApi: the message filter, the
// session-event to connection-state map and the message decoding; see app/socket2); only the SDK's copies
// (app/socket2/TransformedFlow) and LookupFlow/FlowMapper kinds that no project file builds reach them.
// Kind 7 is WorkManager's constraint-state filter (androidx.work.impl.constraints), which R8 merged into this
// collector. No project file builds kind 7; WorkManager runs its own collector.
package app.media.sync

import androidx.work.impl.constraints.c_2
import app.serialization.socketJson
import app.session2.ConnectedEvent
import app.socket2.ConnectedState
import app.socket2.DisconnectedState
import app.session2.ErrorEvent
import app.session2.MessageEvent
import app.socket2.MessageState
import kotlinx.serialization.decodeFromString
import org.jellyfin.sdk.model.api.OutboundWebSocketMessage

// cases of SwitchFlowCollector.emit
            7 -> if (value is c_2) downstream.emit(value)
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
