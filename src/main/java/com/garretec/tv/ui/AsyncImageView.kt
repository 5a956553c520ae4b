/*
 * An ImageView that loads images through the Koin-provided Coil ImageLoader on the view's
 * lifecycle scope, and it has two bind paths. bindDiscoverImage keys each load by source and view
 * size and shows a memory-cache hit or the placeholder at once. It uses a generation counter so
 * that results from superseded binds are dropped, and recycle bumps that counter and clears the
 * view. bindImage waits until the view is attached, can skip repeated sources when
 * stableImageRequests is on, and waits for layout. It then hands off to loadImage, which fetches
 * on the IO dispatcher and applies the drawable and the onImageLoaded size on the main thread.
 */
package com.garretec.tv.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil3.ImageLoader
import coil3.asDrawable
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import com.garretec.tv.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.koin.core.component.KoinComponent

class AsyncImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), KoinComponent {

    var circleCrop = false

    /**
     * Key of the image bound by bindDiscoverImage. An equal key with a non-null drawable lets a
     * rebind return early, and recycle clears it.
     */
    private var currentKey: String? = null
    /**
     * The single in-flight load that this view holds. Every new load start and every recycle
     * cancels it first.
     */
    private var loadJob: Job? = null
    /**
     * Incremented by each discover bind and each recycle. A discover load captures the value when
     * it starts and applies its result only if the value still matches. Example: a bind sets 4,
     * recycle sets 5, and the result of the gen-4 load is discarded.
     */
    private var generation = 0L
    var crossFadeDuration: Duration = 100.milliseconds
    /**
     * Resolved from Koin on first use rather than at construction.
     */
    private val imageLoader by lazy {
        getKoin().get<ImageLoader>()
    }

    var maxDecodeWidth: Int = Int.MAX_VALUE
    var maxDecodeHeight: Int = Int.MAX_VALUE

    /**
     * 可选：图片加载完成后的回调
     * 参数：(imageWidth, imageHeight) - 已加载图片的尺寸
     */
    var onImageLoaded: ((imageWidth: Int, imageHeight: Int) -> Unit)? = null

    /**
     * Reads crossFadeDuration (milliseconds, default 100) and circleCrop from the ThemeAttributes
     * styleable. The recycle call inside run targets the TypedArray, not this view's recycle
     * method.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.ThemeAttributes, 0, 0).run {
            crossFadeDuration =
                getInt(R.styleable.ThemeAttributes_crossFadeDuration, 100).milliseconds
            circleCrop = getBoolean(R.styleable.ThemeAttributes_circleCrop, false)
            recycle()
        }
    }

    /**
     * Looked up on every access, so it reflects the current view tree. When it is null, no load
     * job is launched and loadJob becomes null.
     */
    private val lifeCycleOwner: LifecycleOwner?
        get() = findViewTreeLifecycleOwner()

    /**
     * Last source accepted by bindImage in stable mode. It is reset when a null source is bound.
     */
    private var lastSourceKey: String? = null

    /**
     * 是否启用稳定图片请求去重。启用后，同一 sourceKey 再次进入 bindImage 时不会重新请求，
     * 只有当 sourceKey 变化时才重新请求。
     */
    var stableImageRequests = false

    /** 启用 stableImageRequests 时 bindImage 实际发起的请求次数（诊断用）。 */
    var stableRequestCount = 0
        /**
         * Incremented only when a stable-mode load actually starts, not when a duplicate is
         * skipped.
         */
        private set

    fun recycle() {
        Timber.i(
            "[DiscoverImage] recycle keyHash=%d generation=%d active=%s",
            currentKey?.hashCode() ?: 0, generation, loadJob?.isActive
        )
        // The generation bump comes before the cancel, so a discover load that still resumes fails
        // its generation check. Clearing currentKey stops the next bind from taking the retained
        // shortcut.
        generation++
        currentKey = null
        loadJob?.cancel()
        loadJob = null
        setImageDrawable(null)
    }

