/*
 * Runs one of several suspend jobs, picked by the integer kind fixed at construction, with inputs
 * from first, second and the invoke argument. Kind 1 scans a directory named in saved settings for
 * video files and emits them as one list of LocalItem. Kind 3 waits two frames and then requests
 * focus, and kind 7 forwards the argument to a collector. Kind 25 drains a queue into a collector,
 * kinds 24, 26 and 27 hand work to a repository or reporter, and any other kind fetches an item by
 * string key and converts it.
 */
package app.ui.dispatch

import android.net.Uri
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.content.ContentRepository
import app.data.DataRepository
import app.items.LocalItem
import app.media5.FileNameParser
import app.model.DataRequest
import app.profile.SettingsHolder
import app.queue.ItemQueue
import app.sync.EventReporter
import app.sync.ReportEvent
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend blocks selected by [kind]. Blocks that take an argument get it as the
 * value passed to [invoke]; the others work on [first] and [second].
 */
@Suppress("UNCHECKED_CAST")
internal class LoadSeriesTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : suspend (Any?) -> Any? {

    /**
     * This form leaves first null, so it fits only the kinds that read second and the argument
     * alone (1, 3, 7 and 25); the other kinds cast first to a non-null type.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second)

    /**
     * Every numbered branch returns Unit; only the fallback branch returns a value, the converted
     * item or null.
     */
    override suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            1 -> {
                    val collector = value as FlowCollector<List<LocalItem>>
                    val settings = (second as SettingsHolder).settings
                    val pathStr = settings.legacyPreferences.getString("local_media_path", null)
                    // A missing preference gives Uri.EMPTY, whose path is null or empty, so the
                    // run ends in the blank-path branch below with an empty list.
                    val rootUri = pathStr?.let { Uri.parse(it) } ?: Uri.EMPTY
                    
                    timber.log.Timber.i("LocalMediaScanner: Start Scanning. URI=$rootUri")

                    val list = ArrayList<LocalItem>()
                    val rootPath = rootUri.path
                    
                    if (rootPath.isNullOrBlank()) {
                        timber.log.Timber.e("LocalMediaScanner: Invalid root path.")
                        collector.emit(emptyList())
                    } else {
                        val file = File(rootPath)
                        // The failure branches still emit an empty list, so a collector on these
                        // paths gets one emission, just as a successful scan does.
                        if (!file.exists() || !file.isDirectory) {
                            timber.log.Timber.e("LocalMediaScanner: Root dir does not exist or is not directory: $rootPath")
                            collector.emit(emptyList())
                        } else {
                            timber.log.Timber.i("LocalMediaScanner: Walking directory: ${file.absolutePath}")
                            // Extensions are lowercased before the check, so Clip.MKV matches; a
                            // name with no dot has an empty extension and is skipped.
                            val videoExts = setOf("mp4", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts", "mpg", "mpeg")

                            // The walk covers nested folders, and the results are gathered first
                            // and emitted once at the end, so nothing reaches the collector
                            // partway through a scan.
                            file.walkTopDown()
                                .filter { it.isFile }
                                .filter { it.extension.lowercase() in videoExts }
                                .forEach { f ->
                                try {
                                    // The id comes from the absolute path, so the same file gets
                                    // the same id on each scan, while a moved or renamed file gets
                                    // a new one.
                                    val id = f.absolutePath.hashCode().toString()
                                    val displayName = f.name
                                    val folderName = f.parentFile?.name
                                    val size = f.length()
                                    val uri = Uri.fromFile(f)
                                    
                                    // Title, year, season and episode come from the file name
                                    val info = FileNameParser.parse(displayName)
                                    val type = if (info.isTvShow) "tv" else "movie"
                                    // When the parser finds no title, the name up to its first dot
                                    // is used, so My.Film.2020.mkv gives My.
                                    val title = if (info.title.isBlank()) displayName.substringBefore('.') else info.title
                                    
                                    timber.log.Timber.d("LocalMediaScanner: Found file: $displayName")
                                    val absolutePath = f.absolutePath
                                    list.add(LocalItem(
                                        id = id,
                                        name = title,
                                        url = uri,
                                        playUrl = uri,
                                        path = absolutePath,
                                        apiType = type,
                                        year = info.year,
                                        size = size,
                                        seasonNumber = info.season,
                                        episodeNumber = info.episode,
                                        seriesName = if (info.isTvShow) info.title else null,
                                        playSource = "local",
                                        dateUnix = 0L,
                                        https = false,
                                        contentType = "video/*"
                                    ))
                                } catch (e: Exception) {
                                    // A file that throws is logged and skipped, and the walk
                                    // carries on with the next one.
                                    timber.log.Timber.e(e, "Error processing file: ${f.absolutePath}")
                                }
                            }
                            timber.log.Timber.i("LocalMediaScanner: Scan complete. Found ${list.size} videos.")
                            collector.emit(list)
                        }
                    }
                    Unit
            }
            3 -> {
                // Wait two frames before giving the focus back
                withFrameNanos { }
                withFrameNanos { }
                // Any exception from the focus request is logged rather than thrown, so this
                // branch always finishes with Unit.
                runCatching { (second as FocusRequester).requestFocus() }
                    .exceptionOrNull()
                    ?.let { timber.log.Timber.e(it, "[SubtitlePelroBex] restore focus failed") }
                Unit
            }
            7 -> {
                (second as FlowCollector<Any?>).emit(value)
                Unit
            }
            24 -> {
                (first as DataRepository).handle(second as DataRequest)
                Unit
            }
            25 -> {
                val collector = value as FlowCollector<Any?>
                // The loop stops at the first null from next(); each item before it is emitted in
                // queue order.
                while (true) {
                    val item = (second as ItemQueue).next() ?: break
                    collector.emit(item)
                }
                Unit
            }
            26 -> {
                (first as EventReporter).dispatch(second as String)
                Unit
            }
            27 -> {
                val event = first as ReportEvent
                val reporter = second as EventReporter
                // Non-heartbeat events are sent every time this runs.
                if (event != ReportEvent.HEARTBEAT) {
                    reporter.send(event.key)
                } else {
                    // Heartbeats are sent at most once per interval
                    val currentTimeMillis = System.currentTimeMillis()
                    // With an interval of 30000 and a last send at 100000, a call at 120000 is
                    // dropped, while one at 130000 sends and stores 130000.
                    if (currentTimeMillis - reporter.lastHeartbeatAt >= reporter.heartbeatInterval) {
                        reporter.lastHeartbeatAt = currentTimeMillis
                        reporter.send(event.key)
                    }
                }
                Unit
            }
            else -> {
                val repository = first as ContentRepository
                // The string key is passed with two null arguments; a result with no item gives
                // null instead of a converted value.
                val item = repository.fetch(second as String, null, null).item
                if (item != null) repository.convert(item) else null
            }
        }
    }
}
