/*
 * Provides a grab-bag of stateless static helpers plus a small abstract base for writing values
 * through prepared statements. The companion covers several areas. One is TV-oriented view setup,
 * where setupBrowseHeader styles the header and then calls configurePosterGrid. Another is text
 * metrics and padding. A third is serializer lookup, where toKSerializerOrNull and
 * serializerForCollection recurse into each other. The rest covers timecode and update validation,
 * colour-state-list caching, and one long canvas drawing routine. The instance part needs
 * subclasses to supply the SQL from createQuery() and the binding in bind(); F and E then prepare, bind, step
 * and close the statement and call getLastInsertedRowId on the connection.
 */
package app.util3


import android.app.UiModeManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.transition.Scene
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.garretec.tv.R
import com.garretec.tv.data.database.dao.MediaDao

import app.util2.AppUtils

import app.tvui.CardSpec
import app.tvui.ClipBoundsListener
import timber.log.Timber

import app.update.AppUpdateInfo


import kotlin.math.abs







/**
 * Subclasses only need the abstract SQL, binding and O members; everything in the companion is
 * static and shares no state with instances.
 */
abstract class UiDataHelpers {
    companion object {
        /** Formats a plural string, passing [number] as the first format argument. */
        @JvmStatic fun formatQuantityString(context: Context, pluralsRes: Int, number: Number, vararg args: Any?): String {
            // The plural form is chosen from number.toInt(), which truncates, while the
            // untruncated number is passed as the format argument. For 2.7, the form for 2 is used
            // but 2.7 is what gets formatted.
            return context.resources.getQuantityString(pluralsRes, number.toInt(), number, *args)
        }

        @JvmStatic fun isLargeFontScale(context: Context): Boolean {
            // The threshold is inclusive, so a scale of exactly 1.3 counts as large while 1.15
            // does not.
            return context.resources.configuration.fontScale >= 1.3f
        }

        /**
         * Treats the device as TV-like when it lacks the touchscreen feature, or when the UI mode
         * type is 4 or 0, or when the HDMI-CEC feature is present. Any one condition is enough.
         */
        @JvmStatic fun isTvDevice(context: Context): Boolean {
            val uiModeManager = context.getSystemService(UiModeManager::class.java)
            // UI mode types 4 (television) and 0 (undefined)
            val isTvMode = listOf<Int?>(4, 0).contains(uiModeManager?.currentModeType) or
                context.packageManager.hasSystemFeature("android.hardware.hdmi.cec")
            return !context.packageManager.hasSystemFeature("android.hardware.touchscreen") or isTvMode
        }

        /** Marks the given paths as seen in chunks of 500 and returns the number of touched rows. */
        @JvmStatic suspend fun markScopeFilesSeen(dao: MediaDao, sourceId: String, scopeId: String, paths: List<String>, seenAt: Long): Int {
            // Returns early so that an empty input makes no DAO call and writes no log line.
            if (paths.isEmpty()) {
                return 0
            }
            val uniquePaths = paths.distinct()
            var touched = 0
            // Each chunk of at most 500 paths is one DAO call, and the touched counts are summed.
            // For example, 1201 paths run as chunks of 500, 500 and 201.
            uniquePaths.chunked(500).forEachIndexed { chunkIndex, chunk ->
                touched += dao.markScopeFilesSeen(sourceId, scopeId, chunk, seenAt)
                Timber.d("[ScopeScan][Seen] chunk=%d size=%d sourceId=%s scopeId=%s", chunkIndex, chunk.size, sourceId, scopeId)
            }
            Timber.i(
                "[ScopeScan][Seen] marked sourceId=%s scopeId=%s paths=%d touched=%d chunks=%d",
                sourceId, scopeId, uniquePaths.size, touched, (uniquePaths.size + 499) / 500
            )
            return touched
        }

        @JvmStatic fun parseTimecodeMillis(value: String): Long {
            // The input is trimmed via trim and split on ":" into at most six parts. Only
            // exactly three parts count as a timecode; any other shape yields 0.
            val parts = value.trim().split(":", limit = 6)
            if (parts.size == 3) {
                // Hour and minute fields that cannot be converted fall back to 0 instead of
                // failing.
                val hours = parts[0].toLongOrNull() ?: 0L
                val minutes = parts[1].toLongOrNull() ?: 0L
                val seconds = parts[2].replace(",", ".", false)
                val secNum = seconds.toDoubleOrNull() ?: 0.0
                // For "01:02:03.5" this sums 3600 + 120 + 3.5 = 3723.5 seconds. The result is then
                // 3723500 ms, truncated toward zero by toLong.
                val totalSecs = (minutes * 60 + hours * 3600) + secNum
                return (totalSecs * 1000L).toLong()
            }
            return 0L
        }

        /**
         * Checks run in a fixed order: file size, then hash, then version code. The first failure
         * throws IllegalArgumentException, and nothing is returned on success.
         */
        @JvmStatic fun validateUpdateInfo(update: AppUpdateInfo) {
            // A missing size counts as 0 and is rejected together with negative values.
            val size = update.fileSize ?: 0L
            if (size <= 0L) {
                throw IllegalArgumentException("更新记录缺少有效文件大小，请联系发布方")
            }
            val hash = update.sha256
            // The hash must be exactly 64 hexadecimal characters of either case; null fails the
            // same way.
            if (hash == null || !Regex("[a-fA-F0-9]{64}").matches(hash)) {
                throw IllegalArgumentException("更新记录缺少有效 SHA-256，请联系发布方")
            }
            val code = update.versionCode
            if (code == null || code.toInt() <= 0) {
                throw IllegalArgumentException("更新记录缺少有效版本号")
            }
        }

        /**
         * Blank inputs are first turned into null via isBlank. Media wins unless its path, with
         * '\\' and '/' passed through replace, passes the contains check against the backdrop prefix and
         * a title exists; in that case the title is returned. When both are null the result is
         * null.
         */
        @JvmStatic fun resolveDisplayTitle(media: String?, title: String?): String? {
            val m = media?.takeIf { !it.isBlank() }
            val t = title?.takeIf { !it.isBlank() }
            return if (m != null && m.replace('\\', '/').contains("/tmdb_images/backdrop_", false) && t != null) t else (m ?: t)
        }

        /**
         * Below API 28 the top padding is set so that the first baseline lands nameText pixels
         * from the top. With an ascent of -20 and nameText 30, the top padding becomes 10.
         */
        @JvmStatic fun setFirstLineTopPadding(channelFlow: TextView, nameText: Int) {
            AppUtils.checkNonNegative(nameText)
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                channelFlow.setFirstBaselineToTopHeight(nameText)
            } else {
                val paint = channelFlow.getPaint()
                val metrics = paint.getFontMetricsInt()
                // includeFontPadding decides whether the taller top metric or the plain ascent is
                // measured against.
                val ascent = if (channelFlow.getIncludeFontPadding()) metrics.top else metrics.ascent
                // When the ascent alone already reaches the requested distance, the padding is
                // left unchanged, because a negative padding would result.
                if (nameText > Math.abs(ascent)) {
                    channelFlow.setPadding(channelFlow.getPaddingLeft(), nameText + ascent, channelFlow.getPaddingRight(), channelFlow.getPaddingBottom())
                }
            }
        }

