/*
 * Builds and fills Leanback cards in one of three layouts, picked by the kind given at
 * construction. Kind 0 is a portrait discover poster with a rank label and a date line, kind 1 is
 * a portrait poster with a title, and any other kind is a 16:9 continue-watching tile with a
 * source badge, an episode label and a progress ring. onCreateViewHolder assembles each view tree
 * in code and stores its parts on a holder type specific to that kind. onBindViewHolder and
 * onUnbindViewHolder switch on the same kind, cast to that holder, and return quietly when the
 * holder or item type does not match. Focus visuals come from listeners attached at creation, and
 * unbind undoes their scale, ring and elevation so a recycled card starts neutral.
 */
package app.cards

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import app.media.support.MediaUtils
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.text.selection.MultiRoleHelper
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import app.ui.callbacks.CallbackDispatcher
import kotlin.math.roundToInt
import app.melnenia.ContinueWatchingItem
import app.detail.LongClickHandler
import app.items.RemoteItem
import timber.log.Timber
import app.media5.ViewUtils
import app.tv.layout.CardSpec
import app.tv.layout.FocusAware
import app.tv.layout.FocusRingView
import app.tv.layout.PosterSize
import app.tv.layout.TvFocusVisuals
import com.garretec.tv.R
import com.garretec.tv.ui.AsyncImageView
import com.garretec.tv.ui.presentation.ProgressRingView

/**
 * 卡片 Presenter，按 [kind] 分三种布局：
 *
 * - 0：DiscoverPoster（海报 + 排名角标 + 标题 + 发行日期）
 * - 1：EmbyPoster（海报 + 标题）
 * - 2：ContinueWatching（16:9 封面 + 来源角标 + 剧集标签 + 播放进度环 + 标题）
 *
 * ## 大小计算规则
 *
 * - **图片尺寸**（kind 0/1）来自 [factory] 给出的 [PosterSize]
 * - **容器尺寸**= 图片尺寸 + 内边距 × 2
 */
class PosterCardPresenter private constructor(val kind: Int, val factory: Any) : Presenter(), FocusAware {

    /** kind=1 为 EmbyPoster，其余为 DiscoverPoster。 */
    constructor(kind: Int) : this(kind, if (kind == 1) MultiRoleHelper("EmbyPoster") else MultiRoleHelper("DiscoverPoster"))

    /** ContinueWatching（kind=2）。与 onCreateViewHolder 的 kind=2 分支配对。 */
    constructor(factory: CallbackDispatcher) : this(2, factory)

    /**
     * Width reported through FocusAware. Both poster kinds cast factory to MultiRoleHelper, which
     * only the kind-based constructor supplies. The dispatcher constructor fixes kind at 2, so it
     * always reaches the 320 branch, which is the same dp width the continue-watching image uses.
     * Padding is not included.
     */
    override val cardWidth: Int
        get() = when (kind) {
            0 -> ((factory as MultiRoleHelper).B as PosterSize).imageWidthDp
            1 -> ((factory as MultiRoleHelper).B as PosterSize).imageWidthDp
            else -> 320
        }
    /**
     * Each value equals that layout's paddingDp: 8 for both poster kinds and 4 for
     * continue-watching.
     */
    override val cardSpacing: Int
        get() = when (kind) {
            0 -> 8
            1 -> 8
            else -> 4
        }

