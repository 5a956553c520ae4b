/*
 * Fetches series timers from the server on the IO dispatcher, puts fixed text options ahead of
 * them, and hands the combined list to the callback through AppUtils.replaceItems. Any failure is
 * caught and passed to finishLoading, which runs after each load.
 */
package app.di.factories

import android.content.Context
import app.detail.TextOption
import app.filebrowser.DispatchFunction2
import app.session2.SeriesTimersQuery
import org.jellyfin.sdk.api.client.ApiClient as ApiSession
import app.util.AppUtils
import com.garretec.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.SeriesTimerInfoDtoQueryResult

internal suspend fun loadTimerOptions(
    callback: Scope,
    apiSession: ApiSession,
    context: Context,
    includeSeriesOptions: Boolean,
) {
    val throwable = runCatching {
        val result = withContext(Dispatchers.IO, SeriesTimersQuery(apiSession, null, 1)) as SeriesTimerInfoDtoQueryResult
        // Fixed option entries come first, followed by the server's series timers
        val timers = mutableListOf<Any>()
        timers.add(TextOption(2000, null, context.getString(R.string.lbl_recorded_tv)))
        if (includeSeriesOptions) {
            timers.add(TextOption(4000, null, context.getString(R.string.lbl_schedule)))
            timers.add(TextOption(5000, null, context.getString(R.string.lbl_series)))
        }
        timers.addAll(result.items)
        AppUtils.replaceItems(callback, timers.toList(), DispatchFunction2(17))
        // Only the server's items are checked, so the empty state is shown even when the fixed
        // options are in the list.
        if (result.items.isEmpty()) {
            callback.showEmpty()
        }
    }.exceptionOrNull()
    // This also runs on success, with null; a non-Exception Throwable is passed as null too.
    callback.finishLoading(throwable as? Exception)
}
