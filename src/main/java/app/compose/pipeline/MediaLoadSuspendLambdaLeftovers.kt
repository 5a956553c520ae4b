/*
 * Project bodies that stood in MediaLoadSuspendLambda under kinds that nothing in the tree constructs (the project
 * builds it with kind 1 (SMB subtitle scan) and kind 7 (Emby home rows) only): kinds 2 (SMB chunk read), 5 (hero
 * details), 6 (file list rendering) and 8, the former else branch (category load), with their constructors, case
 * labels and the imports only they use, moved here verbatim (NOTES 22). They stand on classes the tree lacks. Kept
 * out of the build (build/excluded.txt) as a leftover.
 */
package app.compose.pipeline

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.cards.DetailBindContinuation
import app.cards.HeroViewHolder
import app.cards.HomeHeroPresenter
import app.cards.RatingsData
import app.cards.SpinnerHideContinuation
import app.data.RatingsQuery
import app.diff.SourceDiffTask
import app.emby2.EmbyCategoryUiModel
import app.fetch.CategoryItemsLoader
import app.filebrowser.FilesFragmentTask
import app.filebrowser.FilesUiState
import app.home2.ErrorState
import app.home2.LoadingState
import app.home2.MediaKeys
import app.home2.SuccessState
import app.items.LocalItem
import app.items.MediaItem
import app.items.SeriesItem
import app.metrics.RenderMetrics
import app.smb.SmbConfig
import app.subtitle.SmbFileSource
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2CreateOptions
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.share.DiskShare
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.files.FilesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

    /**
     * Kind 6 passes the fragment as the fourth argument, which renderFiles reads back as
     * requestId. The other slots stay null or zero because the file state comes in as the receiver
     * instead.
     */
    constructor(fragment: FilesFragment) :
        this(null, 0, 0L, fragment, null, 6)

    /**
     * Kind 2 packs the read request into the shared slots. The file source becomes argument, the
     * byte count becomes launcher, the offset becomes owner and the config becomes requestId,
     * which is the order readSmbChunk casts them back in.
     */
    constructor(fileSource: SmbFileSource, config: SmbConfig, length: Int, offset: Long) :
        this(fileSource, length, offset, config, null, 2)

    /**
     * Kind 5 stores the presenter as argument, the generation as owner, the view holder as
     * requestId and the media as item. bindHeroDetails later compares owner with the presenter's
     * generation to drop stale binds.
     */
    constructor(media: MediaItem, presenter: HomeHeroPresenter, generation: Long, viewHolder: HeroViewHolder) :
        this(presenter, 0, generation, viewHolder, media, 5)

    /**
     * Kind 8 stores the category as argument, the generation as owner, the source as requestId and
     * the view model as item, which is where loadCategory reads them.
     */
    constructor(
        viewModel: HomeViewModel,
        category: EmbyCategoryUiModel,
        source: MediaSourceEntity,
        generation: Long,
    ) : this(category, 0, generation, source, viewModel, 8)

            /**
             * Any kind other than 2, 5 and 6 falls through to loadCategory, so kind 8 and any
             * unlisted kind both end up there. Kinds 2 and 6 cast the receiver, so a receiver of
             * another type throws ClassCastException before the body runs.
             */
            2 -> readSmbChunk(receiver as DiskShare)
            5 -> bindHeroDetails()
            6 -> renderFiles(receiver as FilesUiState)
            else -> loadCategory()
    /**
     * The path is opened read-only with shared read access. FILE_OPEN only opens a file that
     * already exists, and FILE_NON_DIRECTORY_FILE rejects a directory. One read call then fetches
     * at most length bytes starting at offset.
     */
    private fun readSmbChunk(share: DiskShare): Any {
        val fileSource = argument as SmbFileSource
        val config = requestId as SmbConfig
        val file = share.openFile(
            fileSource.resolvePath(fileSource.path, config.sharePath),
            setOf(AccessMask.GENERIC_READ),
            setOf(FileAttributes.FILE_ATTRIBUTE_NORMAL),
            setOf(SMB2ShareAccess.FILE_SHARE_READ),
            SMB2CreateDisposition.FILE_OPEN,
            setOf(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE)
        )
        // owner carries the byte offset and launcher the requested length, as the kind-2
        // constructor set them.
        val offset = owner
        val length = launcher

        // use closes the remote handle whether the read returns or throws.
        return file.use { f ->
            val buffer = ByteArray(length)
            val read = f.read(buffer, offset, 0, length)
            Loggers.d("[SmbFileSource] Read $read bytes from offset $offset")
            // The buffer is trimmed to what actually arrived. Asking for 4096 bytes when only 1000
            // remain returns a 1000-byte copy, a full read returns the buffer itself, and a count
            // of zero or less returns an empty array.
            when {
                read <= 0 -> ByteArray(0)
                read < length -> buffer.copyOf(read)
                else -> buffer
            }
        }
    }

    /**
     * Loads ratings for the hero item and binds them on the main thread. It stops early whenever
     * the presenter's key or generation no longer matches this request. Exits that still call
     * SpinnerHideContinuation pass a distinct trailing code: 0 for an unsupported media type, 1
     * for a blank id and 2 for a missing entity.
     */
    private suspend fun bindHeroDetails(): Any {
        val viewHolder = requestId as HeroViewHolder
        val media = item as MediaItem
        val presenter = argument as HomeHeroPresenter

        // Only LocalItem and SeriesItem carry a lookup id. A missing sourceType defaults to
        // "local", and a series without a lookupId falls back to its id.
        val (lookupId, sourceType) = when (media) {
            is LocalItem -> Pair(media.lookupId, media.sourceType ?: "local")
            is SeriesItem -> Pair(media.lookupId ?: media.id, media.sourceType ?: "local")
            else -> {
                withContext(Dispatchers.Main, SpinnerHideContinuation(presenter, media, owner, null, 0))
                return Unit
            }
        }
        // A null, empty or whitespace-only id ends the same way, with code 1, before any query
        // runs.
        if (lookupId == null || lookupId.isBlank()) {
            withContext(Dispatchers.Main, SpinnerHideContinuation(presenter, media, owner, null, 1))
            return Unit
        }
        // Checked before the IO query, so a request whose item or generation was already replaced
        // does no database work and leaves the view untouched.
        if (presenter.currentKey != MediaKeys.keyOf(media) || presenter.generation != owner) {
            return Unit
        }

        // RatingsQuery runs on Dispatchers.IO. Its result is cast to a nullable MediaEntity, so a
        // missing row arrives as null and is handled below.
        val entity = withContext(Dispatchers.IO, RatingsQuery(26, null, viewHolder, sourceType, lookupId)) as MediaEntity?

        // The hero may have moved on to another item while the ratings were loading.
        if (presenter.currentKey != MediaKeys.keyOf(media)) {
            return Unit
        }
        // The request is also dropped once the presenter is no longer showing, even if the key and
        // generation still match.
        if (presenter.generation != owner || !presenter.isShowing) {
            return Unit
        }
        // A missing entity hides the spinner with code 2. Otherwise the four scores are copied
        // into RatingsData and handed with the view holder to DetailBindContinuation on the main
        // thread.
        if (entity == null) {
            withContext(Dispatchers.Main, SpinnerHideContinuation(presenter, media, owner, null, 2))
        } else {
            val ratings = RatingsData(
                entity.tmdbRating,
                entity.imdbRating,
                entity.rtTomatometer,
                entity.metacriticScore
            )
            withContext(Dispatchers.Main, DetailBindContinuation(presenter, media, owner, viewHolder, ratings, null))
        }
        return Unit
    }

    /**
     * Computes the list diff on Dispatchers.Default from snapshots of the fragment's current data.
     * Back on the calling context, it swaps in the new sources, scan states and statuses, then
     * dispatches the diff to the adapter, so the adapter's notifications line up with data that
     * already matches.
     */
    private suspend fun renderFiles(state: FilesUiState): Any {
        val fragment = requestId as FilesFragment
        val sourceStatuses = fragment.sourceStatuses
        val scanStates = fragment.scanStates
        val sources = fragment.sources

        val startTime = SystemClock.uptimeMillis()
        Loggers.d("📂 [FilesFragment] UI State updated: ${state.sources.size} sources, ${state.scanStates.size} scanStates")
        // Copies are taken because the live collections are cleared below. This way SourceDiffTask
        // sees a stable old state while it runs off the calling thread.
        val oldSources = sources.toList()
        val scanSnapshot = scanStates.toMap()
        val statusSnapshot = sourceStatuses.toMap()
        val diff: DiffUtil.DiffResult = withContext(
            Dispatchers.Default,
            SourceDiffTask(oldSources, state, scanSnapshot, statusSnapshot, null, 11)
        )

        // The data is replaced only after the diff is ready and before dispatchUpdatesTo, so when
        // the adapter receives its insert, remove and change calls, the backing list is already
        // the new one. With a null adapter the data still changes, but no notifications are sent.
        sources.clear()
        sources.addAll(state.sources)
        scanStates.clear()
        scanStates.putAll(state.scanStates)
        sourceStatuses.clear()
        sourceStatuses.putAll(state.sourceStatuses)
        val adapter = fragment.adapter
        if (adapter != null) {
            diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        }

        // The id lists only feed the log. structureChanged is true whenever membership or order
        // differs; for example, going from [a, b] to [b, a] counts as changed.
        val oldIds = oldSources.map { it.id }
        val newIds = sources.map { it.id }
        val focusedSource = fragment.sourceList?.findFocus()?.tag as? String
        Loggers.d(
            "[FilesFocusPilot][Refresh] applied source diff oldCount=%d newCount=%d structureChanged=%s focusedSource=%s listHasFocus=%s",
            oldSources.size,
            sources.size,
            oldIds != newIds,
            focusedSource,
            fragment.sourceList?.hasFocus() == true
        )

        // An empty source list shows the empty view and hides the list; otherwise the reverse. The
        // FilesFragmentTask posted to the list runs on a later pass of the main loop, after these
        // visibility changes.
        val empty = state.sources.isEmpty()
        fragment.emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        fragment.sourceList?.visibility = if (empty) View.GONE else View.VISIBLE
        fragment.sourceList?.post(FilesFragmentTask(fragment, 1))
        RenderMetrics.record(startTime, "files_render", "sources=${sources.size}")
        return Unit
    }


    /**
     * Publishes Loading, then either Success or Error, for one category row, with every state
     * tagged with the generation captured at construction.
     */
    private suspend fun loadCategory(): Any {
        val viewModel = item as HomeViewModel
        val generation = owner
        val source = requestId as MediaSourceEntity
        val category = argument as EmbyCategoryUiModel

        viewModel.publishRowState(LoadingState(category.id, source.id, category), generation)
        try {
            val description = "items sourceId=" + source.id + " categoryId=" + category.id
            val items = viewModel.runLogged(description, CategoryItemsLoader(viewModel, source, category, null, 5)) as List<*>
            // If the generation for this source and "items:" key is no longer current once the
            // items arrive, the result is dropped. No Success is published, so the Loading state
            // stays as it was.
            if (!viewModel.isCurrentGeneration(generation, source.id, "items:" + category.id)) {
                return Unit
            }
            viewModel.publishRowState(SuccessState(category.id, source.id, category, items), generation)
            Loggers.d(
                "[HomeVM][EmbyRows] Loaded category generation=$generation sourceId=${source.id}" +
                    " categoryId=${category.id} itemCount=${items.size}"
            )
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a subclass of CancellationException. Its catch
            // therefore has to come before the rethrow clause, or a timeout would cancel the
            // caller instead of producing an error row.
            Loggers.e(
                e,
                "[HomeVM][EmbyRows] Timeout category generation=$generation sourceId=${source.id} categoryId=${category.id}"
            )
            viewModel.publishRowState(ErrorState(category.id, source.id, category, "Load timeout"), generation)
        } catch (e: CancellationException) {
            // Any other cancellation is rethrown, so the coroutine stops and no Error state is
            // published for it.
            throw e
        } catch (e: Exception) {
            Loggers.e(
                e,
                "[HomeVM][EmbyRows] Failed category generation=$generation sourceId=${source.id} categoryId=${category.id}"
            )
            // Any other failure becomes an Error row carrying the exception message, or "Load
            // failed" when the message is null.
            viewModel.publishRowState(ErrorState(category.id, source.id, category, e.message ?: "Load failed"), generation)
        }
        return Unit
    }
