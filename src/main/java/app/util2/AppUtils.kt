/*
 * Holds unrelated static helpers in the companion of an abstract result-callback class. They cover
 * media item labels and server issue messages, cutting log files into byte windows and reading
 * their lines, choosing a stream quality and fetching paged listings with retries, byte-array and
 * bit-level number helpers, argument checks, and small Android UI and Okio file-system helpers.
 * The companion keeps no fields, so the helpers share no state. Cross-calls stay within small
 * groups: splitFileRanges builds the FileWindow values that readLinesFromRange reads,
 * getMantissaBits validates through isNormalValue and checkArgument, concatThreeBytes falls back
 * to concatBytes and cloneBytes, and wrapFailure builds the value that throwIfFailed rethrows. The
 * file-level suppression lets the code use Kotlin-internal declarations such as Result.Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.work.impl.model.WorkSpec
import org.jellyfin.sdk.api.client.extensions.imageApi
import app.cloud.resolver.CloudDriveError
import com.garretec.tv.R
import org.acra.ACRA
import okio.FileSystem
import okio.Path
import io.ktor.http.ContentType
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import app.diagnostics2.FileWindow
import timber.log.Timber
import app.media6.MediaVersion
import app.items.ChapterItemInfo
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.LocationType
import org.koin.core.registry.ScopeRegistry
import org.koin.core.qualifier.StringQualifier
import app.baidu.VideoQuality
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.Jellyfin
import org.jellyfin.sdk.discovery.RecommendedServerIssue
import sorting.MediaSortSelection
import sorting.SortDirection

/**
 * Subclasses supply only onResult. All other members are static helpers in the companion that
 * callers reach without an instance.
 */
abstract class AppUtils {

    /**
     * Receives an untyped list, so an implementation must cast the elements itself.
     */
    abstract fun onResult(results: ArrayList<*>)

