@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.LocaleList
import android.support.v4.media.session.h_2
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.c3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.r3_2
import androidx.work.impl.model.WorkSpec
import apiext.ImageApis
import asn1.ObjectId
import asn1.OctetString
import asn1.SequenceNode
import baiduapi.ApiException
import bike.BikeKey
import bike.BikeParams
import cmce.CmceKey
import cmce.CmceParams
import com.garretec.tv.R
import common.Helpers
import crashlog.CrashLog
import crypto.KeyParams
import dilithium.DilithiumKey
import dilithium.DilithiumParams
import falcon.FalconKey
import falcon.FalconParams
import frodo.FrodoKey
import frodo.FrodoParams
import fsys.FileSys
import fsys.FsPath
import hqc.HqcKey
import hqc.HqcParams
import http.MediaType
import http.ProtocolVersion
import httpcio.ChunkedCodec
import httpcio.Upgrade
import images.ImageEndpoints
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import keyinfo.AlgorithmId
import keyinfo.PublicKeyInfo
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.ensureActive
import kyber.KyberKey
import kyber.encoding.KyberParams
import lms.HssKey
import lms.LmsKey
import locales.LocaleGroup
import app.diagnostics2.FileWindow
import logging.AppLog
import mceliece.McElieceCca2Key
import app.media6.MediaVersion
import app.items.ChapterItemInfo
import names.Url
import newhope.NewHopeKey
import ntru.NtruKey
import ntru.NtruParams
import ntruprime.NtruLPrimeKey
import ntruprime.NtruLPrimeParams
import ntruprime.SntruPrimeKey
import ntruprime.SntruPrimeParams
import operations.OperationStack
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.LocationType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import painting.BitmapImagePainter
import painting.ImagePainter
import picnic.PicnicKey
import picnic.PicnicParams
import pkcs.PkcsIds
import pqcasn.McElieceCca2KeyData
import pqcasn.PqcIds
import pqcasn.Sphincs256Params
import pqcasn.XmssMtParams
import pqcasn.XmssMtPublicKeyData
import pqcasn.XmssParams
import pqcasn.XmssPublicKeyData
import pqcutil.PqcLookup
import qtesla.QTeslaKey
import qualifierdefaults.DefaultQualifiers
import qualifiers.NamedQualifier
import quality.Quality
import rainbow.RainbowKey
import rainbow.RainbowParams
import rastergfx.AndroidRasterImage
import rastergfx.ColorUtils
import rastergfx.RasterImage
import rescache.TypedValueCache
import rescache.VectorCache
import rescache.VectorEntry
import rescache.VectorKey
import saber.SaberKey
import saber.SaberParams
import sdkclient.ServerApiClient
import sdkinfo.SdkVersions
import serverissue.ServerIssue
import sorting.MediaSortSelection
import sorting.SortDirection
import sphincs.SphincsKey
import support.Utilities
import textutil.CharSequences
import treesig.TreeSigIds
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits
import vectorgfx.VectorPainters
import xmss.XmssKey
import xmss.XmssMtKey

abstract class AppUtils {

    abstract fun onResult(results: ArrayList<*>)

