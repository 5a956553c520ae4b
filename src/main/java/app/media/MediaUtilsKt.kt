/*
 * Top-level helpers that the JvmName and JvmMultifileClass annotations place in one JVM facade
 * class: a completeness check for cached media rows, translation of Baidu and Pan123 cloud-drive
 * responses into CloudDriveError, theme attribute lookups, masking of SMB URIs, and Jellyfin item
 * helpers for chapters, playability and display titles. The functions keep no shared state.
 * resolveBooleanAttribute and requireThemeAttribute both build on resolveThemeAttribute, and
 * combineRequirements delegates each comparison to compareNullable; the other functions stand
 * alone.
 */
@file:JvmName("MediaUtilsKt")
@file:JvmMultifileClass

package app.media

import app.items.ChapterItemInfo
import app.emby.EmbyItem
import timber.log.Timber
import app.media6.MediaVersion
import pan123.dto.Pan123Envelope
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.SetupGuide
import app.hero.trailer.MiteNexEnvironment
import org.jellyfin.sdk.api.client.extensions.imageApi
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
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.LocationType
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow

/**
 * Returns true only when every check below passes; each failing check returns false at once, and a
 * null receiver is always incomplete.
 */
fun MediaEntity?.hasCompleteMetadata(): Boolean {
    if (this == null) {
        return false
    }

    // TMDb ID
    if (this.tmdbId == null || this.tmdbId == -1) {
        // A stored -1 counts as missing, the same as null.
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
    // 604_800_000 ms is 7 × 24 × 3600 × 1000. A sync date in the future gives a negative
    // difference, so it still counts as fresh.
    if (System.currentTimeMillis() - syncDate > 604_800_000L) {
        return false
    }
    
    Timber.d("✅ [Metadata] Database has complete metadata, skipping API request")
    return true
}

/**
 * Folds the high 32 bits into the low 32 with xor, then keeps the low half. For example,
 * 0x1_0000_0001 becomes 0x1_0000_0000 after the xor, and that truncates to 0.
 */
fun Long.hashLong(): Int {
    return (this xor (this ushr 32)).toInt()
}

/**
 * Keeps versions that were started (position above 0) but are under 95 percent watched, then
 * returns the one played most recently. The filter ensures progress is non-null for the !!. The
 * result is null if the list is empty or no version qualifies.
 */
fun pickLatestVersion(versions: List<MediaVersion>): MediaVersion? {
    return versions
        .filter { d -> d.progress.let { it != null && it.positionMs > 0L && it.progressPercent() < 95 } }
        .maxByOrNull { d -> d.progress!!.lastPlayedAt }
}

/**
 * 解析百度网盘接口返回中的业务错误（errno≠0），无法解析或没有错误时返回 null。
 */
fun parseBaiduError(body: String): CloudDriveError? {
    // A body that is not valid JSON, or not a JSON object, returns null instead of throwing.
    val root = try {
        Json.parseToJsonElement(body.trim()).jsonObject
    } catch (e: Exception) {
        return null
    }

    // error_code is tried before errno. If neither holds an integer there is no error to report.
    val errno = (root["error_code"] as? JsonPrimitive)?.let { it.intOrNull }
        ?: (root["errno"] as? JsonPrimitive)?.let { it.intOrNull }
        ?: return null

    if (errno == 0) return null

    // Takes the first non-blank message in key order. JsonNull is excluded because it is itself a
    // JsonPrimitive whose content is the text null.
    val message = listOf("error_msg", "errmsg", "show_msg")
        .firstNotNullOfOrNull { key ->
            (root[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content?.takeIf { it.isNotBlank() }
        }

    // Any errno not listed here maps to UPSTREAM_ERROR.
    val code = when (errno) {
        -6, 110, 111, 31360, 31045 -> ErrorCode.TOKEN_EXPIRED
        31034 -> ErrorCode.RATE_LIMITED
        20011, 31326, 31362 -> ErrorCode.FORBIDDEN
        else -> ErrorCode.UPSTREAM_ERROR
    }
    // The text is chosen separately from the code, so 31360 is TOKEN_EXPIRED but has its own text.
    // For example, errno 31034 with message busy gives RATE_LIMITED with the generic refusal text,
    // then (错误码 31034): busy.
    val fallback = when (errno) {
        20011 -> "百度网盘文件路径无下载权限"
        31326 -> "百度网盘防盗链校验失败"
        31360 -> "百度网盘下载链接已过期"
        31362 -> "百度网盘下载链接签名无效"
        else -> "百度网盘拒绝了播放请求"
    }
    // The final argument is the setup-guide slot, which Baidu errors never fill.
    return CloudDriveError(code, errno, buildString {
        append(fallback).append("(错误码 ").append(errno).append(")")
        if (message != null) append(": ").append(message)
    }, null)
}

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
    // Passing true for resolveRefs follows attribute references down to the final value.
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
    // Only a value of boolean type counts; a missing attribute or any other type falls back.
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
    // The failure message names the attribute through getResourceName, which throws if the id is
    // not a known resource.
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
 * Removes the query only when it is exactly ?vipType=digits at the very end. "/a.mp4?vipType=2"
 * becomes "/a.mp4", but "/a.mp4?vipType=2&x=1" is left unchanged.
 */
fun stripVipTypeQuery(path: String): String = Pattern.compile("\\?vipType=\\d+$").matcher(path).replaceAll("")

fun String.sanitizeSmbUri(): String =
    if (!startsWith("smb://")) this else try {
        val uri: Uri = Uri.parse(this)
        val pattern1 = if (uri.userInfo != null)
            // Masks everything between :// and the first @, so any user name and password are
            // hidden together.
            Pattern.compile("://[^@]+@").matcher(this).replaceFirst("://***:***@")
        else this
        // Each key's pattern runs on the output of the previous one. Matching ignores case, but
        // the replacement writes the key in lowercase, so PWD=abc&x=1 becomes pwd=***&x=1.
        val pattern2 = listOf("password", "pwd", "pass", "secret", "token").fold(pattern1) { acc, sensitive ->
                Pattern.compile("$sensitive=[^&]+", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                    .matcher(acc).replaceAll("$sensitive=***")
            }
        // A missing sourceId is only logged; the masked string is still returned.
        if (!pattern2.contains("sourceId=")) {
            Timber.w("⚠️ [Sanitize] SourceId missing in URI")
        }
        pattern2
    } catch (e: Exception) {
        // Any exception yields a fixed placeholder, so the unmasked input is never passed through
        // on failure.
        Timber.e(e, "Failed to sanitize SMB URI")
        "[INVALID_SMB_URI]"
    }

fun MiteNexEnvironment.webViewDisabledReason(): String? =
    when (true) {
        !enabled -> "disabled"
        lowRam -> "lowRamDevice"
        !webViewAvailable -> "webViewUnavailable"
        ((webViewVersion?.split('.')?.firstOrNull()?.toIntOrNull() ?: 0) < 80) -> "webViewTooOld"
        reduceMotion -> "reduceMotion"
        !online -> "offline"
        metered -> "meteredNetwork"
        constrained -> "constrainedNetwork"
        else -> null
    }

/**
 * 保留 1 位小数（四舍五入）转为字符串。
 */
fun Float.formatFloat(): String {
    if (this.isNaN()) return "NaN"
    if (this.isInfinite()) return if (this < 0f) "-Infinity" else "Infinity"

    // max(1, 0) is 1, so the factor is 10 and the result keeps one decimal place.
    val places = max(1, 0)
    val factor: Float = 10.0.pow(places).toFloat()
    val scaled: Float = this * factor
    // Floor rounds toward negative infinity, so negative values also round half up. For example,
    // -1.26 gives -12.6, floored to -13 with remainder 0.4, so the result is -1.3.
    val truncated: Int = floor(scaled).toInt()
    // Rounds half up by inspecting the floored remainder. For example, 1.26 gives 12.6,
    // floored 12, remainder 0.6, so 13 and then "1.3".
    val placesValue: Float = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor

    return if (places > 0) {
        placesValue.toString()
    } else {
        placesValue.toInt().toString()
    }
}


fun <T> parseEnvelope(envelope: Pan123Envelope<T>): T {
    // 统一解析接口返回：成功返回 data，失败抛 ApiException（携带 code 与 data 中的 setupGuide）。
    if (envelope.isSuccess) {
        // A success with null data is still an error and is thrown as INTERNAL_ERROR.
        return envelope.data
            ?: throw CloudDriveError(ErrorCode.INTERNAL_ERROR, envelope.code, "Pan123 envelope data is null", null)
    }
    // Any code not listed here maps to UNKNOWN.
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
    // Round-trips data through Gson into a generic map to read setupGuide. A missing title, a
    // wrong shape or any exception gives no guide. Missing steps give an empty list, and null
    // steps are dropped.
    val setupGuide: SetupGuide? = envelope.data?.let { raw ->
        runCatching {
            val json: String = Gson().toJson(raw)
            val map: Map<String, Any?> = Gson().fromJson(json, Map::class.java) as? Map<String, Any?> ?: return@runCatching null
            val guideRaw: Map<String, Any?> = map["setupGuide"] as? Map<String, Any?> ?: return@runCatching null
            SetupGuide(
                guideRaw["title"] as? String ?: return@runCatching null,
                (guideRaw["steps"] as? List<*>)?.mapNotNull { it?.toString() } ?: emptyList<String>(),
                guideRaw["helpUrl"] as? String,
            )
        }.getOrNull()
    }
    // Without a server message, the enum name is used; code 42900 with no message gives
    // RATE_LIMITED.
    throw CloudDriveError(code, envelope.code, envelope.message ?: code.name, setupGuide)
}

/**
 * Each chapter's position in the list is its imageIndex, so the URL points at that chapter's
 * image. Chapters without an imageTag get no URL, and null chapters give an empty list.
 */
fun BaseItemDto.toChapterItems(api: org.jellyfin.sdk.api.client.ApiClient): List<ChapterItemInfo> = chapters?.mapIndexed { index, chapter ->
    ChapterItemInfo(
        id,
        chapter.name,
        chapter.startPositionTicks,
        if (chapter.imageTag != null) {
            api.imageApi.getItemImageUrl(
                id, ImageType.CHAPTER, null, null, null, null,
                tag = chapter.imageTag, imageIndex = index,
            )
        } else {
            null
        },
    )
}.orEmpty()

/**
 * The checks run in order. A folder needs a positive childCount, and a null childCount counts as
 * 0. Any other item, including unlisted kinds, counts as playable.
 */
fun BaseItemDto?.hasPlayableContent(): Boolean = when {
    this == null -> false
    this.isPlaceHolder == true -> false
    this.type == BaseItemKind.EPISODE && this.locationType == LocationType.VIRTUAL -> false
    this.type == BaseItemKind.PERSON -> false
    this.isFolder == true && (this.childCount ?: 0) <= 0 -> false
    else -> true
}

/**
 * The ids are inserted as given, with no encoding.
 */
fun buildEmbyUri(sourceId:String, itemId: String): String = "emby://$sourceId/$itemId"

fun checkHyphenAt(index: Int, string: String) {

    // An index outside the string throws a bounds exception before require runs; a wrong character
    // throws IllegalArgumentException.
    require(string[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${string[index]}'" }
}

fun <T> combineRequirements(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // Calling with no selectors fails here, when the comparator is built, not when it compares.
    require(selectors.size > 0)

    // Compares lexicographically: the first selector that differs decides. With (name, year),
    // ("A", 2000) against ("A", 1999) ties on name, then year gives a positive result.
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
        // The identity check also makes two nulls equal.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }


/**
 * The first key present wins even if it is not numeric. {"Tmdb":"abc","tmdb":"12"} gives null; the
 * other keys are not tried. Null providerIds also gives null.
 */
fun parseTmdbId(item: EmbyItem): Int? =
    (item.providerIds as Map<String, String>?)?.let { providerIds ->
        (providerIds["Tmdb"]
            ?: providerIds["TMDB"]
            ?: providerIds["tmdb"])
            ?.toIntOrNull()
    }

fun ByteArray.readLongBigEndian(offset: Int): Long {
    // The byte at offset is the most significant, and offset through offset + 7 must be in range.
    // Masking with 0xff stops sign extension: a 0xFF byte becomes 255 rather than -1 before the
    // shift.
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
        // Parts are the series name, then a season label and an episode label; null or blank parts
        // are dropped and the rest joined with spaces.
        BaseItemKind.EPISODE -> buildList<String?> {
            add(seriesName)
            // Season 0 is shown only as the special label, with no season or episode numbers.
            if (parentIndexNumber == 0) {
                add(context.getString(R.string.episode_name_special))
            } else {
                if (parentIndexNumber != null) {
                    add(context.getString(R.string.lbl_season_number, parentIndexNumber))
                }
                // A range is shown only when both ends are known.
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
            // artists takes precedence. An empty artists list gives an empty string, not null, so
            // the album artists are not consulted and the empty part is filtered out below. For
            // example, artists A and B with name Song give "A, B - Song".
            val artistText = artists?.joinToString(", ")
                ?: albumArtists?.joinToString(", ")
                ?: albumArtist

            listOfNotNull(artistText, name)
                .filter { it.isNotEmpty() }
                .joinToString(" - ")
        }

        else -> name
    }
