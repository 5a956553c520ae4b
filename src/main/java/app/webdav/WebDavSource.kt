/*
 * Declares connecting, folder listing and stream-URL building for a WebDAV source. copy() returns
 * the same instance unless overridden.
 */
package app.webdav

interface WebDavSource {
    suspend fun connect(config: ServerConfig): Any
    suspend fun listFiles(path: String): Any
    fun getStreamUrl(path: String): String
    fun buildStreamUrl(path: String, config: ServerConfig): String
    
    fun copy(): WebDavSource = this
}