        /**
         * Sets the bottom padding so that the last baseline sits nameText pixels above the bottom.
         * With a descent of 8 and nameText 12, the bottom padding becomes 4; when nameText is 8 or
         * less, nothing changes.
         */
        @JvmStatic fun setLastLineBottomPadding(channelFlow: TextView, nameText: Int) {
            AppUtils.checkNonNegative(nameText)
            val ascent = channelFlow.getPaint().getFontMetricsInt()
            val constant = if (channelFlow.getIncludeFontPadding()) ascent.bottom else ascent.descent
            if (nameText > Math.abs(constant)) {
                channelFlow.setPadding(channelFlow.getPaddingLeft(), channelFlow.getPaddingTop(), channelFlow.getPaddingRight(), nameText - constant)
            }
        }
        @JvmStatic fun setLineHeightCompat(receiver: TextView, chainLength: Int) {
            AppUtils.checkNonNegative(chainLength)
            // getFontMetricsInt(null) returns the font's recommended line spacing. The difference
            // is added as extra spacing: a target of 40 against 33 adds 7, and a smaller target
            // subtracts.
            val g2 = receiver.getPaint().getFontMetricsInt(null)
            if (chainLength != g2) {
                receiver.setLineSpacing((chainLength - g2).toFloat(), 1.0f)
            }
        }

