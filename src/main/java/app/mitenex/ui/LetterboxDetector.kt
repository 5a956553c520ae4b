package app.mitenex.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import app.hero.trailer.MiteNexLetterbox
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Measures the letterbox bars of the details screen's trailer (the letterbox sampling of
 * DownloadPollingCoroutine.kt): copies the trailer view's pixels from the window, finds the dark
 * bands at its top and bottom edge, and gives them as fractions of the web player's frame
 * (MiteNexView.framing: the frame is centred in the view and shifted by offsetY). A band that the
 * view does not show at an edge is only known up to the hidden part of the frame there: such a
 * sample is an upper bound. Written from its caller.
 */
object LetterboxDetector {
    /** A pixel counts as black when no channel exceeds this. */
    private const val DARK_LEVEL = 28
    /** A row counts as black when this share of its pixels is. */
    private const val DARK_ROW_SHARE = 0.95f
    private const val MAX_BAR = 0.45f

    /** Null when the view has no size, the copy fails or the whole picture is dark (nothing shown yet). */
    suspend fun sample(activity: Activity, view: MiteNexView): Sample? {
        if (Build.VERSION.SDK_INT < 26 || view.width <= 0 || view.height <= 0) return null
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width / 4), maxOf(1, view.height / 4), Bitmap.Config.ARGB_8888)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        val copied = suspendCancellableCoroutine<Boolean> { continuation ->
            PixelCopy.request(activity.window, rect, bitmap, { result ->
                if (continuation.isActive) continuation.resume(result == PixelCopy.SUCCESS)
            }, Handler(Looper.getMainLooper()))
        }
        if (!copied) {
            bitmap.recycle()
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        bitmap.recycle()
        fun isDarkRow(row: Int): Boolean {
            var dark = 0
            for (x in 0 until width) {
                val c = pixels[row * width + x]
                if (maxOf(Color.red(c), Color.green(c), Color.blue(c)) <= DARK_LEVEL) dark++
            }
            return dark >= width * DARK_ROW_SHARE
        }
        var topRows = 0
        while (topRows < height && isDarkRow(topRows)) topRows++
        if (topRows == height) return null
        var bottomRows = 0
        while (bottomRows < height && isDarkRow(height - 1 - bottomRows)) bottomRows++
        // Rows of the bitmap to view pixels, then to fractions of the frame.
        val scale = view.height.toFloat() / height
        val frameHeight = view.framing.frameHeight.takeIf { it > 0f } ?: view.height.toFloat()
        val frameTop = (view.height - frameHeight) / 2f + view.framing.offsetY
        val frameBottom = frameTop + frameHeight
        val top = ((topRows * scale - frameTop) / frameHeight).coerceIn(0f, MAX_BAR)
        val bottom = ((frameBottom - (view.height - bottomRows * scale)) / frameHeight).coerceIn(0f, MAX_BAR)
        return Sample(MiteNexLetterbox(top, bottom), topRows == 0 || bottomRows == 0)
    }
}
