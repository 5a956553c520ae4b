/*
 * Shows a danmaku side panel inside the given root and keeps it in sync with a SearchState, the
 * settings, the local files and a scan message. refresh builds the full row list, diffs it into
 * the adapter, shows the panel and then picks where focus goes. focusItem scrolls to that row and
 * requests focus after a post, falling back to the panel root. lastState and
 * pendingCloseEpisodeKey carry data between refresh calls so focus can return to an anime row
 * after the episode list is left. A second constructor reuses the same panel to list speeds
 * through its own adapter.
 */
package app.keys

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player2.DanmakuPanelAdapter
import app.player2.ListDiffCallback
import app.player2.DanmakuUiItem
import app.player2.ExpandAnime
import app.player2.ItemActionCallback
import app.player2.LoadEpisode
import app.player2.LoadLocalCommand
import app.player2.LoadMatch
import app.player2.MixedListAdapter
import app.player2.PlaybackEvent
import danmaku.ActiveDanmakuState
import danmaku.AnimeSearchResult
import danmaku.AnimeSearchResults
import danmaku.DanmakuMatch
import danmaku.EpisodeInfo
import danmaku.EpisodesExpanded
import danmaku.ErrorState
import danmaku.IdleState
import danmaku.LoadingState
import danmaku.SearchResultState
import danmaku.SearchingState
import app.player2.PanelActionHandler
import com.garretec.tv.R
import danmaku.DanmakuSettings
import danmaku.DanmakuLocalFile
import danmaku.SearchState
import timber.log.Timber

/**
 * 弹幕管理与偏好设置侧边栏
 * 管理弹幕面板的状态刷新与根视图焦点重定向逻辑
 * @param root 承载面板视图的根 ViewGroup
 * @param actionHandler 用于触发播放器动作的代理处理器
 */
