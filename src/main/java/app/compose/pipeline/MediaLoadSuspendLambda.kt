package app.compose.pipeline

import android.net.Uri
import scanning.SmbDirectoryScanTask
import app.home2.HomeViewModel
import timber.log.Timber
import app.rows.EmbySourceLoader
import app.player2.SubtitleFile
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

/**
 * Each case reads argument and requestId as different types: in case 1 they are the video Uri and
 * its SubtitleFile, and in case 7 they are a list of MediaSourceEntity and a HomeViewModel.
 */
class MediaLoadSuspendLambda private constructor(
    private val argument: Any?,
    private val launcher: Int,
    private val owner: Long,
    private val requestId: Any?,
    private val item: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    constructor(caseIndex: Int, owner: Long, argument: Any?, requestId: Any?) :
        this(argument, 0, owner, requestId, null, caseIndex)

    /**
     * This constructor fixes caseIndex at 1, so invoke always routes to loadSubtitles, with owner
     * set to 0.
     */
    constructor(uri: Uri, subtitleSource: SubtitleFile) :
        this(uri, 0, 0L, subtitleSource, null, 1)

    /**
     * Indexes 0, 3, 7, 9 and 10 come only from the general constructor. Any index not listed falls
     * through to loadCategory (the library cases stand in MediaLoadSuspendLambdaLibraryCopies.kt).
     */
    override suspend fun invoke(receiver: Any?): Any? =
        when (this.caseIndex) {
            1 -> loadSubtitles()
            7 -> loadEmbyRows(receiver as CoroutineScope)
            else -> Unit
        }

    private suspend fun loadSubtitles(): Any {
        val uri = argument as Uri
        // A non-SMB URI returns an empty list at once, before timing starts, so no stats line is
        // logged.
        if (uri.scheme != "smb") {
            Timber.w("[SubtitleScanner] SmbSubtitleProvider: Not an SMB URI")
            return emptyList<Any>()
        }

        val startTime = System.currentTimeMillis()
        val allSubtitles = mutableListOf<Any>()

        try {
            val provider = requestId as SubtitleFile
            val pool = provider.content
            val config = pool.resolveConfig(uri)

            val pathParts = uri.path?.trim('/')?.split('/')?.filter { it.isNotEmpty() } ?: emptyList()
            // This return sits inside the try, so it also skips the stats log.
            if (pathParts.size < 2) {
                Timber.w("[SubtitleScanner] SmbSubtitleProvider: Path too short: ${uri.path}")
                return emptyList<Any>()
            }
            // The first segment is the share name; the rest is the path inside the share.
            val sharePath = pathParts.drop(1).joinToString("/")
            val parentPath = sharePath.substringBeforeLast("/", "")
            val fileName = sharePath.substringAfterLast("/", sharePath)
            val videoBaseName = fileName.substringBeforeLast(".", fileName).lowercase()
            Timber.d("[SubtitleScanner] SmbSubtitleProvider: Scanning parent=$parentPath, videoBase=$videoBaseName")
            // The scan task adds its results into allSubtitles. When the 10-second limit expires,
            // anything it had already added stays in the list and is returned.
            withTimeout(10000L, SmbDirectoryScanTask(provider, config, parentPath, videoBaseName, allSubtitles, uri, null, 3))
        } catch (e: Exception) {
            // A timeout is only logged, so partial results are still returned. Any other
            // cancellation is rethrown so the caller's cancellation still propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Timber.e(e, "[SubtitleScanner] SmbSubtitleProvider failed")
        }

        val duration = System.currentTimeMillis() - startTime
        Timber.i("[SubtitleScanner] Stats: source=SMB, files=${allSubtitles.size}, duration=${duration}ms")
        return allSubtitles
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadEmbyRows(scope: CoroutineScope): Any {
        // The owner value is used only as the generation number in the log lines.
        val currentGeneration = owner
        try {
            val sources = argument as List<MediaSourceEntity>
            val viewModel = requestId as HomeViewModel
            // One async job is started per source in the given scope, and awaitAll waits for all
            // of them. With an empty list it returns at once and "Finished" is still logged.
            sources.map { source ->
                scope.async(block = EmbySourceLoader(3, owner, null, viewModel, source))
            }.awaitAll()
            Timber.i("[HomeVM][EmbyRows] Finished generation=$currentGeneration")
            return Unit
        } catch (e: CancellationException) {
            Timber.i("[HomeVM][EmbyRows] Cancelled generation=$currentGeneration")
            throw e
        }
    }
}
