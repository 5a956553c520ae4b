/*
 * Holds a carousel over the items that share a parent with a chosen item, and exposes the shown
 * item and the auto-scroll flag as state flows. loadItem must run first: it fetches the chosen
 * item, then its siblings, and sets the list and index that next and previous step through with
 * wrap-around. Auto-scroll runs a coroutine in viewModelScope that calls next after each interval,
 * and each manual step restarts that wait. The toggle interface's enable and disable map onto
 * starting and stopping auto-scroll.
 */
package app.carousel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browse.getItem
import org.jellyfin.sdk.api.client.ApiClient
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.SortOrder

class CarouselViewModel(
    private val repository: ApiClient
) : ViewModel(), app.toggles.ToggleHandler {

    /**
     * The running auto-scroll coroutine, or null when none has been started or it has been
     * stopped.
     */
    private var loadJob: Job? = null
    private var items: List<BaseItemDto> = listOf()
    private var selectedIndex: Int = -1

    private val _currentItem: MutableStateFlow<BaseItemDto?> = MutableStateFlow(null)
    val currentItem: StateFlow<BaseItemDto?> = _currentItem.asStateFlow()

    private val _autoScrollEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val autoScrollEnabled: StateFlow<Boolean> = _autoScrollEnabled.asStateFlow()

    val autoScrollInterval: Duration = 8.seconds

    /**
     * Suspends while both network calls run on Dispatchers.IO, and publishes the chosen item
     * before the sibling query so it can be shown while the list loads.
     */
    suspend fun loadItem(id: UUID, type: Collection<BaseItemKind>, sortBy: SortOrder) {
        // Load the selected item
        val item: BaseItemDto = withContext(Dispatchers.IO) {
            repository.getItem(id = id)
        }
        _currentItem.value = item

        // Load the collection of items and locate the selected one
        val result: BaseItemDtoQueryResult = withContext(Dispatchers.IO) {
            // Uses the item's parent as the query root; an item without a parent uses its own id,
            // so its children become the list.
            repository.getItemsWithType(parentId = item.parentId ?: id, type = type, sortBy = sortBy)
        }
        items = result.items
        // This is -1 when the selected id is not among the parent's items. next() then moves to index 0.
        selectedIndex = result.items.indexOfFirst { it.id == id }

        // An empty result still leaves a one-item list, so next and previous keep returning the
        // loaded item instead of doing nothing.
        if (items.isEmpty()) {
            items = listOf(item)
            selectedIndex = 0
        }
    }

    /**
     * Cancels and relaunches the timer so that a full interval passes after each step; does
     * nothing while auto-scroll is off.
     */
    fun restartAutoScroll() {
        if (!autoScrollEnabled.value) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            while (true) {
                delay(autoScrollInterval)
                next()
            }
        }
    }

    fun next() {
        if (items.isEmpty()) return
        // Wraps past the end: with 3 items, index 2 becomes 0.
        selectedIndex++
        if (selectedIndex == items.size) selectedIndex = 0
        _currentItem.value = items[selectedIndex]
        restartAutoScroll()
    }

    fun previous() {
        if (items.isEmpty()) return
        // Wraps before the start: with 3 items, index 0 becomes 2, and index -1 also lands on 2.
        selectedIndex--
        if (selectedIndex < 0) selectedIndex = items.size - 1
        _currentItem.value = items[selectedIndex]
        restartAutoScroll()
    }

    /**
     * Returns at once if auto-scroll is already on, so repeated enable calls launch only one loop
     * from here.
     */
    fun startAutoScroll() {
        if (autoScrollEnabled.value) return
        _autoScrollEnabled.value = true
        loadJob = viewModelScope.launch {
            while (true) {
                delay(autoScrollInterval)
                next()
            }
        }
    }

    fun stopAutoScroll() {
        if (!autoScrollEnabled.value) return
        loadJob?.cancel()
        loadJob = null
        _autoScrollEnabled.value = false
    }

    override fun enable() = startAutoScroll()

    override fun disable() = stopAutoScroll()
}
