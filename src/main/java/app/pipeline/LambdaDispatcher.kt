/*
 * Implements many single-argument callbacks in one Function1 class, with the body chosen by the
 * lambdaId fixed at construction. Callers cast an instance to the function type they need, such as
 * PrefItem.() -> Unit. Some branches create further dispatchers: case 3 passes id 4 to link, and
 * cases 15 and 16 pass ids 19 to 22 to codec profile builders. The branches build the About
 * preference category, supply regex replacements for log redaction, format values, and add
 * Jellyfin device profile conditions.
 */
package app.pipeline

import android.os.Build
import app.annotations4.Listener
import app.annotations4.Registry
import app.httplog.LogRedactor
import com.garretec.tv.ui.preference.screen.LicensesScreen
import data.Cursor2
import media.AppSettings
import media.MediaEntry
import org.acra.collector.ConfigurationCollector
import org.jellyfin.sdk.model.api.CodecType
import org.jellyfin.sdk.model.api.DlnaProfileType
import org.jellyfin.sdk.model.api.EncodingContext
import org.jellyfin.sdk.model.api.ProfileConditionValue
import org.jellyfin.sdk.model.api.VideoRangeType
import org.jellyfin.sdk.model.deviceprofile.CodecProfileBuilder
import org.jellyfin.sdk.model.deviceprofile.ProfileConditionsBuilder
import org.jellyfin.sdk.model.deviceprofile.TranscodingProfileBuilder
import ui.preference.category.CategoryBuilder
import ui.preference.category.PrefItem
import ui.preference.dsl.link
import util.EntryFormatter
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Locale

