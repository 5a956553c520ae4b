package app.smb2

import android.net.Uri
import app.media.sync.CredentialStore
import app.smb.SmbConfig
import com.garretec.tv.data.database.dao.MediaSourceDao
import timber.log.Timber
import java.util.regex.Pattern

/**
 * Resolves SMB configuration from URIs.
 *
 * Credentials are looked up in the CredentialStore by the sourceId query
 * parameter or, without one, by looking up the source by host, port and share.
 */
class SmbConfigResolver(
    private val credentialStore: CredentialStore,
    private val mediaSourceDao: MediaSourceDao
) {

    /**
     * Resolves SMB config from the provided URI.
     * @param sourceUri The SMB URI (e.g. "smb://host:445/share?sourceId=123")
     * @return The resolved SmbConfig
     */
    suspend fun resolveConfig(sourceUri: Uri): SmbConfig {
        // Credentials are redacted only in this log line. The exception messages below carry the
        // raw URI.
        Timber.d("📂 [SmbConfigResolver] Resolving SMB config from URI: ${sourceUri.toString().redactCredentials()}")

        // The comparison is case-sensitive, so only a lowercase "smb" scheme passes.
        if (sourceUri.scheme != "smb") {
            throw IllegalArgumentException("Not an SMB URI: $sourceUri")
        }

        val host = sourceUri.host
        if (host.isNullOrBlank()) {
            Timber.e("🚨 [SmbConfigResolver] Missing host in URI: ${sourceUri.toString().redactCredentials()}")
            throw InvalidSmbUriException(
                null,
                "Missing host in URI: $sourceUri"
            )
        }

        // Android's Uri.port is -1 when the URI has no port, which maps to the SMB default 445.
        // Zero and values above 65535 are rejected.
        val port = if (sourceUri.port in 1..65535) {
            sourceUri.port
        } else if (sourceUri.port < 0) {
            445
        } else {
            Timber.e("🚨 [SmbConfigResolver] Invalid port: ${sourceUri.port}")
            throw InvalidSmbUriException(
                null,
                "Invalid port: ${sourceUri.port}"
            )
        }

        val parsedPath: List<String> = sourceUri.path
            ?.trimStart('/')
            ?.split('/')
            ?.filter { it.isNotEmpty() }
            .orEmpty()

        // A URI without a share throws SmbSourceNotFoundException rather than
        // InvalidSmbUriException.
        val share = parsedPath.firstOrNull()
            ?: throw SmbSourceNotFoundException("Missing share name in URI: $sourceUri")

        Timber.d("📂 [SmbConfigResolver] Parsed SMB URL - host: $host, port: $port, share: $share")

        // Check for sourceId query parameter
        val sourceId = sourceUri.getQueryParameter("sourceId")

        // A blank sourceId falls through to the host, port and share lookup.
        if (!sourceId.isNullOrBlank()) {
            Timber.d("📂 [SmbConfigResolver] Using sourceId path: $sourceId")

            // Retrieve credential from CredentialStore
            // An anonymous share is saved without credentials and connects with a blank user.
            val credential = credentialStore.getSmbCredentials(sourceId)

            Timber.d("📂 [SmbConfigResolver] Retrieved credentials for source: $sourceId")

            // User info embedded in the URI is never used. Credentials come only from the store.
            val config = SmbConfig(
                port,
                host,
                share,
                credential?.username ?: "",
                credential?.password ?: "",
                credential?.domain ?: "WORKGROUP"
            )

            Timber.i("📂 [SmbConfigResolver] SMB config resolved successfully for: $host:$port")

            return config
        }

        // Without a sourceId, look up the source by host:port/share
        Timber.d("📂 [SmbConfigResolver] Using reverse lookup for: $host:$port/$share")

        // The lookup uses the resolved port, so a URI without a port matches sources stored with
        // 445.
        val source = mediaSourceDao.findByHostAndShare(host, port, share)
            ?: throw SmbSourceNotFoundException("Source not found for: $host:$port/$share")

        val credential = credentialStore.getSmbCredentials(source.id)

        Timber.d("📂 [SmbConfigResolver] Retrieved credentials for recovered source: ${source.id}")

        val config = SmbConfig(
            port,
            host,
            share,
            credential?.username ?: "",
            credential?.password ?: "",
            credential?.domain ?: "WORKGROUP"
        )

        Timber.i("📂 [SmbConfigResolver] SMB config resolved successfully for: $host:$port")

        return config
    }

    companion object {
        /**
         * Redacts credentials from SMB URIs for logging.
         */
        fun String.redactCredentials(): String {
            return Pattern.compile("://[^@]*@").matcher(this).replaceAll("://***:***@")
        }
    }
}
