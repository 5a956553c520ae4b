/*
 * Packs six unrelated suspend jobs into one function object. Each constructor fixes a kind code
 * along with a subject, payload, flag and label, and invoke later switches on that kind and casts
 * the stored values back to the types the job needs. Kind 1 stops playback, kinds 2 and 3 parse a
 * filename, kind 4 publishes scanned subtitles, kind 5 writes and returns a capped, redacted
 * diagnostic file, and every other kind animates progress. The invoke argument is never read.
 */
package androidx.room

import android.net.Uri
import app.compose.pipeline.MediaLoadSuspendLambda
import app.compose.pipeline.MediaLookupContinuation
import app.diagnostics.DiagnosticLogExporter
import app.diagnostics2.LogBuffer
import app.diagnostics2.LogRedactor
import timber.log.Timber
import playback.PlaybackReporter
import app.player2.ItemActionCallback
import app.player2.SubtitleInfo
import app.player2.SubtitleViewModel
import app.player2.WebDavSubtitleScanner
import app.util2.AppUtils
import com.garretec.tv.data.scraper.ai.AiParser
import com.garretec.tv.data.scraper.ai.CustomAiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext

/**
 * These fields are set only by the constructors below, and label is read only by the kind 5 job as
 * its header value.
 */
class MergedSuspendJobs private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val label: Int,
    private val subject: Any?,
    private val payload: Any?,
) : suspend (Any?) -> Any? {

    constructor(uri: Uri, viewModel: SubtitleViewModel, flag: Boolean) : this(4, flag, 0, uri, viewModel)

    /**
     * The completion argument is not stored, and only the reporter is kept, as payload.
     */
    internal constructor(reporter: PlaybackReporter, completion: kotlin.coroutines.Continuation<*>?) : this(1, false, 0, null, reporter)

    /**
     * The caller picks the kind, so subject and payload must match the casts in that kind's branch
     * of invoke, or the call throws ClassCastException.
     */
    constructor(subject: Any?, flag: Boolean, payload: Any?, kind: Int) : this(kind, flag, 0, subject, payload)

    constructor(exporter: DiagnosticLogExporter, files: List<File>, headerValue: Int, flag: Boolean) :
        this(5, flag, headerValue, exporter, files)

    constructor(flag: Boolean, parser: AiParser?, filename: String, kind: Int) : this(kind, flag, 0, parser, filename)

    override suspend fun invoke(input: Any?): Any? {
        // Any kind outside 1 to 5, such as 0 or 6, falls to the else branch and runs as a progress
        // animation.
        return when(kind) {
            1 -> runPlaybackQueue(payload as PlaybackReporter)
            2 -> runAiLookup(subject as AiParser?, payload as String, flag)
            3 -> runCustomAiLookup(subject as CustomAiProvider, payload as String, flag)
            4 -> runSubtitleScan(subject as Uri, payload as SubtitleViewModel, flag)
            5 -> runDiagnosticCollection(subject as DiagnosticLogExporter, payload as List<File>, label, flag)
            else -> runPlaybackProgress(subject as Animatable<Float, *>, flag, payload as AnimationSpec<Float>)
        }
    }


    private fun runPlaybackQueue(reporter: PlaybackReporter): Any? {
        Timber.d("Queue entry changed to null")
        // Throws before the stop runs when the reporter's player is null.
        val player = reporter.player ?: throw IllegalArgumentException("Required value was null.")
        PlaybackReporter.stopOnNullItem(reporter, player)
        return Unit
    }

    /**
     * A null parser yields null without calling anything. ensureActive then throws if the
     * coroutine was cancelled during parsing, so a late result is never returned.
     */
    private suspend fun runAiLookup(parser: AiParser?, filename: String, fallback: Boolean): Any? {
        val result = if (fallback) parser?.parseFilenameFallback(filename) else parser?.parseFilename(filename)
        coroutineContext.ensureActive()
        return result
    }

    private suspend fun runCustomAiLookup(provider: CustomAiProvider, filename: String, fallback: Boolean): Any? {
        val identifier = provider.requestClient
        return if (fallback) identifier.parseFilenameFallback(filename) else identifier.parseFilename(filename)
    }
    /**
     * Picks a scanner by URI scheme on the IO dispatcher, keeps only supported entries and
     * overwrites externalSubsState with them. An unsupported scheme or a skipped probe therefore
     * clears any earlier list.
     */
    private suspend fun runSubtitleScan(uri: Uri, viewModel: SubtitleViewModel, flag: Boolean): Any? {
        Timber.i("[SubtitleScanner] Starting scan for: $uri")

        // A URI with no scheme has a null scheme and lands in the else branch.
        val results = when (uri.scheme) {
            "file" -> withContext(Dispatchers.IO, MediaLookupContinuation(uri, viewModel.repository, 2)) as List<SubtitleInfo>
            "smb" -> withContext(Dispatchers.IO, MediaLoadSuspendLambda(uri, viewModel.sessionFactory)) as List<SubtitleInfo>
            "http", "https" -> {
                // A true flag means the http source is not WebDAV, so no network probe is made.
                if (flag) {
                    Timber.i("[SubtitleScanner] Skip WebDAV probe for non-WebDAV http source (Emby direct stream)")
                    emptyList()
                } else {
                    withContext(Dispatchers.IO) { WebDavSubtitleScanner(uri, viewModel.settings).scan() }
                }
            }
            else -> {
                Timber.w("[SubtitleScanner] Unsupported scheme for scanning: " + uri.scheme)
                emptyList()
            }
        }

        val filtered = results.filter { it.isSupported }

        viewModel.externalSubsState.value = filtered

        Timber.i("[SubtitleScanner] Scan finished. Found ${filtered.size} valid external subtitles.")
        return Unit
    }
    private suspend fun runDiagnosticCollection(
        exporter: DiagnosticLogExporter,
        files: List<File>,
        headerValue: Int,
        includeFlag: Boolean,
    ): Any? {
        // Worked sizes: the cap is 9,437,184 bytes, the critical ceiling is a third of that
        // (3,145,728), and the crash ceiling is 262,144.
        val MAX_LOG_SIZE_BYTES = 9 * 1024 * 1024L
        val EXTERNAL_CRITICAL_LOG_BUDGET_BYTES = MAX_LOG_SIZE_BYTES / 3
        val EXTERNAL_CRASH_LOG_BUDGET_BYTES = 256 * 1024L
        val targetFile = File(exporter.context.cacheDir, "sampletv-diagnostic-${System.currentTimeMillis()}.txt")

        // Crash files are split off first, so a name starting with crash- is never counted as
        // critical. Files with neither prefix are treated as hourly.
        val crashFiles = files.filter { it.name.startsWith("crash-") }
        val normalFiles = files.filter { !it.name.startsWith("crash-") }
        val criticalFiles = normalFiles.filter { it.name.startsWith("critical-") }
        val hourlyFiles = normalFiles.filter { !it.name.startsWith("critical-") }

        // MAX_LOG_SIZE_BYTES / 4 is 2,359,296, so the 256 KiB ceiling always wins. Crash files
        // totalling 100,000 bytes get a budget of 100,000, while 1,000,000 bytes get 262,144.
        val crashBudget = minOf(crashFiles.sumOf { it.length() }, EXTERNAL_CRASH_LOG_BUDGET_BYTES, MAX_LOG_SIZE_BYTES / 4)
        val criticalBudget = minOf(criticalFiles.sumOf { it.length() }, EXTERNAL_CRITICAL_LOG_BUDGET_BYTES)
        // Hourly logs get whatever remains. With both protected budgets at their ceilings, that is
        // 9,437,184 − 262,144 − 3,145,728 = 6,029,312, and it can never go below zero.
        val hourlyBudget = MAX_LOG_SIZE_BYTES - crashBudget - criticalBudget

        // Windows are ordered hourly, then critical, then crash. A category with zero budget is
        // skipped, which happens only when its files total zero bytes.
        val selectedLogWindows = AppUtils.splitFileRanges(hourlyBudget, hourlyFiles) +
            (if (criticalBudget > 0) AppUtils.splitFileRanges(criticalBudget, criticalFiles) else emptyList()) +
            (if (crashBudget > 0) AppUtils.splitFileRanges(crashBudget, crashFiles) else emptyList())
        val totalLogBytes = files.sumOf(File::length)
        val selectedLogBytes = selectedLogWindows.sumOf { it.size }
        val omittedLogBytes = (totalLogBytes - selectedLogBytes).coerceAtLeast(0L)
        Timber.i(
            "[DiagnosticLog] Read window files=%d selected=%d bytes=%d omittedBytes=%d",
            files.size, selectedLogWindows.size, selectedLogBytes, omittedLogBytes,
        )

        // Collect lines into a buffer first so they can be redacted before writing.
        val buffer = LogBuffer(MAX_LOG_SIZE_BYTES)
        // Each window gets a blank line and a header with its file name before its lines. A
        // missing file is skipped, and a read failure is logged while the header stays and the
        // loop continues.
        selectedLogWindows.forEach { window ->
            val file = window.file
            if (!file.exists()) {
                Timber.w("[DiagnosticLog] Log file disappeared during collection: " + file.name)
                return@forEach
            }

            buffer.append("")
            buffer.append("--- ${file.name} ---")

            try {
                AppUtils.readLinesFromRange(window, buffer::append)
            } catch (e: FileNotFoundException) {
                Timber.e(e, "[DiagnosticLog] Log file deleted during collection: " + file.name)
            } catch (e: Exception) {
                Timber.e(e, "[DiagnosticLog] Failed to read log file: " + file.name)
            }
        }

        // In this second pass, legacy lines matching the release pattern and stack-frame lines
        // matching the frame pattern are copied unchanged, and every other line is redacted. This
        // buffer has the same cap, so it can report drops of its own.
        val processed = LogBuffer(MAX_LOG_SIZE_BYTES)
        (buffer.snapshot() as List<String>).forEach { rawLine ->
            if ((rawLine.contains("event=LEGACY_LOG priority=") && LogRedactor.RELEASE_LINE_PATTERN.containsMatchIn(rawLine)) ||
                (rawLine.trim().startsWith("at ") && LogRedactor.STACK_FRAME_PATTERN.containsMatchIn(rawLine))
            ) {
                processed.append(rawLine)
            } else {
                processed.append(LogRedactor.redact(rawLine))
            }
        }

        // The file is written in a fixed order: exporter header, flag line, protected-section
        // note, any truncation notes, then the processed lines. use closes the writer even if a
        // write throws.
        BufferedWriter(targetFile.writer(), 8192).use { writer ->
            with(exporter) {
                writeHeader(writer, headerValue)
            }
            writer.write("Writer flushed: $includeFlag\n")
            writer.write("Protected sections: critical-* and crash-* (may repeat events from hourly logs)\n")
            if (omittedLogBytes > 0L) {
                writer.write(
                    "\n[Log truncated: $omittedLogBytes earlier bytes omitted before reading; " +
                        "showing the newest byte window]\n",
                )
            }
            // Drops from both buffers are summed into one count.
            val totalOmittedLines = buffer.droppedCount + processed.droppedCount
            if (totalOmittedLines > 0) {
                writer.write(
                    "\n[Log truncated: $totalOmittedLines earlier lines omitted; " +
                        "showing the most recent ${processed.entries.size} lines " +
                        "(limit 40000 lines / 9MB)]\n",
                )
            }
            (processed.snapshot() as List<String>).forEach { line ->
                writer.write(line)
                writer.newLine()
            }
        }
        // The line count logged here comes from the first buffer, before redaction.
        Timber.i(
            "[DiagnosticLog] Log collection complete: ${targetFile.name}, ${targetFile.length()} bytes, " +
                "${buffer.entries.size} lines (dropped ${buffer.droppedCount} earliest lines)",
        )

        return targetFile
    }

    private suspend fun runPlaybackProgress(task: Animatable<Float, *>, flagValue: Boolean, item: AnimationSpec<Float>): Any? {
        // A true flag animates to 1f, otherwise to 0.8f, and animateTo suspends until the
        // animation ends.
        val completionRatio = if (flagValue) 1f else 0.8f
        task.animateTo(completionRatio, item)
        return Unit
    }
}