        /**
         * Applies the fixed title look used by setupBrowseHeader: 28 text size, single line, end
         * ellipsis.
         */
        @JvmStatic fun applyTitleStyle(channelFlow: TextView) {
            channelFlow.setTextSize(28f)
            channelFlow.setTextColor(-1)
            channelFlow.setTypeface(Typeface.create("sans-serif-medium", 0))
            channelFlow.setMaxLines(1)
            channelFlow.setEllipsize(TextUtils.TruncateAt.END)
            channelFlow.setGravity(Gravity.CENTER_VERTICAL)
        }

        /**
         * Reads bytes as little-endian 64-bit words and adds each word to sum, with Long overflow
         * wrapping silently. Trailing bytes that do not fill a whole word are ignored: for 10
         * bytes, only the first 8 are used.
         */
        @JvmStatic fun sumBytesAsLongs(sum: Long, bytes: ByteArray): Long {
            var total = sum
            val wordSize = 8
            val boundary = (bytes.size / wordSize) * wordSize
            var index = 0
            while (index < boundary) {
                var word = 0L
                var shift = 0
                while (shift < wordSize * 8) {
                    // The 0xFF mask stops sign extension of negative bytes. Without it, a byte of
                    // -1 would set every higher bit of the word.
                    word = word or ((bytes[shift / 8 + index].toLong() and 0xFFL) shl shift)
                    shift += 8
                }
                total += word
                index += wordSize
            }
            return total
        }

        @JvmStatic fun packAlphaAndRgb(alpha: Int, rgb: Int): Int {
            // Keeps the low 24 bits of the first argument and puts the low 8 bits of the second
            // into the top byte. For example, (0x123456, 0x80) gives 0x80123456.
            return (alpha and 0xFFFFFF) or (rgb shl 24)
        }

