/*
 * Loads one image into an AsyncImageView as a suspend job that takes a CoroutineScope. When a
 * source key and a backdrop key are both given and the device is not low-RAM, it first runs
 * BlurHashLoader on the IO dispatcher. It then builds a Coil request: with a source key, the
 * request is sized from the view and capped by its max decode bounds; without one, the placeholder
 * drawable itself is the data. The request runs through the view's image loader, and on success
 * onImageLoaded is called on the main thread. Elapsed time from request build to result feeds the
 * log lines, whose level depends on success and a 3-second threshold.
 */
package app.detail

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import coil3.asImage
import app.viewtarget.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import app.imageview.ImageViewTarget
import coil3.transform.CircleCropTransformation
import com.garretec.tv.ui.AsyncImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.min
import timber.log.Timber

/**
 * 详情页图片加载：非低内存设备上先在 IO 线程准备占位图，再通过 `execute` 加载原图并记录耗时。
 */
internal class DetailImageJob(
    val placeholder: android.graphics.drawable.Drawable?,
    val view: AsyncImageView,
    val sourceKey: String?,
    val backdropKey: String?,
    val placeholderBitmap: Bitmap?,
    val url: String?,
    val scale: Double,
    val targetSize: Int,
    val sizeOverride: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mutable holder shared with BlurHashLoader. Its element is read only when the request is
        // built, so whatever it holds at that point becomes the request's placeholder.
        val currentPlaceholder = Ref.ObjectRef<Drawable?>()
        currentPlaceholder.element = placeholder
        val activityManager =
            view.context.getSystemService(ActivityManager::class.java)
        // A missing ActivityManager counts as not low-RAM.
        val isLowRamDevice = activityManager?.isLowRamDevice == true
        if (sourceKey != null) {
            if (backdropKey != null && !isLowRamDevice) {
                // withContext suspends until the loader finishes, so anything it stores in the
                // holder is in place before the request is built.
                withContext(
                    Dispatchers.IO,
                    BlurHashLoader(backdropKey, scale, targetSize, currentPlaceholder, view),
                )
            }
        }
        // Start time for every cost figure below, including the one in the cancellation log.
        val requestStart: Long = SystemClock.elapsedRealtime()
        val requestBuilder = ImageRequest.Builder(view.context)
        if (sourceKey != null) {
            // A zero or negative duration turns crossfade off rather than passing 0.
            val crossFadeMillis = view.crossFadeDuration.inWholeMilliseconds.toInt()
            if (crossFadeMillis > 0) {
                requestBuilder.crossfade(crossFadeMillis)
            } else {
                requestBuilder.crossfade(false)
            }
            val requestSize: Size
            if (sizeOverride != null) {
                // An override gives a square size that ignores the view's layout, e.g. 400 yields
                // 400x400.
                requestSize = Size(Dimension(sizeOverride), Dimension(sizeOverride))
            } else {
                // 未 layout 时依次回退到 layoutParams 与 512
                val measuredWidth = view.width.takeIf { it > 0 }
                val measuredHeight = view.height.takeIf { it > 0 }
                // MATCH_PARENT and WRAP_CONTENT are negative and are dropped by the > 0 filter.
                // For example, a width of 0 with MATCH_PARENT falls back to 512.
                val layoutWidth = view.layoutParams?.width?.takeIf { it > 0 }
                val layoutHeight = view.layoutParams?.height?.takeIf { it > 0 }
                val fallbackWidth = measuredWidth ?: layoutWidth ?: 512
                val fallbackHeight = measuredHeight ?: layoutHeight ?: 512
                // Only the width decides whether to warn; a missing height still falls back to 512
                // silently.
                if (measuredWidth == null && layoutWidth == null) {
                    Timber.w(
                        "AsyncImageView: View 未 layout 且无有效 layoutParams，使用安全回退 %dx%d (URL: %s)",
                        fallbackWidth,
                        fallbackHeight,
                        url,
                    )
                }
                requestSize = Size(Dimension(fallbackWidth), Dimension(fallbackHeight))
            }
            // Both branches build pixel dimensions, so these casts hold.
            val requestWidth = (requestSize.width as Dimension.Pixels).px
            val requestHeight = (requestSize.height as Dimension.Pixels).px
            // One factor scales both sides, so the aspect ratio is kept, and the cap at 1.0 means
            // the size never grows. For example, a 2000x1000 request with max decode 1000x1000
            // gives min(0.5, 1.0) = 0.5 and a 1000x500 decode.
            val capRatio = min(
                1.0,
                min(
                    view.maxDecodeWidth.toDouble() / requestWidth.toDouble(),
                    view.maxDecodeHeight.toDouble() / requestHeight.toDouble(),
                ),
            )
            // Truncation can reach 0 for very small ratios; the floor of 1 keeps each side
            // positive.
            val decodeWidth = (requestWidth * capRatio).toInt().coerceAtLeast(1)
            val decodeHeight = (requestHeight * capRatio).toInt().coerceAtLeast(1)
            requestBuilder.size(decodeWidth, decodeHeight)
            // Stable requests ask for exact precision and fill scaling at the computed size.
            if (view.stableImageRequests) {
                requestBuilder.precision(Precision.EXACT)
                requestBuilder.scale(Scale.FILL)
            }
            if (view.stableImageRequests) {
                // Logs a hash of the source key, never the key itself; capped is true when the max
                // decode bounds shrank the size.
                Timber.i(
                    "[DetailBackdropQuality] request sourceHash=%d view=%dx%d decode=%dx%d capped=%s",
                    sourceKey.hashCode(),
                    view.width,
                    view.height,
                    decodeWidth,
                    decodeHeight,
                    capRatio < 1.0,
                )
            }
            requestBuilder.target(ImageViewTarget(view))
            requestBuilder.data(sourceKey)
            // Reads the holder after BlurHashLoader has run; the error image stays the original
            // placeholder.
            requestBuilder.placeholder(currentPlaceholder.element?.asImage())
            if (view.circleCrop) {
                requestBuilder.transformations(CircleCropTransformation())
            }
            requestBuilder.error(placeholder?.asImage())
        } else {
            // Without a source key, the placeholder drawable is the data itself, and no size,
            // crossfade or error image is set here.
            requestBuilder.target(ImageViewTarget(view))
            requestBuilder.data(placeholder)
            if (view.circleCrop) {
                requestBuilder.transformations(CircleCropTransformation())
            }
        }
        val loadRequest = requestBuilder.build()
        val requestResult =
            try {
                val imageLoader = AsyncImageView.imageLoaderOf(view)
                // execute suspends until the load finishes and returns either a success or an
                // error result.
                imageLoader.execute(request = loadRequest)
            } catch (e: CancellationException) {
                if (view.stableImageRequests) {
                    Timber.i(
                        "[DetailBackdropQuality] cancelled sourceHash=%d active=%s attached=%s costMs=%d cause=%s",
                        sourceKey?.hashCode() ?: 0,
                        currentCoroutineContext().isActive,
                        view.isAttachedToWindow,
                        SystemClock.elapsedRealtime() - requestStart,
                        e.javaClass.simpleName,
                    )
                }
                // Rethrown so cancellation still reaches the caller after it is logged.
                throw e
            }
        val loadDuration = SystemClock.elapsedRealtime() - requestStart
        val isSuccess = requestResult is SuccessResult
        // The callback runs on the main thread and only after a successful load.
        if (isSuccess && view.onImageLoaded != null) {
            val successResult = requestResult as SuccessResult
            withContext(Dispatchers.Main) {
                view.onImageLoaded?.invoke(successResult)
            }
        }
        if (placeholderBitmap != null) {
            Timber.d(
                "[CardPlaceholder] complete sourceHash=%d state=%s variant=%s costMs=%d",
                sourceKey?.hashCode() ?: 0,
                if (sourceKey == null) "missing" else if (isSuccess) "image" else "error",
                if (placeholderBitmap.width > placeholderBitmap.height) "landscape" else "portrait",
                loadDuration,
            )
        }
        if (view.stableImageRequests) {
            withContext(
                Dispatchers.Main,
                BackdropLoadLogger(isSuccess, view, sourceKey, loadDuration, requestResult),
            )
        }
        when {
            // Failure takes priority over slowness: a load that fails after 5000 ms logs only this
            // warning.
            !isSuccess -> {
                Timber.w("AsyncImageView: 加载结束, ok=false, cost=" + loadDuration + "ms, URL: " + url)
            }

            // Successful loads taking 3 s or more log at info level; faster ones log at debug
            // level.
            loadDuration >= 3000L -> {
                Timber.i(("AsyncImageView: 加载较慢, cost=" + loadDuration) + "ms, URL: " + url)
            }

            else -> {
                Timber.d(("AsyncImageView: 加载结束, ok=true, cost=" + loadDuration) + "ms, URL: " + url)
            }
        }
    }
}
