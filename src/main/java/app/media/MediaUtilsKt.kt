@file:JvmName("MediaUtilsKt")
@file:JvmMultifileClass

package app.media

import app.chapter.ChapterItem
import app.library.LibraryItem
import app.diagnostics2.LogRedactor
import timber.log.Timber
import app.playback4.MediaVersion
import app.pan.ApiEnvelope
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.SetupGuide
import app.webview.WebViewConditions
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.LocationType
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.IdentityHashMap
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

fun jk.f_2.findOuterSource(): al.h0_2? {
    // 取第一个非 Any 的类或枚举类超类型
    val superClass = this.w()
        .S0()
        .e()
        .asSequence()
        .filterNot { gk.j_2.x(it) }
        .map { it.S0().r() }
        .firstOrNull { ql.e_2.m(it, jk.g_2.CLASS) || ql.e_2.m(it, jk.g_2.ENUM_CLASS) } as jk.f_2?
        ?: return null

    // Climbs the superclass chain until a class declares an al.h0_2. Returns null when no class or
    // enum-class supertype remains.
    return when (val declaredOuter = superClass.V()) {
        is al.h0_2 -> declaredOuter
        else -> superClass.findOuterSource()
    }
}

fun MediaEntity?.hasCompleteMetadata(): Boolean {
    if (this == null) {
        return false
    }

    // TMDb ID
    if (this.tmdbId == null || this.tmdbId == -1) {
        return false
    }
    
    // Overview/plot description
    if (this.overview.isNullOrEmpty()) {
        return false
    }
    
    // Genres
    if (this.genres.isNullOrEmpty()) {
        return false
    }
    
    // Runtime (must be positive)
    if ((this.runtimeMinutes ?: 0) <= 0) {
        return false
    }
    
    // Country (production countries)
    if (this.productionCountries.isNullOrEmpty()) {
        return false
    }
    
    // Metadata freshness (tmdbSyncDate not older than 7 days)
    val syncDate = this.tmdbSyncDate
    if (syncDate == null) {
        return false
    }
    // 604_800_000 ms = 7 × 24 × 3600 × 1000. A sync date in the future yields a negative age and
    // passes.
    if (System.currentTimeMillis() - syncDate > 604_800_000L) {
        return false
    }
    
    Timber.d("✅ [Metadata] Database has complete metadata, skipping API request")
    return true
}

