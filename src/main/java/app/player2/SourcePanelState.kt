package app.player2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.baidu.VideoQuality
import com.garretec.tv.R
import timber.log.Timber

/**
 * The picture-quality side panel of the player (Baidu Pan sources): one row per quality, the
 * playing one marked (written from its callers: PlayerActions opens and dismisses it,
 * FocusRetryRunnable moves focus to a row, LocalVideoPlayerFragment.updateQualityPanel renders it).
 * SourceListAdapter kind 0 (with ActionClickListener kind 2 and KeyNavigationListener kind 0) can
 * render its list from [rows], [selected], [dimmed] and [callback]; the panel lists its rows with its
 * own adapter. Its callers name this one panel three ways (SourceListAdapter's items/selectedItem,
 * ActionClickListener's MenuPanel item/busy, PlayerActions' rows/selected).
 */
class SourcePanelState(root: ViewGroup, onSelect: (VideoQuality) -> Unit) {
    @JvmField val container: View = LayoutInflater.from(root.context).inflate(R.layout.layout_player_side_panel, root, false)
    @JvmField val view: View = container
    @JvmField val recyclerView: RecyclerView = container.requireViewById(R.id.panel_list)
    @JvmField var rows: List<VideoQuality> = VideoQuality.ENTRIES
    @JvmField var selected: VideoQuality? = null
    /** True while the qualities' availability is being checked (SourceListAdapter dims the rows, ActionClickListener then ignores their clicks). */
    @JvmField var dimmed = false
    @JvmField val callback: (VideoQuality) -> Unit = onSelect
    /** Counts focus requests; a posted retry of an older request does nothing. */
    @JvmField var focusRequestId: Int = 0
    private val adapter = Adapter()

    init {
        container.requireViewById<TextView>(R.id.panel_title).text = "画质"
        recyclerView.layoutManager = LinearLayoutManager(root.context)
        recyclerView.adapter = adapter
        container.visibility = View.GONE
        root.addView(container)
    }

    /** Shows the qualities with [current] marked; while [querying] the rows show that availability is being checked. */
    fun render(current: VideoQuality?, querying: Boolean) {
        selected = current
        dimmed = querying
        adapter.notifyDataSetChanged()
    }

    /** Marks [item] and moves focus to its row once the row is laid out. */
    fun select(item: VideoQuality?) {
        selected = item
        adapter.notifyDataSetChanged()
        val position = rows.indexOf(item).coerceAtLeast(0)
        recyclerView.scrollToPosition(position)
        recyclerView.post(FocusRetryRunnable(++focusRequestId, this, position, 0, item))
    }

    fun dismiss() {
        if (container.visibility != View.VISIBLE) return
        container.visibility = View.GONE
        focusRequestId++
        Timber.i("[BaiduQuality][Panel] dismissed selected=%s", selected)
    }

    private inner class Adapter : RecyclerView.Adapter<PanelItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelItemViewHolder =
            PanelItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_panel_list, parent, false))

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: PanelItemViewHolder, position: Int) {
            val item = rows[position]
            holder.itemView.requireViewById<TextView>(R.id.tv_label).text = item.label
            holder.itemView.requireViewById<TextView>(R.id.tv_tag).text = if (dimmed && item != selected) "检测中…" else ""
            holder.itemView.requireViewById<View>(R.id.iv_selected).visibility = if (item == selected) View.VISIBLE else View.INVISIBLE
            holder.itemContainer.setOnClickListener { callback(item) }
        }
    }
}
