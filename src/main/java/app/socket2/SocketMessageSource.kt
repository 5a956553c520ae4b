/*
 * Source of socket messages narrowed to instances of a given class.
 */
package app.socket2

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.jellyfin.sdk.model.api.InboundWebSocketMessage

interface SocketMessageSource {
    fun messagesOf(messageType: KClass<*>): Flow<InboundWebSocketMessage>
}
