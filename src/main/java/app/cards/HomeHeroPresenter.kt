/*
 * Fills a hero information row in a Leanback list. onCreateViewHolder inflates the card and sizes
 * it from the main content area, onBindViewHolder starts bindInfo in the view's lifecycle scope,
 * and bindInfo writes the title, meta line and overview, then starts the logo, backdrop-prefetch
 * and episode-overview loads. Each holder keeps a requestId counter as a generation token: both
 * bind and unbind increment it, and the async callbacks compare the value they captured before
 * touching views, so results meant for an older item are dropped. Logo loading goes from
 * bindBackdrop to resolveBackdropUrl, then, if there is no URL, to a poster URL fetched on the IO
 * dispatcher, and ends in loadBackdrop, which enqueues a Coil request.
 */
package app.cards

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.detail.FocusChangeHandler
import app.di.factories.HeroItem
import app.home2.MediaKeys
import app.items.LocalItem
import app.items.RemoteItem
import app.items.SeriesItem
import app.items.UnifiedItem
import timber.log.Timber
import app.media5.AppConfig
import app.media5.ImageUrls
import app.player2.ActionClickListener
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import com.garretec.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("DEPRECATION")
class HomeHeroPresenter : Presenter(), KoinComponent {

    /**
     * Koin's inject() is lazy, so these are resolved on first use during binding rather than when
     * the presenter is constructed.
     */
    private val imageUrls: ImageUrls by inject()
    private val imageLoader: ImageLoader by inject()
    private val contextResolver: MediaContextResolver by inject()

    @Suppress("UNUSED_PARAMETER")
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Items that are not HeroItem and holders that are not HeroViewHolder are ignored without
        // error.
        val heroItem = item as? HeroItem ?: return
        val holder = viewHolder as? HeroViewHolder ?: return
        val view = holder.view
        // Bumping the generation before cancelling the previous job makes any callback still
        // queued from the last bind see a mismatch and skip its view updates.
        holder.requestId += 1
        holder.heroImage?.cancel()
        holder.isReady = true
        holder.item = heroItem

        // The view-tree owner exists only once the view is attached; the context is the fallback
        // when it is an activity or other LifecycleOwner.
        val lifecycleOwner = view.findViewTreeLifecycleOwner() ?: view.context as? LifecycleOwner
        if (lifecycleOwner == null) {
            // No lifecycle owner yet: retry once the view has been posted.
            view.post {
                // The identity check stops the retry once the holder has been rebound to another
                // item or unbound (item set to null). If there is still no owner, the retry posts
                // again, and each pass bumps requestId again.
                if (holder.item === heroItem) {
                    onBindViewHolder(holder, heroItem)
                }
            }
            return
        }

        val pipelineScope = lifecycleOwner.lifecycleScope
        // lifecycleScope runs on the main dispatcher, so bindInfo can touch views directly. The
        // job is stored so that the next bind or unbind can cancel it.
        holder.heroImage = pipelineScope.launch {
            val info = heroItem.item
            bindInfo(holder, info)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val holder = viewHolder as? HeroViewHolder ?: return
        val title = holder.heroLogo
        val buttons = holder.enterButton

        // The generation is bumped before jobs are cancelled and Coil requests disposed, so a
        // callback that is already dispatched still sees a mismatch and leaves the views alone.
        holder.isReady = false
        holder.requestId += 1
        holder.heroImage?.cancel()
        holder.posterImage?.cancel()
        holder.backdropImage?.cancel()
        holder.overviewJob?.cancel()
        holder.titleTransition?.dispose()
        holder.overviewTransition?.dispose()
        // This cancels any running overlay fade and restores full alpha on the logo, title and
        // overlay views, so a recycled holder does not start half-faded.
        resetViews(holder)
        buttons.animate().cancel()
        buttons.scaleX = 1f
        buttons.scaleY = 1f
        title.setImageDrawable(null)
        title.visibility = View.GONE
        // Clearing item also ends any pending post retry scheduled by onBindViewHolder.
        holder.item = null
        holder.lastTitle = null
        holder.imageCallback = null
        Timber.d("[HomeHeroLifecycle] information row unbound")
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_hero_carousel, parent, false)
        val holder = HeroViewHolder(view)

        // Find main_content_area for sizing
        val mainContentArea = parent.rootView.findViewById<View>(R.id.main_content_area)

