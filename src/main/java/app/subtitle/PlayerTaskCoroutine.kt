/*
 * Packs several unrelated suspend jobs into one function object, with the last constructor
 * argument choosing the job that invoke runs. The four generic fields are cast to whatever the
 * chosen job expects, so a constructor must store values in the slots that job reads. The jobs
 * are: resolving a stream for a URI through a per-scheme resolver, clearing tables in an immediate
 * transaction followed by a checkpoint and vacuum, running batch items concurrently, finding and
 * activating an online subtitle, finishing or emitting a press interaction, and animating a float
 * to 0 or 1. Only the table and batch jobs read invoke's argument.
 */
package app.subtitle

import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.execSQL
import androidx.room.q1_2
import app.batch.BatchItemTask
import app.batch.BatchProcessor
import app.model.BatchItem
import app.player.ui2.FragmentObserveRoutine
import app.smb.MediaInfo
import app.scraper.MediaInfoTask
import app.search.SearchTask
import app.selection.SubtitleSelector
import app.smb.SearchResponse
import app.smb.SelectedResult
import app.smb.SelectionResult
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.tasks2.f_2

/**
 * Suspend task whose work is selected by [taskId]; the other fields hold the values
 * the selected work needs.
 */
@Suppress("UNCHECKED_CAST")
class PlayerTaskCoroutine(
    private val owner: Any?,
    private val target: Any?,
    private val flag: Boolean,
    private val extra: Any?,
    private val taskId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Builds the subtitle job (3), with the URI in target and the fragment in extra; that job
     * never reads flag.
     */
    constructor(fragment: LocalVideoPlayerFragment, uri: Uri) : this(null, uri, false, fragment, 3)

    /**
     * Sets owner to null, which suits jobs 1 to 4 because they never read owner.
     */
    constructor(target: Any?, flag: Boolean, extra: Any?, taskId: Int) : this(null, target, flag, extra, taskId)

    /**
     * Builds the batch job (2), with items in target and the processor in extra; flag is passed on
     * to every BatchItemTask.
     */
    constructor(items: List<*>, processor: BatchProcessor, flag: Boolean) : this(null, items, flag, processor, 2)

    /**
     * The spec is stored in target and the callback in extra, matching the casts in
     * animateVisibility; id 6 reaches it through the else branch.
     */
    constructor(
        animatable: Animatable<Float, *>,
        flag: Boolean,
        animationSpec: AnimationSpec<Float>,
        onFinished: () -> Unit,
    ) : this(animatable, animationSpec, flag, onFinished, 6)

    /**
     * Returns the resolver's own Result, or a failure without calling any resolver when the scheme
     * is null, unmatched or has no registered resolver; flag is forwarded as forceRefresh.
     */
    private suspend fun resolveStream(): Result<Any?> {
        val registry = owner as StreamResolverRegistry
        val videoUri = target as Uri
        val scheme = videoUri.scheme
        var streamScheme: StreamScheme? = null
        if (scheme != null) {
            // For example, a URI whose scheme equals no StreamScheme entry leaves streamScheme
            // null and ends in the failure below.
            streamScheme = StreamScheme.values().firstOrNull { it.scheme == scheme }
        }
        val resolver = if (streamScheme != null) registry.resolvers[streamScheme] else null
        if (resolver == null) {
            Timber.w("[CloudResolver][Registry] no resolver for uri=%s forceRefresh=%s", videoUri, flag)
            return Result.failure(IllegalArgumentException("No resolver for URI: $videoUri"))
        }
        Timber.d(
            "[CloudResolver][Registry] resolve type=%s forceRefresh=%s thread=%s",
            resolver.type, flag, Thread.currentThread().name
        )
        return resolver.resolve(videoUri, extra as MediaSourceEntity, flag)
    }

    /**
     * The transaction body is built by q1_2 from flag and the table names held in extra.
     */
    private suspend fun clearTables(transactor: Transactor) {
        val database = target as RoomDatabase
        // The invalidation tracker is touched before the transaction only when no outer
        // transaction is already open.
        if (!transactor.inTransaction()) {
            database.invalidationTracker.e()
        }
        transactor.withTransaction(
            Transactor.SQLiteTransactionType.IMMEDIATE,
            q1_2(flag, extra as Array<String>, null) as suspend TransactionScope<Unit>.() -> Unit
        )
        // Inside an outer transaction the method stops here, because SQLite rejects VACUUM inside
        // a transaction.
        if (transactor.inTransaction()) {
            return
        }
        // The FULL checkpoint moves WAL content into the main database file before VACUUM rebuilds
        // that file.
        transactor.execSQL("PRAGMA wal_checkpoint(FULL)")
        transactor.execSQL("VACUUM")
        val invalidationTracker = database.invalidationTracker
        invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
    }

    /**
     * All items are started in the caller's scope before any is awaited, so they run concurrently.
     * Results come back in item order, and each task gets its list position as index. An empty
     * list yields an empty list, and awaitAll fails as soon as any one job fails.
     */
    private suspend fun processItems(scope: CoroutineScope): List<Any?> {
        val items = target as List<BatchItem>
        val processor = extra as BatchProcessor
        // One job per item, all awaited together.
        return items.mapIndexed { index, item ->
            scope.async(block = BatchItemTask(processor, item, flag, index, null) as suspend CoroutineScope.() -> Any?)
        }.awaitAll()
    }

    /**
     * Every exit, including a caught exception, shows a status and hides the loading indicator;
     * cancellation is passed on untouched.
     */
    private suspend fun resolveOnlineSubtitles() {
        val fragment = extra as LocalVideoPlayerFragment
        val videoUri = target as Uri
        // Every early return below pairs a status message with hideLoading, so the indicator never
        // stays on.
        fragment.showStatus("正在在线搜索字幕...")
        try {
            // Guest login runs first on IO, and a false result ends the flow before any search.
            val loggedIn = withContext(
                Dispatchers.IO,
                FragmentObserveRoutine(fragment, null, 8) as suspend CoroutineScope.() -> Boolean
            )
            if (!loggedIn) {
                Timber.w("[OnlineSubtitle] OpenSubtitles loginAsGuest failed")
                fragment.showStatus("OpenSubtitles 登录失败")
                fragment.hideLoading()
                return
            }
            val mediaInfo = withContext(
                Dispatchers.IO,
                MediaInfoTask(videoUri, fragment, null, 1) as suspend CoroutineScope.() -> MediaInfo
            )
            val selector = SubtitleSelector(
                fragment.openSubtitlesClient,
                mediaInfo,
                fragment.subtitleScorer,
                fragment.subtitleFilter
            )
            // The search must finish before selection, because the selection step consumes this
            // response.
            val response = withContext(
                Dispatchers.IO,
                SearchTask(fragment, videoUri, null, 9) as suspend CoroutineScope.() -> SearchResponse
            )
            val selection = withContext(
                Dispatchers.IO,
                SearchTask(selector, response, null, 10) as suspend CoroutineScope.() -> SelectionResult
            )
            Timber.i("[OnlineSubtitle] selection result=%s", selection.javaClass.simpleName)
            val selected = selection as? SelectedResult
            if (selected == null) {
                Timber.w("[OnlineSubtitle] No Selected result, got=%s", selection.javaClass.simpleName)
                fragment.showStatus("未找到可用字幕")
                fragment.hideLoading()
                return
            }
            val candidate = selected.selected
            // When fileId is null, id is checked instead; a blank value in either case stops the
            // download.
            if ((candidate.fileId ?: candidate.id).isBlank()) {
                fragment.showStatus("字幕缺少 file_id")
                fragment.hideLoading()
                return
            }
            // The chosen candidate goes first and later entries with a repeated id are dropped, so
            // a copy of the chosen id in otherCandidates shows up only once.
            val allCandidates = (listOf(candidate) + selected.otherCandidates).distinctBy { it.id }
            val vm = fragment.subtitleViewModel()
            vm.subtitleCandidates.value = allCandidates
            fragment.downloadAndActivateSubtitle(selected.selected, selected.selectionId, true, "已成功匹配在线字幕")
            fragment.hideLoading()
            fragment.panelOrNull?.show()
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation from being reported as a subtitle failure.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[OnlineSubtitle] Failed")
            fragment.showStatus("在线字幕失败：" + (e.message ?: "unknown"))
            fragment.hideLoading()
        }
    }

    /**
     * Does nothing when no press is stored; otherwise it emits once and clears the state, so a
     * repeated call is a no-op.
     */
    private suspend fun finishPress() {
        val pressState = target as MutableState<PressInteraction.Press?>
        val press = pressState.value ?: return
        // With a null source nothing is emitted, but the stored press is still cleared.
        val interactionSource = extra as MutableInteractionSource?
        // Release when the press completed, cancel otherwise.
        val interaction: Interaction = if (flag) PressInteraction.Release(press) else PressInteraction.Cancel(press)
        interactionSource?.emit(interaction)
        pressState.value = null
    }

    /**
     * If cancelled during the delay, nothing is emitted or stored; flag picks which node field
     * records the press.
     */
    private suspend fun emitPress() {
        val node = extra as f_2
        val press = target as PressInteraction.Press
        delay(TapIndicationDelay)
        (owner as MutableInteractionSource).emit(press)
        if (flag) {
            node.e0 = press
        } else {
            node.a0 = press
        }
    }

    /**
     * The callback runs only after animateTo returns normally, not when the animation is
     * cancelled.
     */
    private suspend fun animateVisibility() {
        val animatable = owner as Animatable<Float, *>
        animatable.animateTo(if (flag) 1.0f else 0.0f, target as AnimationSpec<Float>)
        (extra as () -> Unit)()
    }

    /**
     * Job 0 returns a Result and job 2 returns a list; the other jobs return Unit.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (taskId) {
            0 -> resolveStream()
            1 -> clearTables(p1 as Transactor)
            2 -> processItems(p1 as CoroutineScope)
            3 -> resolveOnlineSubtitles()
            4 -> finishPress()
            5 -> emitPress()
            else -> animateVisibility()
        }
    }
}
