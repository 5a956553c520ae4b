/*
 * Serves six different lists from one RecyclerView adapter, with the mode fixed by whichever
 * constructor built it and stored in viewType. In modes 0 to 3, `items` holds the row list and
 * `payload` holds the click callback or handler. In modes 4 and 5 the two fields swap roles:
 * `items` holds the owning activity and `payload` holds the row list. Every override branches on
 * the mode first, so the casts only work if the fields match that mode. Mode 4 also starts loading
 * the next page when a row near the end is bound, and it loads thumbnails through Coil in
 * bindFileIcon.
 */
package app.player2

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.files.FileItem
import app.filebrowser.FileTypeIcons
import app.filebrowser.FileViewHolder
import app.filebrowser.FolderViewHolder
import app.filebrowser.LibraryViewHolder
import app.filebrowser.PosterViewHolder
import app.filebrowser.ScopeViewHolder
import timber.log.Timber
import app.task.ActionHandler
import app.search.holder.SearchHeaderViewHolder
import app.tv.layout.CardSpec
import app.tv.layout.UiConfig
import coil3.dispose
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.files.ScanScopeManagerActivity
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode selector, set once per constructor: 0 audio, 1 speed, 2 subtitles, 3 directory picker,
     * 4 file browser, 5 scan scopes.
     */
    val viewType: Int
    /**
     * A List in modes 0 to 3, but the FileBrowserActivity or ScanScopeManagerActivity in modes 4
     * and 5; callers must assign the matching type.
     */
    @JvmField var items: Any
    /**
     * The click callback or handler in modes 0 to 3, but the row list in modes 4 and 5.
     */
    @JvmField var payload: Any

    /**
     * Mode 0; the list starts empty and has no rows until `items` is replaced.
     */
    constructor(onClick: ItemActionCallback) : super() {
        this.viewType = 0
        this.payload = onClick
        this.items = emptyList<Any?>()
    }

    constructor(onClick: Function1<*, *>) : super() {
        this.viewType = 1
        this.payload = onClick
        this.items = emptyList<Any?>()
    }

    /**
     * The marker only gives this overload a different signature from the mode 1 constructor; its
     * value is never read.
     */
    constructor(onClick: Function1<*, *>, marker: Byte) : super() {
        this.viewType = 2
        this.payload = onClick
        this.items = emptyList<Any?>()
    }

    constructor(activity: ActionHandler) : super() {
        this.viewType = 3
        this.payload = activity
        this.items = emptyList<Any?>()
    }

    /**
     * Mode 4 stores the activity in `items` and starts `payload` as the empty row list, the
     * reverse of modes 0 to 3.
     */
    constructor(activity: FileBrowserActivity) : super() {
        this.viewType = 4
        this.items = activity
        this.payload = emptyList<Any?>()
    }

    constructor(activity: ScanScopeManagerActivity) : super() {
        this.viewType = 5
        this.items = activity
        this.payload = emptyList<Any?>()
    }

    /**
     * Only modes 2 and 4 produce more than one view type; every other mode falls through to the
     * base class, which returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            2 -> {
                // Section headers get type 1 and other rows 0, although mode 2 inflates the same
                // layout for both and tells them apart only at bind time.
                val item = (items as List<*>)[position] as SubtitleUiItem
                if (item.type == RemoveFileContinuation.SECTION_HEADER) 1 else 0
            }
            4 -> {
                // 0 文件夹, 1 文件, 2 媒体库卡片, 3 海报
                when ((this@MixedListAdapter.items as FileBrowserActivity).displayMode.ordinal) {
                    0 -> if ((payload as List<FileItem>)[position].isDirectory) 0 else 1
                    1 -> 2
                    2 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The count is read from whichever field holds the list in the current mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as List<*>).size
            1 -> (items as List<*>).size
            2 -> (items as List<*>).size
            3 -> (items as List<*>).size
            4 -> (payload as List<FileItem>).size
            else -> (payload as List<ResourceLibraryScopeEntity>).size
        }
    }

    /**
     * The `viewType` parameter here is the per-row type and shadows the mode field, which is why
     * the mode is read through `this@MixedListAdapter`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this@MixedListAdapter.viewType) {
            0 -> {
                // Modes 0 to 2 share one row layout and differ only in the holder class that wraps
                // it.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_panel_list, parent, false)
                return ItemViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_panel_list, parent, false)
                return SourceItemViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_player_panel_list, parent, false)
                return TrackViewHolder(view)
            }
            3 -> {
                // Mode 3 builds its row in code: a full-width TextView 120 scaled dp tall with 32
                // scaled dp of padding on each side.
                val context = parent.context
                val textView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UiConfig.scaleDp(context, 120)
                    )
                    val hPad = UiConfig.scaleDp(context, 32)
                    setPadding(hPad, 0, UiConfig.scaleDp(context, 32), 0)
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = 18f
                    setBackgroundResource(android.R.drawable.list_selector_background)
                }
                return SearchHeaderViewHolder(this, textView)
            }
            4 -> {
                // The layout and the holder below are chosen by the same per-row type, so each
                // holder always wraps the layout it expects; file rows (type 1) fall into the else
                // branches.
                val layoutId = when (viewType) {
                    0 -> R.layout.item_folder_list
                    2 -> R.layout.item_emby_library_card
                    3 -> R.layout.item_emby_poster
                    else -> R.layout.item_file_list
                }
                val inflater = LayoutInflater.from(parent.context)
                val rowView = inflater.inflate(layoutId, parent, false)
                return when (viewType) {
                    0 -> FolderViewHolder(this, rowView)
                    2 -> LibraryViewHolder(this, rowView)
                    3 -> PosterViewHolder(this, rowView)
                    else -> FileViewHolder(this, rowView)
                }
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_scan_scope, parent, false)
                // Scope rows get the activity from `items` rather than a callback.
                return ScopeViewHolder((items as ScanScopeManagerActivity), view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Mode 0 rows show the check icon only for the selected track; INVISIBLE rather
                // than GONE keeps the icon's space, so the labels stay aligned.
                val vh = holder as ItemViewHolder
                val item = (items as List<*>)[position] as AudioItem
                val onClick = payload as ItemActionCallback

                vh.label.text = item.label
                vh.icon.visibility = if (item.isSelected) android.view.View.VISIBLE else android.view.View.INVISIBLE
                vh.recommendTag.visibility = android.view.View.GONE
                // Listeners are replaced on every bind so that a recycled holder acts on its
                // current item and not a previous one.
                vh.container.setOnClickListener(ActionClickListener(0, onClick, item))
                vh.container.setOnKeyListener(SwitchingKeyListener(0, vh))
            }
            1 -> {
                val vh = holder as SourceItemViewHolder
                val item = (items as List<*>)[position] as SpeedItem
                val onClick = payload as Function1<*, *>

                vh.label.text = item.label
                vh.icon.visibility = if (item.selected) android.view.View.VISIBLE else android.view.View.INVISIBLE
                vh.recommendTag.visibility = android.view.View.GONE
                vh.container.setOnClickListener(ActionClickListener(3, onClick, item))
                vh.container.setOnKeyListener(SwitchingKeyListener(3, vh))
            }
            2 -> {
                val vh = holder as TrackViewHolder
                val item = (items as List<*>)[position] as SubtitleUiItem
                val listener = payload as Function1<*, *>
                val itemView = vh.itemView
                val lang = item.language
                val isSelected = item.isSelected
                val confidence = item.aiConfidence
                val reason = item.aiReason
                val isAiRecommended = item.isAiRecommended
                val label = item.label

                // Every field is reset before the branch because holders are recycled; without
                // this, a header's bold, dimmed, unfocusable state would carry over into a normal
                // row.
                vh.label.typeface = Typeface.DEFAULT
                vh.label.alpha = 1.0f
                vh.container.isFocusable = true
                vh.container.isClickable = true
                vh.selectedIcon.visibility = View.INVISIBLE
                vh.tagView.visibility = View.GONE
                vh.reasonView.visibility = View.GONE
                vh.confidenceView.visibility = View.GONE

                val type = item.type
                if (type == RemoveFileContinuation.SECTION_HEADER) {
                    // Section Header
                    vh.label.text = label
                    vh.label.typeface = Typeface.DEFAULT_BOLD
                    vh.label.alpha = 0.7f
                    // Headers cannot take focus or clicks, so D-pad navigation passes over them.
                    vh.container.isFocusable = false
                    vh.container.isClickable = false
                    // 让 Header 有上间距
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        (16 * itemView.context.resources.displayMetrics.density).toInt()
                } else {
                    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
                    // 按类型序号决定标题是否需要格式化
                    val cleanLabel = when (type.ordinal) {
                        1, 2, 3 -> label
                        5 -> SubtitleLanguageUtils.formatSubtitleLabel(lang, item.onlineCandidate?.fileName ?: label)
                        else -> SubtitleLanguageUtils.formatSubtitleLabel(lang, label)
                    }
                    vh.label.text = cleanLabel

                    // 推荐标签
                    if (isAiRecommended && !reason.isNullOrEmpty()) {
                        vh.reasonView.text = reason
                        vh.reasonView.visibility = android.view.View.VISIBLE
                    } else {
                        vh.reasonView.visibility = View.GONE
                    }

                    // AI 标签（只显示 AI，不显示"推荐:"字样）
                    if (isAiRecommended && confidence != null) {
                        // The confidence is a fraction, truncated toward zero, e.g. 0.876 becomes
                        // "AI 87%".
                        vh.confidenceView.text = "AI ${(confidence * 100).toInt()}%"
                        vh.confidenceView.visibility = android.view.View.VISIBLE
                    } else {
                        vh.confidenceView.visibility = View.GONE
                    }

                    // The check icon shows for the CURRENT type even when isSelected is false.
                    if (type == RemoveFileContinuation.CURRENT || isSelected) {
                        vh.selectedIcon.visibility = View.VISIBLE
                    }
                    vh.tagView.visibility = android.view.View.VISIBLE
                    vh.tagView.background = null
                    // 按类型序号设置角标
                    when (type.ordinal) {
                        1 -> vh.tagView.text = "OFF"
                        2 -> vh.tagView.visibility = View.GONE
                        3 -> vh.tagView.text = "›"
                        4 -> vh.tagView.text = "当前"
                        5 -> vh.tagView.text = if (item.isLoading) "下载中..." else "云端"
                        6 -> vh.tagView.text = "外挂"
                        7 -> vh.tagView.text = "内置"
                        else -> vh.tagView.visibility = View.GONE
                    }
                    vh.container.setOnClickListener(ActionClickListener(4, listener, item))
                    vh.container.setOnKeyListener(SwitchingKeyListener(4, vh))
                    // Builds the spoken description, e.g. label "中文", recommended at 0.9, selected
                    // gives "中文, AI推荐, 置信度90%, 已选中".
                    vh.container.contentDescription = label +
                        (if (isAiRecommended) ", AI推荐${confidence?.let { ", 置信度${(it * 100).toInt()}%" } ?: ""}" else "") +
                        ", " + (if (isSelected) "已选中" else "未选中")
                }
            }
            3 -> {
                val vh = holder as SearchHeaderViewHolder
                // Mode 3 rows are File objects; the entry named ".. (Go Up)" is drawn in yellow
                // with a back arrow and every other entry as a white folder.
                val file = (items as List<*>)[position] as File
                val itemView = vh.itemView
                val textView = itemView as TextView
                if (file.name == ".. (Go Up)") {
                    textView.text = "⬅️ " + file.name
                    textView.setTextColor(Color.YELLOW)
                } else {
                    textView.text = "📁 " + file.name
                    textView.setTextColor(Color.WHITE)
                }
                // Focusable in touch mode as well, so the row can hold focus and respond to a
                // remote.
                itemView.isFocusable = true
                itemView.isFocusableInTouchMode = true
                itemView.setOnClickListener(ActionClickListener(11, vh.owner, file))
            }
            4 -> {
                val activity = this@MixedListAdapter.items as FileBrowserActivity
                val item = (payload as List<FileItem>)[position]
                // Tagging the row with its item lets other code find the FileItem from the view
                // alone.
                holder.itemView.tag = item

                // Pagination trigger
                if (position >= (payload as List<FileItem>).size - 12) {
                    if (activity.viewModel.browsingFlow.value) {
                        val viewModel = activity.viewModel
                        val connecting = viewModel.connecting
                        val lastState = viewModel.lastPage
                        // A page is requested only if the last page reported more results and no
                        // connect or load is already in progress.
                        if (lastState != null && lastState.hasMore && !connecting.value && !viewModel.loading.value) {
                            val source = viewModel.currentSource
                            if (source != null) {
                                val client = viewModel.mediaClient
                                if (client != null) {
                                    val folderPath = viewModel.rootPath
                                    // The current path must still equal the last page's path, so
                                    // results from a folder the user has left are never appended.
                                    if (folderPath != null && viewModel.currentPath.value == lastState.path) {
                                        // Setting connecting before the launch stops the other
                                        // near-end rows bound in the same pass from starting
                                        // duplicate requests.
                                        connecting.value = true
                                        // The job is kept on the view model as loadMoreJob.
                                        viewModel.loadMoreJob = viewModel.viewModelScope.launch(
                                            block = androidx.compose.foundation.text.selection.MergedSuspendLambda(
                                                lastState, client, folderPath, viewModel, source, null
                                            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The holder class, already chosen from the per-row type, decides which views are
                // filled.
                when (holder) {
                    is LibraryViewHolder -> {
                        holder.libraryName.text = item.name
                        bindFileIcon(holder.libraryImage, item)
                    }
                    is PosterViewHolder -> {
                        holder.posterName.text = item.name
                        // The runnable is posted, so it runs on a later pass of the main loop,
                        // after this bind has returned.
                        holder.itemView.post(androidx.work.impl.MergedTaskRunnable(17, holder, activity))
                        bindFileIcon(holder.posterImage, item)
                    }
                    is FolderViewHolder -> {
                        val btn = holder.scopeStateButton

                        holder.folderName.text = item.name
                        bindFileIcon(holder.folderIcon, item)

                        btn.tag = item
                        if (activity.pickerMode) {
                            btn.visibility = android.view.View.VISIBLE
                            val state = activity.viewModel.computeCheckState(item)
                            // The label checks cases in order: pending with a reason, then
                            // pending, then a reason alone, then the plain select prompt.
                            btn.text = when {
                                state.pending && state.reason != null -> "取消待选（范围已变更）"
                                state.pending -> "✓ 已选择"
                                state.reason != null -> state.reason
                                else -> "○ 选择"
                            }
                            // The button is enabled only if the folder has no blocking reason (or
                            // is already pending) and the view model is ready, not scrolling to a
                            // target, not in multi-select and not refreshing; otherwise it is
                            // drawn at 60% opacity.
                            val canUse = (state.reason == null || state.pending) &&
                                activity.viewModel.contentReadyFlow.value &&
                                activity.viewModel.scrollTargetFlow.value == null &&
                                !activity.viewModel.multiSelectFlow.value &&
                                !activity.viewModel.refreshingFlow.value
                            btn.isEnabled = canUse
                            btn.alpha = if (btn.isEnabled) 1f else 0.6f
                        } else {
                            btn.visibility = android.view.View.GONE
                        }
                    }
                    is FileViewHolder -> {
                        holder.fileName.text = item.name
                        bindFileIcon(holder.fileIcon, item)
                        // Sizes of zero or less show as unknown, which also keeps log10 away from
                        // zero; e.g. 1536 bytes gives digitGroups 1 and "1.5 KB". The date follows
                        // in yyyy-MM-dd.
                        holder.fileSize.text = if (item.size <= 0L) "未知大小" else {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            val bytes = item.size.toDouble()
                            val digitGroups = (log10(bytes) / log10(1024.0)).toInt()
                            String.format("%.1f %s", bytes / 1024.0.pow(digitGroups), units[digitGroups])
                        } + " • " + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(item.lastModified))
                    }
                }
            }
            else -> {
                val vh = holder as ScopeViewHolder
                val iv = vh.checkView
                val scope = (payload as List<ResourceLibraryScopeEntity>)[position]
                // A blank locator marks the scope that covers every folder under the current
                // source.
                val isAll = scope.locatorValue.isBlank()
                // Checked state comes from the activity's selectedIds, not from the entity.
                val checked = (items as ScanScopeManagerActivity).selectedIds.contains(scope.id)

                val itemView = vh.itemView
                // The scope id on the tag lets the activity match a focused or clicked row back to
                // its scope.
                itemView.tag = scope.id
                // itemView 不让子视图获取焦点
                if (itemView is android.view.ViewGroup) {
                    itemView.descendantFocusability = android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }

                val nameTv = vh.nameView
                val pathTv = vh.pathView
                // 信息区域是纯展示（不可获焦），让 holder.itemView 成为唯一焦点落点
                nameTv.text = if (isAll) "所有文件夹" else scope.displayName.ifBlank { scope.locatorValue }
                pathTv.text = if (isAll) "当前来源下的所有文件夹" else scope.displayPath.ifBlank { scope.locatorValue }
                // 用 ✓/○ 文本表示选中状态
                iv.text = if (checked) "✓" else "○"
                // 选中对勾用主题色，未选圈圈用浅灰色
                iv.setTextColor(
                    itemView.context.getColor(if (checked) R.color.theme_primary else R.color.grey_light)
                )
                val badgeTv = vh.badgeView
                // The all-folders badge takes precedence over the selected badge.
                badgeTv.text = when {
                    isAll -> "全库"
                    checked -> "已选中"
                    else -> ""
                }
                Timber.i(
                    "[ScopeManager] bind row position=%d scopeId=%s default=%s checked=%s displayName=%s locator=%s",
                    position, scope.id, isAll, checked, scope.displayName, scope.locatorValue
                )
            }
        }
    }

    /**
     * Only poster rows in mode 4 are reset, clearing any scale, foreground or elevation left by an
     * earlier animation before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (viewType == 4) {
            if (holder is PosterViewHolder) {
                // 立即取消可能存在的动画并重置视觉状态
                holder.posterImage.animate().cancel()
                holder.posterImage.scaleX = 1f
                holder.posterImage.scaleY = 1f
                holder.posterImage.foreground = null
                holder.itemView.translationZ = 0f
            }
        }
    }

    /** 返回 scope 在列表中的位置，若无返回 -1 */
    fun indexOfScope(scopeId: String?): Int = (payload as List<ResourceLibraryScopeEntity>).indexOfFirst { it.id == scopeId }

    /**
     * Reads the activity from `items`, so it can only be called in mode 4.
     */
    fun bindFileIcon(view: ImageView, item: FileItem) {
        val activity = items as FileBrowserActivity
        val thumb = item.thumbnailUrl
        if (!thumb.isNullOrEmpty()) {
            val loader = activity.loggerLazy.value as coil3.ImageLoader
            val builder = ImageRequest.Builder(view.context)
                .data(thumb)
                .target(view)
                .crossfade(200)
            // The requested size is at least 160×240 dp in pixels, even before layout, e.g. a view
            // of width 0 at density 2.0 requests 320×480.
            val rw = view.width
            val fw = CardSpec.dpToPx(activity, 160)
            val sw = if (rw < fw) fw else rw
            val rh = view.height
            val fh = CardSpec.dpToPx(activity, 240)
            val sh = if (rh < fh) fh else rh
            builder.size(sw, sh)
            // Coil handles the request from here, so the fallback icon below is skipped.
            loader.enqueue(builder.build())
            return
        }
        // A request still loading for the row's previous item would overwrite the icon
        view.dispose()
        view.setImageResource(when {
            item.isDirectory -> R.drawable.ic_file_folder
            else -> {
                // The extension is the lowercased text after the last dot, or empty when there is
                // no dot. It is looked up first in extensionIcons, then in videoAliasIcons, then
                // checked against the unsupported video set, and anything left gets the generic
                // file icon.
                val ext = item.name.substringAfterLast('.', "").lowercase()
                FileTypeIcons.extensionIcons[ext]
                    ?: FileTypeIcons.videoAliasIcons[ext]
                    ?: if (ext in FileTypeIcons.unsupportedVideoExtensions) R.drawable.ic_file_video else R.drawable.ic_file
            }
        })
    }
}
