package app.player.events

import android.os.Build
import app.cards.DiscoverCard
import app.diagnostics2.LogRedactor
import app.discover.MediaEntry
import app.items.WebDavConfigPayload
import app.media.codec.ProfileRuleFunction
import app.prefs.CategoryBuilder
import app.prefs.LinkBuilder
import app.prefs.dsl.link
import app.reflect.ReflectionHelpers
import com.garretec.tv.ui.preference.screen.LicensesScreen
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Locale
import kotlin.reflect.KFunction
import org.acra.collector.ConfigurationCollector
import org.jellyfin.sdk.model.api.CodecType
import org.jellyfin.sdk.model.api.DlnaProfileType
import org.jellyfin.sdk.model.api.EncodingContext
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder
import org.jellyfin.sdk.model.deviceprofile.TranscodingProfileBuilder
import timber.log.Timber
import work.task.Provider2

// Shared lambda class; caseIndex selects which body runs.
class SwitchLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts p1 to its own type, so calling a case with an argument of another type
     * throws ClassCastException.
     */
    @Suppress("unchecked_cast", "USELESS_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex other than 0..28, negatives included, falls to the else branch and builds
        // an h264 video codec profile.
        return when (caseIndex) {
            0 -> { p1 as ArtworkStore; Unit }
            1 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            2 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            3 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            4 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            5 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            6 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            7 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            8 -> { p1 as WebDavConfigPayload; Unit }
            // Cases 9 and 10 return null rather than Unit after logging.
            9 -> { Timber.e(p1 as Throwable, "Failed to get Live TV recordings / timers"); null }
            10 -> { Timber.e(p1 as Throwable, "Failed to get Live TV recordings / timers"); null }
            // The entry id joins source and item id with a colon, so source "a" and id 42 give
            // "a:42".
            11 -> (p1 as DiscoverCard).let { card ->
                MediaEntry(
                    "${card.source}:${card.item.id}",
                    card.item.title,
                    // Year taken from the first four characters of the date
                    card.item.releaseDate?.take(4)?.toIntOrNull(),
                    card.item.imageUrl,
                    null,
                    null
                )
            }
            // An empty parameter list yields false without calling isSupportedParameter.
            12 -> (p1 as KFunction<*>).parameters.let { if (it.isEmpty()) false else ReflectionHelpers.isSupportedParameter(it[0]) }
            // Only parameters without a default value are counted.
            13 -> (p1 as KFunction<*>).parameters.count { !it.isOptional }
            14 -> (p1 as KFunction<*>).parameters.let { it.size }
            15 -> (p1 as ConfigurationCollector.Prefix).let { android.util.SparseArray<String>() }
            16 -> {
                val category = p1 as CategoryBuilder
                val context = category.context
                category.title = context.getString(com.garretec.tv.R.string.pref_about_title)
                val version = LinkBuilder(context)
                version.title = "Jellyfin app version"
                version.description = "jellyfin-androidtv 1.3.1 release"
                version.icon = com.garretec.tv.R.mipmap.app_icon_adaptive_fg
                category.add(version)
                // The order of these calls sets display order: version, then device model, then
                // licenses.
                category.link(SwitchLambda(17))
                val licenses = LinkBuilder(context)
                val linkContext = licenses.getContext()
                licenses.title = linkContext.getString(com.garretec.tv.R.string.licenses_link)
                licenses.description = linkContext.getString(com.garretec.tv.R.string.licenses_link_description)
                licenses.icon = com.garretec.tv.R.drawable.ic_guide
                licenses.destination = LicensesScreen::class
                licenses.arguments = null
                category.add(licenses)
                Unit
            }
            17 -> { val b = p1 as app.prefs.LinkBuilder; b.title = b.getContext().getString(com.garretec.tv.R.string.pref_device_model); b.description = "${Build.MANUFACTURER} ${Build.MODEL}"; b.icon = com.garretec.tv.R.drawable.ic_tv; Unit }
            18 -> LogRedactor.redact((p1 as kotlin.text.MatchResult).value)
            19 -> { p1 as kotlin.text.MatchResult; "[PATH_REDACTED]" }
            20 -> { p1 as kotlin.text.MatchResult; "[VALUE_REDACTED]" }
            // Each byte becomes two lowercase hex digits, so 10 gives "0a" and -1 gives "ff".
            21 -> java.lang.String.format("%02x", *arrayOf<Any?>(p1 as Byte))
            22 -> (p1 as InetAddress).let {
                "${if (it is Inet6Address) "v6" else "v4"}:${it.hostAddress}"
            }
            23 -> (p1 as Sequence<*>).iterator()
            // True only for null input.
            24 -> p1 == null
            25 -> p1 as work.task.Provider2
            // Only a lowercase first character changes, and it follows the device's default
            // locale. An empty string stays empty.
            26 -> (p1 as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            27 -> { val b = p1 as org.jellyfin.sdk.model.deviceprofile.TranscodingProfileBuilder; b.type = DlnaProfileType.AUDIO; b.context = EncodingContext.STREAMING; b.container = "mp3"; b.audioCodec("mp3"); Unit }
            // This differs from the else branch only in the rule functions passed, 4 and 5 instead
            // of 2 and 3.
            28 -> { val b = p1 as org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder; b.type = CodecType.VIDEO; b.codec = "h264"; b.conditions(ProfileRuleFunction(4) as (ProfileConditionsBuilder) -> Unit); b.applyConditions(ProfileRuleFunction(5) as (ProfileConditionsBuilder) -> Unit); Unit }
            else -> { val b = p1 as org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder; b.type = CodecType.VIDEO; b.codec = "h264"; b.conditions(ProfileRuleFunction(2) as (ProfileConditionsBuilder) -> Unit); b.applyConditions(ProfileRuleFunction(3) as (ProfileConditionsBuilder) -> Unit); Unit }
        }
    }
}
