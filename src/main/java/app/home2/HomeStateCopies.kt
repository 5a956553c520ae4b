package app.home2

import app.emby2.CategoryItemsLoader
import app.emby2.EmbyCategoryUiModel
import app.items.UnifiedItem
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/*
 * The Kotlin side of the home state classes, which stand here in their decompiled Java form (static
 * masked copy methods): the named copies and accessors HomeViewModel calls.
 */

/** Named copy of a hero selection; an argument left out keeps the field. */
internal fun HomeHeroSelection.copy(
    keys: List<*> = this.keys,
    activeKey: String? = this.activeKey,
    pendingKey: String? = this.pendingKey,
    generation: Long = this.generation,
    mode: FocusArea = this.mode,
    isPageVisible: Boolean = this.pageVisible,
    status: HeroStatus = this.status,
    pauseReasons: Set<*> = this.pauseReasons,
): HomeHeroSelection = HomeHeroSelection(keys, activeKey, pendingKey, generation, mode, isPageVisible, status, pauseReasons)

internal val HomeHeroSelection.isPageVisible: Boolean get() = pageVisible

internal val HomeHeroSelection.candidateKeys: List<String> get() = keys.map { it as String }

/** Asks for [key]: it becomes pending until its image is ready (see [HomeHeroSelection.requestKey]). */
internal fun HomeHeroSelection.applyActiveKey(key: String): HomeHeroSelection = requestKey(key)

/** The key after the active one, wrapping around; null with no keys. */
internal fun HomeHeroSelection.nextActiveKey(): String? = nextKey(activeKey)

internal fun HomeHeroState.copy(
    candidates: List<*> = this.candidates,
    selection: HomeHeroSelection = this.selection,
): HomeHeroState = HomeHeroState(candidates, selection)

internal fun HomeHeroState.candidate(key: String?): UnifiedItem? = key?.let { findCandidate(it) }

/**
 * New hero candidates: the selection's keys follow them; an active or pending key that is gone is
 * dropped, and when nothing is active on a visible page the first candidate is asked for.
 */
internal fun HomeHeroState.withCandidates(candidates: List<UnifiedItem>): HomeHeroState {
    val keys = candidates.map { MediaKeys.identityKey(it) }
    val old = selection
    var next = old.copy(
        keys = keys,
        activeKey = old.activeKey?.takeIf { it in keys },
        pendingKey = old.pendingKey?.takeIf { it in keys },
        status = if (keys.isEmpty()) HeroStatus.EMPTY else if (old.status == HeroStatus.EMPTY) HeroStatus.READY else old.status,
    )
    if (next.pageVisible && next.activeKey == null && next.pendingKey == null && keys.isNotEmpty()) {
        next = next.requestKey(keys.first())
    }
    return HomeHeroState(candidates, next)
}

/** Named copy of the success state; rows and diffResult always stay. */
internal fun HomeSuccessState.copy(
    continueWatchingItems: List<*> = this.continueWatchingItems,
    recommendationItems: List<*> = this.recommendationItems,
    embyRows: List<*> = this.embyCategoryRows,
): HomeSuccessState = HomeSuccessState(rows, diffResult, continueWatchingItems, recommendationItems, embyRows)

/** Items of one Emby category per row; the compiled loader's own count is not in the tree. */
private const val CATEGORY_ROW_LIMIT = 20

/**
 * Loads one Emby category as a home row: a success row with its items, or an error row with the
 * failure's message. Cancellation is passed on.
 */
internal suspend fun CategoryItemsLoader.fetchCategoryRow(
    source: MediaSourceEntity,
    category: EmbyCategoryUiModel,
): HomeRowState? =
    try {
        val items = fetchCategoryItems(category.id, source.id, CATEGORY_ROW_LIMIT, null)
        SuccessState(category.id, source.id, category, items)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "[HomeVM][EmbyRows] Failed category sourceId=%s categoryId=%s", source.id, category.id)
        ErrorState(category.id, source.id, category, e.message ?: "Load failed")
    }