internal class DanmakuSidePanel(
    private val root: ViewGroup,
    @JvmField val secondary: PanelActionHandler
) {
    /**
     * Inflated with attachToRoot false, so init can configure it and then add it to root itself.
     */
    private val panelView: View = LayoutInflater.from(root.context)
        .inflate(R.layout.layout_player_side_panel, root, false)
    @JvmField val list: RecyclerView = panelView.findViewById(R.id.panel_list)
    /** The panel's root view, under the name the player's focus runnables read it (app.player2.FragmentRunnable kind 1). */
    @JvmField val rootView: View = panelView
    /**
     * refresh reads and replaces this adapter's items, and focusItem measures its size, even after
     * the speed constructor points list at speedAdapter.
     */
    private val adapter = DanmakuPanelAdapter(ItemActionCallback(1, this))
    /** The panel's root view, under the name PlayerActions reads it. */
    @JvmField val view: View = panelView
    /** The speed panel's form only: the speeds it lists and the adapter that shows them. */
    @JvmField var extra: List<Float> = emptyList()
    @JvmField var speedAdapter: MixedListAdapter? = null

    /**
     * The state from the previous refresh; it is read only to detect the switch into
     * AnimeSearchResults.
     */
    private var lastState: SearchState? = null
    /**
     * Holds the last focused row key that starts with "anime:". It outlives later refreshes and is
     * only overwritten, never cleared, so a return to search results can find that anime again.
     */
    private var pendingCloseEpisodeKey: String? = null

    init {
        panelView.findViewById<android.widget.TextView>(R.id.panel_title).text = "弹幕"
        list.layoutManager = LinearLayoutManager(root.context)
        list.adapter = adapter
        panelView.visibility = View.GONE
        // The panel joins root at construction but stays GONE; only refresh makes it visible.
        root.addView(panelView)
    }

    /**
     * The player's speed panel (the fragment's danmakuCache, opened by PlayerActions kind 1): the same side panel
     * listing [speeds] as SpeedItem rows (MixedListAdapter kind 1); a pick goes to [secondary] (ItemActionCallback kind 3).
     */
    constructor(root: ViewGroup, secondary: PanelActionHandler, speeds: List<Float>) : this(root, secondary) {
        extra = speeds
        speedAdapter = MixedListAdapter(ItemActionCallback(3, this) as Function1<*, *>)
        panelView.findViewById<android.widget.TextView>(R.id.panel_title).text = "倍速"
        // Runs after the primary constructor's init has attached the danmaku adapter, so the speed
        // adapter is the one the list shows.
        list.adapter = speedAdapter
    }

    /**
     * Visibility is the panel's only open/closed flag; refresh reads it before showing the panel
     * to tell an opening from an update.
     */
    fun isVisible(): Boolean = panelView.visibility == View.VISIBLE
    /**
     * Only hides the panel and keeps the items and remembered keys, so the next refresh counts as
     * an opening but can still restore focus.
     */
    fun hidePanel() { panelView.visibility = View.GONE }

    /**
     * refresh：弹幕面板的渲染入口；按 [SearchState] 分支拼接列表项并提交给适配器，
     * 面板刚打开或刷新前持有焦点时重新定位焦点。
     */
    fun refresh(
        state: SearchState,
        settings: DanmakuSettings,
        localFiles: List<DanmakuLocalFile>,
        scanMessage: String
    ) {
        val opening = !isVisible()
        val hadFocusBeforeRefresh = panelView.hasFocus()
        // When nothing in the list has focus, the list itself is passed; it has no containing
        // holder, so the retained key becomes null.
        val focusedRecyclerItem = list.findContainingViewHolder(list.findFocus() ?: list)
        // The key is read from the old adapter items at the holder's absolute position, before the
        // new list is built.
        val retainedItemKey = focusedRecyclerItem?.absoluteAdapterPosition
            ?.let((adapter.items as List<DanmakuUiItem>)::getOrNull)
            ?.key
        // Only anime rows are remembered, for example a focused row keyed "anime:..." while
        // AnimeSearchResults is showing.
        if (retainedItemKey != null && retainedItemKey.startsWith("anime:")) {
            pendingCloseEpisodeKey = retainedItemKey
        }

        // 从其他状态回到搜索结果时，焦点回到上次选中的动漫条目
        val showingSearchResults = state is AnimeSearchResults
        // On a move from EpisodesExpanded back to AnimeSearchResults, focus was on the back row,
        // so the stored anime key is preferred. That lands focus on the anime that was expanded;
        // while the state stays in results, the currently focused key is used.
        val retainedEpisodeKey = if (showingSearchResults && lastState !is AnimeSearchResults) {
            pendingCloseEpisodeKey ?: retainedItemKey
        } else {
            retainedItemKey
        }

        val backToResults = PlaybackEvent.back
        val apiUrl = settings.danmakuApiUrl
        // Seven fixed rows always come first, then optional notes, the local files and the rows
        // for the state. Rows with a null action are informational, and focus placement skips
        // them.
        val items = buildList {
            add(
                DanmakuUiItem(
                    if (settings.isEnabled) "关闭弹幕" else "开启弹幕",
                    null, false, PlaybackEvent.close, 6
                )
            )

            add(
                DanmakuUiItem(
                    "自动匹配当前影片 / 重试",
                    null, false, PlaybackEvent.play, 6
                )
            )

            add(
                DanmakuUiItem(
                    "在线搜索弹幕",
                    null, false, PlaybackEvent.fullscreen, 6
                )
            )

            add(
                DanmakuUiItem(
                    "扫描同目录弹幕",
                    null, false, PlaybackEvent.mute, 6
                )
            )

            add(
                DanmakuUiItem(
                    "选择本地弹幕文件",
                    null, false, PlaybackEvent.localFile, 6
                )
            )

            // The subtitle reports only whether danmakuApiUrl is blank, never the URL itself.
            add(
                DanmakuUiItem(
                    "配置弹幕 API",
                    if (apiUrl.isBlank()) "未配置" else "已配置",
                    false, PlaybackEvent.panel, 4
                )
            )

            add(
                DanmakuUiItem(
                    "弹幕显示设置",
                    null, false, PlaybackEvent.displaySettings, 6
                )
            )

            // 未配置 API 时插入不可操作的提示项
            if (apiUrl.isBlank()) {
                add(DanmakuUiItem("尚未配置 API，可先加载本地 XML/JSON 文件", null, false, null, 14))
            }

            if (scanMessage.isNotBlank()) {
                add(DanmakuUiItem(scanMessage, null, false, null, 14))
            }

            // One row per local file, in the given order, with the file's uri in the subtitle.
            localFiles.forEach { item ->
                add(
                    DanmakuUiItem(
                        item.name,
                        "本地 ${item.uri}",
                        false, LoadLocalCommand(item), 4
                    )
                )
            }

            when (state) {
                IdleState.INSTANCE -> add(DanmakuUiItem("未加载弹幕", null, false, null, 14))
                SearchingState.INSTANCE -> add(DanmakuUiItem("正在搜索弹幕…", null, false, null, 14))
                is LoadingState -> add(
                    DanmakuUiItem("正在加载：${state.match.title}", null, false, null, 14)
                )
                is ActiveDanmakuState -> add(
                    DanmakuUiItem(
                        state.match.title,
                        "${state.danmakuCount} 条",
                        settings.isEnabled, null, 8
                    )
                )
                is ErrorState -> {
                    add(DanmakuUiItem(state.message, null, false, null, 14))
                    add(
                        DanmakuUiItem(
                            "返回搜索结果",
                            null, false, backToResults, 6
                        )
                    )
                }
                is SearchResultState -> {
                    // Each element is cast to DanmakuMatch; any other element type throws
                    // ClassCastException here.
                    state.matches.forEach { ep -> ep as DanmakuMatch
                        add(
                            DanmakuUiItem(
                                ep.title,
                                ep.episode?.let { "第 $it 集" } ?: "在线弹幕",
                                false, LoadMatch(ep), 4
                            )
                        )
                    }
                }
                is AnimeSearchResults -> {
                    state.animes.forEach { anime -> anime as AnimeSearchResult
                        add(
                            DanmakuUiItem(
                                anime.animeTitle,
                                "${anime.episodeCount} 集",
                                false, ExpandAnime(anime), 4
                            )
                        )
                    }
                }
                is EpisodesExpanded -> {
                    add(
                        DanmakuUiItem(
                            "返回搜索结果",
                            null, false, backToResults, 6
                        )
                    )
                    // The loading note appears above any episodes already present, so both can
                    // show together.
                    if (state.isLoading) {
                        add(DanmakuUiItem("正在获取剧集…", null, false, null, 14))
                    }
                    state.episodes.forEach { item -> item as EpisodeInfo
                        add(
                            DanmakuUiItem(
                                item.episodeTitle ?: "第 ${item.episodeNumber} 集",
                                null, false, LoadEpisode(item), 6
                            )
                        )
                    }
                }
            }
        }
        // An equal list dispatches no updates. When the lists differ, the diff is computed from
        // the old items before they are replaced, because the callback needs both lists.
        if ((adapter.items as List<DanmakuUiItem>) != items) {
            val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter.items as List<DanmakuUiItem>, items))
            adapter.items = items
            diff.dispatchUpdatesTo(adapter)
        }

        // The panel is made visible before focus is requested, since a GONE view cannot take
        // focus.
        panelView.visibility = View.VISIBLE
        // A refresh while focus is elsewhere leaves focus alone. The panel only takes focus on
        // opening or when it already held focus.
        if (opening || hadFocusBeforeRefresh) {
            // 焦点落点：保留的条目 -> 当前选中的可操作条目 -> 首项
            val focusIndex = items.indexOfFirst { it.key == retainedEpisodeKey && it.action != null }
                .takeIf { it >= 0 }
                ?: items.indexOfFirst { it.isSelected && it.action != null }.takeIf { it >= 0 }
                ?: 0
            // 面板已打开且焦点已在同一条目上时不再移动焦点
            val alreadyFocused = !opening && retainedItemKey == items.getOrNull(focusIndex)?.key
            if (!alreadyFocused) {
                focusItem(focusIndex)
            }
        }
        // Only the key's prefix before ':' is logged, not the full key.
        Timber.d(
            "[DanmakuPanel] refresh state=%s items=%d opening=%s hadFocus=%s retainedKey=%s",
            state.javaClass.simpleName,
            items.size,
            opening,
            hadFocusBeforeRefresh,
            retainedItemKey?.substringBefore(':')
        )
        // Stored last so the next call's check at the transition sees this state as the previous
        // one.
        lastState = state
    }

    private fun handleDanmakuItemClick(item: DanmakuUiItem) {
        // Rows without an action do nothing when clicked.
        item.action?.let { secondary.invoke(it) }
    }

    /**
     * 将焦点移到指定索引的条目；列表为空时回退到面板根视图。
     */
    private fun focusItem(targetIndex: Int) {
        // An empty adapter has no row to focus, so the panel root takes focus.
        if ((adapter.items as List<DanmakuUiItem>).size <= 0) {
            Timber.d("[DanmakuPanelFocus][L1] focusItem skipped empty adapter requested=$targetIndex")
            focusRootFallback("empty_adapter requested=$targetIndex")
            return
        }
        // Clamps out-of-range requests: with 10 items, a request of 12 becomes 9 and a request of
        // -1 becomes 0.
        val clamped = targetIndex.coerceIn(0, (adapter.items as List<DanmakuUiItem>).size - 1)
        list.scrollToPosition(clamped)
        // 等列表完成布局后再请求焦点
        list.post {
            val target = list.findViewHolderForAdapterPosition(clamped)?.itemView
            if (target == null || !target.requestFocus()) {
                focusRootFallback("holder_unavailable position=$clamped requested=$targetIndex")
            }
        }
    }

    private fun focusRootFallback(reason: String) {
        // The result of requestFocus is only logged; a refusal is not retried.
        val ok = panelView.requestFocus()
        Timber.d(
            "[DanmakuPanelFocus][L1] root fallback reason=$reason ok=$ok target=${describeView(panelView)}"
        )
    }

    /** The root fallback, under the name the player's focus runnable (FocusItemRunnable) calls. */
    fun logFocusFallback(reason: String) = focusRootFallback(reason)

    companion object {
        /** A view's class, visibility and focus state for the focus logs (FocusItemRunnable kind 2). */
        @JvmStatic
        fun describeView(view: View?): String = app.keys.describeView(view)

        /** The same description, as the speed panel's focus log (FocusItemRunnable kind 3) writes it. */
        @JvmStatic
        fun describeViewDetails(view: View?): String = app.keys.describeView(view)
    }
}

/**
 * Returns "null" for a null view. Visibility is printed as its raw int constant.
 */
private fun describeView(view: View?): String {
    if (view == null) {
        return "null"
    }
    return "${view.javaClass.simpleName}{visible=${view.visibility}, focusable=${view.isFocusable}, " +
            "focused=${view.isFocused}}"
}
