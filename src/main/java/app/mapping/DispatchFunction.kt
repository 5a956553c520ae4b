/*
 * Packs many unrelated one-argument conversions into one function object; the kind fixed at
 * construction picks the branch that invoke runs. Each branch casts its argument to the type it
 * expects, so a wrong argument throws ClassCastException, and a null followed by `!!` throws
 * NullPointerException. Kinds 3 to 9 rebuild Compose text style values from saved lists, with each
 * nested part restored through its own saver. The other kinds set JSON options, create locks and
 * counters, format bytes and progress entries, register migrations, find the hosting Activity,
 * resolve a Koin binding and build SQL fragments. The only state is density, which only kind 24
 * reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTextApi::class)

package app.mapping

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.auth.callback.ResultHandler
import app.bridge.SourceBridge
import app.pelrevo.EvvaNorUserInfoResponse
import migration.MigrationBuilder
import migration.Migration
import playback.PlaybackSource
import app.util2.Pan123DirectoryNode
import com.google.gson.JsonElement
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonBuilder
import kotlinx.coroutines.sync.Mutex
import org.koin.core.context.GlobalContext
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

/**
 * kind never changes after construction, so each instance always runs the same branch; values not
 * matched by 0 to 28, including negatives, fall to the else branch.
 */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Stays null under the primary constructor, so kind 24 then converts variation values with a
     * null density.
     */
    private var density: androidx.compose.ui.unit.Density? = null

    /**
     * The argument is kept for converting variation values, and this instance always runs kind 24.
     */
    constructor(ignored: androidx.compose.ui.unit.Density) : this(24) {
        density = ignored
    }

    /**
     * No branch catches exceptions, so any failed cast or `!!` reaches the caller.
     */
    override fun invoke(args: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 wraps a raw Int mode value; a null or non-Int argument fails the cast.
                return LineHeightStyle.Mode(args as Int)
            }
            1 -> {
                // The nullable cast followed by `!!` turns a null argument into
                // NullPointerException rather than a null annotation.
                return VerbatimTtsAnnotation((args as String?)!!)
            }
            2 -> {
                return UrlAnnotation((args as String?)!!)
            }
            3 -> {
                // A stored `false` stands for a missing value, unless the saver is a NonNullValueClassSaver.
                val list = args as List<*>
                // The saved list needs at least nine entries (indices 0 to 8), or indexing throws.
                val value0 = list[0]
                // Text align, text direction, line height, line break and hyphens are required: a
                // stored null ends in `!!` and throws.
                val part0 = (if (value0 != null) TextAlign.Saver.restore(value0) as TextAlign else null)!!
                val value1 = list[1]
                val part1 = (if (value1 != null) TextDirection.Saver.restore(value1) as TextDirection else null)!!
                val value2 = list[2]
                val part2 = (if (value2 != null) TextUnit.Saver.restore(value2) as TextUnit else null)!!
                val value3 = list[3]
                val saver3 = TextIndent.Saver
                // && binds tighter than ||, so false is passed to a NonNullValueClassSaver's restore
                // function, while null always yields null.
                val part3 = if (value3 == false && (saver3 as Any) !is NonNullValueClassSaver<*, *> || value3 == null) null else (saver3 as Saver<Any?, Any>).restore(value3) as TextIndent
                val value4 = list[4]
                val saver4 = PlatformParagraphStyle.Saver
                val part4 = if (value4 == false && (saver4 as Any) !is NonNullValueClassSaver<*, *> || value4 == null) null else (saver4 as Saver<Any?, Any>).restore(value4) as PlatformParagraphStyle
                val value5 = list[5]
                val saver5 = LineHeightStyle.Saver
                val part5 = if (value5 == false && (saver5 as Any) !is NonNullValueClassSaver<*, *> || value5 == null) null else (saver5 as Saver<Any?, Any>).restore(value5) as LineHeightStyle
                val value6 = list[6]
                val saver6 = LineBreak.Saver
                // Even though a stored false counts as missing here, the trailing `!!` still makes
                // a missing line break throw.
                val part6 = (if (value6 == false && (saver6 as Any) !is NonNullValueClassSaver<*, *> || value6 == null) null else (saver6 as Saver<Any?, Any>).restore(value6) as LineBreak)!!
                val value7 = list[7]
                val part7 = (if (value7 != null) Hyphens.Saver.restore(value7) as Hyphens else null)!!
                val value8 = list[8]
                val saver8 = TextMotion.Saver
                val part8 = if (value8 == false && (saver8 as Any) !is NonNullValueClassSaver<*, *> || value8 == null) null else (saver8 as Saver<Any?, Any>).restore(value8) as TextMotion
                // The arguments are positional, so the saved list must keep the same order as this
                // constructor's parameters.
                return ParagraphStyle(part0, part1, part2, part3, part4, part5, part6, part7, part8)
            }
            4 -> {
                // The list needs at least fourteen entries; index 5 is never read, and null is
                // passed in that slot of the constructor.
                val list = args as List<*>
                val value0 = list[0]
                val part0 = (if (value0 != null) {
                    // false selects the default Color.Unspecified, and any other value must be an Int. This
                    // is the same rule as LongValueMapper.
                    if (value0 == false) Color.Unspecified else Color(value0 as Int)
                } else null)!!
                // One TextUnit saver serves both index 1 and index 7.
                val unitRestore = TextUnit.Saver
                val value1 = list[1]
                val part1 = (if (value1 != null) unitRestore.restore(value1) as TextUnit else null)!!
                val value2 = list[2]
                val saver2 = FontWeight.Saver
                val part2 = if (value2 == false && (saver2 as Any) !is NonNullValueClassSaver<*, *> || value2 == null) null else (saver2 as Saver<Any?, Any>).restore(value2) as FontWeight
                val value3 = list[3]
                val saver3 = FontStyle.Saver
                val part3 = if (value3 == false && (saver3 as Any) !is NonNullValueClassSaver<*, *> || value3 == null) null else (saver3 as Saver<Any?, Any>).restore(value3) as FontStyle
                val value4 = list[4]
                val saver4 = FontSynthesis.Saver
                val part4 = if (value4 == false && (saver4 as Any) !is NonNullValueClassSaver<*, *> || value4 == null) null else (saver4 as Saver<Any?, Any>).restore(value4) as FontSynthesis
                // Index 6 is read as-is: null is allowed, but any non-String value fails the cast.
                val featureSettings = list[6] as String?
                val value7 = list[7]
                // Like index 1, index 7 must restore to a non-null TextUnit, or `!!` throws.
                val part7 = (if (value7 != null) unitRestore.restore(value7) as TextUnit else null)!!
                val value8 = list[8]
                val saver8 = BaselineShift.Saver
                val part8 = if (value8 == false && (saver8 as Any) !is NonNullValueClassSaver<*, *> || value8 == null) null else (saver8 as Saver<Any?, Any>).restore(value8) as BaselineShift
                val value9 = list[9]
                val saver9 = TextGeometricTransform.Saver
                val part9 = if (value9 == false && (saver9 as Any) !is NonNullValueClassSaver<*, *> || value9 == null) null else (saver9 as Saver<Any?, Any>).restore(value9) as TextGeometricTransform
                val value10 = list[10]
                val saver10 = LocaleList.Saver
                val part10 = if (value10 == false && (saver10 as Any) !is NonNullValueClassSaver<*, *> || value10 == null) null else (saver10 as Saver<Any?, Any>).restore(value10) as LocaleList
                val value11 = list[11]
                val part11 = (if (value11 != null) {
                    // Same rule as index 0: false gives Color.Unspecified, an Int is taken as the
                    // color value, and null throws.
                    if (value11 == false) Color.Unspecified else Color(value11 as Int)
                } else null)!!
                val value12 = list[12]
                val saver12 = TextDecoration.Saver
                val part12 = if (value12 == false && (saver12 as Any) !is NonNullValueClassSaver<*, *> || value12 == null) null else (saver12 as Saver<Any?, Any>).restore(value12) as TextDecoration
                val value13 = list[13]
                val saver13 = Shadow.Saver
                val part13 = if (value13 == false && (saver13 as Any) !is NonNullValueClassSaver<*, *> || value13 == null) null else (saver13 as Saver<Any?, Any>).restore(value13) as Shadow
                // platformStyle and drawStyle are left at their defaults
                return SpanStyle(part0, part1, part2, part3, part4, null, featureSettings, part7, part8, part9, part10, part11, part12, part13)
            }
            5 -> {
                val list = args as List<*>
                // The flag is stored first and must be a non-null Boolean.
                val flag = (list[0] as Boolean?)!!
                val value1 = list[1]
                val saver1 = EmojiSupportMatch.Saver
                val part1 = (if (value1 == false && (saver1 as Any) !is NonNullValueClassSaver<*, *> || value1 == null) null else (saver1 as Saver<Any?, Any>).restore(value1) as EmojiSupportMatch)!!
                // The stored order is flag then emoji match, but the constructor takes the emoji
                // match first.
                return PlatformParagraphStyle(part1, flag)
            }
            6 -> return EmojiSupportMatch(args as Int)
            7 -> return LineBreak(args as Int)
            8 -> {
                val list = args as List<*>
                val value0 = list[0]
                val saver0 = TextMotion.Linearity.Saver
                // Both entries are required: a missing linearity or a null flag throws.
                val part0 = (if (value0 == false && (saver0 as Any) !is NonNullValueClassSaver<*, *> || value0 == null) null else (saver0 as Saver<Any?, Any>).restore(value0) as TextMotion.Linearity)!!
                val flag = (list[1] as Boolean?)!!
                return TextMotion(part0, flag)
            }
            9 -> return TextMotion.Linearity(args as Int)
            10 -> {
                val builder = args as JsonBuilder
                // Kinds 10 and 11 behave the same: they change the builder in place so unknown
                // JSON keys are skipped, and return Unit.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            11 -> {
                val builder = args as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            // Every call makes a new, unlocked Mutex, so callers only share a lock if they keep
            // the returned one; kind 21 does the same.
            12 -> return Mutex()
            13 -> {
                // Formats as two lowercase hex digits; Java's formatter treats a negative byte as
                // unsigned, so 10 gives "0a" and -1 gives "ff".
                return "%02x".format(args as Byte)
            }
            14 -> {
                val it = args as MigrationBuilder
                // Migrations 7 and 8 are added in this order, each paired with a SaverDispatcher
                // of a different kind.
                it.add(Migration(7, SaverDispatcher(20)))
                it.add(Migration(8, SaverDispatcher(21)))
                return Unit
            }
            // Kinds 15 and 16 both give a transform with no enter and no exit animation.
            15 -> return ContentTransform(EnterTransition.None, ExitTransition.None)
            16 -> return ContentTransform(EnterTransition.None, ExitTransition.None)
            17 -> {
                // A non-object element makes asJsonObject throw; a missing "text" key gives null
                // here, so the result is an empty string.
                val element = (args as JsonElement).asJsonObject.get("text")
                return element?.asString ?: ""
            }
            // Each call gives a fresh counter starting at 0.
            18 -> return AtomicInteger(0)
            19 -> {
                // Walks the wrapper chain from the composition's current context until it reaches
                // an Activity; a null context or one that is not a ContextWrapper returns null.
                var current = with(args as CompositionLocalAccessorScope) { LocalContext.currentValue } as Context?
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        return current
                    }
                    current = current.baseContext
                }
                return null
            }
            // Returns the node's name as is.
            20 -> return (args as Pan123DirectoryNode).name
            21 -> return Mutex()
            22 -> {
                val it = args as ProgressOutboxEntity
                // A completed, hidden entry ends in "s/done/hidden", with done always before
                // hidden.
                val sb = StringBuilder().append(it.contentKeyLocal).append("@").append(it.positionMs / 1000).append("s")
                if (it.completed) {
                    sb.append("/done")
                }
                if (it.hidden) {
                    sb.append("/hidden")
                }
                return sb.toString()
            }
            23 -> {
                val handler = args as ResultHandler.Listener
                // getOrNull returns null instead of throwing when no Koin application has been
                // started.
                val koin = GlobalContext.getOrNull()
                // Resolution needs a started Koin application. The SourceBridge binding must also
                // be a PlaybackSource, or the cast throws.
                if (koin == null) {
                    throw IllegalStateException("KoinApplication has not been started")
                }
                // The listener is called synchronously, before invoke returns Unit; a missing
                // binding makes get throw, and the listener is then never called.
                handler.onSuccess(koin.get<Any>(SourceBridge::class, null, null) as PlaybackSource)
                return Unit
            }
            24 -> {
                val split = args as FontVariation.Setting
                // A setting with axis "wght" and value 700 gives "'wght' 700.0", since
                // toVariationValue returns a Float.
                return "'" + split.axisName + "' " + split.toVariationValue(density)
            }
            25 -> {
                val match = args as MatchResult
                // The match must have at least one capture group; if group 1 is "status ", the
                // result is "status TEXT NOT NULL DEFAULT 'PENDING'".
                return "${match.groupValues[1]}TEXT NOT NULL DEFAULT 'PENDING'"
            }
            26 -> {
                val it = args as String
                // Wraps the name in backticks, so name becomes `name`.
                return "`" + it + "`"
            }
            27 -> {
                val key = args as String
                // The scrapeStatus column becomes a CASE expression: casting to TEXT lets both
                // stored codes 0 to 4 and stored state names match the same literals, and any
                // other value becomes SUCCESS when tmdbId is set, else PENDING. Every other key is
                // quoted as in kind 26.
                if (key == "scrapeStatus") return "CASE CAST(scrapeStatus AS TEXT)\n" + "    WHEN '0' THEN 'PENDING' WHEN '1' THEN 'SUCCESS' WHEN '2' THEN 'FAILED'\n" + "    WHEN '3' THEN 'REASONING' WHEN '4' THEN 'REASONING_FAILED'\n" + "    WHEN 'PENDING' THEN 'PENDING' WHEN 'SUCCESS' THEN 'SUCCESS' WHEN 'FAILED' THEN 'FAILED'\n" + "    WHEN 'REASONING' THEN 'REASONING' WHEN 'REASONING_FAILED' THEN 'REASONING_FAILED'\n" + "    ELSE CASE WHEN tmdbId IS NOT NULL THEN 'SUCCESS' ELSE 'PENDING' END END"
                return "`" + key + "`"
            }
            // Returns the response's code field unchanged.
            28 -> return (args as EvvaNorUserInfoResponse).code
            else -> {
                // Reached for kind 29 and above and for negative kinds; returns whether the
                // response's data is present.
                return (args as EvvaNorUserInfoResponse).data != null
            }
        }
    }
}
