/*
 * Bundles many unrelated one-argument callbacks into one Function1 whose constructor index picks
 * the body at each invoke: JSON builder setup, error logging, about-section preference entries,
 * regex match replacements, byte and address formatting, a null test, and Jellyfin device-profile
 * builders. The argument is cast unchecked per case, so each index must be paired with its
 * matching argument type or the cast throws ClassCastException. Builder cases return Unit, while
 * mapping cases return a value.
 */
package app.player.events

import android.os.Build
import app.diagnostics2.LogRedactor
import app.items.WebDavConfigPayload
import app.media.codec.ProfileRuleFunction
import app.prefs.CategoryBuilder
import app.prefs.LinkBuilder
import app.prefs.dsl.link
import com.garretec.tv.ui.preference.screen.LicensesScreen
import java.net.Inet6Address
import java.net.InetAddress
import org.jellyfin.sdk.model.api.CodecType
import org.jellyfin.sdk.model.api.DlnaProfileType
import org.jellyfin.sdk.model.api.EncodingContext
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder
import org.jellyfin.sdk.model.deviceprofile.TranscodingProfileBuilder
import timber.log.Timber

// Shared lambda class; caseIndex selects which body runs.
class SwitchLambda(private val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("unchecked_cast", "USELESS_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any index without its own branch, such as 0 or 11, falls to else, which casts the
        // argument to CodecProfileBuilder.
        return when (caseIndex) {
            // Cases 1 to 7 are identical: decoding with the resulting Json skips fields the target
            // class does not declare instead of failing.
            1 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            2 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            3 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            4 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            5 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            6 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            7 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; Unit }
            // Only the cast happens; nothing is read from the payload.
            8 -> { p1 as WebDavConfigPayload; Unit }
            // Logs at error level and returns null rather than Unit.
            9 -> { Timber.e(p1 as Throwable, "Failed to get Live TV recordings / timers"); null }
            10 -> { Timber.e(p1 as Throwable, "Failed to get Live TV recordings / timers"); null }
            16 -> {
                val category = p1 as CategoryBuilder
                val context = category.context
                category.title = context.getString(com.garretec.tv.R.string.pref_about_title)
                val version = LinkBuilder(context)
                version.title = "Jellyfin app version"
                version.description = "jellyfin-androidtv 1.3.1 release"
                version.icon = com.garretec.tv.R.mipmap.app_icon_adaptive_fg
                category.add(version)
                // Case 17 fills this second entry with the device model, so it is added between
                // the version and licenses links.
                category.link(SwitchLambda(17))
                val licenses = LinkBuilder(context)
                val linkContext = licenses.getContext()
                licenses.title = linkContext.getString(com.garretec.tv.R.string.licenses_link)
                licenses.description = linkContext.getString(com.garretec.tv.R.string.licenses_link_description)
                licenses.icon = com.garretec.tv.R.drawable.ic_guide
                // The link targets LicensesScreen and passes no arguments.
                licenses.destination = LicensesScreen::class
                licenses.arguments = null
                category.add(licenses)
                Unit
            }
            // The description joins maker and model with one space, so maker "M" and model "Q"
            // give "M Q".
            17 -> { val b = p1 as app.prefs.LinkBuilder; b.title = b.getContext().getString(com.garretec.tv.R.string.pref_device_model); b.description = "${Build.MANUFACTURER} ${Build.MODEL}"; b.icon = com.garretec.tv.R.drawable.ic_tv; Unit }
            // Cases 18 to 20 map a regex match to its replacement text; 19 and 20 ignore the match
            // and return a fixed marker.
            18 -> LogRedactor.normalizeTarget((p1 as kotlin.text.MatchResult).value)
            19 -> { p1 as kotlin.text.MatchResult; "[PATH_REDACTED]" }
            20 -> { p1 as kotlin.text.MatchResult; "[VALUE_REDACTED]" }
            // Gives two lowercase hex digits per byte, and negative bytes wrap as unsigned, so 10
            // gives 0a and -1 gives ff.
            21 -> java.lang.String.format("%02x", *arrayOf<Any?>(p1 as Byte))
            22 -> (p1 as InetAddress).let {
                "${if (it is Inet6Address) "v6" else "v4"}:${it.hostAddress}"
            }
            // Returns a Boolean that is true only for a null argument.
            24 -> p1 == null
            // Describes mp3 audio streamed in an mp3 container.
            27 -> { val b = p1 as org.jellyfin.sdk.model.deviceprofile.TranscodingProfileBuilder; b.type = DlnaProfileType.AUDIO; b.context = EncodingContext.STREAMING; b.container = "mp3"; b.audioCodec("mp3"); Unit }
            // Builds the same h264 video profile as else; only the ProfileRuleFunction indices
            // given to conditions and applyConditions differ, 4 and 5 here versus 2 and 3.
            28 -> { val b = p1 as org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder; b.type = CodecType.VIDEO; b.codec = "h264"; b.conditions(ProfileRuleFunction(4) as (ProfileConditionsBuilder) -> Unit); b.applyConditions(ProfileRuleFunction(5) as (ProfileConditionsBuilder) -> Unit); Unit }
            else -> { val b = p1 as org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder; b.type = CodecType.VIDEO; b.codec = "h264"; b.conditions(ProfileRuleFunction(2) as (ProfileConditionsBuilder) -> Unit); b.applyConditions(ProfileRuleFunction(3) as (ProfileConditionsBuilder) -> Unit); Unit }
        }
    }
}
