/*
 * Runs one of three suspend bodies picked by an integer kind fixed at construction. Inputs sit in
 * four untyped slots and a long, and each branch casts them back. Kind 2 scans the video's folder
 * for subtitles under a time limit. Kind 7 waits, then searches all categories in parallel and
 * publishes the results. Any other kind reports a failed SMB open to the pool.
 */
package app.compose.pipeline

import android.net.Uri
import com.hierynomus.smbj.share.DiskShare
import app.player2.SubtitleExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeoutOrNull
import lookup.CategorySearchTask
import app.smb2.SmbDataSource
import scanning.DirectoryScanTask
import app.loader.SearchViewModel
import app.smb.SmbConfig
import app.smb2.SmbConnectionConfig
import app.smb.ShareHandle
import timber.log.Timber
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/** Coroutine body shared by several callers; [kind] selects which task runs. */
@Suppress("UNCHECKED_CAST")
class MediaLookupContinuation private constructor(
    private val kind: Int,
    private val startTime: Long,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * [delayMillis] (a kotlin.time.Duration in its raw Java form) is held in [startTime] and waited out first.
     */
    constructor(delayMillis: Long, service: SearchViewModel, query: String) :
        this(7, delayMillis, null, null, service, query)

    /**
     * The caller chooses kind; fourth is later cast to SubtitleExtensions by the subtitle branch.
     */
    constructor(uri: Uri, owner: Any?, kind: Int) : this(kind, 0L, null, null, uri, owner)

    /**
     * Fixes kind at 10, so invoke falls through to the SMB branch; startTime carries the elapsed
     * open time for the message.
     */
    constructor(
        dataSource: SmbDataSource,
        connection: SmbConnectionConfig,
        openStartedAt: Long,
        error: Exception,
        openFile: Ref.ObjectRef<ShareHandle?>,
    ) : this(10, openStartedAt, dataSource, connection, error, openFile)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            2 -> scanLocalSubtitles()
            7 -> refreshSearch(scope)
            else -> reportSmbOpenFailure()
        }
    }

    /**
     * Returns an empty list without scanning when the URI has no path, uses the content scheme,
     * names a missing file, or has no parent folder.
     */
    private suspend fun scanLocalSubtitles(): Any? {
        val uri = third as Uri
        val path = uri.path ?: return emptyList<Any>()
        val videoFile = File(path)
        if (uri.scheme == "content") {
            Timber.w("[SubtitleScanner] LocalSubtitleProvider: content:// URI is not supported for auto-discovery via File API")
            return emptyList<Any>()
        }
        if (!videoFile.exists()) {
            Timber.w("[SubtitleScanner] Video file does not exist on local FS: $path")
            return emptyList<Any>()
        }
        val startedAt = System.currentTimeMillis()
        val directory = videoFile.parentFile ?: return emptyList<Any>()
        // Locale.ROOT keeps matching independent of device locale; "Movie.MKV" gives "movie".
        val baseName = videoFile.nameWithoutExtension.lowercase(Locale.ROOT)
        val found = ArrayList<Any?>()
        try {
            // found is handed to the task, so whatever it has added is still returned after the
            // 5000 ms limit or a logged exception.
            withTimeoutOrNull(5000L, DirectoryScanTask(directory, baseName, fourth as SubtitleExtensions, found, 5))
        } catch (e: Exception) {
            Timber.e(e, "[SubtitleScanner] Failed to scan local directory: " + directory.absolutePath)
        }
        val elapsed = System.currentTimeMillis() - startedAt
        Timber.i("[SubtitleScanner] Stats: source=Local, files=" + found.size + ", duration=" + elapsed + "ms")
        return found
    }

    private suspend fun refreshSearch(scope: CoroutineScope): Any? {
        // Here startTime holds the raw duration from the first constructor, not a clock reading.
        delay(app.loader.searchDelay(startTime))
        val service = third as SearchViewModel
        val results = service.searchResults
        val query = fourth as String
        // One async child per category entry, started in the caller's scope so they run
        // concurrently.
        val lookups = SearchViewModel.sourcesByCategory.map { (category, sources) ->
            scope.async(block = CategorySearchTask(service, query, sources as Collection<*>, category as Int, 7))
        }
        // awaitAll keeps entry order and waits for every task; if one fails it throws and value is
        // not assigned.
        results.value = lookups.awaitAll()
        return Unit
    }

    private suspend fun reportSmbOpenFailure(): Any? {
        val smbClient = (first as SmbDataSource).connectionPool
        val connection = second as SmbConnectionConfig
        val message = "SmbDataSource open failed after ${startTime}ms"
        val error = third as Exception
        val openFile = (fourth as Ref.ObjectRef<ShareHandle?>).element
        // With no stored handle, share is null and is passed on as null.
        val share: DiskShare? = openFile?.share
        smbClient.invalidateConnection(SmbConfig(connection.port, connection.host, connection.shareName, connection.username, connection.password, connection.domain), message, error, share)
        return Unit
    }
}
