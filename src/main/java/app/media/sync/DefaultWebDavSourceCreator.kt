/*
 * Seeds a WebDAV media source from stored preferences, but only when the source table is empty,
 * and then makes sure the local source exists. It reads the connection fields and the
 * default_webdav credentials through the owner's preferences. A WebDavServer is built only when
 * name, protocol, address and path are all present. That server becomes a MediaSourceEntity with a
 * fresh UUID, a composed URL and a JSON auth string.
 */
package app.media.sync

import app.webdav.WebDavServer
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity
import org.json.JSONObject
import java.util.UUID

class DefaultWebDavSourceCreator(
    private val owner: MediaSourceRepositoryImpl,
) {
    suspend fun run() {
        // Seeding happens only while no source is stored, so once any source exists, later calls
        // go straight to ensureLocalSource.
        if (owner.database.mediaSourceDao().getSourceCount() == 0) {
            val preferences = owner.preferences.preferences
            val name = preferences.getString("name", null)
            val protocol = preferences.getString("protocol", null)
            val host = preferences.getString("address", null)
            // A missing port reads as -1, and the URL builder then leaves the port out as it does
            // for a default one.
            val port = preferences.getInt("port", -1)
            val path = preferences.getString("path", null)
            val username = owner.preferences.getUsername("default_webdav")
            val password = owner.preferences.getPassword("default_webdav")
            val defaultWebDavServer = if (
                name != null &&
                protocol != null &&
                host != null &&
                path != null
            ) {
                WebDavServer(
                    name = name,
                    protocol = protocol,
                    address = host,
                    port = port,
                    path = path,
                    username = username,
                    password = password,
                )
            } else {
                null
            }
            if (defaultWebDavServer != null) {
                owner.database.mediaSourceDao().insertSource(
                    MediaSourceEntity(
                        id = UUID.randomUUID().toString(),
                        name = defaultWebDavServer.name,
                        type = SourceType.WEBDAV,
                        url = defaultWebDavServer.let { server ->
                            if ((server.port == 80 && server.protocol.equals("http", ignoreCase = true)) ||
                                (server.port == 443 && server.protocol.equals("https", ignoreCase = true)) || server.port < 0) {
                                "${server.protocol}://${server.address}${server.path}"
                            } else {
                                "${server.protocol}://${server.address}:${server.port}${server.path}"
                            }
                        },
                        pathStr = defaultWebDavServer.path,
                        authJson = """
        {
            "username": ${JSONObject.quote(defaultWebDavServer.username ?: "")},
            "password": ${JSONObject.quote(defaultWebDavServer.password ?: "")}
        }
        """.trimIndent(),
                        createdAt = System.currentTimeMillis(),
                        lastScanAt = null,
                        mediaCount = 0,
                        enabled = 1,
                        sortOrder = 0,
                        lastError = null,
                    ),
                )
            }
        }
        // This runs whether or not a source was seeded.
        owner.ensureLocalSource()
    }
}
