/*
 * Loads a discover-page image into an AsyncImageView at a fixed size, using fill scaling and no
 * crossfade, through a DiscoverImageTarget that is given requestGeneration. After the load it logs
 * whether requestGeneration still equals the view's generation, along with the result's data
 * source, decoded size and elapsed time. Cancellation is logged with both generations and then
 * rethrown.
 */
package app.detail

import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.imagetarget.DiscoverImageTarget
import app.viewtarget.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import coil3.size.Scale
import com.garretec.tv.ui.AsyncImageView
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import timber.log.Timber

/** 发现页展示图请求，目标绑定发起请求时的 View generation。 */
internal class DiscoverImageJob(
    private val view: AsyncImageView,
    private val sourceKey: String,
    private val width: Int,
    private val height: Int,
    private val filePath: String?,
    private val requestGeneration: Long,
    private val placeholder: Drawable?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = SystemClock.elapsedRealtime()
        try {
            val request = ImageRequest.Builder(view.context)
                .data(sourceKey)
                .size(width, height)
                .scale(Scale.FILL)
                .memoryCacheKey(requireNotNull(filePath))
                .crossfade(0)
                .target(
                    DiscoverImageTarget(
                        requestGeneration,
                        view,
                        placeholder,
                        requestGeneration,
                    ),
                )
                .build()
            val result = AsyncImageView.imageLoaderOf(view).execute(request = request)
            val cost = SystemClock.elapsedRealtime() - startTime
            Timber.i(
                "[DiscoverImage] complete sourceHash=%d generation=%d current=%s success=%s source=%s decoded=%dx%d costMs=%d",
                sourceKey.hashCode(),
                requestGeneration,
                requestGeneration == view.generation,
                result is SuccessResult,
                (result as? SuccessResult)?.dataSource,
                (result as? SuccessResult)?.image?.width ?: 0,
                (result as? SuccessResult)?.image?.height ?: 0,
                cost,
            )
        } catch (e: CancellationException) {
            val cost = SystemClock.elapsedRealtime() - startTime
            Timber.d(
                "[DiscoverImage] cancelled sourceHash=%d generation=%d current=%d costMs=%d",
                sourceKey.hashCode(),
                requestGeneration,
                view.generation,
                cost,
            )
            // Rethrown so the coroutine still ends as cancelled.
            throw e
        }
    }
}