/** One class for many small lambdas; [lambdaId] selects which body runs. */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(@JvmField val lambdaId: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? {
        when (lambdaId) {
            0 -> return (p1 as kotlin.reflect.g_2).f().size

            1 -> {
                // Each registered listener gets the same argument in list order, and all of them
                // run while Registry.lock is held.
                synchronized(Registry.lock) {
                    val listeners = Registry.listeners
                    for (index in listeners.indices) {
                        listeners[index](p1)
                    }
                }
                return Unit
            }
            
            2 -> {
                // The cast accepts null, so a null argument does not throw here.
                p1 as Listener?
                // reading the field makes sure Registry is initialised
                Registry.dispatcher
                return Unit
            }

            3 -> {
                val p1_ = p1 as CategoryBuilder
                // After the cast on the line above, p1 is smart-cast to CategoryBuilder, so
                // p1.context and p1_.context refer to the same object.
                p1_.title = p1.context.getString(com.garretec.tv.R.string.pref_about_title)

                val version = PrefItem(p1.context).apply {
                    title = "Jellyfin app version"
                    summary = "jellyfin-androidtv 1.3 release"
                    icon = com.garretec.tv.R.mipmap.app_icon_adaptive_fg
                }
                p1_.add(version)

                // The linked item is configured by case 4, which shows the device manufacturer and
                // model.
                p1_.link(LambdaDispatcher(4) as PrefItem.() -> Unit)

                val libraries = PrefItem(p1.context).apply {
                    title = context.getString(com.garretec.tv.R.string.licenses_link)
                    summary = context.getString(com.garretec.tv.R.string.licenses_link_description)
                    icon = com.garretec.tv.R.drawable.ic_guide
                    // Sets LicensesScreen as the target and clears the action, so this item leads
                    // to the licenses screen.
                    target = LicensesScreen::class
                    action = null
                }
                p1_.add(libraries)

                return Unit
            }

            4 -> {
                val bt = (p1 as PrefItem)
                bt.title = bt.context.getString(com.garretec.tv.R.string.pref_device_model)
                bt.summary = "${Build.MANUFACTURER} ${Build.MODEL}"
                bt.icon = com.garretec.tv.R.drawable.ic_tv
                return Unit
            }

            // Cases 5 to 7 take a MatchResult and return a string, the shape Regex.replace expects
            // for its transform. Case 5 passes the whole match to LogRedactor, while cases 6 and 7
            // ignore the match and return fixed markers.
            5 -> return LogRedactor.redact((p1 as MatchResult).value)

            6 -> {
                p1 as MatchResult
                return "[PATH_REDACTED]"
            }

            7 -> {
                p1 as MatchResult
                return "[VALUE_REDACTED]"
            }

            // Writes the byte as two lowercase hex digits, for example 10 gives "0a", and a
            // negative byte such as -1 gives "ff".
            8 -> return "%02x".format(p1 as Byte)

            9 -> {
                val address = p1 as InetAddress
                // Produces "v6:" or "v4:" followed by the host address, depending on whether the
                // address is an Inet6Address.
                return "${if (address is Inet6Address) "v6" else "v4"}:${address.hostAddress}"
            }

            10 -> return (p1 as Sequence<*>).iterator()

            // Returns a Boolean that is true only for a null argument.
            11 -> return p1 == null

            12 -> return ConfigurationCollector.a(p1 as ConfigurationCollector.Prefix)

            13 -> {
                val text = p1 as String
                // Upper-cases only a lowercase first character using the default locale, so
                // "hello" gives "Hello", while "Hello", "1abc" and "" come back unchanged.
                return text.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }

            14 -> {
                (p1 as TranscodingProfileBuilder).apply {
                    // Describes an audio transcoding profile for streaming, using mp3 as both
                    // container and codec.
                    type = DlnaProfileType.AUDIO
                    context = EncodingContext.STREAMING
                    container = "mp3"
                    audioCodec("mp3")
                }
                return Unit
            }

            15 -> {
                // The H.264 profile built here pairs case 21 (reference frames at most 12) with
                // case 22 (width at least 1200).
                val builder = p1 as CodecProfileBuilder
                builder.type = CodecType.VIDEO
                builder.codec = "h264"
                builder.conditions(LambdaDispatcher(21) as ProfileConditionsBuilder.() -> Unit)
                builder.applyConditions(LambdaDispatcher(22) as ProfileConditionsBuilder.() -> Unit)
                return Unit
            }

            16 -> {
                // The H.264 profile built here pairs case 19 (reference frames at most 4) with
                // case 20 (width at least 1900), which is stricter than case 15.
                val builder = p1 as CodecProfileBuilder
                builder.type = CodecType.VIDEO
                builder.codec = "h264"
                builder.conditions(LambdaDispatcher(19) as ProfileConditionsBuilder.() -> Unit)
                builder.applyConditions(LambdaDispatcher(20) as ProfileConditionsBuilder.() -> Unit)
                return Unit
            }

            17 -> {
                (p1 as ProfileConditionsBuilder).equals(ProfileConditionValue.VIDEO_PROFILE, "high 10")
                return Unit
            }

            // Matches when the video profile is one of these four names, compared as strings.
            18 -> {
                (p1 as ProfileConditionsBuilder).inStringCollection(
                    ProfileConditionValue.VIDEO_PROFILE,
                    listOf("high", "main", "baseline", "constrained baseline")
                )
                return Unit
            }

            19 -> {
                (p1 as ProfileConditionsBuilder).lowerThanOrEquals(ProfileConditionValue.REF_FRAMES, 4)
                return Unit
            }

            20 -> {
                (p1 as ProfileConditionsBuilder).greaterThanOrEquals(ProfileConditionValue.WIDTH, 1900)
                return Unit
            }

            21 -> {
                (p1 as ProfileConditionsBuilder).lowerThanOrEquals(ProfileConditionValue.REF_FRAMES, 12)
                return Unit
            }

            22 -> {
                (p1 as ProfileConditionsBuilder).greaterThanOrEquals(ProfileConditionValue.WIDTH, 1200)
                return Unit
            }

            23 -> {
                (p1 as ProfileConditionsBuilder).equals(ProfileConditionValue.VIDEO_PROFILE, "main")
                return Unit
            }

            24 -> {
                (p1 as ProfileConditionsBuilder).equals(ProfileConditionValue.VIDEO_PROFILE, "main 10")
                return Unit
            }

            // Cases 25 and 26 have the same body and return the serial name of the range type.
            25 -> return (p1 as VideoRangeType).serialName
            26 -> return (p1 as VideoRangeType).serialName

            27 -> {
                val entry = p1 as MediaEntry
                // reading the field makes sure AppSettings is initialised
                AppSettings.typeKey
                return EntryFormatter.describe(entry.value)
            }

            28 -> {
                // The cast only checks the type, so any MediaEntry gives true and any other
                // non-null value throws.
                p1 as MediaEntry
                return true
            }

            else -> return p1 as Cursor2?
        }
    }
}
