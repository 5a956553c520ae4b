package app.home

import app.filebrowser.FilesViewModel
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.files.FilesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The Files tab's suspend blocks, chosen by [kind]; written from their caller (FilesFragment).
 * Kind 4 looks up, after an add-source flow that started at [startedAt], the source that still
 * awaits its import mapping and applies the import choice to it. Kind 7 is a source's scan
 * request: a source still awaiting its import goes to [callback] (the import choice) instead;
 * any other source is scanned. Kind 5 is kind 4 for a known source id (a cloud drive's sign-in
 * result that named its source): that source, if it still awaits its import, gets the choice.
 */
class FilesCoroutine private constructor(
    private val kind: Int,
    private val viewModel: FilesViewModel?,
    private val fragment: FilesFragment?,
    private val entity: MediaSourceEntity?,
    private val callback: ((MediaSourceEntity) -> Any?)?,
    private val startedAt: Long,
    private val trigger: String?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        viewModel: FilesViewModel,
        entity: MediaSourceEntity,
        callback: (MediaSourceEntity) -> Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, viewModel, null, entity, callback, 0L, null)

    constructor(
        kind: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        fragment: FilesFragment,
        startedAt: Long,
        trigger: String,
    ) : this(kind, null, fragment, null, null, startedAt, trigger)

    constructor(
        fragment: FilesFragment,
        sourceId: String,
        trigger: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, fragment, null, null, 0L, trigger) {
        this.sourceId = sourceId
    }

    private var sourceId: String? = null

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val owner = fragment!!
                val awaiting = owner.viewModel().findAwaitingImport(startedAt)
                if (awaiting == null) {
                    Timber.d("[Scope][FilesFragment] no source awaits import since=%d trigger=%s", startedAt, trigger)
                } else {
                    owner.applyImportChoice(awaiting, trigger!!)
                }
            }
            5 -> {
                val owner = fragment!!
                val awaiting = owner.viewModel().findAwaitingImportById(sourceId!!)
                if (awaiting == null) {
                    Timber.d("[Scope][FilesFragment] source no longer awaits import sourceId=%s trigger=%s", sourceId, trigger)
                } else {
                    owner.applyImportChoice(awaiting, trigger!!)
                }
            }
            7 -> {
                val model = viewModel!!
                val source = entity!!
                val awaiting = model.findAwaitingImportById(source.id)
                if (awaiting != null) {
                    callback!!(awaiting)
                } else {
                    model.scanSource(source)
                }
            }
            else -> throw IllegalStateException("FilesCoroutine: no body for kind $kind")
        }
    }
}
