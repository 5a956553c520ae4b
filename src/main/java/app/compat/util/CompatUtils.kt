/*
 * Provides static helpers used across the app for directional focus geometry, byte-array and
 * buffer XOR and concatenation, integer progressions, storage path normalisation, subtitle cue
 * merging and Android or Compose plumbing. The abstract part is a small batch writer: subclasses
 * supply the SQL text and the binding, and writeItem or writeItems prepare that statement and run
 * it. The focus helpers build on each other: isBetterCandidate calls isOverlappingInDirection and
 * getGapInDirection, and every geometry helper accepts only the four View.FOCUS directions. The
 * companion helpers keep no state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat.util

import android.app.AppOpsManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.versionedparcelable.ParcelImpl
import app.message.CustomMessageRepository
import app.scan.LocatorMode
import app.scan.SourceType
import app.server.ServerSetupLambda
import app.subtitle.SubtitlePlacement
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.slf4j.LoggerFactory
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.reflect.KClass

abstract class CompatUtils {
    abstract fun onTypefaceApplied(typeface: Typeface?, bold: Boolean)

    abstract fun onSelectionChanged(category: Int)

    abstract fun onReset()

    /**
     * Must return the SQL text that writeItem and writeItems prepare, with placeholders that
     * bindArgument fills for one item.
     */
    abstract fun getQuery(): String

    /**
     * Binds one non-null item onto the prepared statement; it is called once per row, before each
     * step.
     */
    abstract fun bindArgument(cursor: SQLiteStatement, item: Any)

    /**
     * Null items are ignored, so no statement is prepared for them. The statement is closed by use
     * even if binding or stepping throws.
     */
    fun writeItem(connection: SQLiteConnection, item: Any?) {
        item ?: return
        connection.prepare(getQuery()).use { cursor ->
            bindArgument(cursor, item)
            cursor.step()
        }
    }

    /**
     * Prepares the statement once for the whole iterable and reuses it for every row.
     */
    fun writeItems(connection: SQLiteConnection, items: Iterable<Any?>?) {
        items ?: return
        connection.prepare(getQuery()).use { cursor ->
            for (item in items) {
                item ?: continue
                bindArgument(cursor, item)
                cursor.step()
                // Resetting after each step lets the same statement be bound and run again for the
                // next item; without it a later step would not re-execute the insert.
                cursor.reset()
            }
        }
    }

    companion object {
        @JvmStatic
        fun firstValidValue(vararg values: Int): Int {
            // Treats -1 as the missing marker, so (-1, 4, 7) gives 4, and an empty list or all -1
            // values gives -1.
            return values.firstOrNull { it != -1 } ?: -1
        }

        @JvmStatic
        fun updateComposable(value: Boolean, effect: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, flags: Int) {
            var restartValue = value
            // The integer is the group key for this restart group and is passed to the composer as
            // given.
            val localComposer = composer.startRestartGroup(-1287792917)

            // When the composer allows this group to run, the content is emitted and the value
            // handed to the restart scope becomes true; otherwise the group's previous output is
            // kept by skipping to its end.
            if (localComposer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                pr.ComposerCalls.materialTheme(
                    null,
                    null,
                    null,
                    effect,
                    localComposer,
                    3072,
                    7
                )
                restartValue = true
            } else {
                localComposer.skipToGroupEnd()
            }

            // A non-null scope means this group can be recomposed on its own, so the same effect
            // and flags are registered for that restart.
            val scopeUpdateScope = localComposer.endRestartGroup()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.updateScope(ThemedContentRestart(restartValue, effect, flags))
            }
        }

        @JvmStatic
        fun getGapInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
            return when (direction) {
                View.FOCUS_LEFT -> rect1.left - rect2.right
                View.FOCUS_RIGHT -> rect2.left - rect1.right
                View.FOCUS_UP -> rect1.top - rect2.bottom
                View.FOCUS_DOWN -> rect2.top - rect1.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }.coerceAtLeast(0)
        }

        @JvmStatic
        fun isEndToEndHeader(field: String?): Boolean {
            return !field.equals("Connection", true) &&
                    !field.equals("Keep-Alive", true) &&
                    !field.equals("Proxy-Authenticate", true) &&
                    !field.equals("Proxy-Authorization", true) &&
                    !field.equals("TE", true) &&
                    !field.equals("Trailers", true) &&
                    !field.equals("Transfer-Encoding", true) &&
                    !field.equals("Upgrade", true)
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? = when (serializable) {
            is IntArray -> LongArray(serializable.size) { serializable[it].toLong() }
            is LongArray -> serializable
            else -> null
        }

        @JvmStatic
        fun bytesStartWith(data: ByteArray, prefix: ByteArray?): Boolean {
            // A null prefix or a prefix longer than data gives false, while an empty prefix gives
            // true because all() holds on no indices.
            if (prefix == null || data.size < prefix.size) return false
            return prefix.indices.all { data[it] == prefix[it] }
        }

        @JvmStatic
        fun isBetterCandidate(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val d1InSource = isOverlappingInDirection(direction, source, rect1)
            val d2InSource = isOverlappingInDirection(direction, source, rect2)

            if (d2InSource || !d1InSource) return false
            when (direction) {
                // In each direction, if source's leading edge has not yet passed rect2's near
                // side, rect1 wins at once.
                View.FOCUS_LEFT -> if (source.left < rect2.right) return true
                View.FOCUS_UP -> if (source.top < rect2.bottom) return true
                View.FOCUS_RIGHT -> if (source.right > rect2.left) return true
                View.FOCUS_DOWN -> if (source.bottom > rect2.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Horizontal moves stop here in rect1's favour, so only vertical moves go on to
            // compare distances.
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) return true

            val gap1 = getGapInDirection(direction, source, rect1)
            // Distance from the source to the far edge of rect2.
            val farEdgeDistance = when (direction) {
                View.FOCUS_LEFT -> source.left - rect2.left
                View.FOCUS_UP -> source.top - rect2.top
                View.FOCUS_RIGHT -> rect2.right - source.right
                View.FOCUS_DOWN -> rect2.bottom - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // The far-edge distance is raised to at least 1. For FOCUS_UP with source.top 100,
            // rect1.bottom 90 and rect2.top 60, the gap is 10 and the limit is 40, so rect1 wins.
            val minOverlap = farEdgeDistance.coerceAtLeast(1)

            return gap1 < minOverlap
        }

        @JvmStatic
        fun isChildOfParent(
            sourceType: SourceType,
            parentId: String,
            childId: String
        ): Boolean {
            // An empty parentId counts as the parent of every child.
            if (parentId.isEmpty()) return true

            // Sources whose ordinal is 5 or 6 are located by folder id and all others by path.
            val mode = if (sourceType.ordinal != 5 && sourceType.ordinal != 6) LocatorMode.PATH else LocatorMode.FOLDER_ID
            // Only path-located sources can report a child, and only for a strict descendant. For
            // parent "a", "a/b" matches, while "a" and "ab" do not.
            return mode == LocatorMode.PATH && childId != parentId && childId.startsWith("$parentId/")
        }

        @JvmStatic
        fun isOverlappingInDirection(direction: Int, source: Rect, rect1: Rect): Boolean {
            return when (direction) {
                // Edges are inclusive, so a rect that only touches source on the perpendicular
                // axis still counts as overlapping.
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> rect1.bottom >= source.top && rect1.top <= source.bottom
                View.FOCUS_UP, View.FOCUS_DOWN -> rect1.right >= source.left && rect1.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun checkInDirection(direction: Int, source: Rect, rect1: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT -> (source.right > rect1.right || source.left >= rect1.right) && source.left > rect1.left
                View.FOCUS_UP -> (source.bottom > rect1.bottom || source.top >= rect1.bottom) && source.top > rect1.top
                View.FOCUS_RIGHT -> (source.left < rect1.left || source.right <= rect1.left) && source.right < rect1.right
                View.FOCUS_DOWN -> (source.top < rect1.top || source.bottom <= rect1.top) && source.bottom < rect1.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun logReflectionError(exception: Exception, methodName: String) {
            // Failures thrown inside the invoked method are not logged: a RuntimeException cause
            // is rethrown as is, and any other cause is wrapped in a RuntimeException. Only
            // reflection failures such as a missing method reach the verbose log.
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun getCenterDistance(direction: Int, source: Rect, rect1: Rect): Int {
            // Measures how far apart the centres lie on the axis perpendicular to the move.
            // Integer halving rounds each centre down, so a rect of height 5 at top 0 has centre
            // 2.
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> {
                    abs(
                        (source.top + source.height() / 2) -
                                (rect1.top + rect1.height() / 2)
                    )
                }
                View.FOCUS_UP, View.FOCUS_DOWN -> {
                    abs(
                        (source.left + source.width() / 2) -
                                (rect1.left + rect1.width() / 2)
                    )
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun xorByteArrays(x: ByteArray, y: ByteArray): ByteArray {
            require(x.size == y.size) { "The lengths of x and y should match." }
            // Both arrays are used in full from offset 0, so the length check has to come first.
            return xorRange(x = x, xOff = 0, yOff = 0, y = y, len = x.size)
        }

        @JvmStatic
        fun xorRange(
            x: ByteArray,
            xOff: Int,
            yOff: Int,
            y: ByteArray,
            len: Int
        ): ByteArray {
            // The checks are written as size minus len so that large offsets are compared without
            // adding them together. For example x of size 8 with len 4 allows an xOff of up to 4.
            require(len >= 0
                    && x.size - len >= xOff
                    && y.size - len >= yOff
            ) { "That combination of buffers, offsets and length to xor result in out-of-bond accesses." }
            val res = ByteArray(len)
            for (i in 0..<len) {
                res[i] = (x[i + xOff].toInt() xor y[i + yOff].toInt()).toByte()
            }
            return res
        }

        @JvmStatic
        fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, len: Int) {
            require(len >= 0
                    && x.remaining() >= len
                    && y.remaining() >= len
                    && output.remaining() >= len
            ) { "That combination of buffers, offsets and length to xor result in out-of-bond accesses." }
            for (i in 0..<len) {
                output.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        @JvmStatic
        fun normalizeStoragePath(type: SourceType, sourceId: String): String {
            // Ordinals 5 and 6 use the folder id mode and all others use path mode, matching
            // isChildOfParent.
            val mode = if (type.ordinal != 5 && type.ordinal != 6) LocatorMode.PATH else LocatorMode.FOLDER_ID
            return when (mode) {
                // Drops any query part, turns backslashes into slashes and removes empty segments,
                // so "a\\b//c/?x=1" becomes "a/b/c". For BAIDUPAN a non-empty result gets a
                // leading slash, giving "/a/b/c".
                LocatorMode.PATH ->
                    sourceId.substringBefore('?')
                        .replace('\\', '/')
                        .split('/')
                        .filter { !it.isBlank() }
                        .joinToString("/")
                        .let { if (type == SourceType.BAIDUPAN && it.isNotEmpty()) "/$it" else it }
                // Folder ids are only trimmed of whitespace and then of slashes at either end.
                LocatorMode.FOLDER_ID -> sourceId.trim().trim('/')
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg byteArrays: ByteArray): ByteArray {
            var totalLength = 0
            for (array in byteArrays) {
                // The sum is checked before each addition so that it cannot overflow Int; the
                // first pass computes the exact size and the second pass copies the arrays in
                // order.
                if (totalLength > Int.MAX_VALUE - array.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += array.size
            }
            val res = ByteArray(totalLength)
            var pos = 0
            for (array in byteArrays) {
                System.arraycopy(array, 0, res, pos, array.size)
                pos += array.size
            }
            return res
        }

        @JvmStatic
        fun getOffsetAtIndex(start: Float, step: Float, end: Float, index: Int): Float =
            if (index > 0) step / 2f + end else start

        @JvmStatic
        fun getHalfStepOffset(start: Float, step: Float, index: Int): Float =
            if (index > 0) step / 2f + start else start

        @JvmStatic
        fun getEndOffset(start: Float, step: Float, count: Int): Float =
            max(0, count - 1) * step + start

        @JvmStatic
        fun getLastProgressionElement(start: Int, end: Int, step: Int): Int {
            return if (step > 0) {
                if (start >= end) end else {
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem

                    val startRem = start % step
                    val startMod = if (startRem < 0) startRem + step else startRem
                    var difference = (endMod - startMod) % step
                    difference = if (difference < 0) difference + step else difference

                    end - difference
                }
            } else if (step < 0) {
                if (start <= end) end else {
                    val positiveStep = -step
                    val startRem = start % positiveStep
                    val startMod = if (startRem < 0) startRem + positiveStep else startRem

                    val endRem = end % positiveStep
                    val endMod = if (endRem < 0) endRem + positiveStep else endRem
                    var difference = (startMod - endMod) % positiveStep
                    difference = if (difference < 0) difference + positiveStep else difference

                    end + difference
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
        }

        @JvmStatic
        fun mergeCuesByLine(cues: List<androidx.media3.common.text.Cue>): List<androidx.media3.common.text.Cue> {
            // Zero or one cue is returned unchanged.
            if (cues.size < 2) return cues

            // Cues without text keep their own group; text cues are grouped by placement.
            val groups = LinkedHashMap<Any, MutableList<androidx.media3.common.text.Cue>>()
            cues.forEachIndexed { index, cue ->
                val key: Any = if (cue.text == null) {
                    index
                } else {
                    SubtitlePlacement(cue.line, cue.lineType, cue.lineAnchor, cue.position, cue.positionAnchor, cue.verticalType)
                }
                // The LinkedHashMap keeps the order in which each group first appeared, so merged
                // cues stay in input order.
                groups.getOrPut(key) { ArrayList() }.add(cue)
            }
            // If no two cues shared a placement, the original list is returned rather than a copy.
            if (groups.size == cues.size) return cues

            return groups.values.map { group ->
                val first = group.first()
                if (group.size == 1) {
                    first
                } else {
                    // Duplicate texts are removed by their string content. The merged cue takes
                    // every other property from the first cue in its group.
                    val texts = group.mapNotNull { it.text }.distinctBy { it.toString() }
                    val builder = first.buildUpon()
                    builder.setText(if (texts.size == 1) {
                        texts.first()
                    } else if (texts.any { it is Spanned }) {
                        val spannable = SpannableStringBuilder()
                        texts.forEachIndexed { index, text ->
                            if (index > 0) spannable.append('\n')
                            spannable.append(text)
                        }
                        spannable
                    } else {
                        texts.joinToString("\n")
                    })
                    builder.build()
                }
            }
        }

        @JvmStatic
        fun observeCustomMessages(
            lifecycle: Lifecycle,
            customMessageRepository: CustomMessageRepository,
            onMessage: (Any?) -> Unit
        ) {
            // Messages are collected only while the lifecycle is at least RESUMED, and collection
            // restarts on each return to that state. The job runs in the lifecycle's scope, so it
            // ends when that scope is cancelled.
            customMessageRepository.getMessage()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .onEach { onMessage(it) }
                .launchIn(lifecycle.coroutineScope)
        }

        @JvmStatic
        fun createDensity(context: Context): androidx.compose.ui.unit.Density {
            val fontScale = context.resources.configuration.fontScale
            // When the factory returns null for this font scale, a linear converter using the same
            // scale is used instead.
            return androidx.compose.ui.unit.DensityWithConverter(
                context.resources.displayMetrics.density,
                fontScale,
                androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory.forScale(fontScale) ?: androidx.compose.ui.unit.LinearFontScaleConverter(fontScale)
            )
        }

        @JvmStatic
        fun truncateToMaxLength(value: String): String {
            if (value.length <= 127) return value
            return value.substring(0, 127)
        }

        @JvmStatic
        fun resolveKoin(callbacks: ComponentCallbacks): org.koin.core.Koin {
            // A KoinComponent's own container is preferred; otherwise the global one is used, and
            // the call fails if none has been started.
            if (callbacks is org.koin.core.component.KoinComponent) {
                return callbacks.getKoin()
            }
            return org.koin.core.context.GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        }

        @JvmStatic
        fun readSessionToken(bundle: Bundle): androidx.versionedparcelable.VersionedParcelable? {
            try {
                val tokenBundle: Bundle? = bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2")
                if (tokenBundle != null) {
                    // The nested bundle's class loader is set before the inner read so that the
                    // ParcelImpl class can be found when it is unparcelled.
                    tokenBundle.classLoader = CompatUtils::class.java.classLoader
                    val parcelable: Parcelable? = tokenBundle.getParcelable("a")
                    // A non-ParcelImpl value throws here and is caught below, so it is returned as
                    // null like a missing token.
                    if (parcelable !is ParcelImpl) {
                        throw IllegalArgumentException("Invalid parcel")
                    }
                    return parcelable.getVersionedParcel()
                }
            } catch (e: RuntimeException) {
                // A malformed token is treated as absent.
            }
            return null
        }
    }
}