        // Use main_content_area dimensions if available, otherwise fallback to screen
        val activeHeight = (if (mainContentArea != null && (mainContentArea.height > 0)) mainContentArea.height else parent.resources.displayMetrics.heightPixels)
        val activeWidth = (if (mainContentArea != null && (mainContentArea.width > 0)) mainContentArea.width else parent.resources.displayMetrics.widthPixels)

        // Set hero carousel view to fill the available width
        view.layoutParams.width = activeWidth
        val resources = parent.resources
        val metrics = resources.displayMetrics
        view.layoutParams.height = (activeHeight * 0.62f).toInt()

        val infoPanel = holder.contentLayout

        // Set info panel to take 44% of hero width.
        val panelWidth = (activeWidth * 0.44f).toInt()
        infoPanel.layoutParams.width = panelWidth
        // Bottom margin is 2% of the available height.
        val infoMarginBottom = (activeHeight * 0.02f).toInt()
        (infoPanel.layoutParams as FrameLayout.LayoutParams).apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.tv_content_inset_start)
            bottomMargin = infoMarginBottom
        }

        // The details button gets its focus and click listeners once, when the holder is created,
        // and they are reused on every later bind of this holder.
        val focusHandler = FocusChangeHandler(4, holder)
        val details = holder.enterButton
        details.onFocusChangeListener = focusHandler
        details.setOnClickListener(ActionClickListener(10, holder, view))

        Timber.i(
            "[HomeHeroLayout] information row viewportPx=%dx%d heightPx=%d infoWidthPx=%d density=%s",
            activeWidth, activeHeight, view.layoutParams.height, infoPanel.layoutParams.width, metrics.density,
        )
        Timber.i("[HomeHeroFocus] single action=DETAILS; rotation continues while it is focused")

        return holder
    }

    /**
     * The synchronous part sets the title, meta and overview at once. The logo, the backdrop
     * prefetch and the episode overview arrive later, each guarded by the generation captured at
     * launch.
     */
    fun bindInfo(holder: HeroViewHolder, info: UnifiedItem) {
        val logoView = holder.heroLogo
        val overview = holder.heroOverview
        val view = holder.view

        // Reset logo and title views
        logoView.animate().cancel()
        val titleView = holder.heroTitle
        titleView.animate().cancel()
        logoView.alpha = 1f
        titleView.alpha = 1f

        // Update fields
        logoView.setImageDrawable(null)
        logoView.visibility = View.GONE
        titleView.visibility = View.VISIBLE
        titleView.text = info.title

        // Update meta (year, genres and rating)
        val meta = holder.heroMeta
        val parts = ArrayList<String>()

        // For remote items, the year and genres from jellyfinItem win over the item's own. At most
        // two genres are taken; "drama" (any case) or "剧" becomes "剧情", and then duplicates are
        // removed. Example: year 2019, genres [Drama, 剧, Crime], rating 7.84 gives "2019 · 剧情 · ⭐
        // 7.8".
        if (info is RemoteItem) {
            val itemAny = info.jellyfinItem
            val year = (if (itemAny.productionYear != null) itemAny.productionYear else info.year)
            if ((year != null)) parts.add(year.toString())
            val genres = (if (itemAny.genres != null) itemAny.genres else info.genres)
            if ((genres != null)) {
                parts.addAll(
                    genres.take(2).map { g ->
                        when (g.lowercase(java.util.Locale.ROOT)) {
                            "drama", "剧" -> "剧情"
                            else -> g
                        }
                    }.distinct(),
                )
            }
            // String.format uses the default locale here, so the decimal separator can be a comma.
            if ((itemAny.communityRating != null)) parts.add("⭐ ${String.format("%.1f", itemAny.communityRating)}")
        } else if (info is LocalItem) {
            if ((info.year != null)) parts.add(info.year.toString())
            val genres = info.genres
            if ((genres != null)) {
                parts.addAll(
                    genres.take(2).map { g ->
                        when (g.lowercase(java.util.Locale.ROOT)) {
                            "drama", "剧" -> "剧情"
                            else -> g
                        }
                    }.distinct(),
                )
            }
        } else if (info is SeriesItem) {
            if ((info.year != null)) parts.add(info.year.toString())
            val genres = info.genres
            if ((genres != null)) {
                parts.addAll(
                    genres.take(2).map { g ->
                        when (g.lowercase(java.util.Locale.ROOT)) {
                            "drama", "剧" -> "剧情"
                            else -> g
                        }
                    }.distinct(),
                )
            }
        }

        meta.text = parts.joinToString(" · ")
        // If no parts were added, the text is empty and the meta line is hidden.
        meta.visibility = if (meta.text.isBlank()) View.GONE else View.VISIBLE

        overview.text = info.overview
        overview.visibility = if (!info.overview.isNullOrBlank()) View.VISIBLE else View.GONE

        holder.ratingsLayout.visibility = View.GONE

        // === Bind the logo image. ===
        holder.isBound = true
        try {
            bindBackdrop(holder, info)
        } finally {
            holder.isBound = false
        }

        val lifecycleOwner = view.findViewTreeLifecycleOwner() ?: view.context as? LifecycleOwner
        if (lifecycleOwner != null) {
            val generation = holder.requestId
            holder.backdropImage?.cancel()
            // Any earlier prefetch job is cancelled first. The generation guard skips the prefetch
            // if the holder was rebound before the coroutine ran.
            holder.backdropImage = lifecycleOwner.lifecycleScope.launch {
                if (holder.requestId != generation) return@launch
                contextResolver.prefetchBackdrop(info)
            }
        }

        // === Episode entries with a TMDB id load their details in a separate coroutine. ===
        val tmdbId = when (info) {
            is LocalItem -> if (info.sourceEntity?.mediaType in listOf("tv", "episode") && (info.sourceEntity?.mediaType == "episode" || info.sourceEntity?.episodeNumber != null)) info.sourceEntity?.tmdbId else null
            is SeriesItem -> if (info.sourceEntity?.mediaType in listOf("tv", "episode") && (info.sourceEntity?.mediaType == "episode" || info.sourceEntity?.episodeNumber != null)) info.sourceEntity?.tmdbId else null
            else -> null
        }?.takeIf { it > 0 }
        if (tmdbId != null) {
            val tmdbOwner = view.findViewTreeLifecycleOwner() ?: view.context as? LifecycleOwner
            if (tmdbOwner != null) {
                val generation = holder.requestId
                val key = MediaKeys.identityKey(info)
                val lang = AppConfig.get().language
                // The fetched episode overview replaces the item's overview only if it is
                // non-blank and the holder still has the same generation; otherwise the text set
                // earlier stays.
                holder.overviewJob = tmdbOwner.lifecycleScope.launch {
                    val episodeOverview = contextResolver.getEpisodeOverview(tmdbId, lang, key)
                    if (holder.requestId != generation) return@launch
                    if (!episodeOverview.isNullOrBlank()) {
                        overview.text = episodeOverview
                        overview.visibility = View.VISIBLE
                    }
                }
            }
        }

        val focusedView = view.findFocus()
        Timber.i(
            "[HomeHeroState] information rendered key=%s generation=%d overview=%s focusId=%s",
            MediaKeys.identityKey(info),
            holder.requestId,
            !info.overview.isNullOrBlank(),
            focusedView?.id,
        )
    }

    // Resolves the logo URL for each item type; local paths get a file:// prefix.
    fun resolveBackdropUrl(info: UnifiedItem): String? {
        return when (info) {
            is RemoteItem -> info.logoUrl?.takeIf { it.isNotBlank() }
                ?: imageUrls.getLogoUrl(info.jellyfinItem)
            is LocalItem -> info.logoUrl?.takeIf { it.isNotBlank() }
                ?: info.logoPath?.takeIf { it.isNotBlank() }
                    ?.let { logoPath ->
                        if (logoPath.startsWith("file://") || logoPath.startsWith("content://")) {
                            logoPath
                        } else {
                            "file://$logoPath"
                        }
                    }
            is SeriesItem -> info.logoUrl?.takeIf { it.isNotBlank() }
                ?: info.logoPath?.takeIf { it.isNotBlank() }
                    ?.let { logoPath ->
                        if (logoPath.startsWith("file://") || logoPath.startsWith("content://")) {
                            logoPath
                        } else {
                            "file://$logoPath"
                        }
                    }
            else -> null
        }
    }

    /**
     * This fills the logo view, not a backdrop. It uses the direct URL if one exists; otherwise it
     * looks up a poster URL asynchronously and shows that in the same view.
     */
    fun bindBackdrop(holder: HeroViewHolder, info: UnifiedItem) {
        val key = MediaKeys.identityKey(info)
        val generation = holder.requestId
        val logoView = holder.heroLogo
        val context = logoView.context
        val logoUrl = resolveBackdropUrl(info)

        if (!logoUrl.isNullOrBlank()) {
            return loadBackdrop(holder, key, logoUrl)
        }

        val view = holder.view
        val viewLifecycleOwner = view.findViewTreeLifecycleOwner() ?: context as? LifecycleOwner
        // With no lifecycle owner nothing can be fetched, so the text title is shown instead of a
        // logo.
        if (viewLifecycleOwner == null) {
            logoView.setImageDrawable(null)
            logoView.visibility = View.GONE
            holder.heroTitle.visibility = View.VISIBLE
            return
        }

        val pipelineScope = viewLifecycleOwner.lifecycleScope
        // getPosterUrl runs on IO. The switch to Main is needed before any view work, and the
        // generation check there drops a poster that resolves after the holder has moved on.
        holder.posterImage = pipelineScope.launch(Dispatchers.IO) {
            val poster = contextResolver.getPosterUrl(info)
            withContext(Dispatchers.Main) {
                if (holder.requestId != generation) {
                    return@withContext
                }
                if (!poster.isNullOrBlank()) {
                    loadBackdrop(holder, key, poster)
                } else {
                    logoView.setImageDrawable(null)
                    logoView.visibility = View.GONE
                    holder.heroTitle.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The logo stays hidden until a matching success, so the text title remains readable while
     * loading or after a failure.
     */
    fun loadBackdrop(holder: HeroViewHolder, key: String, url: String) {
        val generation = holder.requestId
        val logoView = holder.heroLogo
        logoView.visibility = View.GONE
        val request = ImageRequest.Builder(logoView.context)
            .data(url)
            .target(
                onStart = {
                    if (holder.requestId == generation) {
                        logoView.visibility = View.GONE
                    }
                },
                onError = {
                    if (holder.requestId != generation) {
                        // Stale results are only logged; the views now belong to a newer bind.
                        Timber.i("[HeroBg] TOKEN_MISMATCH key=%s genExp=%d genAct=%d", key, generation, holder.requestId)
                    } else {
                        logoView.visibility = View.GONE
                        holder.heroTitle.visibility = View.VISIBLE
                        Timber.w("[HeroBg] IMAGE_FAILED key=%s generation=%d", key, generation)
                    }
                },
                onSuccess = { drawable ->
                    if (holder.requestId != generation) {
                        Timber.i("[HeroBg] TOKEN_MISMATCH key=%s genExp=%d genAct=%d", key, generation, holder.requestId)
                    } else {
                        // lastLogo keeps the Coil image itself, before it is converted to an
                        // Android drawable.
                        holder.lastLogo = drawable
                        logoView.setImageDrawable(drawable.asDrawable(logoView.resources))
                        logoView.visibility = View.VISIBLE

                        val focusedView = holder.view.findFocus()
                        Timber.i("[HeroBg] IMAGE_LOADED key=%s generation=%d focusId=%s", key, generation, focusedView?.id)
                    }
                },
            )
            .build()
        // Disposing the previous request stops an older logo from landing after a newer one. The
        // new Disposable is what onUnbindViewHolder later disposes.
        holder.titleTransition?.dispose()
        holder.titleTransition = imageLoader.enqueue(request)
    }

    /**
     * The animation starts from heroContainer's current alpha, so a fade that starts mid-way
     * continues smoothly; every frame is applied to all four overlay views.
     */
    fun animateAlpha(
        holder: HeroViewHolder,
        to: Float,
        duration: Long,
        token: FocusAnimationTask?,
    ): ValueAnimator =
        ValueAnimator.ofFloat(holder.heroContainer.alpha, to).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                setOverlayAlpha(holder, alpha)
            }
            if (token != null) {
                addListener(
                    object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: android.animation.Animator) {
                        }

                        override fun onAnimationEnd(animation: android.animation.Animator) {
                        }
                    },
                )
            }
            // The animator is already running when returned; callers can keep it to cancel it.
            start()
        }

    companion object {
        @JvmStatic
        fun resetViews(holder: HeroViewHolder) {
            val logo = holder.heroLogo
            val title = holder.heroTitle

            // A running fade must be cancelled before alpha is reset, or its next frame would
            // overwrite the reset value.
            holder.fadeAnimator?.cancel()
            holder.fadeAnimator = null
            setOverlayAlpha(holder, 1f)

            logo.animate().cancel()
            title.animate().cancel()
            logo.alpha = 1f
            title.alpha = 1f
        }

        @JvmStatic
        fun setOverlayAlpha(
            holder: HeroViewHolder,
            alpha: Float,
        ) {
            // These four views always share one alpha, and heroContainer's alpha is the start
            // value that animateAlpha reads for the whole group.
            listOf(holder.heroContainer, holder.heroMeta, holder.ratingsLayout, holder.heroOverview).forEach { view ->
                view.alpha = alpha
            }
        }
    }
}