fun androidx.appcompat.widget.j1_2.createTextParams(): androidx.core.text.c_2 {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.P) {
        return androidx.core.text.c_2(
            androidx.core.os.e_2.o(this),
        )
    }
    val paint = TextPaint(this.paint)
    // Default used when the view's text direction is FIRST_STRONG_LTR or an RTL layout does not
    // override it.
    var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy: Int = this.breakStrategy
    val hyphenationFrequency: Int = this.hyphenationFrequency
    // Password fields are always laid out left to right.
    if (this.transformationMethod is PasswordTransformationMethod) {
        textDir = TextDirectionHeuristics.LTR
    } else if (sdkInt >= Build.VERSION_CODES.P
        && (this.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
    ) {
        // 电话号码输入按本地数字的书写方向决定
        val firstChar: Byte = Character.getDirectionality(
            androidx.core.os.e_2
                .f(DecimalFormatSymbols.getInstance(this.textLocale))[0]
                .codePointAt(0)
        )
        textDir = when (firstChar) {
            Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ->
                TextDirectionHeuristics.RTL
            else ->
                TextDirectionHeuristics.LTR
        }
    } else {
        val isRtlLayout = this.layoutDirection == View.LAYOUT_DIRECTION_RTL
        when (this.textDirection) {
            View.TEXT_DIRECTION_ANY_RTL ->
                textDir = TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR ->
                textDir = TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL ->
                textDir = TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE ->
                textDir = TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
                // 保持 FIRSTSTRONG_LTR
            }
            View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
                textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> {
                // Unlisted directions, such as inherit, follow the layout direction.
                if (isRtlLayout) {
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
    }
    return androidx.core.text.c_2(
        paint, textDir,
        breakStrategy, hyphenationFrequency
    )
}

fun Long.hashLong(): Int {
    // Folds the high 32 bits onto the low ones. For example, 0x1_0000_0001 gives 1 xor 1 = 0.
    return (this xor (this ushr 32)).toInt()
}

fun pickLatestVersion(versions: List<MediaVersion>): MediaVersion? {
    // Only partially watched versions qualify (position > 0 and under 95%). The !! below cannot
    // fail because of this filter. An empty result gives null.
    return versions
        .filter { d -> d.progress.let { it != null && it.position > 0L && it.percent() < 95 } }
        .maxByOrNull { d -> d.progress!!.lastPlayedAt }
}

/**
 * 解析百度网盘接口返回中的业务错误（errno≠0），无法解析或没有错误时返回 null。
 */
fun parseBaiduError(body: String): CloudDriveError? {
    val root = try {
        Json.parseToJsonElement(body.trim()).jsonObject
    } catch (e: Exception) {
        return null
    }

    // error_code wins over errno. A missing or unparseable code means no error is reported.
    val errno = (root["error_code"] as? JsonPrimitive)?.let { it.intOrNull }
        ?: (root["errno"] as? JsonPrimitive)?.let { it.intOrNull }
        ?: return null

    if (errno == 0) return null

    // The first non-blank message among these keys is appended after the fallback text.
    val message = listOf("error_msg", "errmsg", "show_msg")
        .firstNotNullOfOrNull { key ->
            (root[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content?.takeIf { it.isNotBlank() }
        }

    val code = when (errno) {
        -6, 110, 111, 31360, 31045 -> ErrorCode.TOKEN_EXPIRED
        31034 -> ErrorCode.RATE_LIMITED
        20011, 31326, 31362 -> ErrorCode.FORBIDDEN
        else -> ErrorCode.UPSTREAM_ERROR
    }
    val fallback = when (errno) {
        20011 -> "百度网盘文件路径无下载权限"
        31326 -> "百度网盘防盗链校验失败"
        31360 -> "百度网盘下载链接已过期"
        31362 -> "百度网盘下载链接签名无效"
        else -> "百度网盘拒绝了播放请求"
    }
    // For example, errno 31034 gives RATE_LIMITED with "百度网盘拒绝了播放请求(错误码 31034)".
    return CloudDriveError(code, errno, buildString {
        append(fallback).append("(错误码 ").append(errno).append(")")
        if (message != null) append(": ").append(message)
    }, null)
}

@Throws(IOException::class)
fun MappedByteBuffer.readEmojiMetadata(): androidx.emoji2.text.flatbuffer.b_2 {
    // Work on a duplicate so the caller's buffer position is left untouched. OpenType table
    // directories are big-endian.
    val newBuffer: ByteBuffer = this.duplicate()
    newBuffer.order(ByteOrder.BIG_ENDIAN)
    // Skip the 4-byte sfnt version. Then read the unsigned 16-bit table count; more than 100
    // tables is rejected as malformed.
    newBuffer.position(newBuffer.position() + 4)
    val mapTableCount = newBuffer.short.toInt() and 0xffff
    if (mapTableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skip searchRange, entrySelector and rangeShift (3 shorts) to reach the first 16-byte table
    // record.
    newBuffer.position(newBuffer.position() + 6)
    var metadataTableOffset: Long = -1
    for (i in 0 until mapTableCount) {
        val tag: Int = newBuffer.int
        newBuffer.position(newBuffer.position() + 4) // CRC value.
        // Offsets are unsigned 32-bit, so mask into a Long to keep values above 2^31 from going
        // negative.
        val offset: Long = newBuffer.int.toLong() and 0xffffffffL
        newBuffer.position(newBuffer.position() + 4) // Table length.
        if (1835365473 == tag) {
            metadataTableOffset = offset
            break
        }
    }
    if (metadataTableOffset != -1L) {
        // This moves the position to metadataTableOffset, which is an absolute offset from the
        // start of the font.
        newBuffer.position(
            newBuffer.position() + (metadataTableOffset - newBuffer.position()).toInt()
        )
        // Skip the 12-byte header before the unsigned list count. Each list entry is 12 bytes:
        // tag, offset and a length that is read and ignored.
        newBuffer.position(newBuffer.position() + 12)
        val listCount: Long = newBuffer.int.toLong() and 0xffffffffL
        var i = 0
        while (i < listCount) {
            val tag: Int = newBuffer.int
            val offset: Long = newBuffer.int.toLong() and 0xffffffffL
            newBuffer.int
            if ((1164798569 == tag) || (1701669481 == tag)) {
                // Entry offsets are relative to the metadata table, so the table offset is added.
                newBuffer.position((offset + metadataTableOffset).toInt())
                val metadata = androidx.emoji2.text.flatbuffer.b_2()
                // The payload is a FlatBuffer, which is little-endian. Its first int is the root
                // table offset relative to the current position.
                newBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val methodOffset = newBuffer.getInt(newBuffer.position())
                val tablePosition = newBuffer.position() + methodOffset
                metadata.C = newBuffer
                metadata.i = tablePosition
                metadata.A = tablePosition - newBuffer.getInt(tablePosition)
                metadata.B = (metadata.C as ByteBuffer).getShort(metadata.A).toInt()
                return metadata
            }
            i++
        }
    }
    // Reached when either tag is absent, so callers always get a result or an IOException.
    throw IOException("Cannot read metadata.")
}

/**
 * 从 TS 包的自适应字段中读取 PCR
 *
 * @param buffer 包含 TS 包的缓冲区
 * @param startOfPacket 缓冲区中 TS 包的起始位置
 * @param pcrPid 携带 PCR 的 PID
 * @return PCR 值，无法读取时返回 NULL_TIMESTAMP_US
 */
fun readPcrFromPacket(buffer: androidx.media3.common.util.j0_2, startOfPacket: Int, pcrPid: Int): Long {
    // 将缓冲区指针移动到 TS 包起始位置
    buffer.J(startOfPacket)

    // 至少需要 5 字节的可读数据
    if (buffer.a() < 5) {
        return NULL_TIMESTAMP_US
    }

    // 读取 4 字节包头
    val header: Int = buffer.j()
    // Bit 23 of the 4-byte header is the transport error indicator.
    if ((header and 0x00800000) != 0) {
        // 传输错误标志
        return NULL_TIMESTAMP_US
    }

    // The PID is the 13 bits just below the error, start and priority flags. For example, header
    // 0x47_01_00_10 gives (0x010000 >> 8) = 0x100.
    if ((header and 0x001FFF00) shr 8 != pcrPid) {
        return NULL_TIMESTAMP_US
    }

    // 有自适应字段、长度足够且 PCR 标志置位
    if ((header and 0x20) != 0 && buffer.x() >= 7 && buffer.a() >= 7 && (buffer.x() and 0x10) == 0x10) {
        val bytes = ByteArray(size = 6)
        buffer.h(bytes, 0, 6)

        // Assemble the 33-bit PCR base from 32 bits of bytes 0–3 plus the top bit of byte 4. The
        // 9-bit extension is not included. For example, bytes 00 00 00 01 80 give 2 | 1 = 3.
        var pts = 0L
        pts = pts or ((bytes[0].toLong() and 0xffL) shl 25)
        pts = pts or ((bytes[1].toLong() and 0xffL) shl 17)
        pts = pts or ((bytes[2].toLong() and 0xffL) shl 9)
        pts = pts or ((bytes[3].toLong() and 0xffL) shl 1)
        pts = pts or ((bytes[4].toLong() and 0xffL) shr 7)
        return pts
    }
    return NULL_TIMESTAMP_US
}

/**
 * Equals Long.MIN_VALUE + 1.
 */
private const val NULL_TIMESTAMP_US: Long = -0x7FFFFFFFFFFFFFFF

/**
 * 读取指定主题属性对应的数据包, 若当前主题未提供该属性则返回 null
 *
 * @param context UI 资源描述符上下文
 * @param attrResId 主题属性值 ID
 * @return 返回主题属性包装对象
 */
fun resolveThemeAttribute(
    context: Context,
    @AttrRes attrResId: Int,
): TypedValue? {
    val data: TypedValue = TypedValue()
    val theme: Resources.Theme = context.theme
    return if (theme.resolveAttribute(attrResId, data, true)) data else null
}

/**
 * 读取指定主题属性对应的布尔值, 若当前主题未提供该属性或其不是布尔值则返回默认值
 *
 * @param context UI 资源描述符上下文
 * @param attrResId 主题属性值 ID
 * @param fallbackEnabled 若提供的资源不存在时返回
 * @return 返回主题属性的布尔值
 */
fun resolveBooleanAttribute(
    context: Context,
    @AttrRes attrResId: Int,
    fallbackEnabled: Boolean,
): Boolean {

    val data: TypedValue? = resolveThemeAttribute(
        context = context,
        attrResId = attrResId,
    )
    // Only real boolean values are accepted. Other attribute types fall back.
    if (data != null && data.type == TypedValue.TYPE_INT_BOOLEAN) {
        return data.data != 0
    }
    return fallbackEnabled
}

/**
 * 读取指定主题属性对应的数据包, 若当前主题未提供该属性则抛出异常
 *
 * @param context UI 资源描述符上下文
 * @param attrResId 主题属性值 ID
 * @param caller 调用方名称，用于异常信息
 * @return 返回主题属性包装对象
 */
fun requireThemeAttribute(
    @AttrRes attrResId: Int,
    context: Context,
    caller: String,
): TypedValue {

    val value: TypedValue? = resolveThemeAttribute(
        context = context,
        attrResId = attrResId,
    )
    // Throws IllegalArgumentException naming the caller and the attribute resource.
    requireNotNull(value) {
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You "
                    + "can either set the attribute in your theme or update your theme to inherit from "
                    + "Theme.MaterialComponents (or a descendant).",
            caller, context.resources.getResourceName(attrResId)
        )
    }
    return value
}


/**
 * Removes vipType only when it is the sole query at the end. "/a?vipType=2" becomes "/a", while
 * "/a?x=1&vipType=2" is unchanged.
 */
fun stripVipTypeQuery(path: String): String = Pattern.compile("\\?vipType=\\d+$").matcher(path).replaceAll("")

fun String.sanitizeSmbUri(): String =
    if (!startsWith("smb://")) this else try {
        val uri: Uri = Uri.parse(this)
        val pattern1 = if (uri.userInfo != null)
            // user:password in the authority becomes ***:***.
            Pattern.compile("://[^@]+@").matcher(this).replaceFirst("://***:***@")
        else this
        // Each key's value is masked up to the next '&'.
        val pattern2 = listOf("password", "pwd", "pass", "secret", "token").fold(pattern1) { acc, sensitive ->
                Pattern.compile("$sensitive=[^&]+", ih.d0_2.n(2))
                    .matcher(acc).replaceAll("$sensitive=***")
            }
        if (!pattern2.contains("sourceId=")) {
            Timber.w("⚠️ [Sanitize] SourceId missing in URI")
        }
        pattern2
    } catch (e: Exception) {
        Timber.e(e, "Failed to sanitize SMB URI")
        "[INVALID_SMB_URI]"
    }

fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
    qh.c_2.Y(firstBaselineToTopHeight)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        androidx.core.os.e_2.t(this, firstBaselineToTopHeight)
    } else {
        val f: Paint.FontMetricsInt = this.paint.fontMetricsInt
        val fontMetricsTop: Int =
            if (this.includeFontPadding) f.top
            else f.ascent
        if (firstBaselineToTopHeight > abs(fontMetricsTop)) {
            // Metrics top/ascent are negative, so the padding is the desired height minus the
            // font's own extent. For example, 40 with top -30 gives top padding 10. Heights not
            // above the font extent leave the padding as is.
            setPadding(this.paddingLeft, firstBaselineToTopHeight + fontMetricsTop, this.paddingRight, this.paddingBottom)
        }
    }
}

fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
    qh.c_2.Y(lastBaselineToBottomHeight)
    val f: Paint.FontMetricsInt = this.paint.fontMetricsInt
    val fontMetricsBottom: Int =
        if (this.includeFontPadding) f.bottom
        else f.descent

    if (lastBaselineToBottomHeight > abs(fontMetricsBottom)) {
        // bottom/descent are positive. For example, 20 with descent 6 gives bottom padding 14.
        setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, lastBaselineToBottomHeight - fontMetricsBottom)
    }
}

