/*
 * Decodes a detail-page backdrop into the AsyncImageView at a size capped by where the source
 * comes from, and hands the fetch itself to PosterLoadStep on the IO dispatcher. Any failure other
 * than cancellation is logged and comes back as null, so callers only need to check for a result.
 */
package app.episodes

import android.os.SystemClock
import app.nav.SwitchLambda
import com.garretec.tv.ui.AsyncImageView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * 详情页背景渐进加载器。
 */
class BackdropImageLoader(
    val view: AsyncImageView,
    val imageSource: SwitchLambda
) : KoinComponent {
    var scrollHelper: androidx.appcompat.widget.SourceDialogState? = null
    /**
     * Synchronized lazy, so the coil ImageLoader is looked up in Koin once even if several threads
     * touch it first; getKoin below points that lookup at the global context.
     */
    val dependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<coil3.ImageLoader>() }
    var previewPlan = PreviewPlan(null, null)

    var requestVersion = 0

    init {
        // A detach drops the loads still waiting for a layout (they compare requestVersion).
        view.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) = Unit
            override fun onViewDetachedFromWindow(v: android.view.View) { requestVersion++ }
        })
    }

    suspend fun loadBackdrop(source: String, previewFirst: Boolean): coil3.request.SuccessResult? {
        val v = view
        val isFile = source.startsWith("file://") && source.contains("/tmdb_images/backdrop_")
        // A URL counts as a preview only if it equals previewUrl and differs from highUrl, so a
        // plan holding one URL for both gets the full 1920x1080 cap.
        val isPreview = source == previewPlan.previewUrl && source != previewPlan.highUrl
        val h = if (isFile) 720 else if (isPreview) 439 else 1080
        val w = if (isFile) 1280 else if (isPreview) 780 else 1920
        // f shrinks the view to fit inside w x h and never enlarges it: a 3840x2160 view with the
        // 1920x1080 cap gives f=0.5, while a 1280x720 view keeps f=1; maxOf(1, ...) stops a
        // division by zero before layout.
        val f = minOf(1.0, minOf(w.toDouble() / maxOf(1, v.width), h.toDouble() / maxOf(1, v.height)))
        // An unmeasured 0x0 view gives f=1 and a product of 0, so both sides are clamped to 1
        // pixel.
        val ti = (v.width * f).toInt().takeIf { it >= 1 } ?: 1
        val th = (v.height * f).toInt().takeIf { it >= 1 } ?: 1
        val t0 = SystemClock.elapsedRealtime()
        Timber.i("[DetailBackdropProgressive] fetch sourceHash=%d cacheOnly=%s view=%dx%d decode=%dx%d", source.hashCode(), previewFirst, v.width, v.height, ti, th)
        return try {
            // Any result from PosterLoadStep that is not a SuccessResult, such as an error result,
            // is returned as null.
            val r = withContext(Dispatchers.IO) { PosterLoadStep(this@BackdropImageLoader, source, ti, th, isPreview, isFile, previewFirst).load() } as? coil3.request.SuccessResult
            Timber.i("[DetailBackdropProgressive] fetched sourceHash=%d cacheOnly=%s success=%s decoded=%dx%d source=%s costMs=%d", source.hashCode(), previewFirst, r != null, r?.image?.width ?: 0, r?.image?.height ?: 0, r?.dataSource, SystemClock.elapsedRealtime() - t0)
            r
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            Timber.w("[DetailBackdropProgressive] fetch_error sourceHash=%d cacheOnly=%s type=%s costMs=%d", source.hashCode(), previewFirst, e.javaClass.simpleName, SystemClock.elapsedRealtime() - t0)
            null
        }
    }

    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()
}
