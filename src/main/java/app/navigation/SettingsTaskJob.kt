package app.navigation

import app.home2.HomeViewModel
import android.os.SystemClock
import android.text.format.DateFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.garretec.tv.data.database.entity.MediaSourceEntity
import io.ktor.utils.io.copyTo
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Each run method casts subject and payload to its own types; a mismatch throws
 * ClassCastException.
 */
class SettingsTaskJob(private val kind: Int, private val timeMs: Long, completion: Continuation<Unit>?, private val subject: Any, private val payload: Any) : suspend (CoroutineScope) -> Unit {
    // The effect block that LaunchedEffect runs: kind 0 logs a route's first frame, 1 writes, 2 runs a
    // clock whose interval is timeMs milliseconds, 3 fetches a source's categories.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> runRoute()
            1 -> runWrite()
            2 -> runClock(timeMs.milliseconds)
            else -> runFetch()
        }
    }

    suspend fun runRoute() {
        // Waits for the next frame so the logged time covers the first frame.
        withFrameNanos { }
        // timeMs must be an elapsedRealtime reading for this difference to be milliseconds.
        Timber.i("[PagePerf][Settings] immediate route=" + (this.subject as RouteContext).route + " depth=" + (this.payload as ArrayList<*>).size + " firstFrameMs=" + (SystemClock.elapsedRealtime() - this.timeMs))
    }

    suspend fun runWrite() {
        val holder = this.payload as io.ktor.utils.io.WriterScope
        val channel = holder.channel
        try {
            // Any failure goes to the channel, and the finally call runs either way.
            (this.subject as io.ktor.utils.io.ByteReadChannel).copyTo(channel, this.timeMs)
        } catch (e: Throwable) {
            channel.cancel(e)
        } finally {
            channel.flushAndClose()
        }
    }

    // Updates the formatted time, then sleeps until the next multiple of the interval.
    @Suppress("UNCHECKED_CAST")
    suspend fun runClock(interval: Duration): Nothing {
        while (true) {
            val date = Date()
            (this.subject as MutableState<String>).value = DateFormat.format(this.payload as String, date).toString()
            // Example: a 60 s interval at 12,500 ms past the minute sleeps 47,500 ms, waking on
            // the boundary. The interval must be at least 1 ms.
            delay(interval.inWholeMilliseconds - (date.time % interval.inWholeMilliseconds))
        }
    }

    suspend fun runFetch() {
        HomeViewModel.fetchSourceCategories(this.subject as HomeViewModel, this.payload as MediaSourceEntity, this.timeMs)
    }
}
