/*
 * Loads series timers on the IO dispatcher, places them after fixed labeled entries and submits
 * the combined list, then reports any failure through service.complete.
 */
package app.providers

import android.content.Context
import app.adapters.submitItems
import app.auth.SeriesTimerRequest
import app.listeners.LabeledOption
import app.providers.ItemCardMapper
import com.garretec.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.SeriesTimerInfoDtoQueryResult
import org.jellyfin.sdk.api.client.ApiClient as ServiceScope

internal suspend fun loadRecordingOptions(
    service: CharsetDetector,
    controller: ServiceScope,
    context: Context,
    includeSeriesOptions: Boolean,
) {
    val exception: Exception? = runCatching {
        val infoDto = withContext(Dispatchers.IO, SeriesTimerRequest(controller, null, 1)) as SeriesTimerInfoDtoQueryResult
        // Fixed entries come first, followed by the fetched timers
        val options = buildList<Any> {
            // With includeSeriesOptions false and three timers, the list holds four entries; with
            // it true, it holds six.
            add(LabeledOption(2000, null, context.getString(R.string.lbl_recorded_tv)))
            if (includeSeriesOptions) {
                add(LabeledOption(4000, null, context.getString(R.string.lbl_schedule)))
                add(LabeledOption(5000, null, context.getString(R.string.lbl_series)))
            }
            addAll(infoDto.items)
        }
        service.submitItems(options, ItemCardMapper(29))
        // Only the fetched timers are checked, so showEmpty can run even though the fixed entries
        // were submitted.
        if (infoDto.items.isEmpty()) {
            service.showEmpty()
        }
    }.exceptionOrNull() as? Exception

    // Receives null on success, and also when the caught throwable is not an Exception.
    service.complete(exception)
}