fun TextView.setLineHeightPx(lineHeight: Int) {
    qh.c_2.Y(lineHeight)
    val fontMetricsInt: Int = this.paint.getFontMetricsInt(null)
    if (lineHeight != fontMetricsInt) {
        // getFontMetricsInt(null) returns the font's natural line spacing. The difference is added
        // as extra spacing, so 24 against 19 adds 5.
        this.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1f)
    }
}

fun WebViewConditions.webViewDisabledReason(): String? =
    when (true) {
        !enabled -> "disabled"
        powerSaveMode -> "lowRamDevice"
        !webViewAvailable -> "webViewUnavailable"
        (webViewVersion?.split('.')?.firstOrNull()?.toIntOrNull() ?: 0) < 80 -> "webViewTooOld"
        reduceMotion -> "reduceMotion"
        !online -> "offline"
        expensive -> "meteredNetwork"
        constrained -> "constrainedNetwork"
        else -> null
    }

/**
 * 按需合成粗体（标志位 1）或斜体（标志位 2）字体；不是 Typeface 时原样返回。
 */
fun synthesizeTypeface(
    synthesis: Int,
    typeface: Any?,
    font: e3.m_2,
    requestedWeight: e3.z_2,
    requestedStyle: Int,
): Any? {
    if (typeface !is Typeface) {
        return typeface
    }
    // Bit 1 requests bold synthesis and bit 2 requests italic. Weight is synthesized only when the
    // font lacks the requested weight.
    val synthesizeWeight = (synthesis and 1) != 0 && font.b() != requestedWeight &&
        requestedWeight.a(e3.z_2.C) >= 0 && font.b().i < e3.z_2.C.i
    val synthesizeStyle = (synthesis and 2) != 0 && requestedStyle != font.c()
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    // Before API 28, Typeface.create accepts only style flags, so the exact weight is reduced to
    // BOLD.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val italic = synthesizeStyle && requestedStyle == 1
        val style = when {
            italic && synthesizeWeight -> Typeface.BOLD_ITALIC
            synthesizeWeight -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(typeface, style)
    }
    val weight = if (synthesizeWeight) requestedWeight.i else font.b().i
    // requestedStyle 1 means italic. When no style synthesis is needed, the font's own style is
    // kept.
    val italic = if (synthesizeStyle) requestedStyle == 1 else font.c() == 1
    return androidx.core.os.e_2.a(typeface, weight, italic)
}