    companion object {

        @JvmStatic
        fun describeItem(context: Context, item: BaseItemDto): String? {
            return when (item.type) {
                BaseItemKind.EPISODE -> {
                    buildList<String?> {
                        add(item.seriesName)
                        // Season 0 is labelled as a special instead of getting season and episode
                        // numbers. A null season skips the season label but keeps episode numbers.
                        if (item.parentIndexNumber != 0) {
                            if (item.parentIndexNumber != null) {
                                add(context.getString(R.string.lbl_season_number, item.parentIndexNumber))
                            }
                            // A range is used only when both ends are known.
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

                BaseItemKind.AUDIO, BaseItemKind.MUSIC_ALBUM -> {
                    // An empty artists list joins to "" and still blocks the album-artist
                    // fallbacks. The empty string is then filtered out.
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

        @JvmStatic
        fun getDefaultSettings(): NamedQualifier {
            return DefaultQualifiers.root
        }

        // Returns the significand as an integer such that f = result × 2^(getExponent(f) − 52),
        // for normal and subnormal values alike.
        @JvmStatic
        fun getMantissaBits(f: Double): Long {
            // isNormalValue rejects only exponents above 1023, that is NaN and infinities. Zero
            // and subnormals pass.
            Utilities.checkArgument("not a normal value", isNormalValue(f))
            val exponent = Math.getExponent(f)
            val bits = java.lang.Double.doubleToRawLongBits(f) and 0xfffffffffffffL
            // getExponent reports -1023 for zero and subnormals, which have no implicit leading 1.
            // Shifting left by one keeps the formula above valid for them.
            if (exponent == -1023) {
                return bits shl 1
            }
            // Example: 1.0 has raw mantissa 0 and exponent 0, giving 1L shl 52 = 4503599627370496.
            return bits or (1L shl 52)
        }

        @JvmStatic
        fun getServerIssueMessage(issues: Collection<ServerIssue>, context: Context): String? {
            // When several issues are present, the highest rank wins, from UnexpectedServerError
            // at 7 down to UnsupportedServerProduct at 0. An empty collection gives null.
            val serverIssue = issues.maxByOrNull { issue ->
                when (issue) {
                    is ServerIssue.OutdatedServerVersion -> 5
                    is ServerIssue.ServerUnreachable -> 2
                    is ServerIssue.SecureConnectionFailed -> 4
                    is ServerIssue.SlowServerResponse -> 3
                    ServerIssue.UnknownServerVersion -> 1
                    is ServerIssue.UnsupportedServerVersion -> 6
                    is ServerIssue.UnsupportedServerProduct -> 0
                    is ServerIssue.UnexpectedServerError -> 7
                }
            }

            return when (serverIssue) {
                null -> null
                is ServerIssue.UnexpectedServerError -> context.getString(R.string.server_issue_unable_to_connect)

                is ServerIssue.OutdatedServerVersion -> context.getString(
                    R.string.server_issue_outdated_version,
                    serverIssue.version.toString(),
                    SdkVersions.minimumServerVersion.toString(),
                )

                is ServerIssue.ServerUnreachable -> context.getString(R.string.server_issue_unable_to_connect)
                is ServerIssue.SecureConnectionFailed -> context.getString(R.string.server_issue_unable_to_connect)
                is ServerIssue.SlowServerResponse -> context.getString(R.string.server_issue_timeout)
                ServerIssue.UnknownServerVersion -> context.getString(R.string.server_issue_missing_version)
                is ServerIssue.UnsupportedServerVersion -> context.getString(
                    R.string.server_issue_unsupported_version,
                    serverIssue.version.toString(),
                )

                is ServerIssue.UnsupportedServerProduct -> context.getString(R.string.server_issue_invalid_product)
            }
        }

        @JvmStatic
        fun hashBytes(bytes: ByteArray?): Int {
            // null hashes to 0. The seed size + 1 keeps an empty array at 1, distinct from null.
            if (bytes == null) {
                return 0
            }
            var i: Int
            i = bytes.size + 1
            var j = bytes.size - 1
            while (j >= 0) {
                // Bytes are read last to first and sign-extended, so 0xFF contributes -1, and
                // overflow wraps. Example: [1] gives (2 * 257) xor 1 = 515.
                i = i * 257 xor bytes[j].toInt()
                j--
            }
            return i
        }

        @JvmStatic
        fun isNormalValue(d: Double): Boolean {
            val exponent = Math.getExponent(d)
            return exponent <= 1023
        }

        @JvmStatic
        fun isChunkedEncoding(contentEncoding: CharSequence): Boolean {
            // Exact single values are matched case-insensitively before any splitting.
            if (CharSequences.equalsLowerCase(contentEncoding, "chunked")) {
                return true
            }
            if (CharSequences.equalsLowerCase(contentEncoding, "identity")) {
                return false
            }

            var chunkedFound = false
            // A comma list may mix chunked with identity only. Any other token throws, and so does
            // an empty or blank entry. "gzip, chunked" and "" both fail; "identity, chunked"
            // returns true.
            for (item in contentEncoding.split(",")) {
                when (val value = item.trim().lowercase()) {
                    "chunked" -> {
                        // chunked may appear at most once in the list.
                        if (chunkedFound) {
                            throw IllegalArgumentException("Double-chunked TE is not supported: $contentEncoding")
                        }
                        chunkedFound = true
                    }
                    "identity" -> {}
                    else -> throw IllegalArgumentException("Unsupported transfer encoding $value")
                }
            }
            return chunkedFound
        }

        @JvmStatic
        fun selectLatestVersion(versions: List<MediaVersion>): MediaVersion? {
            return versions
                .filter { version ->
                    val videoItem = version.videoItem
                    // Only versions with a video item, positive bitrate and under 95 percent are
                    // candidates. The newest timestamp wins, and null is returned if none remain.
                    videoItem != null && videoItem.bitrate > 0L && videoItem.percent() < 95
                }
                .maxByOrNull { it.videoItem!!.timestamp }
        }

        @JvmStatic
        @Composable
        fun loadPainterResource(id: Int): ImagePainter {
            val context = a1_2.b.current as Context
            val res = a1_2.c.current as Resources
            val typedValueCache = a1_2.e.current as TypedValueCache
            // TypedValues are cached per resource id, with access serialized on the cache object.
            // References are resolved, so value.string names the final file.
            val value = synchronized(typedValueCache) {
                var cached = typedValueCache.entries[id]
                if (cached == null) {
                    cached = TypedValue()
                    res.getValue(id, cached, true)
                    typedValueCache.entries[id] = cached
                }
                cached
            }
            val path = value.string

            // Only paths ending in .xml take the vector branch. Anything else, including a null
            // path, is loaded as a bitmap.
            if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = a1_2.d.current as VectorCache
                val key = VectorKey(theme, id)
                // Vector entries are keyed by theme and id and held weakly, so a collected entry
                // is inflated again.
                var entry: VectorEntry? = vectorCache.entries[key]?.get()
                if (entry == null) {
                    val xmlParser = res.getXml(id)
                    var type = xmlParser.next()
                    // Skips to the first start tag. A document without one throws
                    // XmlPullParserException, and a root other than vector throws
                    // IllegalArgumentException.
                    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                        type = xmlParser.next()
                    }

                    if (type != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    if (xmlParser.name != "vector") {
                        throw IllegalArgumentException(
                            "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                        )
                    }
                    entry = Helpers.inflateVector(theme, res, xmlParser, changingConfigurations)
                    vectorCache.entries[key] = WeakReference(entry)
                }
                return VectorPainters.rememberPainter(entry.imageVector)
            }

            val theme = context.theme
            // Keyed on path, id and theme, so a theme change reloads the bitmap.
            val image = remember<RasterImage>(path, id, theme) {
                try {
                    // A drawable that is not a BitmapDrawable fails the cast and is rethrown with
                    // the path like any other load failure.
                    val drawable = res.getDrawable(id, null) as BitmapDrawable
                    AndroidRasterImage(drawable.bitmap)
                } catch (e: Exception) {
                    throw NoWhenBranchMatchedException("Error attempting to load resource: $path", e)
                }
            }
            // Width in the upper 32 bits, height in the lower 32 bits
            val size = (image.height.toLong() and 0xffffffffL) or (image.width.toLong() shl 32)
            // Example: width 100 and height 50 pack to 429496729650.
            return BitmapImagePainter(image, size)
        }

        @JvmStatic
        suspend fun parseRequestBody(
            version: ProtocolVersion?,
            contentLength: Long,
            contentEncoding: CharSequence?,
            upgrade: Upgrade?,
            input: io.ktor.utils.io.k,
            output: io.ktor.utils.io.f0_2,
        ) {
            // Chunked encoding is checked first, so it wins over a Content-Length. An unsupported
            // transfer encoding throws IllegalArgumentException from isChunkedEncoding.
            if (contentEncoding != null && isChunkedEncoding(contentEncoding)) {
                ChunkedCodec.decode(input, output)
            } else if (contentLength != -1L) {
                io.ktor.utils.io.h0_2.f(input, output, contentLength)
            } else if (upgrade?.isClose == true || (upgrade == null && version == ProtocolVersion.http10)) {
                io.ktor.utils.io.h0_2.f(input, output, Long.MAX_VALUE)
            } else {
                // Any other request has no way to mark its end, so an IllegalStateException is
                // passed with output instead of reading.
                io.ktor.utils.io.h0_2.c(
                    output,
                    IllegalStateException(
                        "Failed to parse request body: request body length should be specified,\n" +
                            "chunked transfer encoding should be used or\n" +
                            "keep-alive should be disabled (connection: close)"
                    )
                )
            }
        }

        @JvmStatic
        fun resolveUrlSegment(path: Url, segment: String, parameterName: String?, flags: Int): Url? {
            // Flag 4 enables the renaming below. Flag 8 ignores parameterName.
            val withParameterName = (flags and 4) != 0
            val prefix = if ((flags and 8) != 0) null else parameterName
            if (path.isRelative) return null

            val name = path.getName()
            if (!name.startsWith(segment)) return null
            // The name must continue past segment, and not with a lowercase letter. Segment "get"
            // accepts "getName" but rejects "getaway" and "get".
            if (name.length == segment.length) return null
            val nextSymbol = name[segment.length]
            if (nextSymbol in 'a'..'z') return null

            // With a prefix, segment is replaced by it and the rest is kept as is.
            if (prefix != null) return Url.of(prefix + name.removePrefix(segment))
            if (!withParameterName) return path

            var finalName = name.removePrefix(segment)
            if (finalName.isNotEmpty() && h_2.R(0, finalName)) {
                if (finalName.length != 1 && h_2.R(1, finalName)) {
                    val firstLower = finalName.indices.firstOrNull { !h_2.R(it, finalName) }
                    finalName = if (firstLower != null) {
                        // Keep the last capital of the leading run as the start of the next word
                        val secondWordStart = firstLower - 1
                        h_2.e0(finalName.substring(0, secondWordStart)) + finalName.substring(secondWordStart)
                    } else {
                        h_2.e0(finalName)
                    }
                } else {
                    // Otherwise only the first character changes, and only if it is A to Z.
                    val first = finalName[0]
                    if (first in 'A'..'Z') {
                        finalName = Character.toLowerCase(first) + finalName.substring(1)
                    }
                }
            }
            // Names that Url.isValid rejects give null.
            if (Url.isValid(finalName)) {
                return Url.of(finalName)
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLinesFromRange(fileWindow: FileWindow, onLine: (String) -> Unit) {
            val start = fileWindow.startOffset

            FileInputStream(fileWindow.file).use { raw ->
                // If we start in the middle of a line, skip the partial first line
                var skipFirstLine = false
                // The byte before start decides whether start is at a line start. Any other byte,
                // or end of file, marks the first line read as a fragment, and it is dropped.
                if (start > 0) {
                    raw.channel.position(start - 1)
                    skipFirstLine = raw.read() != '\n'.code
                }

                // Reading always begins at start, whether or not the probe ran.
                raw.channel.position(start)

                var remaining = fileWindow.size
                val limited = object : InputStream() {
                    override fun read(): Int {
                        // Stops after fileWindow.size bytes even if the file continues, so a line
                        // crossing the window end is delivered cut at that boundary. remaining
                        // only drops on bytes actually read.
                        if (remaining <= 0L) return -1
                        val value = raw.read()
                        if (value >= 0) remaining--
                        return value
                    }
                }

                // Closing the reader leaves raw open; the outer use closes it.
                limited.bufferedReader().use { r ->
                    if (skipFirstLine) r.readLine()
                    r.forEachLine(onLine)
                }
            }
        }

        @JvmStatic
        suspend fun negotiateStartupQuality(
            vipType: Int,
            getUrl: suspend (Quality) -> Result<String>,
        ): Pair<Quality, String> {
            // vipType 2 tries ORIGINAL, then P1080, then P480. Every other value tries P480 only.
            val order = if (vipType == 2) {
                listOf(Quality.ORIGINAL, Quality.P1080, Quality.P480)
            } else {
                listOf(Quality.P480)
            }
            AppLog.tree.info(
                "[BaiduQuality] startup vipType=%d preferred=%s candidates=%s",
                vipType, order.first(), order,
            )
            var lastFailure: Throwable? = null
            order.forEachIndexed { index, quality ->
                val result = getUrl(quality)
                result.onSuccess {
                    AppLog.tree.info(
                        "[BaiduQuality] startup selected=%s fallback=%s attempt=%d",
                        quality, index > 0, index + 1,
                    )
                    // Non-local return from the inline forEachIndexed: the first quality that
                    // yields a URL wins.
                    return Pair(quality, it)
                }
                val failure = result.exceptionOrNull()!!
                lastFailure = failure
                // Cancellation is rethrown at once so a cancelled caller is not stepped down to a
                // lower quality.
                if (failure is CancellationException) throw failure
                AppLog.tree.warn(
                    "[BaiduQuality] startup unavailable=%s code=%s type=%s next=%s",
                    quality,
                    (failure as? ApiException)?.code,
                    failure.javaClass.simpleName,
                    order.getOrNull(index + 1) ?: "STOP",
                )
            }
            // order is never empty and every failed attempt sets lastFailure, so this throws the
            // failure of the last candidate tried.
            throw kotlin.checkNotNull(lastFailure)
        }

        @JvmStatic
        fun convertTextUnitToPx(textUnit: Long, fontSize: Float, density: ScreenDensity): Float {
            val type = TextUnits.typeOf(textUnit)
            val scaled: Float
            if (TextUnitTypes.same(type, 4294967296L)) {
                // Up to a font scale of 1.05 the unit is converted directly. A NaN scale also
                // takes this path.
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(textUnit)
                }
                // Above that, the value is taken as a ratio to fontSize in the same unit and
                // multiplied back by fontSize: 12 against 16 gives 0.75 × fontSize.
                val fontSizeUnit = density.toSp(fontSize)
                scaled = TextUnits.valueOf(textUnit) / TextUnits.valueOf(fontSizeUnit)
            } else {
                if (!TextUnitTypes.same(type, 8589934592L)) {
                    // Any other unit type yields NaN.
                    return Float.NaN
                }
                // Here the value is a multiplier of fontSize: 1.5 with fontSize 20 gives 30.
                scaled = TextUnits.valueOf(textUnit)
            }
            return scaled * fontSize
        }

        @JvmStatic
        fun showToast(length: Int, context: Context, message: String) {
            // Toast.makeText throws a RuntimeException on a thread without a Looper. It is logged
            // instead of propagating.
            try {
                Toast.makeText(context, message, length).show()
            } catch (e: RuntimeException) {
                CrashLog.log.warn("Could not send crash Toast", e)
            }
        }

        @JvmStatic
        fun applyForegroundColor(
            spannable: Spannable,
            color: Long,
            start: Int,
            end: Int
        ) {
            // A color of 16L sets no span.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(ColorUtils.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Below API 30, clears the 0x700 system UI layout flags when [lightMode] is set and adds them otherwise.
         */
        @JvmStatic
        fun setSystemBarsLightMode(window: Window, lightMode: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                androidx.core.content.a_2.i(window, lightMode)
                return
            }
            if (sdk >= 30) {
                androidx.core.content.a_2.h(window, lightMode)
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

        @JvmStatic
        fun applyFontSize(
            spannable: Spannable,
            size: Long,
            density: ScreenDensity,
            start: Int,
            end: Int
        ) {
            val type = TextUnits.typeOf(size)
            if (TextUnitTypes.same(type, 4294967296L)) {
                // AbsoluteSizeSpan gets whole pixels (dip = false). Unit types other than these
                // two set no span.
                spannable.setSpan(AbsoluteSizeSpan(density.toPx(size).roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return
            }
            if (TextUnitTypes.same(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnits.valueOf(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /** Applies a [LocaleList] span, unless [localeList] is null. */
        @JvmStatic
        fun applyLocaleSpan(
            spannable: Spannable,
            localeList: LocaleGroup?,
            start: Int,
            end: Int
        ) {
            if (localeList != null) {
                val locales = localeList.map { it.platformLocale }
                // LocaleList rejects repeated locales, so a group with a duplicate throws here.
                val convertedLocaleList = LocaleList(*locales.toTypedArray<Locale>())

                spannable.setSpan(LocaleSpan(convertedLocaleList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun setStackOperand(frame: OperationStack, index: Int, value: Any?) {
            // Operands are addressed from the start of the top op's object slots: objectArgsSize
            // 10 and objectCount 3 put index 0 at slot 7. Only indices below objectCount stay
            // within that op's slots.
            frame.objectArgs[frame.objectArgsSize - frame.opCodes[frame.opCodesSize - 1].objectCount + index] = value
        }

        @JvmStatic
        fun setTwoStackOperands(frame: OperationStack, index0: Int, value0: Any?, index1: Int, value1: Any?) {
            val base = frame.objectArgsSize - frame.opCodes[frame.opCodesSize - 1].objectCount
            frame.objectArgs[index0 + base] = value0
            frame.objectArgs[base + index1] = value1
        }

        @JvmStatic
        fun setThreeStackOperands(
            frame: OperationStack,
            value0: Any?,
            value1: Any?,
            value2: Any?
        ) {
            // The top op must have at least three object slots.
            val base = frame.objectArgsSize - frame.opCodes[frame.opCodesSize - 1].objectCount
            frame.objectArgs[base] = value0
            frame.objectArgs[base + 1] = value1
            frame.objectArgs[base + 2] = value2
        }

        @JvmStatic
        fun throwIfFailed(result: Any?) {
            // Result.Failure is internal to the standard library, hence the file-level
            // INVISIBLE_MEMBER suppression. A boxed Result holds either the value itself or a
            // Failure, which is why the parameter is Any?.
            if (result is Result.Failure) throw result.exception
        }

        @JvmStatic
        fun splitFileRanges(
            maxSizeLimit: Long,
            source: List<File>,
        ): List<FileWindow> {
            require(maxSizeLimit > 0)

            // Files are visited in ascending order of the name part before the first dot. Each
            // takes the tail of its file up to the bytes left in the budget. Files after the
            // budget runs out are dropped.
            var rest = maxSizeLimit
            val logParts = source
                .sortedBy { it.name.substringBefore(".") }
                .mapNotNull { file ->
                    if (rest == 0L) return@mapNotNull null
                    val size = file.length()
                    val readBytes = minOf(size, rest)
                    rest -= readBytes
                    // The window covers the last readBytes bytes: a 100-byte file with 50 bytes
                    // left gives offset 50, size 50. A missing file reads as length 0 and yields
                    // an empty window.
                    FileWindow(
                        file,
                        size - readBytes,
                        readBytes,
                    )
                }
            // Returned in reverse of the visiting order. Example: limit 150 with a=100 and b=100
            // bytes gives [b 50..100, a 0..100].
            return logParts.reversed()
        }

        @JvmStatic
        fun withCharset(mediaType: MediaType, charset: Charset): MediaType =
            mediaType.withCharsetName(charset.name())

        @JvmStatic
        fun findMatchResult(matcher: Matcher, from: Int, input: CharSequence): kotlin.text.p_2? {
            // Matcher.find(from) resets the matcher and throws IndexOutOfBoundsException for a
            // from outside the input.
            if (!matcher.find(from)) return null
            return kotlin.text.p_2(matcher, input)
        }

        @JvmStatic
        fun withTextCharset(mediaType: MediaType, charset: Charset): MediaType {
            // Only the text type, compared case-insensitively, gets the charset. Other types come
            // back unchanged.
            if (mediaType.contentType.lowercase() != "text") {
                return mediaType
            }
            return mediaType.withCharsetName(charset.name())
        }

        @JvmStatic
        fun mapChapters(item: BaseItemDto, api: ServerApiClient): List<ChapterItemInfo> {
            // The chapter index i goes into the image URL. Chapters without imageTag get no URL,
            // and null chapters give an empty list.
            return item.chapters?.mapIndexed { i, chapter ->
                ChapterItemInfo(
                    item.id,
                    chapter.name,
                    chapter.startPositionTicks,
                    if (chapter.imageTag != null) {
                        ImageEndpoints.itemImageUrl(
                            ImageApis.imageApi(api),
                            item.id,
                            ImageType.CHAPTER,
                            null,
                            null,
                            null,
                            null,
                            chapter.imageTag,
                            i,
                            65020,
                        )
                    } else {
                        null
                    },
                )
            }.orEmpty()
        }

        @JvmStatic
        fun hasContent(item: BaseItemDto?): Boolean {
            if (item == null) return false
            // Null flags count as false. Folders need a childCount above 0; a null count is
            // treated as empty.
            return item.isPlaceHolder != true &&
                !(item.type == BaseItemKind.EPISODE && item.locationType == LocationType.VIRTUAL) &&
                item.type != BaseItemKind.PERSON &&
                !(item.isFolder == true && item.childCount?.takeIf { it > 0 } == null)
        }

        @JvmStatic
        fun parseCharset(mediaType: MediaType): Charset? {
            // No charset parameter gives null, not a default.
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

        @JvmStatic
        fun checkInRange(
            index: Int,
            min: Int,
            max: Int,
            typeName: String,
        ) {
            // Both bounds are inclusive.
            if (index < min) {
                throw IllegalArgumentException("$typeName is out of range of [$min, $max] (too low)")
            } else if (index > max) {
                throw IllegalArgumentException("$typeName is out of range of [$min, $max] (too high)")
            }
        }

        @JvmStatic
        fun checkNonNegative(index: Int) {
            // Zero passes.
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
            fetchPage: suspend (String?) -> Result<Page>,
            maxPages: Int,
            shouldRetry: (Throwable) -> Boolean,
            maxAttempts: Int,
            baseDelayMs: Long,
            delayFor: suspend (Long) -> Unit,
        ): PagingResult {
            val items = ArrayList<Any?>()
            var cursor: String? = null
            var pageCount = 0
            // pageCount counts only pages that succeeded. A maxPages of zero or less returns the
            // limit error with no items.
            while (pageCount < maxPages) {
                var attempt = 0
                var lastError: Throwable? = null
                var page: Page? = null
                // With maxAttempts of zero or less nothing is fetched, page stays null and the
                // placeholder IllegalStateException is reported.
                while (attempt < maxAttempts) {
                    val result = fetchPage(cursor)
                    if (result.isSuccess) {
                        page = result.getOrThrow()
                        break
                    }
                    // Checked after a failure so cancellation ends the loop instead of scheduling
                    // another retry.
                    coroutineContext.ensureActive()
                    lastError = result.exceptionOrNull()
                    // Retries only errors that shouldRetry accepts, and never beyond maxAttempts
                    // calls for one page.
                    if (lastError != null && shouldRetry(lastError) && attempt < maxAttempts - 1) {
                        // The delay doubles per attempt: baseDelayMs 100 gives 100, 200, 400.
                        delayFor(baseDelayMs shl attempt)
                        attempt++
                    } else {
                        break
                    }
                }
                // Failure keeps the items gathered so far and the cursor of the page that failed,
                // so the caller can resume from it.
                if (page == null) {
                    return PagingResult(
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
                    // The only path that reports completion, with no error and no cursor.
                    return PagingResult(items, true, null, null, pageCount)
                }
                // A blank nextCursor is treated like null. Since null is the cursor of the first
                // page, this ends in an error rather than fetching the first page again.
                cursor = page.nextCursor?.takeUnless { it.isBlank() }
                if (cursor == null) {
                    return PagingResult(
                        items,
                        false,
                        IllegalStateException("pagination missing next cursor after page $pageCount"),
                        null,
                        pageCount,
                    )
                }
            }
            // Reached only when maxPages pages succeeded and more remain. The cursor for the next
            // page is returned.
            return PagingResult(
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
            if (first == null && second == null) {
                return 0
            }
            // Nulls sort after non-nulls in both directions. Only the non-null comparison is
            // reversed.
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
            return -compareTo
        }

        @JvmStatic
        fun concatBytes(a: ByteArray?, b: ByteArray?): ByteArray? {
            // A null side returns a copy of the other, and two nulls give null. Inputs are never
            // returned as they are.
            if (a == null) return cloneBytes(b)
            if (b == null) return cloneBytes(a)
            val result = ByteArray(a.size + b.size)
            System.arraycopy(a, 0, result, 0, a.size)
            System.arraycopy(b, 0, result, a.size, b.size)
            return result
        }

        @JvmStatic
        fun concatThreeBytes(a: ByteArray?, b: ByteArray?, c: ByteArray?): ByteArray? {
            // Null arrays are skipped, so any subset may be null.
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
            if (lhs == null) {
                return false
            }
            // Identical references are equal without a scan. A null lhs is never equal.
            if (lhs !== rhs) {
                var limit = if (lhs.size < rhs.size) lhs.size else rhs.size
                // Seeding with the size XOR makes arrays of different length unequal even when the
                // shared prefix matches. Sizes 2 and 3 give 1.
                var result = lhs.size xor rhs.size
                for (i in 0 until limit) {
                    result = result or (lhs[i].toInt() xor rhs[i].toInt())
                }
                // Bytes of rhs past the end of lhs are still visited. value xor value.inv() is
                // always -1, so any such byte forces a mismatch. The loop count follows rhs.size,
                // not the position of the first difference.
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

        @JvmStatic
        fun createComposeView(view: androidx.fragment.app.h0_2, content: @Composable () -> Unit): ComposeView {
            return ComposeView(view.e0()).apply {
                setViewCompositionStrategy(
                    r3_2.a,
                )
                setContent(content)
            }
        }

        @JvmStatic
        fun copyByteRange(original: ByteArray, from: Int, to: Int): ByteArray {
            val newLength = to - from
            if (newLength < 0) throw IllegalArgumentException("$from > $to")
            val copy = ByteArray(newLength)
            // Bytes past the end of original are left zero: size 4, from 2, to 6 copies two bytes
            // and adds two zeros. A from beyond original.size makes the length negative and
            // arraycopy throws.
            System.arraycopy(
                original, from,
                copy, 0, Math.min(original.size - from, newLength)
            )
            return copy
        }

        @JvmStatic
        fun wrapFailure(e: Throwable): Result.Failure = Result.Failure(e)

        @JvmStatic
        fun deleteQuietly(_this: FileSys, path: FsPath) {
            // Acts only when path does not exist: a sink is opened without append and closed at
            // once. Exceptions from sink propagate; from close, only RuntimeExceptions do.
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

        @JvmStatic
        @Throws(IOException::class)
        fun encodeKeyInfo(privKey: KeyParams): PublicKeyInfo {
            // Each supported key type maps to its algorithm identifier and public encoding.
            // Unknown types throw IOException.
            when (privKey) {
                is QTeslaKey -> {
                    val algId = PqcLookup.qTeslaAlgorithm(privKey.securityCategory)
                    return PublicKeyInfo(algId, cloneBytes(privKey.publicData))
                }
                is SphincsKey -> {
                    val algId = AlgorithmId(
                        PqcIds.sphincs256,
                        Sphincs256Params(PqcLookup.sphincsTreeAlgorithm(privKey.treeDigest))
                    )
                    return PublicKeyInfo(algId, cloneBytes(privKey.keyData))
                }
                is NewHopeKey -> {
                    return PublicKeyInfo(
                        AlgorithmId(PqcIds.newHope),
                        cloneBytes(privKey.publicData)
                    )
                }
                is LmsKey -> {
                    val out = ByteArrayOutputStream()
                    // Write prefix information that is not taken care by the privKey.encoded.
                    out.write(0)
                    out.write(0)
                    out.write(0)
                    out.write(1)
                    try {
                        out.write(privKey.encoded)
                    } catch (e: Exception) {
                        throw RuntimeException(e.message, e)
                    }
                    return PublicKeyInfo(
                        AlgorithmId(PkcsIds.lmsSignature),
                        OctetString(out.toByteArray(), 0)
                    )
                }
                is HssKey -> {
                    val out = ByteArrayOutputStream()
                    val levelCount = privKey.levelCount

                    // Write prefix information that is not taken care by the privKey.encoded.
                    out.write(levelCount ushr 24)
                    out.write(levelCount ushr 16)
                    out.write(levelCount ushr 8)
                    out.write(levelCount)
                    val topKey = privKey.topKey
                    try {
                        out.write(topKey.encoded)
                    } catch (e: Exception) {
                        throw RuntimeException(e.message, e)
                    }
                    return PublicKeyInfo(
                        AlgorithmId(PkcsIds.lmsSignature),
                        OctetString(out.toByteArray(), 0)
                    )
                }
                is org.bouncycastle.pqc.crypto.sphincsplus.e_2 -> {
                    val encoding = privKey.encoded
                    val params = privKey.z as org.bouncycastle.pqc.crypto.sphincsplus.c_2?
                    val algorithm = PqcLookup.sphincsPlusOids[params] as ObjectId?
                    return PublicKeyInfo(
                        AlgorithmId(algorithm),
                        OctetString(encoding, 0)
                    )
                }
                is CmceKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as CmceParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.cmceOids[params] as ObjectId?),
                        keyBytes
                    )
                }
                is XmssKey -> {
                    val publicSeed = Helpers.copyBytes(privKey.publicSeed)
                    val root = Helpers.copyBytes(privKey.root)
                    val encoding = privKey.encoded
                    // An encoding longer than seed plus root is wrapped whole under
                    // TreeSigIds.xmss. Otherwise the split seed/root form with height and digest
                    // is used.
                    if (encoding.size > publicSeed.size + root.size) {
                        return PublicKeyInfo(
                            AlgorithmId(TreeSigIds.xmss),
                            OctetString(encoding, 0)
                        )
                    }
                    return PublicKeyInfo(
                        AlgorithmId(
                            PqcIds.xmss,
                            XmssParams(
                                privKey.params.height,
                                PqcLookup.xmssTreeAlgorithm(privKey.treeDigest)
                            )
                        ),
                        XmssPublicKeyData(publicSeed, root)
                    )
                }
                is XmssMtKey -> {
                    val root = privKey.root
                    val publicSeed = privKey.publicSeed
                    val publicSeedCopy = Helpers.copyBytes(publicSeed)
                    val rootCopy = Helpers.copyBytes(root)
                    val encoding = privKey.toByteArray()
                    // Same split as the single-tree case, with layers added to the parameters.
                    if (encoding.size > publicSeedCopy.size + rootCopy.size) {
                        return PublicKeyInfo(
                            AlgorithmId(TreeSigIds.xmssMt),
                            OctetString(encoding, 0)
                        )
                    }
                    val params = privKey.params
                    return PublicKeyInfo(
                        AlgorithmId(
                            PqcIds.xmssMt,
                            XmssMtParams(
                                params.height,
                                params.layers,
                                PqcLookup.xmssTreeAlgorithm(privKey.treeDigest)
                            )
                        ),
                        XmssMtPublicKeyData(Helpers.copyBytes(publicSeed), Helpers.copyBytes(root))
                    )
                }
                is McElieceCca2Key -> {
                    val keyData = McElieceCca2KeyData(
                        privKey.n,
                        privKey.t,
                        privKey.generator,
                        PqcLookup.mcElieceDigestAlgorithm(privKey.digest)
                    )
                    return PublicKeyInfo(
                        AlgorithmId(PqcIds.mcElieceCca2),
                        keyData
                    )
                }
                is FrodoKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as FrodoParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.frodoOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is SaberKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as SaberParams?
                    val sequence = SequenceNode(OctetString(keyBytes, 0), 0)
                    sequence.cachedLength = -1
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.saberOids[params] as ObjectId?),
                        sequence
                    )
                }
                is PicnicKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as PicnicParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.picnicOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is NtruKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as NtruParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.ntruOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is FalconKey -> {
                    val params = privKey.parameters as FalconParams
                    // A null public key throws here.
                    val keyEnc = cloneBytes(privKey.publicKey)!!
                    val algorithm = PqcLookup.falconOids[params] as ObjectId?
                    val encData = ByteArray(keyEnc.size + 1)
                    // params.headerValue is prepended as one byte; toByte keeps its low 8 bits.
                    encData[0] = params.headerValue.toByte()
                    System.arraycopy(keyEnc, 0, encData, 1, keyEnc.size)
                    return PublicKeyInfo(
                        AlgorithmId(algorithm),
                        encData
                    )
                }
                is KyberKey -> {
                    // Kyber takes t then rho, while Dilithium takes rho then t1. concatBytes drops
                    // a null part rather than failing.
                    val params = privKey.parameters as KyberParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.kyberOids[params] as ObjectId?),
                        concatBytes(privKey.t, privKey.rho)
                    )
                }
                is NtruLPrimeKey -> {
                    val params = privKey.parameters as NtruLPrimeParams
                    // The buffer is publicKeyBytes long and holds seed then roundEncoded,
                    // zero-filled after them. Parts longer than that throw.
                    val buf = ByteArray(params.publicKeyBytes)
                    val seed = privKey.seed
                    System.arraycopy(seed, 0, buf, 0, seed.size)
                    val roundEncoded = privKey.roundEncoded
                    System.arraycopy(roundEncoded, 0, buf, seed.size, roundEncoded.size)
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.ntruLPrimeOids[params] as ObjectId?),
                        OctetString(buf, 0)
                    )
                }
                is SntruPrimeKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as SntruPrimeParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.sntruPrimeOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is DilithiumKey -> {
                    val params = privKey.parameters as DilithiumParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.dilithiumOids[params] as ObjectId?),
                        concatBytes(privKey.rho, privKey.t1)
                    )
                }
                is BikeKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as BikeParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.bikeOids[params] as ObjectId?),
                        keyBytes
                    )
                }
                is HqcKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as HqcParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.hqcOids[params] as ObjectId?),
                        keyBytes
                    )
                }
                is RainbowKey -> {
                    val params = privKey.parameters as RainbowParams
                    // Any version other than 1 chains seed and five matrices in this fixed order.
                    // Version 1 uses only the packed matrix.
                    val keyBytes = if (params.version != 1) {
                        concatBytes(
                            concatBytes(
                                concatBytes(
                                    concatBytes(
                                        concatBytes(
                                            privKey.seed,
                                            Utilities.encodeMatrix(privKey.matrix1, false)
                                        ),
                                        Utilities.encodeMatrix(privKey.matrix2, true)
                                    ),
                                    Utilities.encodeMatrix(privKey.matrix3, false)
                                ),
                                Utilities.encodeMatrix(privKey.matrix4, true)
                            ),
                            Utilities.encodeMatrix(privKey.matrix5, true)
                        )
                    } else {
                        Utilities.encodeMatrix(privKey.packedMatrix, true)
                    }
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.rainbowOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                else -> {
                    throw IOException("key parameters not recognized")
                }
            }
        }

        @JvmStatic
        fun deleteRecursively(
            fileSystem: FileSys,
            path: FsPath,
        ) {
            // A missing directory is not an error. Only the contents are deleted; path itself is
            // left.
            val children = try {
                fileSystem.list(path)
            } catch (fnfe: FileNotFoundException) {
                return
            }

            var firstException: IOException? = null
            // Children are deleted depth-first. A failing child does not stop the rest, and the
            // first IOException is rethrown at the end.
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

        @JvmStatic
        fun urlEncode(value: String): String {
            val sb = StringBuilder()
            for (i in value.indices) {
                val char = value[i]

                when {
                    // Letters, digits and - _ . ~ pass through, and space becomes +. Everything
                    // else is written as its UTF-8 bytes in uppercase hex. Example: "a b/é" gives
                    // "a+b%2F%C3%A9".
                    char in 'A'..'Z' || char in 'a'..'z' || char in '0'..'9' || arrayOf(
                        '-', '_', '.', '~'
                    ).contains(char) -> { // Alphanumeric and unreserved characters left unchanged
                        sb.append(char)
                    }

                    char == ' ' -> { // Spaces become +
                        sb.append('+')
                    }

                    else -> { // Other characters are hex-ed
                        char
                            .toString()
                            .toByteArray(Charsets.UTF_8)
                            .forEach {
                                // Masking undoes byte sign extension, so bytes above 0x7F print as
                                // positive hex.
                                val hexString =
                                    it
                                        .toInt()
                                        .and(0xFF)
                                        .toString(16)
                                        .uppercase()

                                sb.append("%")
                                sb.append(hexString.padStart(2))
                            }
                    }
                }
            }

            return sb.toString()
        }

        @JvmStatic
        fun fastCubeRoot(x: Float): Float {
            val bits = (java.lang.Float.floatToRawIntBits(x).toLong() and 0x1FFFFFFFFL) / 3
            var x3 = java.lang.Float.intBitsToFloat(bits.toInt() + 709952852)
            // Two Newton steps refine the bit-level estimate
            x3 = x3 - (x3 - x / (x3 * x3)) * (1f / 3f)
            x3 = x3 - (x3 - x / (x3 * x3)) * (1f / 3f)

            return x3
        }

        @JvmStatic
        fun toGenerationalId(spec: WorkSpec): androidx.work.impl.model.j_2 {
            return androidx.work.impl.model.j_2(spec.id, spec.generation)
        }

        /** Halves both floats packed into the upper and lower 32 bits of [packed]. */
        @JvmStatic
        fun halvePacked(packed: Long): Long {
            // Example: halves holding 4.0f and 2.0f become 2.0f and 1.0f.
            val first = java.lang.Float.intBitsToFloat((packed shr 32).toInt()) / 2.0f
            val second = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()) / 2.0f
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            // The low half is masked so a negative float bit pattern does not sign-extend over the
            // high half.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return c3_2.b().d(context, resId)
        }
    }
}
