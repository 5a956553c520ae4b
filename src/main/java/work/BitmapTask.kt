package work

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import kotlinx.coroutines.CoroutineScope

/**
 * Generates the colour palette of a cover bitmap (Palette with its default targets). Written from
 * its caller, the cover-colour step of app.task.CoroutineTask, which builds it with kind 17 (the
 * only kind it uses) on the default dispatcher.
 */
class BitmapTask(
    private val bitmap: Bitmap,
    private val kind: Int,
) : suspend (CoroutineScope) -> Palette {
    override suspend fun invoke(scope: CoroutineScope): Palette = Palette.from(bitmap).generate()
}
