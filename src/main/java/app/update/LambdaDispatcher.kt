/*
 * Acts as one function object whose kind, fixed at construction, picks one of many small unrelated
 * conversions. These cover JSON builder settings, byte-to-hex text, text-field deletion commands,
 * link styling and semantics, codec labels, regex replacement callbacks, serializer lookup, JSON
 * primitives, text-processing activity queries, saved-state restore and entity keys. Each branch
 * casts its argument to the type it expects, so a wrong argument for a kind throws
 * ClassCastException. The file-level suppression and opt-in allow calls into members outside the
 * libraries' public surface, such as kotlinx.serialization.internal.isInterface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.emoji2.text.EmojiCompat
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import app.media5.FileNameParser
import app.media5.JunkDetector
import androidx.compose.foundation.gestures.Orientation
import com.garretec.tv.data.database.entity.MediaEntity
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.foundation.text.TextFieldScrollerPosition
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 both set ignoreUnknownKeys on a Json builder, so JSON with extra
            // fields decodes instead of failing.
            0 -> { val builder = p1 as JsonBuilder; builder.ignoreUnknownKeys = true; return Unit }
            1 -> { val builder = p1 as JsonBuilder; builder.ignoreUnknownKeys = true; return Unit }
            // Formats a byte as two lowercase hex digits; a negative byte prints as its unsigned
            // value, so -1 gives ff.
            2 -> return "%02x".format(p1 as Byte)
            // Only checks that the argument is a Long and returns it unchanged.
            4 -> return p1 as Long
            // Only checks the argument type and returns Unit.
            5 -> { p1 as TextFieldValue; return Unit }
            6 -> { val state = p1 as TextFieldPreparedSelection
                    val text = state.text
                    // Only the low 32 bits of the selection are used as the text offset.
                    val end = (state.selection.packedValue and 0xffffffffL).toInt()
                    var previous = -1
                    // At offset 0 nothing precedes the cursor, so previous stays -1 and the result
                    // is null.
                    if (end > 0) {
                        val emoji = if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) EmojiCompat.get() else null
                        // When EmojiCompat is loaded, a whole emoji ending just before the cursor
                        // is removed; otherwise, or if no emoji ends there, one code point is
                        // removed. For example, text ab with the cursor at 2 and no emoji gives
                        // previous 1, so one character before the cursor is deleted.
                        previous = if (emoji == null) { if (end > 0) text.offsetByCodePoints(end, -1) else -1 } else { val start = emoji.getEmojiStart(text, end - 1); if (start >= 0) start else if (end > 0) text.offsetByCodePoints(end, -1) else -1 }
                    }
                    return if (previous == -1) null else DeleteSurroundingTextCommand(end - previous, 0)
                }
            7 -> { val state = p1 as TextFieldPreparedSelection
                    val text = state.text
                    // Deletes forward from the cursor to the next character break: with the cursor
                    // at 3 and the break at 4 this deletes one character, and -1 means nothing
                    // follows.
                    val next = text.findFollowingBreak((state.selection.packedValue and 0xffffffffL).toInt())
                    return if (next == -1) null else DeleteSurroundingTextCommand(0, next - (state.selection.packedValue and 0xffffffffL).toInt())
                }
            8 -> { val state = p1 as TextFieldPreparedSelection
                    // Deletes back to the previous word boundary, so cursor 10 and boundary 6
                    // delete 4 characters; no boundary gives null.
                    val bound = state.getPreviousWordOffset() ?: return null
                    return DeleteSurroundingTextCommand((state.selection.packedValue and 0xffffffffL).toInt() - bound, 0)
                }
            9 -> { val state = p1 as TextFieldPreparedSelection
                    // Deletes forward to the next word boundary, or gives null when there is none.
                    val bound = state.getNextWordOffset() ?: return null
                    return DeleteSurroundingTextCommand(0, bound - (state.selection.packedValue and 0xffffffffL).toInt())
                }
            10 -> { val state = p1 as TextFieldPreparedSelection
                     // Deletes back to the start of the cursor's line, or gives null when no line
                     // start is found.
                     val line = state.getLineStartByOffset() ?: return null
                     return DeleteSurroundingTextCommand((state.selection.packedValue and 0xffffffffL).toInt() - line, 0)
                }
            11 -> { val state = p1 as TextFieldPreparedSelection
                    // Deletes forward to the end of the cursor's line, or gives null when no line
                    // end is found.
                    val line = state.getLineEndByOffset() ?: return null
                    return DeleteSurroundingTextCommand(0, line - (state.selection.packedValue and 0xffffffffL).toInt())
                }
            12 -> { val list = p1 as List<Any?>
                    // Expects the initial value first and the orientation flag second, so [0.5f,
                    // true] builds a vertical scroller position with initial value 0.5.
                    val isVertical = list[1] as Boolean
                    val fraction = list[0] as Float
                    return TextFieldScrollerPosition(if (isVertical) Orientation.Vertical else Orientation.Horizontal, fraction)
                }
            13 -> { val range = p1 as AnnotatedString.Range<*>
                    val item = range.item
                    // Only a link annotation with at least one of its four styles set gets the
                    // extra range, and focused, hovered or pressed styles alone are enough even
                    // though only the plain style is copied; every other range comes back as a
                    // one-element list.
                    if (item is LinkAnnotation) {
                        val styles = item.styles
                        if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                            val spanStyle = (range.item as LinkAnnotation).styles?.style ?: SpanStyle()
                            // The range is kept, and a second range over the same bounds carries
                            // the span style. A new SpanStyle() is used when none is set.
                            return listOf(range, AnnotatedString.Range(spanStyle, range.start, range.end))
                        }
                    }
                    return listOf(range)
                }
            // Marks the semantics node with the link test marker.
            14 -> { val receiver = p1 as SemanticsPropertyReceiver; receiver.set(SemanticsProperties.LinkTestMarker, Unit); return Unit }
            // Labels a codec profile level as profile:level, so profile 1 with level 256 gives
            // 1:256.
            15 -> { val level = p1 as MediaCodecInfo.CodecProfileLevel; return level.profile.toString() + ":" + level.level.toString() }
            // Serves as a regex replacement: a match whose first group is only punctuation becomes
            // one space, and any other match is kept as is, so the pattern needs at least one
            // group.
            16 -> return (p1 as MatchResult).let { if (FileNameParser.isPunctuationOnly(it.groupValues[1])) " " else it.value }
            // Replaces a match with one space when its first group equals any ad keyword, ignoring
            // case; otherwise it keeps the match.
            17 -> return (p1 as MatchResult).let { m -> val word = m.groupValues[1]
                    if (JunkDetector.AD_KEYWORDS.any { word.equals(it, true) }) " " else m.value
                }
            // Gives the same hex formatting as kind 2.
            18 -> return "%02x".format(p1 as Byte)
            19 -> { val kClass = p1 as KClass<*>
                    // Uses the class's own serializer when one exists; an interface without one
                    // falls back to polymorphic serialization, and any other class gives null.
                    return kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                }
            20 -> { val kClass = p1 as KClass<*>
                    val serializer = kClass.serializerOrNull() ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                    // Does the same lookup as kind 19, but wraps the result so the serializer also
                    // accepts null values.
                    return if (serializer != null) serializer.nullable else null
                }
            // Kinds 21 and 22 wrap a number or a boolean as a JSON primitive.
            21 -> return JsonPrimitive(p1 as Number)
            22 -> return JsonPrimitive(p1 as Boolean)
            23 -> { val context = p1 as Context
                    // Finds the activities that handle plain-text PROCESS_TEXT intents.
                    val list = context.packageManager.queryIntentActivities(
                        Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                    )
                    // Keeps this app's own activities, and keeps others only when they are
                    // exported and either guarded by no permission or by one this app holds.
                    return list.filter {
                        (context.packageName == it.activityInfo.packageName || (it.activityInfo.exported && (it.activityInfo.permission == null || context.checkSelfPermission(it.activityInfo.permission) == PackageManager.PERMISSION_GRANTED)))
                    }
                }
            24 -> { val saver = TextFieldValue.Saver
                    val state = p1 as androidx.compose.runtime.MutableState<*>
                    // Accepts only snapshot states, because their policy is reused for the new
                    // state; any other state fails with IllegalArgumentException.
                    require(state is SnapshotMutableState<*>)
                    // Restores the saved value through TextFieldValue's saver, and a null saved
                    // value stays null.
                    val restored = if (state.value == null) null else saver.restore(state.value!!)
                    // The restored state keeps the mutation policy of the source state.
                    return mutableStateOf(restored, state.policy as androidx.compose.runtime.SnapshotMutationPolicy<Any?>)
                }
            // Returns the argument unchanged.
            26 -> return p1
            27 -> { val entity = p1 as MediaEntity
                    // Builds a key from the entity's source id and local path, joined by a colon.
                    return "${entity.sourceId}:${entity.localPath}"
                }
            else -> {
                // Any kind without a branch returns Unit.
                return Unit
            }
        }
    }
}
