/*
 * Library code that R8 had merged into RetryDelayTask, moved here verbatim (NOTES 14): kind 20 is the Jellyfin SDK's
 * socket reconnect after a retry delay (SocketInstance.reconnect, which the SDK on the class path no longer has; the
 * SDK's own socket code runs it), kind 21 with its constructor is Room's suspending block on a writable connection
 * (RoomDatabase.useConnection, internal to Room). No project file builds these kinds (app/settings/BackgroundTask builds
 * kind 20 only in its own copy of the SDK's reconnect loop). Kept out of the build as a copy of library code.
 */
package app.media.sync

import androidx.room.RoomDatabase
import kotlin.time.Duration
import org.jellyfin.sdk.api.sockets.SocketInstance

    /**
     * Always selects kind 21, so primary is the database and secondary is the block run on one of
     * its connections.
     */
    constructor(database: RoomDatabase, block: (Any?) -> Any?) : this(database, block, 21)

    // when branches of invoke
        20 -> reconnectAfter(primary as Duration, secondary as SocketInstance)
        21 -> {
            // false asks Room for a writable connection rather than a read-only one.
            val block = secondary as (Any?) -> Any?
            (primary as RoomDatabase).useConnection(false) { connection -> block(connection) }
        }

    private suspend fun reconnectAfter(duration: Duration, socket: SocketInstance) {
        // A zero or negative duration reconnects without waiting.
        delay(duration)
        socket.reconnect()
    }