    /**
     * Discover bind path. The cache key consists of sourceKey and view size.
     */
    fun bindDiscoverImage(sourceKey: String?, placeholder: Drawable?, viewWidth: Int, viewHeight: Int) {
        // Sizes below 1 become 1, so a 0x0 view still produces a valid request size and key.
        val safeWidth = viewWidth.coerceAtLeast(1)
        val safeHeight = viewHeight.coerceAtLeast(1)
        // Example: source "a.jpg" at 300x200 gives "discover-card-v1:300:200:a.jpg". A null source
        // gives a null key and no load.
        val key = sourceKey?.let {
            "discover-card-v1:$safeWidth:$safeHeight:$it"
        }
        // The same key with a drawable still shown means nothing changed. The image stays, and no
        // request or generation bump happens.
        if (key != null && currentKey == key && drawable != null) {
            Timber.i(
                "[DiscoverImage] retained sourceHash=%d size=%dx%d generation=%d",
                sourceKey.hashCode(), safeWidth, safeHeight, generation
            )
            return
        }
        loadJob?.cancel()
        // New generation for this bind. Any earlier pending load or attach listener now sees a
        // mismatch.
        val startGeneration = ++generation
        currentKey = key
        // Synchronous memory-cache lookup under the same key that the request below stores into. A
        // card loaded earlier therefore appears immediately instead of the placeholder.
        val memory = if (key != null) imageLoader.memoryCache?.get(MemoryCache.Key(key))?.image else null
        val memoryDrawable = memory?.asDrawable(resources)
        setImageDrawable(memoryDrawable ?: placeholder)
        Timber.w(
            "[DiscoverImage] bind sourceHash=%d size=%dx%d memoryHit=%s missing=%s generation=%d attached=%s",
            sourceKey?.hashCode() ?: 0, safeWidth, safeHeight, memory != null,
            sourceKey == null, startGeneration, isAttachedToWindow
        )
        // Nothing to fetch when there is no source or the cache already supplied the image.
        if (sourceKey == null || memory != null) return
        // A detached view defers the request to its next attach. The listener removes itself and
        // gives up if another bind or recycle happened in the meantime.
        if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: android.view.View) {
                    v.removeOnAttachStateChangeListener(this)
                    if (startGeneration != generation) return
                    loadJob = lifeCycleOwner?.let { owner ->
                        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                            val request = ImageRequest.Builder(context)
                                .data(sourceKey)
                                .size(safeWidth, safeHeight)
                                .memoryCacheKey(key)
                                .build()
                            val image = imageLoader.execute(request).image
                            // execute suspends until Coil finishes. Results of stale binds are
                            // dropped, and a null image falls back to the placeholder.
                            if (startGeneration == generation) {
                                setImageDrawable(image?.asDrawable(resources) ?: placeholder)
                            }
                        }
                    }
                }
                override fun onViewDetachedFromWindow(v: android.view.View) = Unit
            })
            return
        }
        // Attached path: launches on Main.immediate, which starts running in the caller's frame
        // until the first suspension. It uses the same size, key and staleness check as the
        // deferred path.
        if (startGeneration == generation) {
            loadJob = lifeCycleOwner?.let { owner ->
                owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    val request = ImageRequest.Builder(context)
                        .data(sourceKey)
                        .size(safeWidth, safeHeight)
                        .memoryCacheKey(key)
                        .build()
                    val image = imageLoader.execute(request).image
                    if (startGeneration == generation) {
                        setImageDrawable(image?.asDrawable(resources) ?: placeholder)
                    }
                }
            }
        }
    }

    /**
     * Generic bind path without generation tracking. Staleness is handled only by loadImage
     * cancelling the previous job.
     */
    fun bindImage(
        sourceKey: String?,
        blurHash: String? = null,
        placeholder: Drawable? = null,
        aspectRatio: Double = 1.0,
        requestCornerRadius: Int = 32,
        decodeSize: Int? = null
    ) {
        // 未附加到 window 时，延迟到 attach 后再绑定
        if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: android.view.View) {
                    v.removeOnAttachStateChangeListener(this)
                    // Re-enters with the same arguments once attached, so every check below runs
                    // against the attached state.
                    bindImage(sourceKey, blurHash, placeholder, aspectRatio, requestCornerRadius, decodeSize)
                }

                override fun onViewDetachedFromWindow(v: android.view.View) = Unit
            })
            return
        }

        // sourceKey 变为 null 时清理去重状态，使下一次真实 URL 能重新加载
        if (stableImageRequests && sourceKey == null) {
            lastSourceKey = null
        }
        // In stable mode, a repeat of the last accepted source returns before any work, whatever
        // state the earlier request is in.
        if (stableImageRequests && sourceKey != null) {
            if (lastSourceKey == sourceKey) {
                Timber.w(
                    "[DetailBackdropLoad] duplicate skipped sourceHash=%d requests=%d",
                    sourceKey.hashCode(), stableRequestCount,
                )
                return
            }
            // Recorded before the load starts, so a second call with the same source during a
            // pending layout is skipped.
            lastSourceKey = sourceKey
            // When the view is already laid out with no layout pending, the load starts now. The
            // current drawable serves as placeholder, so the old image stays until the new one
            // arrives.
            if (isLaidOut && !isLayoutRequested) {
                if (lastSourceKey == sourceKey) {
                    stableRequestCount++
                    Timber.w(
                        "[DetailBackdropLoad] start sourceHash=%d size=%dx%d retained=%s requests=%d",
                        sourceKey.hashCode(), width, height, drawable != null, stableRequestCount,
                    )
                    val retained = drawable
                    loadImage(sourceKey, blurHash, retained ?: placeholder, aspectRatio, requestCornerRadius, decodeSize)
                }
                return
            }
            // 延迟到 layout 完成后再触发实际加载
            addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                override fun onLayoutChange(v: android.view.View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Layout changes are ignored until one completes with no further layout
                    // requested, and then the listener removes itself.
                    if (v.isLaidOut && !isLayoutRequested) {
                        v.removeOnLayoutChangeListener(this)
                        // A listener whose source was replaced while it waited does nothing, so
                        // only the newest source loads.
                        if (lastSourceKey == sourceKey) {
                            stableRequestCount++
                            Timber.w(
                                "[DetailBackdropLoad] start sourceHash=%d size=%dx%d retained=%s requests=%d",
                                sourceKey.hashCode(), width, height, drawable != null, stableRequestCount,
                            )
                            val retained = drawable
                            loadImage(sourceKey, blurHash, retained ?: placeholder, aspectRatio, requestCornerRadius, decodeSize)
                        }
                    }
                }
            })
            return
        }

        // Non-stable mode loads on every call, including repeats and null sources.
        loadImage(sourceKey, blurHash, placeholder, aspectRatio, requestCornerRadius, decodeSize)
    }

    private fun loadImage(
        sourceKey: String?,
        blurHash: String?,
        placeholder: Drawable?,
        aspectRatio: Double,
        requestCornerRadius: Int,
        decodeSize: Int?
    ) {
        val effectiveUrl = sourceKey
        // In stable mode the log shows "detailHash=" plus the source's hashCode instead of the
        // URL. The request itself still uses the raw source.
        val requestKey = if (stableImageRequests) {
            "detailHash=${(effectiveUrl?.hashCode() ?: 0)}"
        } else {
            effectiveUrl
        }
        Timber.i("AsyncImageView: 开始加载图片, URL: $requestKey, blurHash: $blurHash, aspectRatio: $aspectRatio, decodeSize=$decodeSize")
        // Cancels the previous load so its result cannot replace this one. This path has no
        // generation check.
        loadJob?.cancel()
        // Diagnostic only: logs the placeholder bitmap's size and orientation. Landscape means
        // wider than tall, so 320x180 is landscape and 180x180 is portrait.
        if (placeholder is BitmapDrawable && placeholder.bitmap != null) {
            val b = placeholder.bitmap
            val lifecycle = if (effectiveUrl == null) "missing" else "loading"
            val variant = if (b.width > b.height) "landscape" else "portrait"
            Timber.i(
                "[CardPlaceholder] request sourceHash=%d state=%s variant=%s bitmap=%dx%d bytes=%d view=%dx%d scaleType=%s blurHash=%s",
                effectiveUrl?.hashCode() ?: 0, lifecycle, variant,
                b.width, b.height, b.allocationByteCount, width, height, scaleType,
                blurHash != null,
            )
        }
        // Nothing is set before launch. The placeholder is applied only after the request
        // completes, and only as the fallback for a null image.
        loadJob = lifeCycleOwner?.let { owner ->
            owner.lifecycleScope.launch(Dispatchers.IO) {
                val request = ImageRequest.Builder(context)
                    .data(effectiveUrl)
                    .apply { if (decodeSize != null) size(decodeSize) }
                    .build()
                val image = imageLoader.execute(request).image
                withContext(Dispatchers.Main) {
                    setImageDrawable(image?.asDrawable(resources) ?: placeholder)
                    // Receives the decoded image's dimensions, not the view's, and only when an
                    // image was produced.
                    if (image != null) onImageLoaded?.invoke(image.width, image.height)
                }
            }
        }
    }
}
