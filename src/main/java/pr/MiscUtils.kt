/*
 * Collects unrelated helpers for a TV media app: font-scale checks, sort-option labels, timestamp
 * parsing, backdrop choice, float packing, two Compose widgets, request header building, parcel
 * copying and playback-sync decisions. Every helper is a static JVM method on the companion, and
 * apart from the device id no state is shared. The two Compose functions follow the runtime's
 * restart-group protocol: they compute dirty bits from the caller's changed flags, then run or
 * skip their body, then register a scope that calls the same function again on recomposition. The
 * header builder is the only member that writes persistent state, a device id kept in shared
 * preferences.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pr

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.PlaybackHistory
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.border
import androidx.compose.ui.focus.FocusRequester
import app.player2.SwitchLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.button.SectionComposables
import app.ui.button.SectionLocals
import androidx.compose.runtime.updateChangedFlags
import hex.ByteFormatter
import identity.NamedItem
import indicator.CheckIconContent
import app.compose.background
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.util.HashSet
import java.util.UUID
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import androidx.compose.ui.materialize
import app.emby.EmbyUserData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.CircleShape
import app.compose.sp
import sorting.SortDirection
import sorting.MediaSortSelection
import app.resume.ResumeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.reconcile
import app.compose.set
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

class MiscUtils(@JvmField val variant: Int) {

    /**
     * Instances carry only the variant field; each helper below is a JvmStatic companion method,
     * callable without constructing MiscUtils.
     */
    companion object Functions {
        /**
         * The threshold is inclusive, so a font scale of 1.3 counts as large while 1.15 does not.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        @JvmStatic
        @JvmName("getSortOptionLabels")
        fun sortOptionLabels(context: Context): Array<String> {
            // One label is produced per entry of MediaSortSelection.ALL, in that order; each label
            // is media_sort_option formatted with a field label and a direction label.
            return MediaSortSelection.ALL.map { option ->
                val fieldLabel = when (option.field.ordinal) {
                    // The field is matched by ordinal, so reordering that enum changes which label
                    // each field gets; an ordinal past 4 throws NoWhenBranchMatchedException and
                    // aborts the whole array.
                    0 -> R.string.media_sort_name
                    1 -> R.string.media_sort_year
                    2 -> R.string.media_sort_rating
                    3 -> R.string.media_sort_added
                    4 -> R.string.media_sort_updated
                    else -> throw NoWhenBranchMatchedException()
                }
                // Any direction other than ascending gets the descending label.
                context.getString(
                    R.string.media_sort_option,
                    context.getString(fieldLabel),
                    context.getString(
                        if (option.direction == SortDirection.ascending) R.string.media_sort_ascending
                        else R.string.media_sort_descending
                    )
                )
            }.toTypedArray()
        }

        @JvmStatic
        fun parseIsoMillis(value: String?): Long? {
            // Null and blank input both yield null before any parsing is attempted.
            if (value == null) {
                return null
            }
            val text = if (value.isBlank()) null else value
            if (text == null) {
                return null
            }
            // OffsetDateTime.parse needs ISO-8601 text with an offset; text without an offset, or
            // in any other form, throws, and runCatching turns that into null, so callers only see
            // epoch millis or null.
            return runCatching { OffsetDateTime.parse(text).toInstant().toEpochMilli() }.getOrNull()
        }

        // Falls back to the second path when the first one is a cached TMDB backdrop.
        @JvmStatic
        fun preferBackdrop(primary: String?, fallback: String?): String? {
            // Blank strings count as missing, so an empty primary falls through to the fallback.
            val first = if (primary == null || primary.isBlank()) null else primary
            val second = if (fallback == null || fallback.isBlank()) null else fallback
            // Backslashes are normalised first, so a backslash-separated path into tmdb_images
            // still matches. A cached backdrop is kept when there is no fallback, and with no
            // primary the fallback is returned even if it is null too.
            if (first != null && first.replace('\\', '/').contains("/tmdb_images/backdrop_") && second != null ||
                first == null
            ) {
                return second
            }
            return first
        }

        @JvmStatic
        fun resolveActivityAnimation(context: Context, attr: Int): Int {
            // The array holds only the one requested attribute of the platform Animation_Activity
            // style, hence index 0 below.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            // -1 is returned when the style does not define the attribute.
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Puts first's raw bits in the upper 32 bits and second's in the lower 32. The mask
            // matters: -1.0f has raw bits 0xBF800000, a negative Int that would otherwise
            // sign-extend over the upper half. Example: (1.0f, 0.0f) packs to 0x3F80000000000000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun sectionHeading(
            modifier: Modifier?,
            headingContent: Function2<*, *, *>,
            leadingContent: Function2<*, *, *>?,
            trailingContent: Function2<*, *, *>?,
            supportingContent: Function2<*, *, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Opens a restart group so this call can be re-run on its own; every path has to reach
            // endRestartGroup below.
            val restartComposer = composer.startRestartGroup(584831415)
            // Each parameter owns a bit pair in dirty. For modifier, leading, trailing and
            // supporting, a set defaults bit marks the pair static, zero caller bits make the
            // composer compare with the previous value, and other caller bits are trusted.
            val modifierDefaulted = defaults and 1
            var dirty: Int
            var currentModifier: Modifier?
            if (modifierDefaulted != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            val leadingDefaulted = defaults and 4
            var currentLeading: Function2<*, *, *>?
            if (leadingDefaulted != 0) {
                dirty = dirty or 0x180
                currentLeading = leadingContent
            } else if ((changed and 0x180) == 0) {
                currentLeading = leadingContent
                dirty = dirty or (if (restartComposer.changedInstance(leadingContent)) 256 else 128)
            } else {
                currentLeading = leadingContent
            }
            val trailingDefaulted = defaults and 8
            if (trailingDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(trailingContent)) 2048 else 1024)
            }
            val supportingDefaulted = defaults and 0x10
            if (supportingDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(supportingContent)) 16384 else 8192)
            }
            val finalDirty = dirty or 0x30000
            val currentTrailing: Function2<*, *, *>?
            val currentSupporting: Function2<*, *, *>?
            if (restartComposer.shouldExecute((0x12493 and finalDirty) != 74898, finalDirty and 1)) {
                // Defaulted parameters are substituted only inside the executing branch: Modifier
                // for the modifier, null for absent content slots.
                if (modifierDefaulted != 0) {
                    currentModifier = Modifier
                }
                if (leadingDefaulted != 0) {
                    currentLeading = null
                }
                currentTrailing = if (trailingDefaulted != 0) null else trailingContent
                currentSupporting = if (supportingDefaulted != 0) null else supportingContent
                val typographyLocal = LocalTypography
                val baseStyle = (restartComposer.consume(typographyLocal) as Typography).titleSmall
                val emphasizedLocal = SectionLocals.compactLocal
                val color: Long
                // When SectionLocals.compactLocal is true the heading is white at 20 sp; otherwise
                // it uses the theme's onSurfaceVariant color and the titleSmall font size. Each
                // branch has its own replace group, so switching between them keeps the
                // composition's slots aligned.
                if (restartComposer.consume(emphasizedLocal) as Boolean) {
                    restartComposer.startReplaceGroup(-617706404)
                    restartComposer.endReplaceGroup()
                    color = Color.White.value.toLong()
                } else {
                    restartComposer.startReplaceGroup(-617705439)
                    color = (restartComposer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                    restartComposer.endReplaceGroup()
                }
                val fontSize: Long
                if (restartComposer.consume(emphasizedLocal) as Boolean) {
                    restartComposer.startReplaceGroup(-617703431)
                    restartComposer.endReplaceGroup()
                    fontSize = sp(20)
                } else {
                    restartComposer.startReplaceGroup(-617702241)
                    fontSize = (restartComposer.consume(typographyLocal) as Typography).titleSmall.fontSize.packedValue
                    restartComposer.endReplaceGroup()
                }
                // Only color and font size of titleSmall are overridden; the dirty bits are
                // forwarded with bit 0 cleared.
                SectionComposables.HeadingSection(
                    currentModifier, headingContent, currentLeading, currentTrailing, currentSupporting, null,
                    baseStyle.copy(color = Color(color.toULong()), fontSize = TextUnit(fontSize)),
                    restartComposer, finalDirty and 0x7fffe, 0
                )
            } else {
                restartComposer.skipToGroupEnd()
                currentSupporting = supportingContent
                currentTrailing = trailingContent
            }
            // A non-null scope is re-run later through this lambda, which calls sectionHeading
            // again with the resolved arguments and bit 0 set in changed.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { restarted, _ -> sectionHeading(
                    currentModifier, headingContent, currentLeading, currentTrailing, currentSupporting,
                    restarted, updateChangedFlags(changed or 1), defaults
                ) }
            }
        }

        @JvmStatic
        fun packFloatBits(first: Float, second: Float): Long {
            // Same packing as packFloats: first in the upper 32 bits, second's raw bits masked
            // into the lower 32.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun selectionIndicator(
            checked: Boolean,
            modifier: Modifier?,
            shape: Shape?,
            fillColor: Long,
            iconTint: Long,
            composer: Composer,
            changed: Int
        ) {
            var currentFill = fillColor
            var currentTint = iconTint
            // Only checked is compared with the previous composition; the other parameters get
            // fixed dirty bits ORed in.
            val restartComposer = composer.startRestartGroup(-1455203331)
            val dirty = changed or (if (restartComposer.changed(checked)) 4 else 2) or 0x24b0
            val currentModifier: Modifier?
            val currentShape: Shape?
            if (restartComposer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                restartComposer.startDefaults()
                val maskedDirty: Int
                // On a restart with valid defaults the defaults group is skipped and the passed
                // modifier, shape and colors stay; otherwise CircleShape, Modifier and the theme's
                // primary and onPrimary colors are set.
                if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                    restartComposer.skipToGroupEnd()
                    maskedDirty = dirty and 0xff80.inv()
                    currentModifier = modifier
                    currentShape = shape
                } else {
                    val defaultShape = CircleShape
                    val colorsLocal = LocalColorScheme
                    currentFill = (restartComposer.consume(colorsLocal) as ColorScheme).primary.value.toLong()
                    currentTint = (restartComposer.consume(colorsLocal) as ColorScheme).onPrimary.value.toLong()
                    maskedDirty = dirty and 0xff80.inv()
                    val defaultModifier = Modifier
                    currentShape = defaultShape
                    currentModifier = defaultModifier
                }
                restartComposer.endDefaults()
                // The indicator is 18 by 18. Checked draws a filled shape with a border of width
                // 0; unchecked draws a transparent fill with a border of width 2, so the outline
                // always takes the fill color.
                val size = 18f
                val indicatorModifier = border(
                    background(
                        app.compose.size(currentModifier!!, size, size),
                        if (checked) currentFill else Color.Transparent.value.toLong(),
                        currentShape!!
                    ),
                    if (checked) 0f else 2f,
                    currentFill,
                    currentShape
                )
                // Emits one layout node that centres its children; measure policy, locals, key
                // hash and modifier are written into it before its content is emitted.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val hashCode = restartComposer.compoundKeyHash
                val localMap = restartComposer.currentCompositionLocalMap
                val materialized = restartComposer.materialize(indicatorModifier)
                val nodeFactory = ComposeUiNode.Constructor
                restartComposer.startReusableNode()
                // A node is created only while inserting; on later compositions the existing node
                // is reused.
                if (restartComposer.inserting) {
                    restartComposer.createNode(nodeFactory)
                } else {
                    restartComposer.useNode()
                }
                set(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                set(restartComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                set(restartComposer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                reconcile(restartComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                set(restartComposer, materialized, ComposeUiNode.SetModifier)
                // animatedVisibility shows or hides the check icon, tinted with currentTint via
                // CheckIconContent, following checked; only checked's dirty bits are passed on.
                ComposerCalls.animatedVisibility(
                    checked, Modifier, null, null, null,
                    ComposerCalls.rememberComposableLambda(1170519007, CheckIconContent(currentTint, 0), restartComposer),
                    restartComposer, (maskedDirty and 0xe) or 0x30000, 28
                )
                // Closes the node opened by startReusableNode; the two calls have to stay paired.
                restartComposer.endNode()
            } else {
                restartComposer.skipToGroupEnd()
                currentModifier = modifier
                currentShape = shape
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                // The restart lambda replays the colors resolved in this run rather than the
                // original arguments.
                scope.updateScope { restarted, _ -> selectionIndicator(checked, currentModifier, currentShape, currentFill, currentTint, restarted, updateChangedFlags(changed or 1)) }
            }
        }

        @JvmStatic
        fun buildAuthorizationHeader(context: Context, token: String?): String {
            // Falls back to 1.0.0 when the package lookup throws or versionName is null; errors
            // are swallowed so a header is always built.
            var version = "1.0.0"
            try {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                if (versionName != null) {
                    version = versionName
                }
            } catch (e: Exception) {
            }
            val client = Pair("Client", "Demo Player")
            val versionPart = Pair("Version", version)
            // The device id is generated once and saved with apply, an asynchronous write; later
            // calls read it back, so one installation keeps sending the same DeviceId.
            val preferences = context.getSharedPreferences("emby_device", 0)
            var deviceId = preferences.getString("device_id", null)
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
                preferences.edit().putString("device_id", deviceId).apply()
            }
            // Header order is Client, Version, DeviceId, Device, then optionally Token; Device
            // joins Build.MANUFACTURER and Build.MODEL with a space.
            var parts = arrayOf(
                client,
                versionPart,
                Pair("DeviceId", deviceId),
                Pair("Device", "${Build.MANUFACTURER} ${Build.MODEL}")
            )
            // A null or blank token leaves the Token part out entirely.
            if (token != null) {
                val activeToken = if (token.isBlank()) null else token
                if (activeToken != null) {
                    parts = parts + Pair("Token", activeToken)
                }
            }
            // Parts are joined with a comma and space after the MediaBrowser prefix; how each pair
            // is written is left to SwitchLambda(18).
            return parts.joinToString(", ", "MediaBrowser ", transform = SwitchLambda(18) as (Pair<String, String>) -> CharSequence)
        }

        @JvmStatic
        fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
            if (parcelable == null) {
                return null
            }
            // Copies by writing the object into a pooled Parcel and building a new instance from
            // that serialized form.
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, 0)
                // Rewinding is required: after writing, the position sits at the end and the
                // creator would read nothing.
                parcel.setDataPosition(0)
                return creator.createFromParcel(parcel) as Parcelable
            } finally {
                // Recycling in finally returns the parcel to the pool even when writing or
                // creation throws.
                parcel.recycle()
            }
        }

        // Decides how a local history entry relates to the server's user data.
        @JvmStatic
        fun resolveSyncAction(history: PlaybackHistory, userData: EmbyUserData?): ResumeAction {
            // A played flag from the server wins over every other check.
            if (userData?.played == true) {
                return ResumeAction.ServerDropOut
            }
            val remotePosition = userData?.playbackPositionTicks ?: 0L
            val remotePlayedAt = parseIsoMillis(userData?.lastPlayedDate)
            // Local wins when its lastPlayedDate exceeds the server's epoch millis by more than
            // 60000; closer times fall through to the position comparison.
            if (remotePlayedAt != null && history.lastPlayedDate > remotePlayedAt + 60000L) {
                return ResumeAction.LocalAhead
            }
            if (remotePosition > 0L) {
                // Positions under 50,000,000 ticks apart count as the same point and keep the
                // local one. Example: remote 100,000,000 and local 130,000,000 differ by
                // 30,000,000, giving LocalAhead; local 200,000,000 gives RemoteAhead. Any larger
                // gap gives RemoteAhead, whichever side is further along.
                if (Math.abs(history.positionTicks - remotePosition) < 50000000L) {
                    return ResumeAction.LocalAhead
                }
                return ResumeAction.RemoteAhead
            }
            // A server date with no position is reported as ServerDropOut; null userData has
            // neither, so it ends in LocalAhead.
            if (remotePlayedAt != null) {
                return ResumeAction.ServerDropOut
            }
            return ResumeAction.LocalAhead
        }

        @JvmStatic
        fun rehashId(item: NamedItem, suffix: String): NamedItem {
            // The new id is the SHA-1 digest of the id, a plus sign and the suffix in UTF-8, so
            // equal inputs always give the same id; each of the 20 digest bytes is formatted by
            // ByteFormatter(1) and joined without separators.
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = "${item.id}+$suffix".toByteArray(Charsets.UTF_8)
            digest.update(bytes)
            val hash = digest.digest()
            val id = hash.joinToString("", transform = ByteFormatter(1))
            // The name is carried over unchanged; only the id is replaced.
            val name = item.name
            return NamedItem(id, name)
        }
    }
}
