/*
 * Seeds the media source table on first run. When the DAO reports zero sources, it reads the
 * legacy WebDAV settings from the source factory's preferences and stored credentials. From these
 * it builds a URL and a JSON credentials string, then inserts one MediaSourceEntity. After that
 * branch it always calls ensureLocalSource, so that step runs on every call, not only on an empty
 * table.
 */
package app.remote

import app.scan.SourceType
import app.webdav.WebDavServer
import com.garretec.tv.data.database.entity.MediaSourceEntity
import org.json.JSONObject
import java.util.UUID

class CreateDefaultWebDavSource(private val holder: MediaSourceRepositoryImpl) {
    suspend fun run() {
        val db = holder.database
        val sourceCount = db.mediaSourceDao().getSourceCount()
        // Only an empty table starts the migration, so later runs skip it once anything is stored.
        // If the legacy settings are incomplete, nothing is inserted and the next run checks
        // again.
        if (sourceCount == 0) {
            // Migrate the legacy single WebDAV server settings into a media source
            val source0 = holder.sourceFactory
            val prefs = source0.preferences
            val name = prefs.getString("name", null)
            val protocol = prefs.getString("protocol", null)
            val address = prefs.getString("address", null)
            // Port is not part of the completeness check below; only the four string settings
            // decide whether a legacy server exists.
            val port = prefs.getInt("port", -1)
            val path = prefs.getString("path", null)
            val legacyUser = source0.getUsername("default_webdav")
            val legacyPass = source0.getPassword("default_webdav")
            val legacy = if (name != null && protocol != null && address != null && path != null) {
                WebDavServer(name, protocol, address, port, path, legacyUser, legacyPass)
            } else {
                null
            }

            if (legacy != null) {
                val id = UUID.randomUUID().toString()
                // Default ports are left out of the URL
                val scheme = legacy.protocol.toString()
                val isDefaultPort = (scheme.equals("http", ignoreCase = true) && legacy.port == 80) ||
                    (scheme.equals("https", ignoreCase = true) && legacy.port == 443)
                val url = if (!isDefaultPort) {
                    "${legacy.protocol}://${legacy.address}:${legacy.port}${legacy.path}"
                } else {
                    "${legacy.protocol}://${legacy.address}${legacy.path}"
                }
                // JSONObject.quote adds the surrounding quotes and escapes special characters, so
                // a password containing a quote or backslash still gives valid JSON in the
                // template below.
                val username = JSONObject.quote(legacy.username.toString())
                val password = JSONObject.quote(legacy.password.toString())
                val entity = MediaSourceEntity(
                    id = id,
                    name = legacy.name,
                    type = SourceType.WEBDAV,
                    url = url,
                    pathPath = legacy.path,
                    credentials = """
                        {
                            "username": $username,
                            "password": $password
                        }
                        """.trimIndent(),
                    dateAdded = System.currentTimeMillis(),
                    lastScanned = null,
                    itemCount = 0,
                    migrationVersion = 1,
                    lastErrorCode = 0,
                    lastErrorMsg = null
                )
                db.mediaSourceDao().insertSource(entity)
            }

        }
        holder.ensureLocalSource()
    }
}