    /**
     * Each kind creates its own holder type: DiscoverPosterViewHolder for 0, ArtCardHolder for 1,
     * CardViewHolder otherwise. Bind and unbind cast to the same types and return without doing
     * anything on a mismatch.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return when (kind) {
            // Discover layout, from the outside in: BaseCardView, then a vertical root, then a
            // padded image frame holding the poster, the rank label and the focus ring, then the
            // title and the date line.
            0 -> {
                val ctx = parent.context
                val density = ctx.resources.displayMetrics.density

                // 1) dp 配置
                val spec = (factory as MultiRoleHelper).posterSize(parent)
                // The spec comes from the same factory that cardWidth reads, so the created image
                // width and the reported width agree.
                val imageWidthDp = spec.imageWidthDp
                val imageHeightDp = spec.imageHeightDp
                // Padding surrounds the image on every side, so the container is the image plus
                // twice this value. For example, a 150×225 dp image at density 2.0 gives 300×450
                // px, 16 px of padding and a 332×482 px container.
                val paddingDp = 8

                // 2) dp→px
                val imageWidthPx = dpToPx(ctx, imageWidthDp)
                val imageHeightPx = dpToPx(ctx, imageHeightDp)
                val paddingPx = dpToPx(ctx, paddingDp)
                val containerWidthPx = imageWidthPx + paddingPx * 2
                val containerHeightPx = imageHeightPx + paddingPx * 2

                // Diagnostic log only; it has no effect on layout.
                Timber.i(
                    "[DiscoverTV][L2] card create image=%ddp x %ddp (=%dpx x %dpx) padding=%ddp card=%dpx x %dpx density=%.2f",
                    imageWidthDp, imageHeightDp, imageWidthPx, imageHeightPx,
                    paddingDp, containerWidthPx, containerHeightPx, density
                )

                // 3) BaseCardView
                val card = BaseCardView(ctx).apply {
                    cardType = BaseCardView.CARD_TYPE_MAIN_ONLY
                    isFocusable = true
                    isFocusableInTouchMode = true
                    // defaultFocusHighlightEnabled exists only from API 26, hence the guard.
                    // Turning it off stops the platform highlight from being drawn on top of the
                    // custom focus ring.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        defaultFocusHighlightEnabled = false
                    }
                    setBackgroundColor(Color.TRANSPARENT)
                    background = null
                    // Clipping is off on the card, the root and the image frame. Children drawn
                    // past their parent's bounds, for example while scaled for focus, are
                    // therefore not cut off at the card edge.
                    clipChildren = false
                    clipToPadding = false
                }

                // 4) 根容器 LinearLayout
                val root = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    // The root is exactly as wide as the container. Its height wraps the image
                    // frame plus both text rows, and the 8dp bottom padding leaves space under the
                    // date line.
                    layoutParams = LinearLayout.LayoutParams(containerWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(0, 0, 0, CardSpec.dpToPx(ctx, 8))
                    clipChildren = false
                    clipToPadding = false
                }

                // 5) 图片容器 FrameLayout（承载 poster + 排名角标）
                val imageWrapper = FrameLayout(ctx).apply {
                    id = View.generateViewId()
                    // The frame has a fixed container size and its padding pushes inward, so its
                    // MATCH_PARENT children get exactly imageWidthPx × imageHeightPx. Bind relies
                    // on this when it computes the image size.
                    layoutParams = LinearLayout.LayoutParams(containerWidthPx, containerHeightPx)
                    setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    clipChildren = false
                    clipToPadding = false
                }

                // 6) AsyncImageView（poster 填充）
                val poster = AsyncImageView(ctx).apply {
                    TvFocusVisuals.setupRoundedClip(this)
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // CENTER_CROP fills the whole image area and trims any overflow, so a poster
                    // whose ratio differs from the frame's is cropped rather than letterboxed.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundResource(R.drawable.shape_card_image_background)
                }

                // 7) 排名角标（左上角），仅前 10 名显示
                val rankView = TextView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // FrameLayout offsets children by its padding plus their margins. The rank
                        // label therefore sits 14dp/12dp in from the image's top-start corner, not
                        // from the card edge.
                        marginStart = dpToPx(ctx, 14)
                        topMargin = dpToPx(ctx, 12)
                    }
                    // Hidden here and shown only when bind receives a rank from 1 to 10.
                    visibility = View.GONE
                }

                imageWrapper.addView(poster)
                imageWrapper.addView(rankView)

                val badge = FocusRingView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // INVISIBLE rather than GONE, so the ring is already measured and laid out
                    // over the whole image area when focus reveals it.
                    visibility = View.INVISIBLE
                }
                // Added last, so it draws above both the poster and the rank label.
                imageWrapper.addView(badge)

                // 9) 标题（单行，超长省略）
                val title = TextView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dpToPx(ctx, 6)
                        // Using the frame's padding as side margins lines the text edges up with
                        // the poster edges.
                        marginStart = paddingPx
                        marginEnd = paddingPx
                    }
                    CardSpec.applyTitleStyle(this)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }

                // 9b) 发行日期（标题下方）
                val subtitle = TextView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = dpToPx(ctx, 2)
                        marginStart = paddingPx
                        marginEnd = paddingPx
                    }
                    // The date line uses a fixed 16sp size and colour instead of the shared title
                    // style.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(0x99FFFFFF.toInt()) // semi-transparent white on dark
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }

                // 10) 组装
                root.addView(imageWrapper)
                root.addView(title)
                root.addView(subtitle)
                card.addView(root)

                // 11) 聚焦效果（封装在 FocusPosterListener 中）
                card.onFocusChangeListener = FocusPosterListener(this, poster, badge, card, 0)

                // The holder keeps direct references, so bind and unbind never search the tree.
                // imageWrapper is kept because bind reads its layout size and padding.
                DiscoverPosterViewHolder(card).apply {
                    this.imageWrapper = imageWrapper
                    this.posterImage = poster
                    this.badge = badge
                    this.rank = rankView
                    this.title = title
                    this.subtitle = subtitle
                }
            }
            1 -> {
                // The run block's value is cast to ViewHolder so that this branch yields the same
                // type as the other branches.
                run {
                    val ctx = parent.context

                    // ── Layout constants ────────────────────────────────────────────
                    val c = (factory as MultiRoleHelper).posterSize(parent)
                    val posterWidthDp = c.imageWidthDp
                    val posterHeightDp = c.imageHeightDp
                    val paddingDp = 8

                    // ── Pre-computed pixel values (avoid repeated conversion) ──────
                    val posterWidthPx = ViewUtils.dpToPx(ctx, posterWidthDp)
                    val posterHeightPx = ViewUtils.dpToPx(ctx, posterHeightDp)
                    val paddingPx = ViewUtils.dpToPx(ctx, paddingDp)
                    val containerWidthPx = posterWidthPx + paddingPx * 2
                    val containerHeightPx = posterHeightPx + paddingPx * 2
                    // Density is read only to convert the logged card size back to dp, truncating
                    // the result: 332 px at 2.0 logs 166.
                    val density = ctx.resources.displayMetrics.density

                    Timber.i(
                        "[Home][EmbyPoster] onCreateViewHolder: imageSize=%dx%d padding=%d cardSize=%dx%d density=%.2f",
                        posterWidthDp, posterHeightDp, paddingDp,
                        (containerWidthPx / density).toInt(), (containerHeightPx / density).toInt(), density
                    )

                    // ── BaseCardView (outer container) ─────────────────────────────
                    val cardView = BaseCardView(ctx).apply {
                        cardType = BaseCardView.CARD_TYPE_MAIN_ONLY
                        isFocusable = true
                        isFocusableInTouchMode = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            defaultFocusHighlightEnabled = false
                        }
                        setBackgroundColor(Color.TRANSPARENT)
                        background = null
                        clipChildren = false
                        clipToPadding = false
                    }

                    // ── Root LinearLayout inside card ──────────────────────────────
                    val root = LinearLayout(ctx).apply {
                        orientation = LinearLayout.VERTICAL
                        layoutParams = LinearLayout.LayoutParams(
                            containerWidthPx,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setPadding(0, 0, 0, CardSpec.dpToPx(ctx, 8))
                        clipChildren = false
                        clipToPadding = false
                    }

                    // ── Poster container (fixed size = imageW + padding*2) ────────
                    val posterView = FrameLayout(ctx).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            containerWidthPx,
                            containerHeightPx
                        )
                        // Same padded frame as in the discover layout: the poster fills the inner
                        // image area.
                        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                        clipChildren = false
                        clipToPadding = false
                    }

                    val posterImgView = AsyncImageView(ctx).apply {
                        TvFocusVisuals.setupRoundedClip(this)
                        id = View.generateViewId()
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setBackgroundResource(R.drawable.shape_card_image_background)
                    }

                    val badge = FocusRingView(ctx).apply {
                        id = View.generateViewId()
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        visibility = View.INVISIBLE
                    }

                    // The ring is added after the image so it paints over it. This layout has no
                    // rank label.
                    posterView.addView(posterImgView)
                    posterView.addView(badge)

                    // ── Title text (below the poster, 8dp inset) ──────────────────
                    val titleTv = TextView(ctx).apply {
                        id = View.generateViewId()
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = ViewUtils.dpToPx(ctx, 6)
                            // 8dp equals paddingDp here, so the title lines up with the poster
                            // exactly as in the discover layout.
                            marginStart = ViewUtils.dpToPx(ctx, 8)
                            marginEnd = ViewUtils.dpToPx(ctx, 8)
                        }
                        CardSpec.applyTitleStyle(this)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                    }

                    // ── Assemble ──────────────────────────────────────────────────
                    root.addView(posterView)
                    root.addView(titleTv)
                    cardView.addView(root)

                    // ── Focus effect ──────────────────────────────────────────────
                    cardView.onFocusChangeListener =
                        FocusPosterListener(this, posterImgView, badge, cardView, 1)

                    // The placeholder drawable is loaded once per holder and reused on every bind
                    // of it.
                    ArtCardHolder(
                        cardView,
                        posterImgView,
                        titleTv,
                        ctx.getDrawable(R.drawable.tile_port_video),
                    )
                } as ViewHolder
            }
            else -> {
                // ContinueWatching card:
                // - imageWrapper holds the rounded content host and the focus border
                // - the content host carries the poster, episode label, progress ring
                //   and source-type badge
                val ctx = parent.context
                // radiusDp feeds only the diagnostic log below.
                val radiusDp = 8

                // Fixed 320×180 dp is a 16:9 ratio, and bind requests 16:9 images to match. The
                // 320 is also the width cardWidth reports for this kind.
                val imageWidthPx = CardSpec.dpToPx(ctx, 320)
                val imageHeightPx = CardSpec.dpToPx(ctx, 180)
                // Unlike the poster kinds, this padding goes on the root, not on the image frame,
                // so the frame stays exactly image-sized.
                val paddingDp = 4
                val paddingPx = CardSpec.dpToPx(ctx, paddingDp)

                CardSpec.logSize(ctx, "ContinueWatching", 320, 180, "padding=${paddingDp}dp")

                // This value is passed to the overlap check only, together with the 320 dp width.
                // It sets no view size.
                val safeWidthPx = CardSpec.getSafeWidth(320, paddingDp) + 8
                CardSpec.checkOverlap(320, "ContinueWatching", safeWidthPx)

                // 1) BaseCardView
                val card = BaseCardView(ctx).apply {
                    cardType = BaseCardView.CARD_TYPE_MAIN_ONLY
                    isFocusable = true
                    isFocusableInTouchMode = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        defaultFocusHighlightEnabled = false
                    }
                    setBackgroundColor(Color.TRANSPARENT)
                    background = null
                    clipChildren = false
                    clipToPadding = false
                }

                // 2) root LinearLayout — width = image width + padding on both sides
                val root = LinearLayout(ctx).apply {
                    orientation = LinearLayout.VERTICAL
                    // Root width is the image plus padding on both sides: at density 2.0 that is
                    // 640 + 2×8 = 656 px. Padding on all four sides also adds space above the
                    // image and below the title.
                    layoutParams = LinearLayout.LayoutParams(paddingPx * 2 + imageWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    clipChildren = false
                    clipToPadding = false
                }

                // 3) poster host — fixed image size, no padding
                val imageWrapper = FrameLayout(ctx).apply {
                    // With no padding here, the content host and the border both cover exactly the
                    // 320×180 dp image area.
                    layoutParams = LinearLayout.LayoutParams(imageWidthPx, imageHeightPx)
                    clipChildren = false
                    clipToPadding = false
                }

                // 3a) posterContentHost — rounded clip container holding the real content
                //     (poster + labels + progress). The focus border is kept outside it.
                val posterContentHost = FrameLayout(ctx).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // This solid fill shows behind the poster area until an image is drawn over
                    // it.
                    setBackgroundColor(Color.parseColor("#1A1A1A"))
                    TvFocusVisuals.setupRoundedClip(this)
                }

                // Poster fills the rounded content host
                val cardImageView = AsyncImageView(ctx).apply {
                    TvFocusVisuals.setupRoundedClip(this)
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // Episode label (bottom-start)
                val duration = TextView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Bottom-start placement. The 48dp end margin caps how far a long label
                        // can stretch toward the end edge, where the progress ring sits.
                        gravity = Gravity.BOTTOM or Gravity.START
                        // Margins are start, top, end and bottom, in that order. Only the start
                        // and bottom margins pull the label in from its corner.
                        setMargins(CardSpec.dpToPx(ctx, 8), 0, CardSpec.dpToPx(ctx, 48),
                            CardSpec.dpToPx(ctx, 8))
                    }
                    setTextColor(Color.WHITE)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#66000000"))
                        cornerRadius = CardSpec.dpToPx(ctx, 4).toFloat()
                    }
                    setPadding(CardSpec.dpToPx(ctx, 6), CardSpec.dpToPx(ctx, 2),
                        CardSpec.dpToPx(ctx, 6), CardSpec.dpToPx(ctx, 2))
                    // Hidden until bind finds both a season number and an episode number.
                    visibility = View.GONE
                }

                // Circular play-progress ring (bottom-end), inside the rounded content host.
                val progressRing = ProgressRingView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The 10dp margin on every side keeps the ring inside the rounded corner.
                        // The log below reports this same 10.
                        gravity = Gravity.BOTTOM or Gravity.END
                        val marginPx = CardSpec.dpToPx(ctx, 10)
                        setMargins(marginPx, marginPx, marginPx, marginPx)
                    }
                }

                // 22dp source-type badge (top-left)
                val badgeIcon = ImageView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        CardSpec.dpToPx(ctx, 22),
                        CardSpec.dpToPx(ctx, 22),
                        Gravity.TOP or Gravity.START
                    ).apply {
                        // A 22dp square minus 4dp padding on each side leaves a 14dp area, and
                        // FIT_CENTER scales the icon into it without cropping.
                        setMargins(CardSpec.dpToPx(ctx, 8), CardSpec.dpToPx(ctx, 8), 0, 0)
                    }
                    setPadding(CardSpec.dpToPx(ctx, 4), CardSpec.dpToPx(ctx, 4),
                        CardSpec.dpToPx(ctx, 4), CardSpec.dpToPx(ctx, 4))
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#6B000000"))
                        cornerRadius = CardSpec.dpToPx(ctx, 6).toFloat()
                    }
                    // Hidden until bind matches a known source type.
                    visibility = View.GONE
                }

                // Order matters: poster → episode label → progress ring → source-type badge
                posterContentHost.addView(cardImageView)
                // Children of a FrameLayout draw in the order they are added, so the label, the
                // ring and the badge all paint over the poster.
                posterContentHost.addView(duration)
                posterContentHost.addView(progressRing)
                posterContentHost.addView(badgeIcon)

                // Focus border added AFTER content host so it draws on top of the host
                // (both are siblings under imageWrapper; the later sibling paints last).
                val border = FocusRingView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    visibility = View.INVISIBLE
                }

                imageWrapper.addView(posterContentHost)
                imageWrapper.addView(border)

                // Diagnostic log only; it reads back the state just built and changes nothing.
                Timber.i(
                    "[%s] rounded content created size=%dx%dpx radiusDp=%d clipToOutline=%s labelRadiusDp=%d labelRadiusPx=%.1f ringMarginDp=%d contentLayers=%d borderOutsideClip=%s outerClipToOutline=%s",
                    "ContinueWatching",
                    imageWidthPx,
                    imageHeightPx,
                    radiusDp,
                    posterContentHost.clipToOutline,
                    paddingDp,
                    (duration.background as GradientDrawable).cornerRadius,
                    10,
                    posterContentHost.childCount,
                    border.parent === imageWrapper,
                    imageWrapper.clipToOutline
                )

                val infoTv = TextView(ctx).apply {
                    id = View.generateViewId()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // There are no side margins because the root's padding already insets the
                        // title by 4dp on each side.
                        topMargin = CardSpec.dpToPx(ctx, 6)
                    }
                    CardSpec.applyTitleStyle(this)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }

                root.addView(imageWrapper)
                root.addView(infoTv)
                card.addView(root)

                // Focus effect handled by FocusScaleListener (imageWrapper + border).
                card.onFocusChangeListener = FocusScaleListener(this, card, imageWrapper, border)

                val placeholder = ctx.getDrawable(R.drawable.tile_land_tv)
                // The holder must exist before the long-click listener is set, because
                // LongClickHandler receives the holder itself, along with kind 2 and this
                // presenter.
                CardViewHolder(
                    card,
                    imageWrapper,
                    cardImageView,
                    infoTv,
                    duration,
                    progressRing,
                    badgeIcon,
                    border,
                    placeholder
                ).also { holder ->
                    card.setOnLongClickListener(LongClickHandler(2, holder, this))
                }
            }
        }
    }

    /**
     * Dispatches on the presenter's kind, not on the item's type. When the item or holder has the
     * wrong type for this kind, the holder is left unchanged.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        when (kind) {
            0 -> {
                // as? gives null on a type mismatch, and the elvis operator then returns before
                // any view is touched.
                val discover = item as? DiscoverCard ?: return
                val holder = viewHolder as? DiscoverPosterViewHolder ?: return
                val mediaItem = discover.item

                // 排名角标：仅前 10 名显示；≥11 隐藏
                val rank = discover.rank
                // Only ranks 1 to 10 show. A rank of 0, a negative rank or 11 and above hides the
                // label: rank 10 shows "10", while rank 11 is GONE.
                if (rank in 1..10) {
                    holder.rank.visibility = View.VISIBLE
                    holder.rank.text = rank.toString()
                    CardSpec.applyHeroStyle(holder.rank, rank)
                } else {
                    holder.rank.visibility = View.GONE
                }

                holder.title.text = mediaItem.displayTitle
                // 发行 / 首映日期显示在标题下方；缺失时隐藏该行
                val dateText = (mediaItem.releaseDate?.takeIf { it.isNotBlank() } ?: mediaItem.firstAirDate).orEmpty()
                // The date uses releaseDate unless it is null or blank, and firstAirDate
                // otherwise. When neither yields text, dateText is empty and the row is removed
                // from layout.
                holder.subtitle.text = dateText
                holder.subtitle.visibility = if (dateText.isNotEmpty()) View.VISIBLE else View.GONE
                Timber.i(
                    "[DiscoverTV][L2] card bind subtitle date id=%d type=%s title=%s date=%s raw(release=%s firstAir=%s)",
                    mediaItem.id,
                    if (discover.isTv) "tv" else "movie",
                    mediaItem.displayTitle,
                    dateText,
                    mediaItem.releaseDate,
                    mediaItem.firstAirDate
                )

                // A URL is built only from a non-blank path appended to a fixed prefix; otherwise
                // sourceKey is null. The size requested below is the frame's layout size minus its
                // padding: 332 − 16 − 16 = 300 px, which is the imageWidthPx used at creation.
                val posterUrl = mediaItem.posterPath
                    ?.takeIf { it.isNotBlank() }
                    ?.let { "https://img.poster-proxy.example/t/p/w342$it" }

                // 图片尺寸 = imageWrapper 尺寸减去内边距
                holder.posterImage.bindDiscoverImage(
                    sourceKey = posterUrl,
                    placeholder = holder.view.context.getDrawable(R.drawable.tile_port_video),
                    viewWidth = holder.imageWrapper.layoutParams.width - holder.imageWrapper.paddingLeft - holder.imageWrapper.paddingRight,
                    viewHeight = holder.imageWrapper.layoutParams.height - holder.imageWrapper.paddingTop - holder.imageWrapper.paddingBottom,
                )

                // Logs whether a poster URL was built, not the URL itself.
                Timber.i(
                    "[DiscoverTV][L2] card bind id=%d type=%s title=%s subtitle=%s poster=%s",
                    mediaItem.id,
                    if (discover.isTv) "tv" else "movie",
                    mediaItem.displayTitle,
                    dateText,
                    posterUrl != null
                )
            }
            1 -> {
                // Both type checks must pass; otherwise this kind binds nothing.
                if (viewHolder is ArtCardHolder && item is RemoteItem) {
                    val title = item.title
                    // A null or blank thumbnail becomes a null URL.
                    val posterUrl = item.thumbnailUri?.toString()?.takeIf { it.isNotBlank() }
                    viewHolder.title.text = title

                    Timber.i("[Home][EmbyPoster] Bind poster card title=$title sourceId=${item.sourceId} itemId=${item.id} poster=$posterUrl")

                    // Requests a 2:3 portrait ratio, with the holder's placeholder drawable.
                    viewHolder.poster.bindImage(
                        posterUrl,
                        null,
                        viewHolder.placeholder,
                        2.0 / 3.0,
                        32,
                        null,
                    )
                }
            }
            else -> {
                val continueItem = item as? ContinueWatchingItem ?: return
                // Same pattern as the discover branch: a mismatched item or holder returns without
                // changes.
                val holder = viewHolder as? CardViewHolder ?: return

                // The holder keeps the bound item. Unbind resets it to null so a recycled holder
                // carries no stale item.
                holder.rowData = continueItem
                holder.titleView.text = continueItem.displayTitle()
                // The slug is matched exactly and case-sensitively. A null slug or any unlisted
                // value clears the badge drawable and hides it.
                val badgeSlug = continueItem.sourceType

                // Source-type badge on the poster (top-left); unknown types hide it.
                val badgeRes = when (badgeSlug) {
                    "PAN123" -> R.drawable.ic_source_pan123
                    "WEBDAV" -> R.drawable.ic_source_webdav
                    "BAIDUPAN" -> R.drawable.ic_source_baidupan
                    "GUANGYAPAN" -> R.drawable.ic_source_guangyapan
                    "SMB" -> R.drawable.ic_source_smb
                    "EMBY" -> R.drawable.ic_source_emby
                    else -> null
                }
                if (badgeRes != null) {
                    holder.badgeIcon.setImageResource(badgeRes)
                    holder.badgeIcon.visibility = View.VISIBLE
                } else {
                    // The drawable is cleared as well as hidden, so a recycled holder never keeps
                    // an earlier source icon.
                    holder.badgeIcon.setImageDrawable(null)
                    holder.badgeIcon.visibility = View.GONE
                }

                // TV series: show episode label on the poster
                val hasSeasonEpisode = continueItem.seasonNumber != null &&
                        continueItem.episodeNumber != null
                // The label is built only when both season and episode numbers exist, so movies
                // and items with partial numbering hide it.
                val epLabel = if (hasSeasonEpisode) continueItem.episodeLabel() else null
                if (epLabel != null) {
                    holder.subtitleView.visibility = View.VISIBLE
                    holder.subtitleView.text = epLabel
                } else {
                    holder.subtitleView.visibility = View.GONE
                }

                // Image priority: episodeStillUrl → backdropUrl → posterUrl
                val rawImageUrl = continueItem.episodeStillUrl ?: continueItem.backdropUrl ?: continueItem.posterUrl

                // The URL above takes the first non-null of still, backdrop and poster. Only null
                // falls through, so an empty but non-null still URL is still chosen. The result is
                // then passed through MediaUtils.resolveImageUrl.
                val resolvedUrl = MediaUtils.resolveImageUrl(rawImageUrl)
                // The 16:9 ratio matches the 320×180 dp content host.
                holder.poster.bindImage(
                    resolvedUrl,
                    null,
                    holder.placeholder,
                    16.0 / 9.0,
                    32,
                    null,
                )
                Timber.i("[ContinueWatching] Loading cover image: $resolvedUrl")

                // Play-progress ring: shown only when the duration is known.
                holder.progressRing.setProgress(continueItem.progressPercent)
                // Progress is always set, but the ring shows only when durationTicks is above
                // zero. A null duration counts as 0, so both null and 0 hide it.
                holder.progressRing.visibility =
                    if ((continueItem.durationTicks ?: 0L) > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Undoes both the bound content and any focus state, so the next bind starts from the layout's
     * creation state.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        when (kind) {
            0 -> {
                val holder = viewHolder as? DiscoverPosterViewHolder ?: return

                // recycle() is called on the poster image before the text fields are cleared.
                holder.posterImage.recycle()
                holder.rank.text = ""
                holder.rank.visibility = View.GONE
                holder.title.text = ""
                holder.subtitle.text = ""
                // 焦点状态残留清除
                holder.posterImage.animate().cancel()
                // The animation is cancelled just above before the scale is reset, so a running
                // focus animation cannot write its scale back after the reset.
                holder.posterImage.scaleX = 1f
                holder.posterImage.scaleY = 1f
                holder.posterImage.foreground = null
                val root = holder.view
                root.translationZ = 0f
                // The frame's scale is reset the same way, with its animation cancelled first.
                holder.imageWrapper.animate().cancel()
                holder.imageWrapper.scaleX = 1f
                holder.imageWrapper.scaleY = 1f
                // INVISIBLE matches the ring's state at creation.
                holder.badge.visibility = View.INVISIBLE
                // Elevation is turned off under the same layout tag that the focus code uses.
                TvFocusVisuals.applyCardElevation(root, false, "DiscoverPoster")
            }
            1 -> {
                // The poster layout resets the poster's scale, foreground and translationZ, then
                // clears the image and the title.
                val holder = viewHolder as? ArtCardHolder ?: return

                holder.poster.animate().cancel()
                holder.poster.scaleX = 1f
                holder.poster.scaleY = 1f
                holder.poster.foreground = null
                val root = holder.view
                root.translationZ = 0f
                // The drawable is dropped here, and the next bind loads a new one.
                holder.poster.setImageDrawable(null)
                holder.title.text = ""
            }
            else -> {
                val holder = viewHolder as? CardViewHolder ?: return

                // Clears the bound item so the long-click holder keeps no reference to it.
                holder.rowData = null
                holder.poster.setImageDrawable(null)
                holder.titleView.text = ""
                holder.subtitleView.text = ""
                // Progress returns to 0. Visibility is left for the next bind to decide.
                holder.progressRing.setProgress(0)
                holder.badgeIcon.setImageDrawable(null)
                holder.badgeIcon.visibility = View.GONE

                // Clear focus-state residue so a reused holder starts unscaled and without border
                val container = holder.container
                // Cancelled before the scale reset, so a running focus animation cannot restore
                // the enlarged scale.
                container.animate().cancel()
                container.scaleX = 1f
                container.scaleY = 1f
                // The border goes back to INVISIBLE, its state at creation.
                holder.border.visibility = View.INVISIBLE
                // Elevation is turned off under the continue-watching tag.
                TvFocusVisuals.applyCardElevation(holder.view, false, "ContinueWatching")
            }
        }
    }

    /**
     * This helper is used only by the discover layout. The other kinds convert with
     * CardSpec.dpToPx or ViewUtils.dpToPx.
     */
    companion object {
        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            // Rounds to the nearest pixel, with halves rounding up: 14dp at density 1.5 gives 21
            // px, and 7dp at 1.5 gives 10.5, which becomes 11.
            return (dp * density).roundToInt()
        }
    }

}
