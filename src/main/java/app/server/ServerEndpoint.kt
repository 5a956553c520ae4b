package app.server

/**
 * A candidate address of a media server, as CompositeHelper.scoreEndpoint ranks it (written from that
 * caller): its scheme, host and port.
 */
class ServerEndpoint(val scheme: String, val host: String, val port: Int) {
    fun isHttps(): Boolean = scheme.equals("https", ignoreCase = true)
}
