/*
 * Runs one of three suspend jobs behind a single function-typed object, chosen by the kind code
 * each secondary constructor fixes: adding an Emby media source after testing credentials,
 * extracting cover colors from an image, or adding a Jellyfin server found from an address. Each
 * constructor packs its arguments into the shared generic slots, and the matching private method
 * casts them back, so what a slot holds depends on the kind. The Emby path reports progress and
 * outcome by writing view-model state holders. The color path fills a cache and calls a callback
 * on the main dispatcher. The server path emits connection states into the flow collector passed
 * to invoke.
 */
package app.task

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import app.scope.EmbyAuthCoroutine
import app.cards.CoverLoader
import app.cards.ExtractedColors
import com.garretec.tv.data.database.entity.MediaSourceEntity
import org.jellyfin.sdk.discovery.RecommendedServerInfo
import org.jellyfin.sdk.discovery.RecommendedServerInfoScore
import app.emby.AuthResult
import app.emby.FailedResult
import app.emby.Forbidden
import app.emby.GatewayError
import app.emby.InvalidCredentials
import app.emby.NetworkError
import app.emby.UnknownError
import app.emby.ServerNotFound
import app.emby.SuccessResult
import java.io.Serializable
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import loader.ImageTask
import app.server3.StoredServer
import server.ServerConnected
import server.ServerConnecting
import server.ServerConnectionFailed
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.jellyfin.sdk.model.api.BrandingOptionsDto
import org.jellyfin.sdk.model.api.PublicSystemInfo
import org.jellyfin.sdk.model.serializer.toUUID
import server.ServerRepository
import timber.log.Timber
import work.BitmapTask
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

