/*
 * Declares the WebDAV client operations, with copy() returning the same instance by default.
 */
package app.webdav

interface WebDavApi {

    fun copy(): WebDavApi = this
    fun buildStreamUrl(path: String, config: ServerConfig): String
    fun getStreamUrl(path: String): String
    suspend fun connect(config: ServerConfig)
    suspend fun listDirectory(path: String): List<WebDavFile>
}