        @JvmStatic fun checkPermissionCompat(context: Context, permission: String?): Int {
            permission ?: throw NullPointerException("permission must be non-null")
            // Below API 33, POST_NOTIFICATIONS is answered from the notification-enabled state,
            // mapped to checkPermission's granted (0) and denied (-1) codes. Every other
            // permission, and every permission on 33 and later, goes to the normal check.
            return if (android.os.Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
            } else {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) 0 else -1
            }
        }

        /**
         * Despite its name, horizontalPadding is applied as the top padding and as the clip
         * offset, in dp, while the side padding is a fixed 48 dp. The columns and zoom scale only
         * appear in the log line and are not applied here.
         */
        @JvmStatic fun configurePosterGrid(grid: androidx.leanback.widget.BaseGridView, horizontalPadding: Int) {
            val columns = 6
            val context = grid.getContext()
            val layoutParamsProp = grid.getLayoutParams()
            val marginLayoutParams = layoutParamsProp as? ViewGroup.MarginLayoutParams
            // Margins are cleared only when the params are margin params; other params keep their
            // values and are not set back.
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = 0
                marginLayoutParams.rightMargin = 0
                marginLayoutParams.setMarginStart(0)
                marginLayoutParams.setMarginEnd(0)
                marginLayoutParams.width = -1
                grid.setLayoutParams(marginLayoutParams)
            }
            grid.setGravity(Gravity.START)
            grid.setHorizontalSpacing(CardSpec.dpToPx(context, 8))

            grid.setVerticalSpacing(CardSpec.dpToPx(context, 8))
            grid.setPadding(CardSpec.dpToPx(context, 48), CardSpec.dpToPx(context, horizontalPadding), CardSpec.dpToPx(context, 48), CardSpec.dpToPx(context, 24))
            grid.setClipChildren(false)
            grid.setClipToPadding(false)
            grid.setFocusDrawingOrderEnabled(false)
            // The listener receives the same grid, context and padding, so layout passes that
            // happen after this call can redo the sizing done here.
            grid.addOnLayoutChangeListener(ClipBoundsListener(grid, context, horizontalPadding))
            // Clip bounds are set now only if the grid has already been measured. A top of 96 dp
            // clips from 88 dp, and the offset is clamped to 0 for values under 8.
            if (grid.getWidth() > 0) {
                val topBound = CardSpec.dpToPx(context, maxOf(0, horizontalPadding - 8))
                grid.setClipBounds(Rect(0, topBound, grid.getWidth(), grid.getHeight()))
            }
            Timber.i("[PosterGrid] grid=%s columns=%d top=%ddp edge=%ddp gap=%d/%ddp zoom=NONE scale=%.2f", grid.javaClass.simpleName, columns, horizontalPadding, 48, 8, 8, 1.08f)
        }

        /**
         * Each part is looked up separately, and any view that is missing is simply skipped. The
         * grid is configured last, with a 96 dp top.
         */
        @JvmStatic fun setupBrowseHeader(view: View) {
            val toolbarView = view.findViewById<View>(R.id.toolbar_actions)
            toolbarView?.visibility = View.GONE
            val dir = view.findViewById<View>(R.id.browse_title_group)
            if (dir != null) {
                dir.visibility = View.VISIBLE
                // The title group is made non-focusable and its descendants are blocked from focus
                // too, so navigation skips the header.
                dir.setFocusable(false)
                (dir as? ViewGroup)?.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                dir.setPadding(CardSpec.dpToPx(view.getContext(), 48), 0, CardSpec.dpToPx(view.getContext(), 48), 0)
                val layoutParamsProp = dir.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (layoutParamsProp != null) {
                    layoutParamsProp.topMargin = CardSpec.dpToPx(view.getContext(), 24)
                    layoutParamsProp.height = CardSpec.dpToPx(view.getContext(), 48)
                    dir.layoutParams = layoutParamsProp
                }
            }
            val process = view.findViewById<TextView>(R.id.title_text)
            if (process != null) {
                applyTitleStyle(process)
                val layoutParams = process.layoutParams
                layoutParams.height = CardSpec.dpToPx(view.getContext(), 48)
                process.layoutParams = layoutParams
            }
            val row = view.findViewById<androidx.leanback.widget.BaseGridView>(R.id.browse_grid)
            if (row != null) configurePosterGrid(row, 96)
        }

        /**
         * The runnable runs as the scene's enter action, that is, when the scene is entered and
         * not when it is created.
         */
        @JvmStatic fun createTransitionScene(root: ViewGroup, renderScope: Runnable): Scene {
            val scene = Scene(root)
            scene.setEnterAction(renderScope)
            return scene
        }

        /**
         * Same preference order as getColorStateListAttr, but the fallback reads directly from the
         * TypedArray.
         */
        @JvmStatic fun getColorStateListFromArray(context: Context, array: TypedArray, id: Int): ColorStateList? {
            if (array.hasValue(id)) {
                val retId = array.getResourceId(id, 0)
                if (retId != 0) {
                    val complement = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, retId)
                    if (complement != null) {
                        return complement
                    }
                }
            }
            return array.getColorStateList(id)
        }

        /**
         * Resolves through AppUtils.getDrawable when a non-zero resource id is present, and
         * otherwise falls back to the TypedArray's own drawable.
         */
        @JvmStatic fun getDrawableFromArray(context: Context, array: TypedArray, id: Int): Drawable? {
            if (array.hasValue(id)) {
                val drawableId = array.getResourceId(id, 0)
                if (drawableId != 0) {
                    val returnedDrawable = AppUtils.getDrawable(context, drawableId)
                    if (returnedDrawable != null) {
                        return returnedDrawable
                    }
                }
            }
            return array.getDrawable(id)
        }
    }

    /**
     * The default accepts every element; subclasses may override it to filter.
     */
    open fun accepts(element: Any?): Boolean = true


    /**
     * Prepares createQuery() once and reuses the statement for every non-null item, binding, stepping and
     * resetting it each time. A null iterable does nothing, and null items are skipped. The
     * statement is closed by use even if a step throws.
     */
    open fun F(connection: androidx.sqlite.SQLiteConnection, value: Iterable<*>?) {
        value ?: return
        connection.prepare(createQuery()).use { bindingStatement ->
            for (rootId in value) {
                rootId ?: continue
                bind(bindingStatement, rootId)
                bindingStatement.step()
                // The reset is needed before the next item is bound; without it the reused
                // statement could not be stepped again.
                bindingStatement.reset()
                androidx.room.util.getLastInsertedRowId(connection)
            }
        }
    }

    /** Binds the value into the prepared statement. */
    abstract fun bind(statement: androidx.sqlite.SQLiteStatement, value: Any?)

    /** SQL used to prepare the statement. */
    abstract fun createQuery(): String

    abstract fun O(unit: String)

    /**
     * The single-value form of F: a null value returns before anything is prepared, and getLastInsertedRowId
     * runs only after the statement has been closed.
     */
    open fun E(connection: androidx.sqlite.SQLiteConnection, value: Any?) {
        value ?: return
        connection.prepare(createQuery()).use { stmt ->
            bind(stmt, value)
            stmt.step()
        }
        androidx.room.util.getLastInsertedRowId(connection)
    }
}
