package app.task

import android.graphics.Bitmap
import app.cards.ExtractedColors
import app.home2.MediaKeys
import kotlinx.coroutines.CoroutineScope

/**
 * The two small steps of CoroutineTask's cover-colour extraction, by kind: 3 hands the extracted
 * colours to the caller's callback (run on the main dispatcher); 4 measures the cover's brightness
 * for the hero scrim: the bitmap scaled to 160x90 and MediaKeys.percentileLuminance over it (the
 * 90th percentile of relative luminance in the title zone, ExtractedColors.zoneLuminanceP90).
 * Written from CoroutineTask, its only caller.
 */
@Suppress("UNCHECKED_CAST")
class ColorStepTask(
    private val owner: Any?,
    private val value: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 3) {
            (owner as (ExtractedColors) -> Unit).invoke(value as ExtractedColors)
            return Unit
        }
        val bitmap = value as Bitmap
        val scaled = Bitmap.createScaledBitmap(bitmap, 160, 90, true)
        val pixels = IntArray(160 * 90)
        scaled.getPixels(pixels, 0, 160, 0, 0, 160, 90)
        if (scaled !== bitmap) {
            scaled.recycle()
        }
        return MediaKeys.percentileLuminance(pixels)
    }
}