/**
 * 保留 1 位小数（四舍五入）转为字符串。
 */
fun Float.formatFloat(): String {
    if (this.isNaN()) return "NaN"
    if (this.isInfinite()) return if (this < 0f) "-Infinity" else "Infinity"

    // places is always 1, so the else branch below is never taken.
    val places = max(1, 0)
    val factor: Float = 10.0.pow(places).toFloat()
    val scaled: Float = this * factor
    val truncated: Int = scaled.toInt()
    // Rounds half up by inspecting the truncated remainder. For example, 1.26 gives 12.6,
    // truncated 12, remainder 0.6, so 13 and then "1.3".
    val placesValue: Float = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor

    return if (places > 0) {
        placesValue.toString()
    } else {
        placesValue.toInt().toString()
    }
}

fun userVisible(callback: ActionMode.Callback?): ActionMode.Callback? {
    // Unwraps the callback produced by webView() so callers see their original callback.
    return if (callback is v4.i_2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        callback.a
    } else {
        callback
    }
}


fun webView(
    callback: ActionMode.Callback?,
    view: TextView,
): ActionMode.Callback? {
    val sdkInt = Build.VERSION.SDK_INT
    // 仅在 API 26–27 上包装尚未包装的回调
    val versionAcceptable = sdkInt >= Build.VERSION_CODES.O && sdkInt <= Build.VERSION_CODES.O_MR1
    // Wrapping is limited to API 26–27 and never nests, because an already wrapped callback is
    // returned unchanged.
    if (versionAcceptable && callback !is v4.i_2 && callback != null) {
        return v4.i_2(callback, view)
    }
    return callback
}

