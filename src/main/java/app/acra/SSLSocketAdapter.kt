package app.acra

import javax.net.ssl.SSLSocket

/**
 * Adapter interface for SSL setup or any post connect configurations
 */
interface SSLSocketAdapter {
    /**
     * @return `true` if this adapter is able to configure socket,
     * `false` if skip this socket
     */
    fun isSupported(socket: SSLSocket): Boolean

    /**
     * @return [RemoteFavorites] for configuring socket
     */
    @Throws(NoSuchMethodException::class)
    fun getSessionFactory(socket: SSLSocket): RemoteFavorites
}
