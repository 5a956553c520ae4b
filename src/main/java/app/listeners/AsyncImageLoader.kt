/*
 * Loads one image into an AsyncImageView through Coil, then logs how long it took and how it
 * ended. load() first decodes a blur-hash placeholder on the IO dispatcher, unless there is no URL
 * or the device reports low RAM. It then builds one of two requests: with no URL, the placeholder
 * drawable itself is the data; with a URL, the request carries a capped decode size, crossfade,
 * placeholder and error image. The request runs through the view's image loader, and on success
 * the view's onImageLoaded callback is invoked on the main thread. Cancellation is logged and
 * rethrown so the calling coroutine still ends cancelled.
 */
package app.listeners

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.listeners.BlurHashDecoder
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import coil3.request.transformations
import coil3.size.Dimension
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import app.listeners2.ImageViewTarget
import coil3.transform.CircleCropTransformation
import com.garretec.tv.ui.AsyncImageView
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds everything for a single load; decodeScale and decodeThreshold pass unchanged to
 * BlurHashDecoder, and a non-null requestSize forces a square request size.
 */
internal class AsyncImageLoader(
    private val placeholder: Drawable?,
    private val imageView: AsyncImageView,
    private val displayUrl: String?,
    private val blurHash: String?,
    private val placeholderBitmap: Bitmap?,
    private val logUrl: String?,
    private val decodeScale: Double,
    private val decodeThreshold: Int,
    private val requestSize: Int?,
) {
    /**
     * Must run inside a coroutine; it suspends for the blur decode, the request itself and both
     * main-thread hops.
     */
    suspend fun load() {
        // Starts out as the plain placeholder; replaced by the decoded blur hash when available.
        var blurPlaceholder: Drawable? = placeholder
        val ctx = imageView.context
        val activityManager = ctx.getSystemService(ActivityManager::class.java)
        // A missing ActivityManager counts as a normal-RAM device, so the blur hash is still
        // decoded.
        val isLowRam: Boolean = activityManager != null && activityManager.isLowRamDevice
        // The blur hash is only needed when a URL will load, since the null-URL request never sets
        // a placeholder.
        if (displayUrl != null && blurHash != null && !isLowRam) {
            withContext(Dispatchers.IO) {
                blurPlaceholder = BlurHashDecoder.decode(imageView, blurHash, decodeScale, decodeThreshold)
            }
        }
        // The clock starts after the blur decode, so every costMs below excludes decoding time.
        val startTimeMs = SystemClock.elapsedRealtime()
        // With no URL there is no size, crossfade or error image; a null placeholder makes the
        // request data null.
        val request: ImageRequest = if (displayUrl == null) {
            ImageRequest.Builder(ctx).apply {
                target(ImageViewTarget(imageView))
            }.apply {
                data(placeholder)
            }.apply {
                if (imageView.circleCrop) transformations(CircleCropTransformation())
            }.build()
        } else {
            ImageRequest.Builder(ctx).apply {
                // Zero or negative durations both end up as crossfade(0).
                val crossFadeMs = imageView.crossFadeDuration.inWholeMilliseconds.toInt()
                if (crossFadeMs > 0) {
                    crossfade(crossFadeMs)
                } else {
                    crossfade(0)
                }
            }.apply {
                // Size is chosen in order: requestSize, measured size, positive layoutParams, then
                // 512; for example, an unmeasured view with MATCH_PARENT (-1) params gets 512.
                val requestResult: Size = if (requestSize != null) {
                    Size(Dimension(requestSize), Dimension(requestSize))
                } else {
                    val measuredWidth = imageView.width.takeIf { it > 0 }
                    val measuredHeight = imageView.height.takeIf { it > 0 }
                    val layoutWidth = imageView.layoutParams?.width?.takeIf { it > 0 }
                    val layoutHeight = imageView.layoutParams?.height?.takeIf { it > 0 }
                    val finalWidth = measuredWidth ?: layoutWidth ?: 512
                    val finalHeight = measuredHeight ?: layoutHeight ?: 512
                    // Only a width fallback is logged; a height-only fallback stays silent.
                    if (measuredWidth == null && layoutWidth == null) {
                        Timber.w("AsyncImageView: View 未 layout 且无有效 layoutParams，使用安全回退 %dx%d (URL: %s)", finalWidth, finalHeight, logUrl)
                    }
                    Size(Dimension(finalWidth), Dimension(finalHeight))
                }
                // Both branches above build Dimension.Pixels, so these casts hold.
                val width = (requestResult.width as Dimension.Pixels).px
                val height = (requestResult.height as Dimension.Pixels).px
                // Shrinks proportionally so neither side exceeds the view's decode maximum and
                // never enlarges: 2000x1000 with a 1000x1000 cap gives scale 0.5, so 1000x500.
                val scale = min(1.0, min(imageView.maxDecodeWidth.toDouble() / width, imageView.maxDecodeHeight.toDouble() / height))
                // Keeps each side at least 1 when scaling rounds a tiny side down to 0.
                val scaledWidth = (width * scale).toInt().coerceAtLeast(1)
                val scaledHeight = (height * scale).toInt().coerceAtLeast(1)
                size(scaledWidth, scaledHeight)
                if (imageView.stableImageRequests) {
                    precision(Precision.EXACT)
                    scale(Scale.FILL)
                }
                if (imageView.stableImageRequests) {
                    Timber.i(
                        "[DetailBackdropQuality] request sourceHash=%d view=%dx%d decode=%dx%d capped=%s",
                        displayUrl.hashCode(), imageView.width, imageView.height, scaledWidth, scaledHeight, scale < 1.0,
                    )
                }
            }.apply {
                target(ImageViewTarget(imageView))
            }.apply {
                data(displayUrl)
            }.apply {
                // Falls back to the plain placeholder when decoding was skipped or produced null.
                placeholder(blurPlaceholder?.asImage())
            }.apply {
                if (imageView.circleCrop) transformations(CircleCropTransformation())
            }.apply {
                // Failures show the plain placeholder, not the blur.
                error(placeholder?.asImage())
            }.build()
        }
        val enqueueResult = try {
            val imageLoader = AsyncImageView.imageLoaderFor(imageView)
            imageLoader.execute(request)
        } catch (e: CancellationException) {
            if (imageView.stableImageRequests) {
                Timber.i(
                    "[DetailBackdropQuality] cancelled sourceHash=%d active=%s attached=%s costMs=%d cause=%s",
                    displayUrl?.hashCode() ?: 0,
                    currentCoroutineContext().isActive,
                    imageView.isAttachedToWindow,
                    SystemClock.elapsedRealtime() - startTimeMs,
                    e.javaClass.simpleName,
                )
            }
            throw e
        }
        val costMs = SystemClock.elapsedRealtime() - startTimeMs
        // Any result that is not a SuccessResult counts as a failure in every log below.
        val isSuccess = enqueueResult is SuccessResult
        // The callback is read again on the main thread because it can become null before the
        // switch.
        if (enqueueResult is SuccessResult && imageView.onImageLoaded != null) {
            withContext(Dispatchers.Main) {
                imageView.onImageLoaded?.invoke(enqueueResult)
            }
        }
        // placeholderBitmap is used only for this log; a square bitmap is reported as portrait.
        if (placeholderBitmap != null) {
            val urlHash = displayUrl?.hashCode() ?: 0
            val state = when {
                displayUrl == null -> "missing"
                isSuccess -> "image"
                else -> "error"
            }
            val variant = if (placeholderBitmap.width > placeholderBitmap.height) "landscape" else "portrait"
            Timber.d("[CardPlaceholder] complete sourceHash=%d state=%s variant=%s costMs=%d", urlHash, state, variant, costMs)
        }
        if (imageView.stableImageRequests) {
            withContext(Dispatchers.Main) {
                Timber.i(
                    "[DetailBackdropQuality] complete sourceHash=%d ok=%s view=%dx%d costMs=%d",
                    displayUrl?.hashCode() ?: 0, isSuccess, imageView.width, imageView.height, costMs,
                )
            }
        }
        // Failures warn, successes taking 3000 ms or more log at info, and faster ones log at
        // debug.
        if (!isSuccess) {
            Timber.w("AsyncImageView: 加载结束, ok=false, cost=" + costMs + "ms, URL: " + logUrl)
        } else if (costMs >= 3000L) {
            Timber.i("AsyncImageView: 加载较慢, cost=" + costMs + "ms, URL: " + logUrl)
        } else {
            Timber.d("AsyncImageView: 加载结束, ok=true, cost=" + costMs + "ms, URL: " + logUrl)
        }
    }
}
