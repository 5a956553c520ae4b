/*
 * Suspend helpers for scanning SMB subtitles, reading byte ranges from SMB files, emitting focus
 * events, refreshing rating badges on a detail view, and loading Emby category rows on the home
 * screen. Several methods take a generation number and compare it with the target state after they
 * suspend, so that stale work ends without writing its result. Ordinary cancellation is always
 * rethrown, while timeouts are caught and turned into a log entry or an error row. The class holds
 * no state of its own, and each method works only on the objects passed to it.
 */
package app.channelsync

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.smb.SmbFileSource
import app.smb2.SmbConfig2
import app.player.ui2.SubtitleFinder
import app.home.BadgeHideCoroutine
import app.home.DetailLoadCoroutine
import app.home.DetailPresenter
import app.home.DetailState
import app.home.RatingScores
import app.home2.CategoryErrorState
import app.home2.CategoryLoadingState
import app.home2.CategorySuccessState
import app.home2.HomeViewModel
import app.home2.MediaKeys
import app.emby.library.EmbyCategory
import app.tasks2.TaskHolder
import app.tasks2.TaskTiming
import app.trailer.AggregatedMedia
import app.trailer.MediaCollection
import app.trailer.TrailerItem
import app.animation.Animator
import app.focus.EventSink
import app.focus.FocusAddEvent
import app.focus.FocusClearEvent
import app.focus.FocusRemoveEvent
import app.source.SourceHolder
import app.source.SourceRequest
import app.loader.SourceLoader
import app.danmaku.CoroutineTask
import app.rows.SourceLoadLambda
import app.fetch.CategoryFetchLambda
import timber.log.Timber
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2CreateOptions
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class MediaTaskCoroutine {

    /**
     * Looks up the animation duration for this generation and runs the block through Animator,
     * animating from 0f over that duration.
     */
    suspend fun runAnimatedBlock(scope: ScopedContext, timing: TimingSource, generation: Long, block: uj.a0_2) {
        val duration = timing.durationFor(generation)
        Animator.animate(0.0f, duration, null, ContentLambda(block, timing, scope, 0), 12)
    }

    suspend fun scanSmbSubtitles(uri: Uri, finder: SubtitleFinder): List<Any> {
        // Any scheme other than smb returns an empty list before any config is resolved or any
        // network work is done.
        if (uri.scheme != "smb") {
            Timber.w("[SubtitleScanner] SmbSubtitleProvider: Not an SMB URI")
            return emptyList()
        }

        val startTime = System.currentTimeMillis()
        val results = mutableListOf<Any>()

        try {
            val config = finder.subtitleSource.resolveConfig(uri)
            // Strips outer slashes, splits on '/' and drops empty segments. For example, the path
            // /share/Movies/Film.mkv becomes [share, Movies, Film.mkv], with the host held in the
            // authority and not in the path.
            val pathParts = uri.path?.trim('/')?.split('/')?.filter { it.isNotEmpty() } ?: emptyList()
            
            // At least two segments are needed: the first segment and the video file name.
            if (pathParts.size < 2) {
                 Timber.w("[SubtitleScanner] SmbSubtitleProvider: Path too short: ${uri.path}")
                 return emptyList()
            }

            // Path below the first segment
            val relativePath = pathParts.drop(1).joinToString("/")
            // For Movies/Film.mkv the parent is Movies, the name is Film.mkv and the normalized
            // base is film. A file directly under the first segment gets an empty parent, and a
            // name with no dot stays whole.
            val parentPath = relativePath.substringBeforeLast("/", "")
            val videoName = relativePath.substringAfterLast("/")
            val videoNameNormalized = videoName.substringBeforeLast(".").lowercase()
            
            Timber.d("[SubtitleScanner] SmbSubtitleProvider: Scanning parent=$parentPath, videoBase=$videoNameNormalized")

            // scanSmbDirectory appends into results in place, so a scan that times out after 10 s
            // still returns whatever it had already added.
            withTimeout(10_000L) {
                finder.scanSmbDirectory(config, parentPath, videoNameNormalized, results, uri)
            }
        } catch (e: Exception) {
            // TimeoutCancellationException is a subclass of CancellationException, so it is
            // excluded here and logged like any other failure, while real cancellation propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Timber.e(e, "[SubtitleScanner] SmbSubtitleProvider failed")
        }

        val duration = System.currentTimeMillis() - startTime
        Timber.i("[SubtitleScanner] Stats: source=SMB, files=${results.size}, duration=${duration}ms")
        return results
    }

    /**
     * Opens the file for reading only, allows others to read it at the same time, and uses
     * FILE_OPEN, so a missing file fails and is not created.
     */
    suspend fun readSmbRange(share: DiskShare, source: SmbFileSource, config: SmbConfig2, length: Int, offset: Long): ByteArray {
        val file: File = share.openFile(
            SmbFileSource.extractRelativePath(source, source.uri, config.shareName),
            setOf(AccessMask.GENERIC_READ),
            setOf(FileAttributes.FILE_ATTRIBUTE_NORMAL),
            setOf(SMB2ShareAccess.FILE_SHARE_READ),
            SMB2CreateDisposition.FILE_OPEN,
            setOf(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE)
        )
        // use closes the SMB file handle even if the read throws.
        return file.use {
            val buffer = ByteArray(length)
            // A single read may return fewer bytes than requested.
            val bytesRead = it.read(buffer, offset, 0, length)
            Timber.d("[SmbFileSource] Read $bytesRead bytes from offset $offset")
            // With length 4096, a read of 1000 bytes yields a 1000-byte copy, a result of 0 or
            // less yields an empty array, and a full read returns the buffer itself.
            when {
                bytesRead <= 0 -> ByteArray(0)
                bytesRead < length -> buffer.copyOf(bytesRead)
                else -> buffer
            }
        }
    }

    /**
     * Emits a clear for the previous add event before emitting the new one, so the state tracks at
     * most one add event. The state is updated even when sink is null.
     */
    suspend fun replaceFocusEvent(state: MutableState<FocusAddEvent?>, sink: EventSink?, generation: Long) {
        val prev = state.value
        if (prev != null) {
            sink?.emit(FocusClearEvent(prev))
            state.value = null
        }
        val event = FocusAddEvent(generation)
        sink?.emit(event)
        state.value = event
    }

    /**
     * The holder callback runs with the generation before the loader starts on the request.
     */
    suspend fun applyLoadedSource(holder: SourceHolder, generation: Long, loader: SourceLoader, request: SourceRequest) {
        holder.callback?.invoke(generation)
        loader.load(request)
    }

    suspend fun refreshDetailRatings(item: TrailerItem, detail: DetailState, generation: Long, presenter: DetailPresenter) {
        // Only MediaCollection and AggregatedMedia items have an id to look up, and their source
        // falls back to local. Every other type hides the rating badges on the Main dispatcher.
        val id: String?; val src: String
        if (item is MediaCollection) { id = item.collectionId; src = item.sourceName ?: "local" }
        else if (item is AggregatedMedia) { id = item.parentId ?: item.fallbackId; src = item.sourceName ?: "local" }
        else { 
            withContext(Dispatchers.Main, BadgeHideCoroutine(detail, item, generation, null, 0))
            return 
        }
        
        if (id.isNullOrBlank()) { 
            withContext(Dispatchers.Main, BadgeHideCoroutine(detail, item, generation, null, 1))
            return 
        }
        
        // Skips the IO lookup if the detail has already been rebound to another item or
        // generation.
        if (detail.boundKey != MediaKeys.identityKey(item) || detail.generation != generation) return
        
        val entity = withContext(Dispatchers.IO, CoroutineTask(presenter, id, src, null, 24)) as MediaEntity?
        
        // Re-check after IO
        if (detail.boundKey != MediaKeys.identityKey(item)) return
        // Checked again because the detail may have changed or become inactive while the IO call
        // was suspended.
        if (detail.generation != generation || !detail.isActive) return
        
        // A found entity supplies its four scores to the detail on Main, and a missing entity
        // hides the badges instead.
        if (entity != null) {
            val ratings = RatingScores(entity.tmdbRating, entity.imdbRating, entity.rtTomatometer, entity.metacriticScore)
            withContext(Dispatchers.Main, DetailLoadCoroutine(detail, item, generation, presenter, ratings, null))
        } else {
            withContext(Dispatchers.Main, BadgeHideCoroutine(detail, item, generation, null, 2))
        }
    }

    /**
     * Starts one async load per source in the given scope and waits for all of them. An empty list
     * finishes at once, and awaitAll throws as soon as any load fails.
     */
    suspend fun loadEmbyRows(scope: CoroutineScope, sources: List<MediaSourceEntity>, viewModel: HomeViewModel, gen: Long) {
        try {
            val jobs = mutableListOf<Deferred<*>>()
            for (src in sources) {
                val job = scope.async(block = SourceLoadLambda(2, gen, null, viewModel, src))
                jobs.add(job)
            }
            jobs.awaitAll()
            Timber.i("[HomeVM][EmbyRows] Finished generation=$gen")
        } catch (e: CancellationException) {
            Timber.i("[HomeVM][EmbyRows] Cancelled generation=$gen")
            throw e
        }
    }

    suspend fun loadCategoryItems(viewModel: HomeViewModel, source: MediaSourceEntity, category: EmbyCategory, generation: Long) {
        // A loading state is passed to removeRow before the fetch, so the row shows progress while
        // withRetry runs.
        viewModel.removeRow(CategoryLoadingState(category.id, source.id, category), generation)
        try {
            val action = "items sourceId=${source.id} categoryId=${category.id}"
            val items = viewModel.withRetry(action, CategoryFetchLambda(viewModel, source, category, null, 3))
            // If the generation has moved on, the method returns without posting a success or
            // error state.
            if (!viewModel.isCurrentGeneration(generation, source.id, "items:${category.id}")) return

            viewModel.removeRow(CategorySuccessState(category.id, source.id, category, items), generation)
            Timber.d("[HomeVM][EmbyRows] Loaded category generation=$generation sourceId=${source.id} categoryId=${category.id} itemCount=${items.size}")
        } catch (e: TimeoutCancellationException) {
            Timber.e(e, "[HomeVM][EmbyRows] Timeout category generation=$generation sourceId=${source.id} categoryId=${category.id}")
            viewModel.removeRow(CategoryErrorState(category.id, source.id, category, "Load timeout"), generation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[HomeVM][EmbyRows] Failed category generation=$generation sourceId=${source.id} categoryId=${category.id}")
            // Falls back to a fixed text when the exception has no message.
            viewModel.removeRow(CategoryErrorState(category.id, source.id, category, e.message ?: "Load failed"), generation)
        }
    }

    suspend fun scheduleEvent(task: TaskHolder, sink: EventSink, generation: Long) {
        // The delay applies only when the task asks for it, and the event is stored on the task
        // only after it has been emitted.
        if (task.shouldDelay()) {
            delay(TaskTiming.delayMs)
        }
        val event = FocusAddEvent(generation)
        sink.emit(event)
        task.pendingEvent = event
    }

    suspend fun emitFocusPair(job: Job, sink: EventSink, generation: Long) {
        // Waits for the job to complete, then emits an add event followed by a remove event that
        // refers to that same add event.
        job.join()
        val added = FocusAddEvent(generation)
        sink.emit(added)
        sink.emit(FocusRemoveEvent(added))
    }
}