fun defaultDensity(): s3.d_2 = s3.d_2(1.0f, 1.0f)

fun parseEnvelope(envelope: ApiEnvelope): Any {
    // 统一解析接口返回：成功返回 data，失败抛 ApiException（携带 code 与 data 中的 setupGuide）。
    if (envelope.isSuccess) {
        // A successful envelope without data is still an error, so callers never receive null.
        return envelope.data
            ?: throw CloudDriveError(ErrorCode.INTERNAL_ERROR, envelope.code, "Pan123 envelope data is null", null)
    }
    val code = when (envelope.code) {
        40100 -> ErrorCode.UNAUTHORIZED
        40101 -> ErrorCode.TOKEN_EXPIRED
        40102 -> ErrorCode.NOT_BOUND
        40300 -> ErrorCode.FORBIDDEN
        40301 -> ErrorCode.VIP_REQUIRED
        40302 -> ErrorCode.DIRECT_LINK_NOT_CONFIGURED
        40303 -> ErrorCode.SESSION_LIMIT_EXCEEDED
        40400 -> ErrorCode.NOT_FOUND
        40900 -> ErrorCode.API_MODE_UNCONFIRMED
        42900 -> ErrorCode.RATE_LIMITED
        50000 -> ErrorCode.INTERNAL_ERROR
        50200 -> ErrorCode.UPSTREAM_ERROR
        50300 -> ErrorCode.SERVICE_UNAVAILABLE
        else -> ErrorCode.UNKNOWN
    }
    // data is round-tripped through Gson into a map to reach setupGuide. Any failure leaves the
    // guide null and never replaces the ApiException thrown below. title is required; steps
    // default to empty.
    val setupGuide: SetupGuide? = envelope.data?.let { raw ->
        runCatching {
            val json: String = Gson().toJson(raw)
            val map: Map<String, Any?> = Gson().fromJson(json, Map::class.java) as? Map<String, Any?> ?: return@runCatching null
            val guideRaw: Map<String, Any?> = map["setupGuide"] as? Map<String, Any?> ?: return@runCatching null
            SetupGuide(
                guideRaw["title"] as? String ?: return@runCatching null,
                (guideRaw["steps"] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList(),
                guideRaw["helpUrl"] as? String,
            )
        }.getOrNull()
    }
    // Without msg, the enum name becomes the message.
    throw CloudDriveError(code, envelope.code, envelope.msg ?: code.name, setupGuide)
}

fun BaseItemDto.toChapterItems(api: ev.f_2): List<ChapterItem> = chapters?.mapIndexed { index, chapter ->
    ChapterItem(
        id,
        chapter.name,
        chapter.startPositionTicks,
        if (chapter.imageTag != null) {
            fv.l_2.a(
                a.a_2.A(api), id, ImageType.CHAPTER, null, null, null, null,
                chapter.imageTag, index, 65020,
            )
        } else {
            null
        },
    )
}.orEmpty()

fun BaseItemDto?.hasPlayableContent(): Boolean = when {
    this == null -> false
    this.isPlaceHolder == true -> false
    this.type == BaseItemKind.EPISODE && this.locationType == LocationType.VIRTUAL -> false
    this.type == BaseItemKind.PERSON -> false
    // A folder with no known child count counts as empty and is not playable.
    this.isFolder == true && (this.childCount ?: 0) <= 0 -> false
    else -> true
}

fun buildEmbyUri(sourceId:String, itemId: String): String = "emby://$sourceId/$itemId"

fun checkHyphenAt(index: Int, string: String) {

    require(string[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${string[index]}'" }
}

fun <T> combineRequirements(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // At least one selector is required. The first selector giving a non-zero result decides the
    // order.
    require(selectors.size > 0)

    return Comparator { a, b ->
        var result = 0
        for (selector in selectors) {
            result = compareNullable(selector(a), selector(b))
            if (result != 0) break
        }
        result
    }
}


/**
 * Compares two nullable values.
 * Two `null` references are considered equal, `null` is considered less than a non-null reference.
 */
@Suppress("UNCHECKED_CAST")
fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int =
    when {
        // The identity check also covers both values being null.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }

fun jk.x_2.renderFunctionSignature(includeReturnType: Boolean = true,
    includeName: Boolean = true): String = buildString {
    val descriptor = this@renderFunctionSignature
    if (includeName) {
        // When descriptor is a jk.k, the name is <init> and the return is always V.
        val name = if (descriptor is jk.k) "<init>" else descriptor.getName().d()
        append(name)
    }
    append("(")

    val receiverParameter: jk.f1_2? = descriptor.o0()
    if (receiverParameter != null) {
        append(aw.c_2.J(receiverParameter.getType(), fl.f0_2.k, mm.e_2.i) as fl.w_2)
    }
    for (parameter in descriptor.k()) {
        append(aw.c_2.J(parameter.getType(), fl.f0_2.k, mm.e_2.i) as fl.w_2)
    }

    append(")")
    if (includeReturnType) {
        if (descriptor is jk.k) {
            append("V")
        } else {
            val returnType: dm.w_2 = descriptor.x()!!
            if (gk.j_2.D(returnType, gk.p_2.d) && !dm.d1_2.e(descriptor.x()!!) && descriptor !is jk.s0_2) {
                append("V")
            } else {
                append(aw.c_2.J(descriptor.x()!!, fl.f0_2.k, mm.e_2.i) as fl.w_2)
            }
        }
    }
}

fun jk.a_2.getMethodSignature(): String? {
    if (!ql.e_2.n(this)) {
        val containingClass = this.h_3() as? jk.f_2
        if (containingClass != null && !containingClass.getName().A) {
            val original = this.a() as? jk.w0_2
            if (original != null) {
                return dc.e_2.g0(containingClass, original.renderFunctionSignature())
            }
        }
    }
    return null
}


fun concatLongArrays(vararg arrays: LongArray): LongArray {
    var length = 0L
    for (array in arrays) {
        length += array.size
    }
    val size = length.toInt()
    // The length is summed as a Long, so a total above Int.MAX_VALUE is detected as length != size
    // instead of wrapping.
    a.a_2.m(length, "the total number of elements (%s) in the arrays must fit in an int", length == size.toLong())
    val result = LongArray(size)
    var pos = 0
    for (array in arrays) {
        System.arraycopy(array, 0, result, pos, array.size)
        pos += array.size
    }
    return result
}

/**
 * Mapping is by ordinal, so reordering the source enum changes the result.
 */
fun dm.g1_2.mapVariance(): gm.x_2 = when (ordinal) {
    0 -> gm.x_2.INV
    1 -> gm.x_2.IN
    2 -> gm.x_2.OUT
    else -> throw NoWhenBranchMatchedException()
}

fun copyValueParameters(
    newValueParameterTypes: ArrayList<dm.w_2>,
    oldValueParameters: List<jk.g1_2>,
    newOwner: jk.x_2,
): ArrayList<mk.t0_2> {
    // zip stops at the shorter list. Each parameter keeps its original index.
    val mappedPairs = newValueParameterTypes.zip(oldValueParameters)
    val result = ArrayList<mk.t0_2>(mappedPairs.size)
    for ((type, valueParameter) in mappedPairs) {
        val index = valueParameter.getIndex()
        val annotations: kk.h_2 = valueParameter.getAnnotations()
        val name: nl.e_2 = valueParameter.getName()
        val declaresDefaultValue = valueParameter.x0()
        val isCrossinline = valueParameter.e0()
        val isNoinline = valueParameter.b0()
        val varargElementType: dm.w_2? =
            if (valueParameter.n0() != null) ul.d_2.j(newOwner).q().f(type) else null
        val source: jk.x0_2 = valueParameter.c()
        result.add(
            mk.t0_2(
                newOwner, null, index, annotations, name, type,
                declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source,
            )
        )
    }
    return result
}

/**
 * 展开嵌套的链作用域并跳过空作用域
 *
 * @param debugName 链的调试名称
 * @param scopes 按优先级排列的作用域
 *
 * @return 链作用域
 */
fun chainedMemberScopeOf(debugName: String, scopes: List<xl.n_2>): xl.n_2 {
    val flattened = mm.h_2<xl.n_2>()
    for (scope in scopes) {
        // Nested chains are flattened one level. No scopes yields the empty scope, and exactly one
        // is returned as is.
        if (scope !== xl.m_2.b) {
            if (scope is xl.a_2) {
                flattened.addAll(scope.c)
            } else {
                flattened.add(scope)
            }
        }
    }
    return when (flattened.size) {
        0 -> xl.m_2.b
        1 -> flattened[0]
        else -> xl.a_2(debugName, flattened.toArray(arrayOf<xl.n_2>()))
    }
}

fun createObservableFlow(
    db: androidx.room.s1_2,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (Any?) -> Any?,
): f6.l_2 {
    val invalidations = ym.n_2.h(db.invalidationTracker.b(true, *tableNames), -1)
    return f6.l_2(invalidations, db, inTransaction, block)
}

fun ih.b_2.resolveMediaType(contentType: xg.g_2?): xg.g_2 {
    val resolved: xg.g_2 = contentType ?: run {
        val header = o().b_4().B("Content-Type")
        if (header != null) {
            try {
                // An unparseable header falls back the same way as a missing one instead of
                // throwing.
                androidx.media3.session.legacy.n_2.Q(header)
            } catch (e: xg.a_2) {
                null
            } ?: xg.f_2.b
        } else {
            xg.f_2.b
        }
    }

    return if (androidx.work.impl.a0_2.l(resolved) == null && resolved.r(xg.f_2.a)) {
        androidx.work.impl.a0_2.d0(resolved, Charsets.UTF_8)
    } else {
        resolved
    }
}

fun parseTmdbId(item: LibraryItem): Int? =
    item.providerIds?.let { providerIds ->
        (providerIds["Tmdb"]
            ?: providerIds["TMDB"]
            ?: providerIds["tmdb"])
            ?.toIntOrNull()
    }

/**
 * 将 value 中从高位数起第 startByte 到第 endByte 个字节以十六进制字符写入 destination。
 */
fun writeHexBytes(value: Long, destination: ByteArray, destinationOffset: Int, startByte: Int, endByte: Int) {
    var position = destinationOffset
    // Shifts count bytes from the least significant end, and shl 3 turns a byte count into a bit
    // count. endByte is exclusive: startByte 0 and endByte 8 write all 8 bytes as 16 characters.
    // When endByte <= startByte nothing is written.
    var shift = 7 - startByte
    val lastShift = 8 - endByte
    if (lastShift <= shift) {
        while (true) {
            val byteValue = ((value shr (shift shl 3)) and 0xffL).toInt()
            val hexDigits = kotlin.text.f_2.a[byteValue]
            // Each table entry packs two characters. The high byte is written first, the low byte
            // second.
            destination[position] = (hexDigits shr 8).toByte()
            destination[position + 1] = hexDigits.toByte()
            position += 2
            if (shift == lastShift) {
                return
            }
            shift--
        }
    }
}

fun ByteArray.readLongBigEndian(offset: Int): Long {
    // Kotlin infix calls associate left to right, so each byte is masked before it is shifted.
    // Bytes are read big-endian.
    return (this[offset].toLong() and 0xffL shl 56) or
        (this[offset + 1].toLong() and 0xffL shl 48) or
        (this[offset + 2].toLong() and 0xffL shl 40) or
        (this[offset + 3].toLong() and 0xffL shl 32) or
        (this[offset + 4].toLong() and 0xffL shl 24) or
        (this[offset + 5].toLong() and 0xffL shl 16) or
        (this[offset + 6].toLong() and 0xffL shl 8) or
        (this[offset + 7].toLong() and 0xffL)
}

fun BaseItemDto.buildDisplayTitle(context: Context): String? =
    when (type) {
        BaseItemKind.EPISODE -> buildList<String?> {
            add(seriesName)
            // Season 0 shows only the special label, with no season or episode numbers.
            if (parentIndexNumber == 0) {
                add(context.getString(R.string.episode_name_special))
            } else {
                if (parentIndexNumber != null) {
                    add(context.getString(R.string.lbl_season_number, parentIndexNumber))
                }
                if (indexNumber != null && indexNumberEnd != null) {
                    add(context.getString(R.string.lbl_episode_range, indexNumber, indexNumberEnd))
                } else if (indexNumber != null) {
                    add(context.getString(R.string.lbl_episode_number, indexNumber))
                }
            }
        }
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")

        BaseItemKind.AUDIO,
        BaseItemKind.MUSIC_ALBUM,
        -> {
            // An empty artists list gives "", which is filtered out, leaving only the name.
            val artistText = artists?.joinToString(", ")
                ?: albumArtists?.joinToString(", ")
                ?: albumArtist

            listOfNotNull(artistText, name)
                .filter { it.isNotEmpty() }
                .joinToString(" - ")
        }

        else -> name
    }
