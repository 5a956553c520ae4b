package app.media.sync

import app.server.QrConfigServer
import app.server.ServerState
import java.util.concurrent.atomic.AtomicReference

/*
 * What the QR server's /api/submit route (LaunchBlock kind 13) reads of a configuration server built in mode 0,
 * QrConfigServer(context, onWebDavSubmit, onSmbSubmit, onEmbySubmit): the merged class keeps the state and the three
 * submit callbacks in its shared fields.
 */
@Suppress("UNCHECKED_CAST")
internal val QrConfigServer.state: AtomicReference<ServerState>
    get() = status as AtomicReference<ServerState>

@Suppress("UNCHECKED_CAST")
internal val QrConfigServer.onWebDavSubmit: (Any?) -> Any?
    get() = itemId as (Any?) -> Any?

@Suppress("UNCHECKED_CAST")
internal val QrConfigServer.onSmbSubmit: ((Any?) -> Any?)?
    get() = playMethod as ((Any?) -> Any?)?

@Suppress("UNCHECKED_CAST")
internal val QrConfigServer.onEmbySubmit: ((Any?) -> Any?)?
    get() = playSessionId as ((Any?) -> Any?)?
