/*
 * One adapter drives six different RecyclerView lists. The constructor that runs fixes `kind`, and
 * every override branches on it. Kinds 0 to 2 are player panel lists (audio, track and subtitle
 * rows) sharing one inflated layout. Kind 3 builds plain TextView rows for File entries. Kind 4
 * renders file-browser items in four view types, loads thumbnails through Coil and can start
 * loading the next page. Kind 5 shows scan-scope rows. The `items` and `payload` fields swap roles
 * between kinds, so callers must assign the list to the field that matches the kind before calling
 * notify methods.
 */
package app.player.ui2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.c1_2
import androidx.fragment.app.e0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.d_2
import browse.FolderPicker
import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.crossfade
import app.listeners2.ImageViewTarget
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.files.ScanScopeManagerActivity
import app.files.FileIconTypes
import app.files.FileItem
import app.files.FileItemViewHolder
import app.files.FolderViewHolder
import app.files.LibraryViewHolder
import app.files.PosterViewHolder
import app.files.ScopeViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import log.AppLog
import picker.FileHolder
import app.tvui.CardSpec
import tvui.scaleDp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlin.math.pow

/**
 * `kind` never changes after construction, but `items` and `payload` are untyped and are cast
 * inside each method, so a list stored in the wrong field for the current kind throws
 * ClassCastException on the first count or bind.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which kind of list this adapter shows
    @JvmField
    val kind: Int
    // The shown list for kinds 0 to 3, the owning activity for kinds 4 and 5
    @JvmField
    var items: Any
    // The click handler for kinds 0 to 3, the shown list for kinds 4 and 5
    @JvmField
    var payload: Any

    // The image request last started for each icon view
    private val iconRequests = WeakHashMap<ImageView, Disposable>()

    /**
     * Kind 0 binds AudioUiItem rows. The list starts empty, so nothing shows until `items` is
     * replaced.
     */
    constructor(onClick: c1_2) {
        kind = 0
        payload = onClick
        items = emptyList<Any>()
    }

    /**
     * The Byte marker only selects this overload and its value is never read. Kind 1 binds
     * TrackItem rows.
     */
    constructor(onClick: c1_2, marker: Byte) {
        kind = 1
        payload = onClick
        items = emptyList<Any>()
    }

    /**
     * The Char marker only selects this overload. Kind 2 binds SubtitleUiItem rows, including
     * non-clickable section headers.
     */
    constructor(onClick: c1_2, marker: Char) {
        kind = 2
        payload = onClick
        items = emptyList<Any>()
    }

    /**
     * Kind 3 binds File rows. The picker is kept in `payload`, while the click listener is built
     * from the holder's own adapter reference.
     */
    constructor(folderPicker: FolderPicker) {
        kind = 3
        payload = folderPicker
        items = emptyList<Any>()
    }

    /**
     * Kind 4 reads its mode, view model and image loader from the activity kept in `items`, and
     * its FileItem list from `payload`.
     */
    constructor(activity: FileBrowserActivity) {
        kind = 4
        items = activity
        payload = emptyList<Any>()
    }

    /**
     * Kind 5 keeps the activity in `items` for its selection set and the
     * ResourceLibraryScopeEntity list in `payload`.
     */
    constructor(activity: ScanScopeManagerActivity) {
        kind = 5
        items = activity
        payload = emptyList<Any>()
    }

    /**
     * The count comes from whichever field holds the list. For example, kind 4 with 30 FileItems
     * in `payload` returns 30.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0, 1, 2, 3 -> (items as List<*>).size
            else -> (payload as List<*>).size
        }
    }

    /**
     * View types decide which holder is created. Kind 2 returns 1 for headers and 0 for other
     * rows. Kind 4 follows browserMode: mode 0 returns 0 for directories and 1 for files, mode 1
     * returns 2 for every row and mode 2 returns 3. Any other kind uses the default type.
     */
    override fun getItemViewType(i: Int): Int {
        if (kind == 2) {
            return if (((items as List<*>)[i] as SubtitleUiItem).type === PanelItemType.SECTION_HEADER) 1 else 0
        }
        if (kind != 4) {
            return super.getItemViewType(i)
        }
        val activity: FileBrowserActivity = items as FileBrowserActivity
        return when (activity.browserMode.ordinal) {
            0 -> {
                if (((payload as List<*>)[i] as FileItem).isDirectory) 0 else 1
            }
            1 -> 2
            2 -> 3
            else -> {
                // A browserMode ordinal beyond 2 has no layout, so binding fails here with e0_2.
                throw e0_2()
            }
        }
    }

    /**
     * Kinds 0 to 3 ignore viewType. Only kind 4 picks a layout from it, and kind 5 is whatever
     * falls through the earlier checks.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if(kind == 0){
            // Kinds 0, 1 and 2 inflate the same layout and differ only in the holder class, which
            // later decides which bind branch applies.
            val layout: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_player_panel_list, viewGroup, false)
            return TrackViewHolder(layout)
        }
        if(kind == 1){
            val layout: View =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_player_panel_list, viewGroup, false)
            return SourceViewHolder(layout)
        }
        if(kind == 2){
            val layout: View =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_player_panel_list, viewGroup, false)
            return CardViewHolder(layout)
        }
        if(kind == 3){
            // Kind 3 has no layout file. Row height is 120 and side padding is 32, both converted
            // with scaleDp so they scale with the screen.
            val textView: android.widget.TextView = android.widget.TextView(viewGroup.context)
            textView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    textView.context.scaleDp(120)
                )
            )
            textView.setPadding(
                textView.context.scaleDp(32),
                0,
                textView.context.scaleDp(
                    32
                ),
                0
            )
            textView.setGravity(16)
            textView.setTextSize(18f)
            textView.setBackgroundResource(android.R.drawable.list_selector_background)
            return FileHolder(this, textView)
        }

        if(kind == 4){
            val layoutInflater: LayoutInflater =
                LayoutInflater.from(viewGroup.context)
            val layoutResId: Int
            // The same viewType picks both the layout and the holder below, so the two stay
            // paired. Type 1 and any unknown type use the file-list layout.
            when (viewType) {
                0 -> layoutResId = R.layout.item_folder_list
                2 -> layoutResId = R.layout.item_emby_library_card
                3 -> layoutResId = R.layout.item_emby_poster
                else -> layoutResId = R.layout.item_file_list
            }
            val view = layoutInflater.inflate(layoutResId, viewGroup, false)
            return when (viewType) {
                0 -> FolderViewHolder(this, view)
                2 -> LibraryViewHolder(this, view)
                3 -> PosterViewHolder(this, view)
                else -> FileItemViewHolder(this, view)
            }
        }
        // Every kind other than 0 to 4 gets a scope row. Its holder is given the activity so the
        // row can act on the activity's selection.
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_scan_scope, viewGroup, false)
        return ScopeViewHolder(items as ScanScopeManagerActivity, view)
    }

    /**
     * Holders are reused, so each branch sets or resets every view property it can change, and
     * click and key listeners are rebuilt so they capture the current item.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if(kind == 0){
            val trackHolder: TrackViewHolder = viewHolder as TrackViewHolder
            val audioUiItem: AudioUiItem = (items as List<*>)[i] as AudioUiItem
            val onClick: c1_2 = payload as c1_2
            val container: View = trackHolder.itemContainer
            trackHolder.tvLabel.setText(audioUiItem.label)
            // INVISIBLE (4) hides the check mark but keeps its space, which keeps labels aligned.
            // The tag is always GONE (8) in this list.
            trackHolder.ivSelected.setVisibility(if (audioUiItem.isSelected) 0 else 4)
            trackHolder.tvTag.setVisibility(8)
            // The first argument to ActionClickListener and FocusKeyListener tells the shared
            // listener classes which list the row belongs to: 0 here, 3 for kind 1, 4 for kind 2
            // and 11 for kind 3.
            container.setOnClickListener(ActionClickListener(0, onClick, audioUiItem))
            container.setOnKeyListener(FocusKeyListener(0,trackHolder))
            return
        }

        if(kind == 1){
            val sourceHolder: SourceViewHolder = viewHolder as SourceViewHolder
            val trackItem: TrackItem = (items as List<*>)[i] as TrackItem
            val onClick: c1_2 = payload as c1_2
            val container: View = sourceHolder.itemContainer
            sourceHolder.label.setText(trackItem.label)
            sourceHolder.selectedIcon.setVisibility(if (trackItem.isSelected) 0 else 4)
            sourceHolder.tag.setVisibility(8)
            container.setOnClickListener(ActionClickListener(3, onClick, trackItem))
            container.setOnKeyListener(FocusKeyListener(3,sourceHolder))
            return
        }

        // Header rows change typeface, alpha, focus and margin, so every row first restores the
        // defaults to undo anything left by a reused header holder.
        if(kind == 2){
            val cardHolder: CardViewHolder = viewHolder as CardViewHolder
            val subtitleUiItem: SubtitleUiItem = (items as List<*>)[i] as SubtitleUiItem
            val onClick: c1_2 = payload as c1_2
            val view: View = cardHolder.itemView
            val language: String? = subtitleUiItem.language
            val isSelected: Boolean = subtitleUiItem.isSelected
            val aiConfidence: Float? = subtitleUiItem.aiConfidence
            val aiReason: String? = subtitleUiItem.aiReason
            val isAiRecommended: Boolean = subtitleUiItem.isAiRecommended
            val label: String? = subtitleUiItem.label
            cardHolder.labelView.setTypeface(Typeface.DEFAULT)
            cardHolder.labelView.setAlpha(1.0f)
            cardHolder.itemContainer.setFocusable(true)
            cardHolder.itemContainer.setClickable(true)
            cardHolder.selectedIcon.setVisibility(4)

            cardHolder.tagView.setVisibility(8)
            cardHolder.aiReasonView.setVisibility(8)
            cardHolder.aiConfidenceView.setVisibility(8)
            var title: String?
            var itemType: PanelItemType = subtitleUiItem.type
            // A header shows only its bold, dimmed label, cannot be focused or clicked, and gets a
            // 16dp top margin (32 px at density 2.0). It returns before any tag, listener or
            // content description is set.
            if (itemType === PanelItemType.SECTION_HEADER) {
                cardHolder.labelView.setText(label)
                cardHolder.labelView.setTypeface(Typeface.DEFAULT_BOLD)
                cardHolder.labelView.setAlpha(0.7f)
                cardHolder.itemContainer.setFocusable(false)
                cardHolder.itemContainer.setClickable(false)
                val layoutParams = view.getLayoutParams()
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (
                        16 * view.getContext()
                    .getResources().getDisplayMetrics().density
                ).toInt()
                return
            }
            // Non-header rows set the margin back to 0, because the holder may have been a header
            // before.
            val layoutParams2 = view.getLayoutParams()
            (layoutParams2 as? ViewGroup.MarginLayoutParams)?.topMargin = 0
            val ordinal = itemType.ordinal
            // Ordinals 1 to 3 show the raw label. Ordinal 5 prefers the online candidate's label,
            // falls back to the item label, and then formats it with the language. Every other
            // ordinal formats language plus label.
            if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
                title = label
            } else if (ordinal != 5) {
                title = SubtitleLanguages.formatSubtitleLabel(
                    language, label
                )
            } else {
                val candidate = subtitleUiItem.onlineCandidate
                if (candidate != null) {
                    title = candidate.label
                } else {
                    title = label
                }

                title = SubtitleLanguages.formatSubtitleLabel(language, title)
            }
            cardHolder.labelView.setText(title)
            // The reason line appears only for AI-recommended items with a non-empty reason. A
            // non-recommended item hides it even if a reason is present.
            if (isAiRecommended && aiReason != null && !aiReason.isEmpty()) {
                cardHolder.aiReasonView.setText(aiReason)
                cardHolder.aiReasonView.setVisibility(0)
            } else {
                cardHolder.aiReasonView.setVisibility(8)
            }
            if (isAiRecommended && aiConfidence != null) {
                // Confidence is truncated to a whole percent: 0.876 becomes 87.6, then 87, shown
                // as "AI 87%".
                cardHolder.aiConfidenceView.setText(
                    "AI " + (
                            aiConfidence * 100
                        ).toInt() + "%"
                )
                cardHolder.aiConfidenceView.setVisibility(0)
            } else {
                cardHolder.aiConfidenceView.setVisibility(8)
            }
            // The check mark was made INVISIBLE above and becomes visible only for CURRENT rows or
            // selected items.
            if (itemType === PanelItemType.CURRENT || isSelected) {
                cardHolder.selectedIcon.setVisibility(0)
            }
            // The tag starts visible with no background. Ordinal 2 and unknown ordinals then hide
            // it, and ordinal 5 switches its text on isLoading.
            cardHolder.tagView.setVisibility(0)
            cardHolder.tagView.setBackground(null)
            when (itemType.ordinal) {
                1 -> cardHolder.tagView.setText("OFF")
                2 -> cardHolder.tagView.setVisibility(8)
                3 -> cardHolder.tagView.setText("\u203a")
                4 -> cardHolder.tagView.setText("当前")
                5 -> if (subtitleUiItem.isLoading) {
                    cardHolder.tagView.setText("下载中...")
                } else {
                    cardHolder.tagView.setText("云端")
                }

                6 -> cardHolder.tagView.setText("外挂")
                7 -> cardHolder.tagView.setText("内置")
                else -> cardHolder.tagView.setVisibility(8)
            }
            cardHolder.itemContainer.setOnClickListener(ActionClickListener(4, onClick, subtitleUiItem))
            cardHolder.itemContainer.setOnKeyListener(FocusKeyListener(4,cardHolder))
            // The accessibility description starts from the unformatted label, not the displayed
            // title, then appends the AI parts and always ends with the selected or unselected
            // state.
            val sb: StringBuilder = StringBuilder()
            sb.append(label)
            if (isAiRecommended) {
                sb.append(", AI推荐")
                if (aiConfidence != null) {
                    sb.append(", \u7f6e\u4fe1\u5ea6" + (
                            aiConfidence * 100
                        ).toInt() + "%")
                }
            }
            sb.append(", ".plus(if (isSelected) "\u5df2\u9009\u4e2d" else "\u672a\u9009\u4e2d"))
            cardHolder.itemContainer.setContentDescription(sb.toString())
            return
        }
        if (kind == 3) {
            val holder: FileHolder =
                viewHolder as FileHolder
            val file: File = (items as List<*>)[i] as File
            val textView: View = holder.itemView
            // Only an entry whose name is exactly ".. (Go Up)" gets the back-arrow prefix and its
            // own color. Every other entry gets the folder prefix.
            if (file.name == ".. (Go Up)") {
                (textView as TextView).setText("⬅️ " + file.name)
                (textView as TextView).setTextColor(-256)
            } else {
                (textView as TextView).setText("\uD83D\uDCC1 " + file.name)
                (textView as TextView).setTextColor(-1)
            }
            // Focus in touch mode lets D-pad navigation land on these code-built rows.
            textView.setFocusable(true)
            textView.setFocusableInTouchMode(true)
            textView.setOnClickListener(
                ActionClickListener(11, holder.adapter, file)
            )
            return
        }
        if (kind == 4) {
            val activity: FileBrowserActivity = items as FileBrowserActivity
            val item = (payload as List<*>)[i] as FileItem
            val itemView = viewHolder.itemView
            // The row's tag carries its FileItem so code holding only the view can find the bound
            // item.
            itemView.tag = item
            // Close to the end of the list: start loading the next page
            if (i >= (payload as List<*>)
                    .size - 12 && activity.viewModel.loadingMore.value
            ) {
                // The paging check runs when the bound position is within the last 12 rows. With
                // 50 items, that is positions 38 to 49. It also needs an expanded page state whose
                // path matches the current path, plus a source, client and user id.
                val viewModel = activity.viewModel
                val mutableHasMoreState = viewModel.hasMoreState
                val pageState = viewModel.fastPageState
                if (pageState != null && pageState.expanded && !mutableHasMoreState.value && !viewModel.loadingState
                        .value
                ) {
                    val source = viewModel.currentSource
                    if (source != null) {
                        val embyApi = viewModel.embyClient
                        if (embyApi != null) {
                            val userId = viewModel.embyUserId
                            if (userId != null && viewModel.pathState
                                    .value == pageState.path
                            ) {
                                // The flag is set before the coroutine launches, and the job is
                                // stored on the view model, so later binds in the same window see
                                // the changed state.
                                mutableHasMoreState.value = true
                                viewModel.connectJob =
                                    viewModel.viewModelScope.launch(
                                        block = androidx.compose.foundation.text.selection.o1_2(
                                            pageState,
                                            embyApi,
                                            userId,
                                            viewModel,
                                            source,
                                            null
                                        ) as suspend CoroutineScope.() -> Unit
                                    )
                            }
                        }
                    }
                }
            }
            // Binding is chosen by holder class rather than view type. Library and poster rows
            // show a name and an image.
            if (viewHolder is LibraryViewHolder) {
                viewHolder.nameView.setText(item.name)
                loadFileIcon(viewHolder.imageView, item)
            } else if (viewHolder is PosterViewHolder) {
                viewHolder.nameView.setText(item.name)
                // d_2 runs after the current layout pass, with the holder and activity.
                itemView.post(d_2(17, viewHolder, activity))
                loadFileIcon(viewHolder.imageView, item)
            } else if (viewHolder is FolderViewHolder) {
                val scopeStateButton: Button = viewHolder.scopeStateButton
                viewHolder.nameView.setText(item.name)
                loadFileIcon(viewHolder.iconView, item)
                scopeStateButton.setTag(item)
                // The selection button is shown only in picker mode. Outside picker mode it stays
                // GONE and keeps its old text and enabled state.
                scopeStateButton.setVisibility(if (activity.pickerMode) 0 else 8)
                if (activity.pickerMode) {
                    val selectionState =
                        activity.viewModel.getSelectionState(item)
                    val pending = selectionState.pending
                    val reason = selectionState.reason
                    // Button text covers four cases. Pending with no reason reads as chosen,
                    // pending with a reason offers to cancel, not pending with no reason offers to
                    // choose, and otherwise the reason itself is shown.
                    scopeStateButton.setText(
                        if (pending) (if (reason == null) "✓ 已选择" else "取消待选（范围已变更）") else (if (reason == null) "○ 选择" else reason)
                    )
                    // The button is usable only when there is no blocking reason or the folder is
                    // already pending, and the view model is initialized, idle, not scanning and
                    // not refreshing. A disabled button drops to 0.6 alpha.
                    scopeStateButton.setEnabled(
                        ((reason == null) || pending) && activity.viewModel.initialized
                            .value && activity.viewModel.action
                            .value == null && !activity.viewModel.scanActive
                            .value && !activity.viewModel.refreshing
                            .value
                    )
                    scopeStateButton.setAlpha(if (scopeStateButton.isEnabled()) 1.0f else 0.6f)
                }
            } else {
                // Any other holder type is left unbound.
                if (viewHolder !is FileItemViewHolder) {
                    return
                }
                viewHolder.fileNameView.setText(item.name)
                loadFileIcon(viewHolder.fileIconView, item)
                val fileSizeView: TextView = viewHolder.fileSizeView
                val size: Long = item.size
                val sizeText: String
                val unitIndex: Int
                // A size of zero or less shows the unknown-size text. Otherwise the unit index is
                // the whole-number log base 1024. For 1536 bytes: log ratio 1.058 gives index 1,
                // so 1536/1024 shows "1.5 KB". For 500 bytes: index 0, so it shows "500.0 B".
                if (size <= 0) {
                    sizeText = "未知大小"
                } else {
                    val units: Array<String> =
                        arrayOf<String>("B", "KB", "MB", "GB", "TB")
                    unitIndex =
                        (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
                    sizeText = String.format(
                        "%.1f %s",
                        (
                                size.toDouble() / 1024.0.pow(unitIndex.toDouble())
                            ),
                        units[unitIndex]
                    )
                }
                // A new formatter is created on each bind, and the date uses the device's default
                // locale.
                fileSizeView.setText(
                    sizeText + " • " + SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(
                        Date(item.lastModified)
                    ))
            }
            return
        }
        // Kind 5 rows always reach this point, since every earlier branch returns.
        val scopeViewHolder = viewHolder as ScopeViewHolder
        val checkText = scopeViewHolder.checkText
        val item = (payload as List<*>)[i] as ResourceLibraryScopeEntity
        // A blank locator marks the default scope. That row shows fixed whole-library texts
        // instead of its display name and path.
        val isDefault = item.locatorValue.isBlank()
        val isSelected = (items as ScanScopeManagerActivity).selectedIds.contains(
            item.id
        )
        val itemView = scopeViewHolder.itemView
        itemView.tag = item.id
        (itemView as? ViewGroup)?.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        scopeViewHolder.nameText.setText(
            if (isDefault) "所有文件夹" else item.displayName.ifBlank { item.locatorValue })
        scopeViewHolder.pathText.setText(
            if (isDefault) "当前来源下的所有文件夹" else item.displayPath.ifBlank { item.locatorValue })
        // The check symbol and color follow the activity's selectedIds, so a row changes only when
        // it is rebound after the set changes.
        checkText.setText(if (isSelected) "✓" else "○")
        checkText.setTextColor(
            itemView.context
                .getColor(if (isSelected) R.color.theme_primary else R.color.grey_light)
        )
        // The badge is empty for a selected-state-free, non-default row, so nothing shows.
        scopeViewHolder.badgeText
            .setText(if (isDefault) "全库" else if (isSelected) "已选中" else "")
        // Each bind logs position, id, default flag, checked state, display name and locator at
        // debug level.
        AppLog.debug(
            "[ScopeManager] bind row position=%d scopeId=%s default=%s checked=%s displayName=%s locator=%s",
            i,
            item.id,
            java.lang.Boolean.valueOf(isDefault),
            java.lang.Boolean.valueOf(isSelected),
            item.displayName,
            item.locatorValue
        )
    }

    /**
     * Only kind 4 poster rows are reset. The running animation is cancelled and scale, foreground
     * and translationZ go back to neutral, so a reused holder does not start from an earlier row's
     * state.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (kind != 4) {
            return
        }
        if (holder is PosterViewHolder) {
            val imageView: ImageView = holder.imageView
            val itemView: View = holder.itemView
            imageView.animate().cancel()
            imageView.setScaleX(1.0f)
            imageView.setScaleY(1.0f)
            imageView.setForeground(null)
            itemView.setTranslationZ(0.0f)
        }
    }

    /**
     * Only valid for kind 5, where `payload` holds the scope list. It is a linear scan returning
     * the first matching position, or -1 when no id matches.
     */
    fun indexOfId(scopeId: String?): Int {
        val list: List<ResourceLibraryScopeEntity> = payload as List<ResourceLibraryScopeEntity>
        for (i in list.indices) {
            if (list.get(i).id == scopeId) {
                return i
            }
        }
        return -1
    }

    /**
     * Only valid for kind 4, since the image loader comes from the activity in `items`. Any
     * request already started for this view is disposed first, so a late result from an earlier
     * bind cannot overwrite the new row's image.
     */
    fun loadFileIcon(imageView: ImageView, fileItem: FileItem) {
        val activity: FileBrowserActivity = items as FileBrowserActivity
        val thumbnailUrl = fileItem.thumbnailUrl
        iconRequests.remove(imageView)?.dispose()
        // With no thumbnail, a local drawable is chosen. Directories get the folder icon. For
        // files, the extension after the last dot is lowercased, so "Movie.MKV" gives "mkv" and a
        // name with no dot gives "". The lookup then tries the video map, the other-video map and
        // the extension set, and falls back to the plain file icon.
        if (thumbnailUrl == null || thumbnailUrl.isEmpty()) {
            val iconRes: Int
            if (fileItem.isDirectory) {
                iconRes = R.drawable.ic_file_folder
            } else {
                val extension = fileItem.name.substringAfterLast('.', "")
                    .lowercase()
                val videoIcon = FileIconTypes.videoIcons[extension]
                if (videoIcon != null) {
                    iconRes = videoIcon
                } else {
                    val otherVideoIcon = FileIconTypes.otherVideoIcons[extension]
                    if (otherVideoIcon != null) {
                        iconRes = otherVideoIcon
                    } else {
                        iconRes = if (FileIconTypes.otherExtensions.contains(extension)) {
                            R.drawable.ic_file_video
                        } else {
                            R.drawable.ic_file
                        }
                    }
                }
            }
            imageView.setImageResource(iconRes)
            return
        }
        // The request targets the view directly and crossfades over 200 ms.
        val imageLoader: ImageLoader = activity.loaderLazy.value as ImageLoader
        val requestBuilder: ImageRequest.Builder = ImageRequest.Builder(imageView.context)
        requestBuilder.data(thumbnailUrl)
        requestBuilder.target(
            ImageViewTarget(
                imageView
            )
        )
        requestBuilder.crossfade(200)
        // The requested size is at least 160 by 240 dp. A view not yet laid out reports width 0,
        // so for example the request uses the 160dp pixel width instead.
        val width: Int = imageView.width
        val minWidth: Int = CardSpec.dpToPx(activity, 160)
        val requestWidth: Int
        if (width < minWidth) {
            requestWidth = minWidth
        } else {
            requestWidth = width
        }
        val height: Int = imageView.height
        val minHeight: Int = CardSpec.dpToPx(activity, 240)
        requestBuilder.size(requestWidth, if (height < minHeight) minHeight else height)
        // The map holds its view keys weakly, so entries do not keep detached views alive. The
        // Disposable is kept so the next call for the same view can cancel it.
        iconRequests[imageView] = imageLoader.enqueue(requestBuilder.build())
    }
}
