package app.media8

import android.content.Context
import android.net.Uri
import app.baidu.VideoQuality
import app.cloud.resolver.CloudResolverRegistry
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import app.media.sync.RemoteApi
import app.webdav.WebDavSource
import emby.EmbyPathParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import java.util.Locale

/**
 * Turns a playback path of the local player into a URL the player can open (written from its
 * callers: app.player2.PlayerUrlResolver and the suspend frames in this package, MediaContinuation
 * and StreamContinuation, which hold resolveMedia's inputs: the path, the source id, the cache and
 * transcode flags and the wanted Baidu quality).
 *
 * Local files, content URIs, SMB and plain HTTP(S) paths are opened as they are: the player's
 * data source factory reads them. A local file that is gone gives NotFound. An emby:// item plays
 * from its server's static stream ([resolveEmby]). Paths of the other schemes (webdav://, the cloud
 * drives) need their source's resolver, which is not in reach of this class yet; they give a
 * ResolveError that names the scheme.
 *
 * It is the app module's [MediaFetcher] (app/di/KoinModuleDefinitions 17): [fetch] and [fetchWithKey]
 * are [resolveMedia] without and with the source id. That form keeps the stores, the cloud
 * resolvers and the Emby client factory it is made with for those schemes.
 */
class EmbyRepository(private val context: Context?) : MediaFetcher {
    @JvmField var remoteApi: RemoteApi? = null
    @JvmField var sourceStore: MediaSourceStore? = null
    @JvmField var credentialStore: CredentialStore? = null
    @JvmField var webDavSource: WebDavSource? = null
    @JvmField var resolvers: CloudResolverRegistry? = null
    @JvmField var clientFactory: ((Any?, Any?, Any?) -> Any?)? = null

    constructor(
        remoteApi: RemoteApi,
        sourceStore: MediaSourceStore,
        credentialStore: CredentialStore,
        webDavSource: WebDavSource,
        resolvers: CloudResolverRegistry,
        clientFactory: (Any?, Any?, Any?) -> Any?,
    ) : this(null) {
        this.remoteApi = remoteApi
        this.sourceStore = sourceStore
        this.credentialStore = credentialStore
        this.webDavSource = webDavSource
        this.resolvers = resolvers
        this.clientFactory = clientFactory
    }

    override suspend fun fetch(immediateSearch: String, expandedSearch: Boolean, eagerLoadAll: Boolean, currentItem: VideoQuality?): Any? =
        resolveMedia(immediateSearch, null, expandedSearch, eagerLoadAll, currentItem)

    override suspend fun fetchWithKey(immediateSearch: String, realQueryKey: String, expandedSearch: Boolean, eagerLoadAll: Boolean, currentItem: VideoQuality?): Any? =
        resolveMedia(immediateSearch, realQueryKey, expandedSearch, eagerLoadAll, currentItem)

    suspend fun resolveMedia(
        path: String,
        sourceId: String?,
        useCache: Boolean,
        transcode: Boolean,
        quality: VideoQuality?,
    ): ResolveResult {
        val uri = Uri.parse(path)
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: ""
        return when (scheme) {
            "", "file" -> {
                val file = File(if (scheme == "") path else uri.path ?: "")
                if (!file.exists()) NotFound(path) else Success(Uri.fromFile(file).toString(), emptyMap<String, String>(), null, null)
            }
            "content", "http", "https", "smb" -> Success(path, emptyMap<String, String>(), null, null)
            "emby" -> resolveEmby(path, sourceId)
            "webdav", "dav" -> WebDavMissingUrl(path)
            else -> ResolveError(UnsupportedOperationException("no resolver for $scheme:// paths (source=$sourceId cache=$useCache transcode=$transcode quality=$quality)"))
        }
    }

    /**
     * An Emby/Jellyfin item (emby://[<sourceId>/...]<itemId>[?mediaSourceId=...]) plays from its server's
     * static stream, `<baseUrl>/Videos/<itemId>/stream?static=true`. The source is the one the player was
     * given, else the one the path names. The URL carries the source id, by which the playback client's
     * EmbyResourceAuthInterceptor adds the source's stored token; no token is written into the URL.
     */
    private suspend fun resolveEmby(path: String, sourceId: String?): ResolveResult {
        val ref = EmbyPathParser.parse(path) ?: return NotFound(path)
        val store = sourceStore ?: return ResolveError(UnsupportedOperationException("no source store for emby:// paths"))
        val source = sourceId?.takeIf { it.isNotBlank() }?.let { store.findSourceById(it) }
            ?: ref.sourceId?.let { store.findSourceById(it) }
            ?: return ResolveError(IllegalStateException("no Emby source for $path (source=$sourceId)"))
        val url = source.baseUrl.trimEnd('/').toHttpUrl().newBuilder()
            .addPathSegments("Videos/${ref.itemId}/stream")
            .addQueryParameter("static", "true")
        Uri.parse(path).getQueryParameter("mediaSourceId")?.let { url.addQueryParameter("MediaSourceId", it) }
        url.addQueryParameter("sourceId", source.id)
        return Success(url.build().toString(), emptyMap<String, String>(), null, null)
    }
}
