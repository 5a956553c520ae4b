package transport

import io.ktor.utils.io.o_2
import model.EpisodeViewHolder
import model.LoadSeriesRunnable
import model.MergeTmdbContinuation
import network.SkipResult

/**
 * Read-only connection contract in which cookies and responseLog share the type
 * LoadSeriesRunnable, so it can't tell them apart.
 */
interface Endpoint {
    val sink: EpisodeViewHolder
    val channel: o_2
    val headers: Headers
    val cookies: LoadSeriesRunnable
    val timeouts: SkipResult
    val requestLog: MergeTmdbContinuation
    val responseLog: LoadSeriesRunnable
}