/**
 * Suspend block shared by several features; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask private constructor(
    val kind: Int,
    val owner: Any?,
    val text: String?,
    val payload: Serializable?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 3 keeps the repository in owner and the entered address in text; invoke must then be
     * given a FlowCollector as its argument.
     */
    constructor(address: String, repository: ServerRepository) :
        this(3, repository, address, null, null, null, null, null)

    /**
     * Kind 0 stores the view model in owner, and the URL, username, password and display name in
     * the first to fourth slots.
     */
    constructor(
        viewModel: BrowseViewModel,
        serverUrl: String,
        username: String,
        password: String,
        name: String,
    ) : this(0, viewModel, null, null, serverUrl, username, password, name)


    /**
     * Kind 2 spreads its inputs unevenly: callback to owner, image URL to text, cache key to
     * payload, label to firstArg, extractor to thirdArg and context to fourthArg.
     */
    constructor(
        extractor: CoverLoader,
        context: Context,
        imageUrl: String,
        cacheKey: String,
        label: String,
        onColors: (ExtractedColors) -> Unit,
    ) : this(2, onColors, imageUrl, cacheKey, label, null, extractor, context)

    /**
     * Only kinds 0 and 2 are matched explicitly; every other kind falls to the server path, which
     * fails on the cast if p1 is not a FlowCollector. The other paths ignore p1.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> addEmbySource()
        2 -> extractColors()
        else -> addServer(p1 as FlowCollector<Any?>)
    }

    /**
     * Checks credentials first, then looks for a duplicate, then saves; each exit after the check
     * writes one final value to emptyState and returns Unit.
     */
    private suspend fun addEmbySource(): Any? {
        val serverUrl = firstArg as String
        val viewModel = owner as BrowseViewModel
        val state = viewModel.emptyState
        // The state is reset and a progress message shown before the network call, so the UI
        // reflects the pending check.
        state.value = EmptyResult.INSTANCE
        viewModel.errorState.value = "\u6b63\u5728\u9a8c\u8bc1\u8fde\u63a5..."
        Timber.i("[Emby] Testing connection to: $serverUrl")
        val application: Application = viewModel.getApplication()
        // Authentication runs on the IO dispatcher with the application, URL, username, password
        // and the view model's auth service, and its result is cast to AuthResult.
        val result = withContext(
            Dispatchers.IO,
            EmbyAuthCoroutine(
                application,
                firstArg as String,
                secondArg as String,
                thirdArg as String,
                viewModel.authService, null,
            ) as suspend CoroutineScope.() -> Any?,
        ) as AuthResult
        if (result !is SuccessResult) {
            if (result !is FailedResult) {
                throw NoWhenBranchMatchedException()
            }
            val error = result.error
            Timber.e("[Emby] Authentication failed: $error")
            // Each known error type maps to a fixed user message; gateway errors append their code
            // and unknown errors pass their own message through.
            val message = when (error) {
                is NetworkError -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e"
                is InvalidCredentials -> "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef"
                is ServerNotFound -> "\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u5730\u5740"
                is GatewayError -> "\u670d\u52a1\u5668\u7f51\u5173\u9519\u8bef (${error.code})"
                is Forbidden -> "\u670d\u52a1\u5668\u62d2\u7edd\u8bbf\u95ee\u3002\u53ef\u80fd\u539f\u56e0\uff1aIP\u9650\u5236\u3001\u7528\u6237\u88ab\u5c01\u7981\u3001\u6216\u9700\u8981\u7279\u6b8a\u8ba4\u8bc1\u3002"
                is UnknownError -> error.message
                else -> throw NoWhenBranchMatchedException()
            }
            state.value = SaveFailed(message)
            return Unit
        }
        Timber.i("[Emby] Authentication successful: ${result.userId}")
        // The user-supplied name wins; only an empty string falls back to the name the server
        // reported.
        var name = fourthArg as String
        if (name.length == 0) {
            name = result.serverName
        }
        val normalizedUrl = serverUrl.trim().removeSuffix("/").lowercase()
        val editingSourceId = viewModel.editingSourceId
        var duplicate = viewModel.sourceRepo.findByTypeAndUrl("EMBY", normalizedUrl) as MediaSourceEntity?
        // The source being edited is not a duplicate of itself
        if (duplicate == null || duplicate.id == editingSourceId) {
            duplicate = null
        }
        if (duplicate != null) {
            Timber.w("[Emby] Duplicate source detected: ${duplicate.name} ($serverUrl)")
            state.value = SaveDuplicateFound(duplicate)
            return Unit
        }
        // Saving runs on IO; the saver gets the entered URL as typed, not the normalized one, plus
        // the token, user id, server name and compatible-mode flag from authentication, and
        // returns a Boolean.
        val saved = withContext(Dispatchers.IO) {
            EmbySourceSaver(
                editingSourceId,
                result.usedCompatibleMode,
                viewModel,
                secondArg as String,
                result.userId,
                result.serverName,
                name,
                firstArg as String,
                result.accessToken,
            ).save()
        }
        if (!saved) {
            state.value = SaveFailed("\u4fdd\u5b58\u6765\u6e90\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        } else {
            // The qualified name is needed because the imported SuccessResult is the
            // authentication result type, not this UI state.
            state.value = app.task.SuccessResult(name)
        }
        return Unit
    }

    /**
     * A missing bitmap ends the job quietly, with nothing cached and no callback.
     */
    private suspend fun extractColors() {
        val extractor = thirdArg as CoverLoader
        try {
            val context = fourthArg as Context
            val imageUrl = text
            val bitmap = withContext(Dispatchers.IO, ImageTask(25, context, extractor, imageUrl)) as Bitmap?
            if (bitmap == null) {
                return
            }
            // Palette and brightness are both computed on the Default dispatcher from the same
            // bitmap; brightness may be null and is passed on as is.
            val palette = withContext(Dispatchers.Default, BitmapTask(bitmap, 17)) as Palette
            val brightness = withContext(Dispatchers.Default, ColorStepTask(extractor, bitmap, 4)) as Float?
            val primaryColor = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb
            val secondaryColor = palette.getSwatchForTarget(Target.VIBRANT)?.rgb
            val tertiaryColor = palette.getSwatchForTarget(Target.LIGHT_MUTED)?.rgb
            val quaternaryColor = palette.getSwatchForTarget(Target.MUTED)?.rgb
            val dominant = palette.dominantSwatch
            // Falls back to dark grey when there is no dominant swatch
            val dominantColor = if (dominant != null) dominant.rgb else -15066598
            val colors = ExtractedColors(
                primaryColor,
                secondaryColor,
                tertiaryColor,
                quaternaryColor,
                dominantColor,
                brightness,
            )
            // The cache is written before the callback runs, keyed by the cache key from the
            // constructor.
            extractor.cache.put(payload as String, colors)
            // The callback is invoked on the Main dispatcher.
            withContext(Dispatchers.Main, ColorStepTask(owner as (ExtractedColors) -> Unit, colors, 3))
        } catch (e: CancellationException) {
            Timber.d("🎨 Extraction cancelled for ${firstArg as String}")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🎨 Failed to extract colors")
        }
    }

    /**
     * Emits Connecting first, then exactly one of ServerConnectionFailed or ServerConnected; an
     * exception thrown on the way ends it with neither.
     */
    private suspend fun addServer(collector: FlowCollector<Any?>): Any? {
        val address = text as String
        val repository = owner as ServerRepository
        val serverStore = repository.serverStore
        val jellyfin = repository.jellyfin
        Timber.i("Adding server %s", address)
        collector.emit(ServerConnecting(address))

        val discovery = jellyfin.discovery
        // Build the list of URLs to try for the entered address
        val addresses = discovery.getAddressCandidates(address)
        Timber.i("Found ${addresses.size} candidates")

        val goodServers = ArrayList<RecommendedServerInfo>()
        val badServers = ArrayList<RecommendedServerInfo>()
        // Candidates down to the BAD score are returned, so weak matches are still available for
        // the issue report.
        val results = discovery.getRecommendedServers(addresses, RecommendedServerInfoScore.BAD)
        var greatServer: RecommendedServerInfo? = null
        // Ordinal 0 is the best score: the first such server wins and the loop stops, so servers
        // after it are left out of the logged counts. Ordinal 1 is collected as good and all
        // others as bad.
        for (server in results) {
            when (server.score.ordinal) {
                0 -> {
                    greatServer = server
                    break
                }
                1 -> goodServers.add(server)
                else -> badServers.add(server)
            }
        }
        Timber.i(
            "Recommendations: ${if (greatServer == null) 0 else 1} great, " +
                "${goodServers.size} good, ${badServers.size} bad"
        )
        // Bad servers are never chosen, so results that are all bad count as a failure.
        val chosen = greatServer ?: goodServers.firstOrNull()
        if (chosen == null || chosen.systemInfo.isFailure) {
            // Issues are grouped per address so the failure state can show each candidate's
            // problems; a great server whose system info failed is in neither list.
            val issues = (badServers + goodServers)
                .groupBy { it.address }
                .mapValues { entry -> entry.value.flatMap { it.issues } }
            collector.emit(ServerConnectionFailed(issues))
            return Unit
        }
        val info: PublicSystemInfo = chosen.systemInfo.getOrThrow()
        val api = jellyfin.createApi(chosen.address)
        val branding: BrandingOptionsDto = repository.getBranding(api)
        // The server's own id keys the store, so adding the same server through another address
        // updates its entry instead of adding a second one.
        val uuid = info.id!!.toUUID()
        val existing = serverStore.get(uuid)
        // An existing entry is copied with its first seven fields replaced and the rest kept; a
        // new entry sets both timestamps to now and starts with an empty map.
        val server = if (existing != null) {
            existing.copy(
                info.serverName ?: "Jellyfin Server",
                chosen.address,
                info.version,
                branding.loginDisclaimer,
                branding.splashscreenEnabled,
                info.startupWizardCompleted ?: true,
                Instant.now().toEpochMilli(),
            )
        } else {
            StoredServer(
                info.serverName ?: "Jellyfin Server",
                chosen.address,
                info.version,
                branding.loginDisclaimer,
                branding.splashscreenEnabled,
                info.startupWizardCompleted ?: true,
                Instant.now().toEpochMilli(),
                Instant.now().toEpochMilli(),
                emptyMap(),
            )
        }
        // The entry is stored before listeners are notified, so they can read it, and success is
        // then reported with the id and system info.
        serverStore.put(uuid, server)
        repository.notifyServersChanged()
        collector.emit(ServerConnected(uuid, info))
        return Unit
    }
}
