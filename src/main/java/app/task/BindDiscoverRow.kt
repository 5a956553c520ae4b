/*
 * Binds one discover ranking page into the fragment's rows, after waiting for the next animation
 * frame. It stops early if the view has lost current focus or a newer load generation has started.
 * If the retained row already holds content-equal items, it only refreshes the item references.
 * Otherwise it captures the focused row and item, resets the focus controller, creates or updates
 * the row adapter, records the restored row and item index on the fragment, and may post a
 * ProbeTask to the grid. Each call that passes the early returns increments the shared applied
 * counter and logs timing.
 */
package app.task

import android.os.SystemClock
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.VerticalGridView
import app.cards.PosterCardPresenter
import app.cards.DiscoverCard
import app.cards.DiscoverViewAllCard
import app.cards.MixedCardPresenter
import app.cards.ViewAllCardPresenter
import app.diagnostics2.PerfLifecycleTracker
import timber.log.Timber
import app.module2.ProbeTask
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.browsing.discover.DiscoverRankingPage
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun bindDiscoverRow(
        fragment: DiscoverFragment,
        view: View,
        generation: Long,
        page: DiscoverRankingPage,
        items: List<Any>,
        fromCache: Boolean,
        applied: Ref.IntRef,
) {
    // Wait for the next animation frame of the view
    suspendCancellableCoroutine<Unit> { cont ->
        val onPaint = Runnable { cont.resume(Unit) }
        // postOnAnimation resumes the suspended coroutine on the next frame, so the bind runs
        // after pending layout rather than inline.
        view.postOnAnimation(onPaint)
        // Removing the callback on cancellation stops the runnable from resuming a coroutine that
        // was already cancelled.
        cont.invokeOnCancellation { view.removeCallbacks(onPaint) }
    }
    // These returns come before applied is incremented, so a stale or unfocused result changes
    // neither the rows nor the counter.
    if (!fragment.isCurrentFocus(view)) return
    if (generation != fragment.loadGeneration) return

    val startedAt = SystemClock.uptimeMillis()
    val rankingType = page.ranking
    val controller = fragment.focusController
    val adapter = fragment.retainedRows[rankingType]?.adapter as? ArrayObjectAdapter
    // The view-all card always sits at position 0, so item i lands at adapter position i + 1; for
    // example, 20 items give 21 entries.
    val itemsWithHeader = listOf<Any>(DiscoverViewAllCard(rankingType)) + items
    val presenters = DiscoverItemDiff

    // A missing row, a size change or any position failing areContentsTheSame counts as changed; a null
    // old item fails the check.
    val contentChanged = adapter == null || adapter.size() != itemsWithHeader.size ||
        !itemsWithHeader.indices.all { i ->
            val old = adapter.get(i)
            old != null && presenters.areContentsTheSame(old, itemsWithHeader[i])
        }
    if (!contentChanged && adapter != null) {
        // The contents match, but the stored objects may be different instances, so the items are
        // only swapped when list equality fails.
        if ((0 until adapter.size()).map { adapter.get(it) } != itemsWithHeader) {
            adapter.setItems(itemsWithHeader, presenters)
        }
        Timber.d("[DiscoverCache] UI unchanged ranking=%s source=%s cards=%d", rankingType.id, if (fromCache) "disk" else "network", items.size)
    } else {
    val focusBeforeBind: VerticalGridView? = fragment.verticalGridView
    val ticket = controller.pending as? MediaConverters
    val hasFocus = if (focusBeforeBind != null) {
        focusBeforeBind.hasFocus()
    } else false

    // The index comes from the pending ticket's rowIndex or the grid's selected position, clamped
    // to the row count; with 5 rows, index 7 becomes 4.
    val capturedRow: ListRow? = if (hasFocus && focusBeforeBind != null && fragment.rowsAdapter.size() > 0) {
        val currentIdx = if (ticket != null) ticket.rowIndex else focusBeforeBind.selectedPosition
        val clamped = currentIdx.coerceIn(0, fragment.rowsAdapter.size() - 1)
        fragment.rowsAdapter.get(clamped) as? ListRow
    } else if (fragment.hasFocusedRow && fragment.focusedRowIndex in 0 until fragment.rowsAdapter.size()) {
        fragment.rowsAdapter.get(fragment.focusedRowIndex) as? ListRow
    } else null
    // When the grid is unfocused, the fragment's pendingRowIndex is reused. When it is focused
    // without a ticket, the item index is read from the row's view holder, defaulting to 0.
    val savedItemIdx = if (hasFocus && ticket != null) ticket.itemIndex else if (!hasFocus) fragment.pendingRowIndex else {
        capturedRow?.let { row ->
            (fragment.findRowViewHolderByPosition(fragment.rowsAdapter.indexOf(row)) as? ListRowPresenter.ViewHolder)
                ?.gridView?.selectedPosition
        } ?: 0
    }

    val capturedRowContent = capturedRow?.adapter
    val capturedItem =
        if (capturedRow != null && capturedRowContent != null && savedItemIdx in 0 until capturedRowContent.size()) {
            capturedRowContent.get(savedItemIdx)
        } else null

    controller.reset()
    // stopCount is snapshotted before the adapters change and handed to ProbeTask with the other
    // captured state.
    val bindVersion = fragment.stopCount

    if (adapter == null) {
        val isMix = rankingType == DiscoverRanking.TRENDING_ALL_DAY
        val orderedImages = androidx.leanback.widget.ClassPresenterSelector()
        val orderedVideos = if (isMix) MixedCardPresenter(0) else PosterCardPresenter(0)
        orderedImages.addClassPresenter(DiscoverCard::class.java, orderedVideos)
        orderedImages.addClassPresenter(DiscoverViewAllCard::class.java, ViewAllCardPresenter(6, isMix))
        val newAdapter = ArrayObjectAdapter(orderedImages)

        newAdapter.addAll(0, itemsWithHeader)

        // Header ids are offset by 5000 from the ranking ordinal, giving each ranking a fixed,
        // distinct id.
        val newRow = ListRow(androidx.leanback.widget.HeaderItem(rankingType.ordinal + 5000L, rankingType.title), newAdapter)
        val orderedKeys = DiscoverRanking.entries
        // Rows are kept in ranking order: insert after the rows of earlier rankings
        val orderedRanking = orderedKeys.take(rankingType.ordinal)
        // Rows stay in ranking order by counting earlier rankings that are already retained; for
        // ordinal 3 with rankings 0 and 2 present, the row is inserted at index 2.
        val insertIdx = orderedRanking.count { fragment.retainedRows.containsKey(it) }
        fragment.retainedRows[rankingType] = newRow
        fragment.rowsAdapter.add(insertIdx, newRow)
    } else {
        adapter.setItems(itemsWithHeader, presenters)
    }

    if (capturedRow != null) {
        val targetAdapter = capturedRow.adapter
        fragment.focusedRowIndex = fragment.rowsAdapter.indexOf(capturedRow)
        // The captured item is searched for by focusKeyOf in the new content, so focus follows it
        // if it moved. If it is gone, the old index is clamped to the new size; an empty row
        // yields 0.
        val effectiveSavedIdx = (0 until targetAdapter.size())
            .firstOrNull { idx -> focusKeyOf(targetAdapter.get(idx)) == focusKeyOf(capturedItem) }
            ?: savedItemIdx.coerceIn(0, (targetAdapter.size() - 1).coerceAtLeast(0))
        fragment.pendingRowIndex = effectiveSavedIdx
    }

    if (hasFocus && capturedRow != null && focusBeforeBind != null) {
        // ProbeTask gets the original savedItemIdx and capturedItem, not the recomputed index
        // stored in pendingRowIndex.
        focusBeforeBind.post(ProbeTask(fragment, bindVersion, focusBeforeBind, capturedRow, savedItemIdx, rankingType, capturedItem))
    }

    Timber.i(
        "[DiscoverCache] UI applied ranking=%s source=%s cards=%d inserted=%s totalRows=%d",
        rankingType.id,
        if (fromCache) "disk" else "network",
        items.size,
        adapter == null,
        fragment.rowsAdapter.size(),
    )}
    // This counts both unchanged and rebound rows.
    applied.element++
    PerfLifecycleTracker.logTiming(
        startedAt,
        "discover_row_bind",
        "ranking=${page.ranking.id} cache=$fromCache generation=$generation applied=${applied.element}",
    )
}
