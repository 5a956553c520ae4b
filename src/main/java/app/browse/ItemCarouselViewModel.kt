/*
 * Steps through a list of items one at a time and publishes the shown item and a playing flag as
 * state flows. loadItems must run first to fill the list and set the position. showNext and
 * showPrevious move with wrap-around and, while playing, reset the auto-advance timer. play and
 * pause start and stop a coroutine that calls showNext every eight seconds.
 */
package app.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.SortOrder
import org.jellyfin.sdk.api.client.ApiClient
import kotlin.time.Duration.Companion.seconds

class ItemCarouselViewModel(
    private val repository: ApiClient
) : ViewModel() {
    private var items: List<BaseItemDto> = emptyList()
    private var index: Int = -1
    private val currentItem = MutableStateFlow<BaseItemDto?>(null)
    val currentItemFlow = currentItem.asStateFlow()
    private var slideshowJob: Job? = null
    private val playingState = MutableStateFlow(false)
    val playing = playingState.asStateFlow()
    private val slideInterval = 8.seconds

    suspend fun loadItems(
        itemId: UUID,
        itemType: Collection<String>,
        sortOrder: SortOrder
    ) {
        val startItem = withContext(Dispatchers.IO) { repository.getItem(itemId) }
        currentItem.value = startItem
        items = withContext(Dispatchers.IO) { repository.getItems(startItem, sortOrder, itemType) }.items
        // Becomes -1 if the start item is missing from a non-empty list, so the first showNext
        // then lands on index 0.
        index = items.indexOfFirst { it.id == itemId }
        if(items.isEmpty()) {
            // There should always be at least 1 item
            items = listOf(startItem)
            index = 0
        }
    }

    // Cancels the running slideshow timer and starts a fresh one while playing
    fun restartTimer() {
        if (!playing.value) return
        slideshowJob?.cancel()
        slideshowJob = viewModelScope.launch {
            while (true) {
                delay(slideInterval)
                showNext()
            }
        }
    }

    fun showNext() {
        if(items.isEmpty()) return
        // Wraps forward: with 3 items, index 2 becomes 3 and is reset to 0.
        index++
        if(index == items.size) index = 0
        currentItem.value = items[index]
        // Restarting here makes a manual step wait a full interval before the next automatic
        // advance.
        restartTimer()
    }

    fun showPrevious() {
        if(items.isEmpty()) return
        // Wraps backward: from index 0 it drops to -1 and is reset to items.size - 1, which is 2
        // for 3 items.
        index--
        if(index == -1) index = items.size - 1
        currentItem.value = items[index]
        restartTimer()
    }

    fun play() {
        if (playing.value) return
        playingState.value = true
        slideshowJob = viewModelScope.launch {
            while (true) {
                delay(slideInterval)
                showNext()
            }
        }
    }

    fun pause() {
        if (!playing.value) return
        slideshowJob?.cancel()
        slideshowJob = null
        playingState.value = false
    }
}