    companion object {

        // Builds a one-line label whose form depends on the item kind. Every kind other than
        // episodes, tracks and albums returns the plain name, which may be null.
        @JvmStatic
        fun describeItem(context: Context, item: BaseItemDto): String? {
            return when (item.type) {
                // Parts are gathered in order and then blank or null ones are dropped. With series
                // "Show", season 2 and episode 5, the result is "Show" followed by the season
                // label and then the episode label, joined by spaces.
                BaseItemKind.EPISODE -> {
                    buildList<String?> {
                        add(item.seriesName)
                        // A season number of 0 marks a special, which replaces the season and
                        // episode parts with one label. A null season number also passes this
                        // test, so only the season part is skipped and the episode part is still
                        // added.
                        if (item.parentIndexNumber != 0) {
                            if (item.parentIndexNumber != null) {
                                add(context.getString(R.string.lbl_season_number, item.parentIndexNumber))
                            }
                            // When both ends are present, the range form is used, for example
                            // episodes 3 through 4. Otherwise a lone start number gets the
                            // single-episode form.
                            if (item.indexNumber != null && item.indexNumberEnd != null) {
                                add(context.getString(R.string.lbl_episode_range, item.indexNumber, item.indexNumberEnd))
                            } else if (item.indexNumber != null) {
                                add(context.getString(R.string.lbl_episode_number, item.indexNumber))
                            }
                        } else {
                            add(context.getString(R.string.episode_name_special))
                        }
                    }.filterNot { it.isNullOrBlank() }.joinToString(" ")
                }

                // Artists win over album artists, and album artists win over the single album
                // artist string. An empty artists list still wins, because joinToString returns ""
                // and not null. The later empty filter then drops it, so only the name remains.
                // With artists ["A", "B"] and name "Song", the result is "A, B - Song".
                BaseItemKind.AUDIO, BaseItemKind.MUSIC_ALBUM -> {
                    listOfNotNull(
                        item.artists?.joinToString(", ")
                            ?: item.albumArtists?.joinToString(", ")
                            ?: item.albumArtist,
                        item.name,
                    )
                        .filter { it.isNotEmpty() }
                        .joinToString(" - ")
                }

                else -> item.name
            }
        }

        // Returns Koin's root scope qualifier from the scope registry.
        @JvmStatic
        fun getDefaultSettings(): StringQualifier {
            return ScopeRegistry.rootScopeQualifier
        }

        // Returns the significand of a finite double as a long. A normal value gets the implicit
        // leading 1 at bit 52. A zero or subnormal value, whose unbiased exponent is -1023, is
        // shifted left by one instead. NaN and infinity are rejected first.
        @JvmStatic
        fun getMantissaBits(f: Double): Long {
            checkArgument("not a normal value", isNormalValue(f))
            val exponent = Math.getExponent(f)
            // The mask keeps the low 52 bits, which are the stored fraction field of an IEEE 754
            // double.
            val bits = java.lang.Double.doubleToRawLongBits(f) and 0xfffffffffffffL
            if (exponent == -1023) {
                return bits shl 1
            }
            return bits or (1L shl 52)
        }

        // Reports only the single most severe issue. Severity is ranked by the numbers below, so
        // MissingSystemInfo ranks highest and InvalidProductName lowest. For example, SlowResponse
        // (3) together with OutdatedServerVersion (5) yields the outdated-version message. An
        // empty collection gives null.
        @JvmStatic
        fun getServerIssueMessage(issues: Collection<RecommendedServerIssue>, context: Context): String? {
            val serverIssue = issues.maxByOrNull { issue ->
                when (issue) {
                    is RecommendedServerIssue.OutdatedServerVersion -> 5
                    is RecommendedServerIssue.ServerUnreachable -> 2
                    is RecommendedServerIssue.SecureConnectionFailed -> 4
                    is RecommendedServerIssue.SlowResponse -> 3
                    // MissingVersion is matched by equality rather than `is`, so it is a single
                    // object with no fields.
                    RecommendedServerIssue.MissingVersion -> 1
                    is RecommendedServerIssue.UnsupportedServerVersion -> 6
                    is RecommendedServerIssue.InvalidProductName -> 0
                    is RecommendedServerIssue.MissingSystemInfo -> 7
                }
            }

            // Several issue kinds share the unable-to-connect text. Only the version issues insert
            // values: the outdated case passes the server version and the SDK's minimum supported
            // version.
            return when (serverIssue) {
                null -> null
                is RecommendedServerIssue.MissingSystemInfo -> context.getString(R.string.server_issue_unable_to_connect)

                is RecommendedServerIssue.OutdatedServerVersion -> context.getString(
                    R.string.server_issue_outdated_version,
                    serverIssue.version.toString(),
                    Jellyfin.minimumVersion.toString(),
                )

                is RecommendedServerIssue.ServerUnreachable -> context.getString(R.string.server_issue_unable_to_connect)
                is RecommendedServerIssue.SecureConnectionFailed -> context.getString(R.string.server_issue_unable_to_connect)
                is RecommendedServerIssue.SlowResponse -> context.getString(R.string.server_issue_timeout)
                RecommendedServerIssue.MissingVersion -> context.getString(R.string.server_issue_missing_version)
                is RecommendedServerIssue.UnsupportedServerVersion -> context.getString(
                    R.string.server_issue_unsupported_version,
                    serverIssue.version.toString(),
                )

                is RecommendedServerIssue.InvalidProductName -> context.getString(R.string.server_issue_invalid_product)
            }
        }

        // Hashes bytes from last to first. It starts from length + 1, then multiplies by 257 and
        // XORs in each signed byte, letting Int overflow wrap. Null gives 0 and an empty array
        // gives 1. For [1], 2 * 257 = 514, and 514 xor 1 = 515.
        @JvmStatic
        fun hashBytes(bytes: ByteArray?): Int {
            if (bytes == null) {
                return 0
            }
            var i: Int
            i = bytes.size + 1
            var j = bytes.size - 1
            while (j >= 0) {
                i = i * 257 xor bytes[j].toInt()
                j--
            }
            return i
        }

        // Math.getExponent returns 1024 only for NaN and infinity, so this accepts every finite
        // value, including zero and subnormals (exponent -1023).
        @JvmStatic
        fun isNormalValue(d: Double): Boolean {
            val exponent = Math.getExponent(d)
            return exponent <= 1023
        }

        // Picks the version to resume: it must be started (position above zero) and less than 95
        // percent watched. Among those, the one played most recently wins. The !! relies on the
        // filter having kept only versions with progress. No match gives null.
        @JvmStatic
        fun selectLatestVersion(versions: List<MediaVersion>): MediaVersion? {
            return versions
                .filter { version ->
                    val videoItem = version.progress
                    videoItem != null && videoItem.positionMs > 0L && videoItem.progressPercent() < 95
                }
                .maxByOrNull { it.progress!!.lastPlayedAt }
        }

        // Streams the lines inside a byte window of a file to onLine. The line that crosses the
        // window's end is cut at the window boundary.
        @JvmStatic
        @Throws(IOException::class)
        fun readLinesFromRange(fileWindow: FileWindow, onLine: (String) -> Unit) {
            val start = fileWindow.startOffset

            FileInputStream(fileWindow.file).use { raw ->
                // If we start in the middle of a line, skip the partial first line
                var skipFirstLine = false
                // Looking at the byte just before the start tells whether the window begins at a
                // line boundary. If that byte is not a newline, the first line read is the tail of
                // a line owned by the previous window, so it is discarded.
                if (start > 0) {
                    raw.channel.position(start - 1)
                    skipFirstLine = raw.read() != '\n'.code
                }

                // The channel was moved one byte back by the probe read, so it must be positioned
                // at the start again before reading.
                raw.channel.position(start)

                var remaining = fileWindow.size
                // Caps reading at the window size by counting down bytes actually returned. End of
                // file (-1) does not decrement, so a window longer than the file just ends early.
                // The buffered reader above pulls through this single-byte read.
                val limited = object : InputStream() {
                    override fun read(): Int {
                        if (remaining <= 0L) return -1
                        val value = raw.read()
                        if (value >= 0) remaining--
                        return value
                    }
                }

                limited.bufferedReader().use { r ->
                    if (skipFirstLine) r.readLine()
                    r.forEachLine(onLine)
                }
            }
        }

        // Tries qualities in preference order and returns the first one whose URL request
        // succeeds, paired with its value. vipType 2 gets ORIGINAL, then P1080, then P480. Every
        // other value gets only P480.
        @JvmStatic
        suspend fun <T> negotiateStartupQuality(
            vipType: Int,
            getUrl: suspend (VideoQuality) -> Result<T>,
        ): Pair<VideoQuality, T> {
            val order = if (vipType == 2) {
                listOf(VideoQuality.ORIGINAL, VideoQuality.P1080, VideoQuality.P480)
            } else {
                listOf(VideoQuality.P480)
            }
            Timber.i(
                "[BaiduQuality] startup vipType=%d preferred=%s candidates=%s",
                vipType, order.first(), order,
            )
            var lastFailure: Throwable? = null
            order.forEachIndexed { index, quality ->
                val result = getUrl(quality)
                // The return inside onSuccess is a non-local return from this function, because
                // onSuccess is inline. Later candidates are therefore never requested after a
                // success.
                result.onSuccess {
                    Timber.i(
                        "[BaiduQuality] startup selected=%s fallback=%s attempt=%d",
                        quality, index > 0, index + 1,
                    )
                    return Pair(quality, it)
                }
                val failure = result.exceptionOrNull()!!
                lastFailure = failure
                // Cancellation is rethrown at once rather than being treated as an unavailable
                // quality and moving on to the next one.
                if (failure is CancellationException) throw failure
                Timber.w(
                    "[BaiduQuality] startup unavailable=%s code=%s type=%s next=%s",
                    quality,
                    (failure as? CloudDriveError)?.code,
                    failure.javaClass.simpleName,
                    order.getOrNull(index + 1) ?: "STOP",
                )
            }
            // Reached only after every candidate failed. The candidate list is never empty and
            // each failure sets lastFailure, so the last failure's exception is thrown.
            throw kotlin.checkNotNull(lastFailure)
        }

        // Any RuntimeException from creating or showing the toast is logged through ACRA and not
        // propagated to the caller.
        @JvmStatic
        fun showToast(length: Int, context: Context, message: String) {
            try {
                Toast.makeText(context, message, length).show()
            } catch (e: RuntimeException) {
                ACRA.log.w(ACRA.LOG_TAG, "Could not send crash Toast", e)
            }
        }

        // Converts the long through Compose's packed Color representation to an ARGB int before
        // applying the span. A color of 16 leaves the text without a span.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
        @JvmStatic
        fun applyForegroundColor(
            spannable: Spannable,
            color: Long,
            start: Int,
            end: Int
        ) {
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(Color(color.toULong()).toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Below API 30, clears the 0x700 system UI layout flags when [lightMode] is set and adds them otherwise.
         */
        @JvmStatic
        fun setSystemBarsLightMode(window: Window, lightMode: Boolean) {
            // From API 30 both branches pass lightMode to setDecorFitsSystemWindows and return
            // before the deprecated flag path runs.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                window.setDecorFitsSystemWindows(lightMode)
                return
            }
            if (sdk >= 30) {
                window.setDecorFitsSystemWindows(lightMode)
                return
            }
            @Suppress("DEPRECATION")
            val decorView = window.decorView
            @Suppress("DEPRECATION")
            val systemUiVisibility = decorView.systemUiVisibility
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility =
                if (lightMode) {
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
        }

        // Rethrows the wrapped exception only when the value is a Result.Failure holder, like the
        // one wrapFailure creates. Any other value, including null, returns normally.
        @JvmStatic
        fun throwIfFailed(result: Any?) {
            if (result is Result.Failure) throw result.exception
        }

        // Spreads a byte budget over the files, taking the last bytes of each file in name order
        // until the budget runs out. For budget 100 and files a (60 bytes) and b (70 bytes), a
        // gets a window of all 60 bytes, b gets the last 40 bytes starting at byte 30, and the
        // list comes back as [b, a].
        @JvmStatic
        fun splitFileRanges(
            maxSizeLimit: Long,
            source: List<File>,
        ): List<FileWindow> {
            require(maxSizeLimit > 0)

            var rest = maxSizeLimit
            // Files sort by the part of the name before the first dot. Once rest reaches zero, the
            // remaining files produce no window at all.
            val logParts = source
                .sortedBy { it.name.substringBefore(".") }
                .mapNotNull { file ->
                    if (rest == 0L) return@mapNotNull null
                    val size = file.length()
                    val readBytes = minOf(size, rest)
                    rest -= readBytes
                    // The arguments size - readBytes and readBytes describe the tail of the file
                    // that fits in the remaining budget.
                    FileWindow(
                        file,
                        size - readBytes,
                        readBytes,
                    )
                }
            return logParts.reversed()
        }

        @JvmStatic
        fun withCharset(mediaType: ContentType, charset: Charset): ContentType =
            mediaType.withParameter("charset", charset.name())

        // Adds the charset only to text types, compared case-insensitively. For example,
        // TEXT/plain gets it, while application/json is returned unchanged.
        @JvmStatic
        fun withTextCharset(mediaType: ContentType, charset: Charset): ContentType {
            if (mediaType.contentType.lowercase() != "text") {
                return mediaType
            }
            return mediaType.withParameter("charset", charset.name())
        }

        // Maps the item's chapters in list order, and null chapters give an empty list. Each
        // chapter's position doubles as the image index of the chapter image URL. That URL is
        // built only when the chapter has an image tag.
        @JvmStatic
        fun mapChapters(item: BaseItemDto, api: ApiClient): List<ChapterItemInfo> {
            return item.chapters?.mapIndexed { i, chapter ->
                ChapterItemInfo(
                    item.id,
                    chapter.name,
                    chapter.startPositionTicks,
                    if (chapter.imageTag != null) {
                        api.imageApi.getItemImageUrl(
                            item.id,
                            ImageType.CHAPTER,
                            null,
                            null,
                            null,
                            null,
                            tag = chapter.imageTag,
                            imageIndex = i,
                        )
                    } else {
                        null
                    },
                )
            }.orEmpty()
        }

        // Returns false for null, placeholders, virtual episodes, people, and folders with no
        // children. A folder whose childCount is null or 0 turns the takeIf result into null,
        // which counts as empty.
        @JvmStatic
        fun hasContent(item: BaseItemDto?): Boolean {
            if (item == null) return false
            return item.isPlaceHolder != true &&
                !(item.type == BaseItemKind.EPISODE && item.locationType == LocationType.VIRTUAL) &&
                item.type != BaseItemKind.PERSON &&
                !(item.isFolder == true && item.childCount?.takeIf { it > 0 } == null)
        }

        // Returns null both when no charset parameter exists and when its name cannot be resolved,
        // so callers cannot tell those cases apart.
        @JvmStatic
        fun parseCharset(mediaType: ContentType): Charset? {
            val charsetName = mediaType.parameter("charset") ?: return null
            return try {
                Charset.forName(charsetName)
            } catch (_: IllegalArgumentException) {
                // Charset.forName throws if the charset is not supported or name is invalid.
                null
            }
        }

        @JvmStatic
        fun checkArgument(
            errorMessage: String,
            condition: Boolean,
        ) {
            if (!condition) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        // Bounds are inclusive and the message names which side failed. With min 0 and max 10, 11
        // gives "(too high)" and -1 gives "(too low)".
        @JvmStatic
        fun checkInRange(
            index: Int,
            min: Int,
            max: Int,
            typeName: String,
        ) {
            if (index < min) {
                throw IllegalArgumentException("$typeName is out of range of [$min, $max] (too low)")
            } else if (index > max) {
                throw IllegalArgumentException("$typeName is out of range of [$min, $max] (too high)")
            }
        }

        // Throws an IllegalArgumentException without a message for negative values. Zero passes.
        @JvmStatic
        fun checkNonNegative(index: Int) {
            if (index < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(
            errorMessage: String,
            reference: Any?,
        ) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        // Returns a new array, so later writes to either copy do not affect the other.
        @JvmStatic
        fun cloneBytes(a: ByteArray?): ByteArray? {
            return if (a == null) {
                null
            } else {
                a.clone()
            }
        }

        @JvmStatic
        fun cloneShorts(a: ShortArray?): ShortArray? {
            if (a == null) {
                return null
            } else {
                return a.clone()
            }
        }

        /**
         * Fetches pages until the source reports no more pages, retrying a failed page with
         * exponential backoff while [shouldRetry] allows it.
         */
        @JvmStatic
        suspend fun fetchAllPages(
            fetchPage: suspend (String?) -> Result<ListingPage>,
            maxPages: Int,
            shouldRetry: (Throwable) -> Boolean,
            maxAttempts: Int,
            baseDelayMs: Long,
            delayFor: suspend (Long) -> Unit,
        ): PagedListingOutcome {
            val items = ArrayList<Any?>()
            var cursor: String? = null
            var pageCount = 0
            while (pageCount < maxPages) {
                var attempt = 0
                var lastError: Throwable? = null
                var page: ListingPage? = null
                while (attempt < maxAttempts) {
                    val result = fetchPage(cursor)
                    if (result.isSuccess) {
                        page = result.getOrThrow()
                        break
                    }
                    // If the coroutine was cancelled, this throws instead of counting the failure
                    // as retryable.
                    coroutineContext.ensureActive()
                    lastError = result.exceptionOrNull()
                    if (lastError != null && shouldRetry(lastError) && attempt < maxAttempts - 1) {
                        delayFor(baseDelayMs shl attempt)
                        attempt++
                    } else {
                        break
                    }
                }
                // This is also reached when maxAttempts is 0 or less, since no fetch ran. That
                // case has no error, so a placeholder exception is reported along with the cursor
                // to resume from.
                if (page == null) {
                    return PagedListingOutcome(
                        items,
                        false,
                        lastError ?: IllegalStateException("page fetch failed without error"),
                        cursor,
                        pageCount,
                    )
                }
                items.addAll(page.items)
                pageCount++
                if (!page.hasMore) {
                    return PagedListingOutcome(items, true, null, null, pageCount)
                }
                cursor = page.nextCursor?.takeUnless { it.isBlank() }
                if (cursor == null) {
                    return PagedListingOutcome(
                        items,
                        false,
                        IllegalStateException("pagination missing next cursor after page $pageCount"),
                        null,
                        pageCount,
                    )
                }
            }
            // Running out of maxPages is reported as incomplete, keeping the cursor so a later
            // call can continue.
            return PagedListingOutcome(
                items,
                false,
                IllegalStateException("page limit exceeded maxPages=$maxPages"),
                cursor,
                pageCount,
            )
        }

        /** Compares two nullable values, nulls last, honoring the selection's sort direction. */
        @JvmStatic
        fun compareWithDirection(
            selection: MediaSortSelection,
            first: Comparable<Any>?,
            second: Comparable<Any>?,
        ): Int {
            // Nulls are handled before the direction is applied, so they sort last in both
            // ascending and descending order.
            if (first == null && second == null) {
                return 0
            }
            if (first == null) {
                return 1
            }
            if (second == null) {
                return -1
            }
            val compareTo = first.compareTo(second)
            if (selection.direction == SortDirection.ascending) {
                return compareTo
            }
            // In descending order, for 1 versus 2, compareTo gives -1 and the negation returns 1.
            return -compareTo
        }

        // Always returns a new array, never one of the inputs. A null side yields a copy of the
        // other, and two nulls yield null.
        @JvmStatic
        fun concatBytes(a: ByteArray?, b: ByteArray?): ByteArray? {
            if (a == null) return cloneBytes(b)
            if (b == null) return cloneBytes(a)
            val result = ByteArray(a.size + b.size)
            System.arraycopy(a, 0, result, 0, a.size)
            System.arraycopy(b, 0, result, a.size, b.size)
            return result
        }

        // A null argument is dropped by passing the other two to concatBytes. Only when all three
        // are present are they copied in order at running offsets.
        @JvmStatic
        fun concatThreeBytes(a: ByteArray?, b: ByteArray?, c: ByteArray?): ByteArray? {
            if (a == null) return concatBytes(b, c)
            if (b == null) return concatBytes(a, c)
            if (c == null) return concatBytes(a, b)
            val result = ByteArray(a.size + b.size + c.size)
            var pos = 0
            System.arraycopy(a, 0, result, pos, a.size)
            pos += a.size
            System.arraycopy(b, 0, result, pos, b.size)
            pos += b.size
            System.arraycopy(c, 0, result, pos, c.size)
            return result
        }

        /** Compares the arrays without exiting early, so the running time does not reveal where they differ. */
        @JvmStatic
        fun constantTimeEquals(lhs: ByteArray?, rhs: ByteArray): Boolean {
            // A null left side never matches. The same array instance matches without scanning.
            if (lhs == null) {
                return false
            }
            if (lhs !== rhs) {
                var limit = if (lhs.size < rhs.size) lhs.size else rhs.size
                // Starting from the size XOR makes any length difference alone produce a nonzero
                // result.
                var result = lhs.size xor rhs.size
                for (i in 0 until limit) {
                    result = result or (lhs[i].toInt() xor rhs[i].toInt())
                }
                // Bytes of rhs past the shorter length are still read, so the work follows the
                // length of rhs. Each such byte XOR its inverse is -1, which forces a mismatch.
                while (limit < rhs.size) {
                    val value = rhs[limit].toInt()
                    result = result or (value xor value.inv())
                    limit++
                }
                if (result != 0) {
                    return false
                }
            }
            return true
        }

        // The composition is disposed when the lifecycle owner of the view tree the view is
        // attached to is destroyed, which for a fragment is its view lifecycle. requireContext
        // throws if the fragment is not attached.
        @JvmStatic
        fun createComposeView(view: androidx.fragment.app.Fragment, content: @Composable () -> Unit): ComposeView {
            return ComposeView(view.requireContext()).apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent(content)
            }
        }

        // Copies original[from until to]. Positions past the end of the source stay zero. For
        // example, a 4-byte array with from 2 and to 6 gives 4 bytes, whose last two are 0.
        @JvmStatic
        fun copyByteRange(original: ByteArray, from: Int, to: Int): ByteArray {
            val newLength = to - from
            if (newLength < 0) throw IllegalArgumentException("$from > $to")
            val copy = ByteArray(newLength)
            System.arraycopy(
                original, from,
                copy, 0, Math.min(original.size - from, newLength)
            )
            return copy
        }

        @JvmStatic
        fun wrapFailure(e: Throwable): Result.Failure = Result.Failure(e)

        // When the path does not exist, it opens and closes a non-appending sink, which leaves an
        // empty file there. Checked exceptions from close are swallowed, runtime ones are
        // rethrown. Errors from opening the sink propagate.
        @JvmStatic
        fun deleteQuietly(_this: FileSystem, path: Path) {
            if (!_this.exists(path)) {
                val closeable: Closeable = _this.sink(path, false)
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (_: Exception) {
                }
            }
        }

        // Deletes everything under path but not path itself. A missing directory is a silent
        // no-op.
        @JvmStatic
        fun deleteRecursively(
            fileSystem: FileSystem,
            path: Path,
        ) {
            val children = try {
                fileSystem.list(path)
            } catch (fnfe: FileNotFoundException) {
                return
            }

            var firstException: IOException? = null
            // Subdirectories are emptied before their own delete. A failure on one child does not
            // stop the others, and only the first IOException is rethrown at the end.
            for (childPath in children) {
                try {
                    if (fileSystem.metadata(childPath).isDirectory) {
                        deleteRecursively(fileSystem, childPath)
                    }
                    fileSystem.delete(childPath)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            if (firstException != null) {
                throw firstException
            }
        }

        // Builds form-style encoding: unreserved ASCII characters stay, a space becomes +, and
        // everything else becomes percent-escaped UTF-8 bytes in uppercase hex. For example, "a é"
        // becomes "a+%C3%A9".
        @JvmStatic
        fun urlEncode(value: String): String {
            val sb = StringBuilder()
            for (i in value.indices) {
                val char = value[i]

                when {
                    char in 'A'..'Z' || char in 'a'..'z' || char in '0'..'9' || arrayOf(
                        '-', '_', '.', '~'
                    ).contains(char) -> { // Alphanumeric and unreserved characters left unchanged
                        sb.append(char)
                    }

                    char == ' ' -> { // Spaces become +
                        sb.append('+')
                    }

                    else -> { // Other characters are hex-ed
                        // A surrogate pair is encoded once, as a whole code point, from its high half.
                        if (char.isLowSurrogate() && i > 0 && value[i - 1].isHighSurrogate()) continue
                        val text =
                            if (char.isHighSurrogate() && i + 1 < value.length && value[i + 1].isLowSurrogate()) {
                                // Both halves of the pair are encoded together, so an emoji yields
                                // its four UTF-8 bytes once.
                                value.substring(i, i + 2)
                            } else {
                                char.toString()
                            }
                        text
                            .toByteArray(Charsets.UTF_8)
                            .forEach {
                                // Masking with 0xFF turns the signed byte into 0..255 before hex
                                // formatting. padStart then makes a byte like 0x0A print as "0A"
                                // rather than "A".
                                val hexString =
                                    it
                                        .toInt()
                                        .and(0xFF)
                                        .toString(16)
                                        .uppercase()

                                sb.append("%")
                                sb.append(hexString.padStart(2, '0'))
                            }
                    }
                }
            }

            return sb.toString()
        }

        // Builds a rough cube root estimate by dividing the raw float bits by three and adding a
        // fixed offset, then refines it.
        @JvmStatic
        fun fastCubeRoot(x: Float): Float {
            val bits = (java.lang.Float.floatToRawIntBits(x).toLong() and 0x1FFFFFFFFL) / 3
            var x3 = java.lang.Float.intBitsToFloat(bits.toInt() + 709952852)
            // Two Newton steps refine the bit-level estimate
            x3 = x3 - (x3 - x / (x3 * x3)) * (1f / 3f)
            // Each step is a Newton iteration for y³ = x. A root is a fixed point: for x = 8 and y
            // = 2, 2 - (2 - 8/4)/3 stays 2.
            x3 = x3 - (x3 - x / (x3 * x3)) * (1f / 3f)

            return x3
        }

        // Pairs the spec's id with its generation, so different generations of the same work id
        // are told apart.
        @JvmStatic
        fun toGenerationalId(spec: WorkSpec): androidx.work.impl.model.WorkGenerationalId {
            return androidx.work.impl.model.WorkGenerationalId(spec.id, spec.generation)
        }

        /** Halves both floats packed into the upper and lower 32 bits of [packed]. */
        @JvmStatic
        fun halvePacked(packed: Long): Long {
            // The high 32 bits hold the first float, and the low 32 bits hold the second. For 1.0f
            // and 4.0f the result packs 0.5f and 2.0f.
            val first = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2.0f
            val second = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()) / 2.0f
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            // The low word is masked, because toLong on a negative int sign-extends and would
            // otherwise overwrite the high word.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        // Delegates to AppCompat's shared resource manager singleton, using its drawable lookup.
        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }
    }
}
