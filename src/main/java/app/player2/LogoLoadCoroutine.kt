/*
 * Runs one of three coroutine jobs, picked by the variant number that each secondary constructor
 * sets: showing the player logo, repairing the details logo, or mounting the hero trailer. Each
 * constructor fills only the fields its job reads. The player logo job tries up to three sources
 * in order through loadLogo. loadLogo decodes on the IO dispatcher and drops the result if the
 * fragment has moved on to another generation or source. The trailer job rechecks the mount
 * generation after each slow step before it touches views. All three jobs rethrow cancellation and
 * log other failures instead of propagating them.
 */
package app.player2

import android.os.SystemClock
import android.util.AndroidRuntimeException
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.z_2
import app.mitenex.ui.MiteNexController
import app.mitenex.ui.MiteNexView
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.AsyncImageView
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Coroutine body that either shows the player logo, repairs the details logo
 * or mounts the hero trailer, depending on [variant].
 */
class LogoLoadCoroutine private constructor(private val variant: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the fields for the chosen variant are set by its constructor; the rest stay null. Each
     * variant's method dereferences its own fields with !!.
     */
    private var imageUrl: String? = null
    private var source: String? = null
    private var reason: String? = null
    private var trailerKey: String? = null
    private var entity: MediaEntity? = null
    /**
     * Holds the player generation for variant 0, the tmdb id for variant 1 and the mount
     * generation for variant 2.
     */
    private var generation: Int = 0
    /**
     * Base value from SystemClock.elapsedRealtime, used for the elapsedMs log values and passed on
     * to showRepairedLogo.
     */
    private var startTime: Long = 0L
    private var fragment: LocalVideoPlayerFragment? = null
    private var activity: LocalDetailsActivity? = null
    private var target: ImageView? = null
    private var logoView: AsyncImageView? = null
    private var controller: MiteNexController? = null

    constructor(
        imageUrl: String?,
        generation: Int,
        startTime: Long,
        fragment: LocalVideoPlayerFragment,
        source: String?,
        target: ImageView,
    ) : this(0) {
        this.imageUrl = imageUrl
        this.generation = generation
        this.startTime = startTime
        this.fragment = fragment
        this.source = source
        this.target = target
    }

    /**
     * tmdbId is stored in generation, so repairLogo receives it as its generation argument.
     */
    constructor(
        reason: String?,
        entity: MediaEntity,
        tmdbId: Int,
        activity: LocalDetailsActivity,
        startTime: Long,
        logoView: AsyncImageView,
    ) : this(1) {
        this.reason = reason
        this.entity = entity
        this.generation = tmdbId
        this.activity = activity
        this.startTime = startTime
        this.logoView = logoView
    }

    /**
     * trailerKey may be null and is passed unchanged to loadTrailerBars and buildPlayerHtml.
     */
    constructor(controller: MiteNexController, generation: Int, trailerKey: String?) : this(2) {
        this.controller = controller
        this.generation = generation
        this.trailerKey = trailerKey
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant other than 0 or 1 runs the trailer mount. That is the only path that uses
        // the scope, which it needs to start the preload.
        when (variant) {
            0 -> showPlayerLogo()
            1 -> repairLogo(entity!!, activity!!, generation)
            else -> mountTrailer(scope)
        }
    }

    // Tries the intent logo first, then the stored metadata url and path.
    private suspend fun showPlayerLogo() {
        val fragment = fragment!!
        val target = target!!
        // A true return ends the job here, so the metadata lookup runs only when the intent url is
        // missing or fails.
        if (loadLogo(fragment, generation, source, target, startTime, "intent", imageUrl)) return
        // A lookup failure is logged and treated as no entity, which leaves both later attempts
        // with null input; cancellation is still rethrown.
        val entity = try {
            withContext(Dispatchers.IO) { fragment.findMediaEntity(source) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w("[PlayerLogo] metadata failed generation=%d type=%s", generation, e.javaClass.simpleName)
            null
        }
        val logoUrl = entity?.logoUrl
        val logoPath = entity?.logoPath
        Timber.i(
            "[PlayerLogo] metadata generation=%d found=%s logoUrl=%s logoPath=%s",
            generation,
            entity != null,
            !logoUrl.isNullOrBlank(),
            !logoPath.isNullOrBlank(),
        )
        // A blank url becomes null, which loadLogo rejects at once without making a request.
        val metadataUrl = entity?.logoUrl?.takeUnless { it.isBlank() }
        if (loadLogo(fragment, generation, source, target, startTime, "metadata-url", metadataUrl)) return
        // The path is skipped when it equals the url already tried, so the same string is not
        // decoded twice.
        val metadataPath = entity?.logoPath?.takeUnless { it.isBlank() || it == entity?.logoUrl }
        // When all three attempts return false, only a log line is written and nothing is set on
        // the target.
        if (!loadLogo(fragment, generation, source, target, startTime, "metadata-path", metadataPath)) {
            Timber.i(
                "[PlayerLogo] text fallback generation=%d elapsedMs=%d",
                generation,
                SystemClock.elapsedRealtime() - startTime,
            )
        }
    }

    private suspend fun repairLogo(entity: MediaEntity, activity: LocalDetailsActivity, generation: Int) {
        try {
            Timber.i("[DetailsLogo] repair start reason=%s path=%s mediaType=%s tmdbId=%s logoPath=%s logoUrl=%s", reason, entity.localPath, entity.mediaType, generation, entity.logoPath, entity.logoUrl)
            // A null or blank result from the remote call ends the repair with a warning, before
            // any view work.
            val logoPath = activity.remoteApi().loadFileDetail(generation, entity.localPath, entity.sourceId, entity.mediaType)
            if (logoPath.isNullOrBlank()) {
                Timber.w("[DetailsLogo] repair returned no logo path=%s tmdbId=%s", entity.localPath, generation)
                return
            }
            // showRepairedLogo always runs on Dispatchers.Main, whatever dispatcher this coroutine
            // is using.
            withContext(Dispatchers.Main) {
                activity.showRepairedLogo(startTime, logoView!!, logoPath)
            }
            Timber.i("[DetailsLogo] repair success path=%s cachedPath=%s", entity.localPath, logoPath)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            Timber.w(error, "[DetailsLogo] repair failed path=%s tmdbId=%s", entity.localPath, generation)
        }
    }

    private suspend fun mountTrailer(scope: CoroutineScope) {
        val controller = controller!!
        try {
            // If a previous mount exists and awaiting it returns false, this mount gives up before
            // doing any work.
            if (controller.previousMount != null && !controller.awaitPreviousMount()) return
            val startedAt = SystemClock.elapsedRealtime()
            // The preload runs alongside the skip check. runCatching holds any failure until
            // await, where getOrThrow rethrows it into the catch below. A found skip reason
            // returns without awaiting the preload.
            val preload = scope.async { runCatching { controller.preloadTrailer() } }
            val skipReason = withContext(Dispatchers.Default) { controller.findSkipReason() }
            if (skipReason != null) {
                controller.warn("skip reason=".plus(skipReason))
                return
            }
            preload.await().getOrThrow()
            // The generation and the RESUMED state are checked after the slow steps. A newer mount
            // request or an activity that is no longer resumed stops this one before it changes
            // the view tree.
            if (generation != controller.mountGeneration ||
                !controller.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            ) {
                return
            }
            controller.prepareMount()
            val barsStore = controller.barsStore
            val bars = withContext(Dispatchers.IO) { loadTrailerBars(barsStore, trailerKey) }
            val playerHtml = withContext(Dispatchers.IO) { controller.buildPlayerHtml(trailerKey) }
            // The generation is checked again because it may have moved on while the two IO loads
            // ran.
            if (generation != controller.mountGeneration) return
            val createStartedAt = SystemClock.elapsedRealtime()
            val trailerView = MiteNexView(controller.activity)
            // The view is stored on the controller before it is added. The -1, -1 layout params
            // fill the container in both directions.
            controller.trailerView = trailerView
            trailerView.setBars(bars)
            controller.barsCached = bars != null
            controller.container.addView(trailerView, FrameLayout.LayoutParams(-1, -1))
            // The ready callback carries this mount's generation into onPlayerReady.
            val webView = z_2.q(controller.activity, playerHtml) { controller.onPlayerReady(generation) }
            // Only the supported render widths are accepted; anything else falls back to 960.
            val renderWidth = controller.activity.getSharedPreferences("hero_trailer_developer", 0)
                .getInt("render_width", 960)
                .takeIf { it in listOf(640, 960, 1280) } ?: 960
            trailerView.attachWebView(webView, renderWidth)
            // The height is the width at 16:9 using integer division: 640 gives 360, 960 gives 540
            // and 1280 gives 720.
            controller.trace(
                "mount render=" + renderWidth + "x" + renderWidth * 9 / 16 + " createMs=" +
                    (SystemClock.elapsedRealtime() - createStartedAt) + " cached=" + controller.barsCached
            )
            controller.markStage("mount", false)
            // The watcher runs in the activity's lifecycle scope, not in this coroutine's scope,
            // and its job is kept on the controller.
            controller.playbackJob = controller.activity.lifecycleScope.launch { controller.watchPlayback(generation) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e is AndroidRuntimeException) {
                z_2.a = true
            }
            // The warning carries only the exception's simple class name.
            controller.warn("mountFailed type=".plus(e.javaClass.simpleName))
        }
    }

    companion object {
        /** Loads a logo into [target]; returns true only if it was shown for the still-current request. */
        @JvmStatic
        suspend fun loadLogo(fragment: LocalVideoPlayerFragment,  generation: Int, source: String?, target: ImageView, startedAt: Long, type: String, imageUrl: String?): Boolean {
            // Null or blank input returns false without logging or touching the view.
            if (imageUrl.isNullOrBlank()) return false
            val model: Any = when {
                imageUrl.startsWith("smb://") -> imageUrl
                imageUrl.startsWith("http://") || imageUrl.startsWith("https://") -> imageUrl
                imageUrl.startsWith("content://") -> imageUrl.toUri()
                imageUrl.startsWith("file://") -> imageUrl
                else -> File(imageUrl).toUri()
            }
            // The decode is bounded to 280 by 48 density-independent pixels, each at least 1; at
            // density 2.0 that is 560x96.
            val logoView = fragment.resources.displayMetrics.density
            val maxWidth = max(1, (280 * logoView).toInt())
            val maxHeight = max(1, (48 * logoView).toInt())
            // Only the url's hashCode is logged, never the url itself.
            Timber.i(
                "[PlayerLogo] request generation=%d source=%s imageHash=%d decode=%dx%d",
                generation,
                type,
                imageUrl.hashCode(),
                maxWidth,
                maxHeight,
            )
            try {
                // requireContext throws if the fragment is detached. That exception lands in the
                // catch below, which returns false.
                val result = withContext(Dispatchers.IO) {
                    val context = fragment.requireContext()
                    val request = ImageRequest.Builder(context).data(model).size(maxWidth, maxHeight).build()
                    SingletonImageLoader.get(context).execute(request)
                }
                // The result is dropped unless both the generation counter and the logo source key
                // still match this request. This stops a slow decode for an older item from
                // replacing a newer logo.
                if (fragment.generationCounter != generation || fragment.logoSourceKey != source) {
                    Timber.d("[PlayerLogo] ignore stale result generation=%d current=%d", generation, fragment.generationCounter)
                    return false
                }
                if (result is SuccessResult) {
                    val bitmap = result.image
                    // On success the logo is shown and the episode panel, when present, is hidden.
                    target.setImageDrawable(bitmap.asDrawable(target.resources))
                    target.visibility = View.VISIBLE
                    fragment.episodePanel?.visibility = View.GONE
                    Timber.i(
                        "[PlayerLogo] shown generation=%d source=%s decoded=%dx%d cache=%s elapsedMs=%d",
                        generation,
                        type,
                        bitmap.width,
                        bitmap.height,
                        result.dataSource,
                        SystemClock.elapsedRealtime() - startedAt,
                    )
                    return true
                } else {
                    // Any non-success result returns false, so the caller moves on to its next
                    // source.
                    Timber.w(
                        "[PlayerLogo] decode failed generation=%d source=%s imageHash=%d; trying fallback",
                        generation,
                        type,
                        imageUrl.hashCode(),
                    )
                    return false
                }
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Exception) {
                // Request errors also return false, and only the exception's class name is logged.
                Timber.w("[PlayerLogo] request failed generation=%d source=%s type=%s; trying fallback", generation, type, throwable.javaClass.simpleName)
                return false
            }
        }
    }
}
