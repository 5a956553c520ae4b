package app.player2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.R
import timber.log.Timber
import java.util.Locale

/**
 * The audio-track side panel of the player: one row per playable audio track of the current
 * tracks, the selected one marked (written from its callers: LocalPlayerListener hands it every
 * track change, PlayerActions opens it, focuses a row and hides it, the fragment hides it after a
 * choice; the choice goes to PanelActionHandler, which calls onAudioTrackSelected).
 */
class AudioTrackPanel(root: ViewGroup, private val onSelect: (AudioItem) -> Unit) {
    @JvmField val root: View = LayoutInflater.from(root.context).inflate(R.layout.layout_player_side_panel, root, false)
    @JvmField val list: RecyclerView = this.root.requireViewById(R.id.panel_list)
    @JvmField var items: List<AudioItem> = emptyList()
    private val adapter = Adapter()

    init {
        this.root.requireViewById<TextView>(R.id.panel_title).text = "音轨"
        list.layoutManager = LinearLayoutManager(root.context)
        list.adapter = adapter
        this.root.visibility = View.GONE
        root.addView(this.root)
    }

    /** Rebuilds the rows from [tracks]: every supported track of every audio group. */
    fun updateTracks(tracks: Tracks) {
        val rows = ArrayList<AudioItem>()
        tracks.groups.forEachIndexed { groupIndex, group ->
            if (group.type != C.TRACK_TYPE_AUDIO) return@forEachIndexed
            for (t in 0 until group.length) {
                if (!group.isTrackSupported(t)) continue
                val format = group.getTrackFormat(t)
                val language = format.language
                val name = format.label
                    ?: language?.let { Locale.forLanguageTag(it).displayLanguage.takeIf { d -> d.isNotBlank() } }
                    ?: "音轨 ${rows.size + 1}"
                val channels = if (format.channelCount > 0) " ${format.channelCount}ch" else ""
                rows.add(AudioItem(groupIndex, t, "$groupIndex:$t", name + channels, language, group.isTrackSelected(t)))
            }
        }
        items = rows
        adapter.notifyDataSetChanged()
    }

    fun hide() {
        root.visibility = View.GONE
    }

    /** Puts focus on the panel itself when no row can take it. */
    fun fallbackFocus(reason: String) {
        Timber.i("[AudioPanelFocus][L1] fallback focus reason=%s", reason)
        root.isFocusable = true
        root.requestFocus()
    }

    private inner class Adapter : RecyclerView.Adapter<PanelItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelItemViewHolder =
            PanelItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_panel_list, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: PanelItemViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.requireViewById<TextView>(R.id.tv_label).text = item.label
            holder.itemView.requireViewById<TextView>(R.id.tv_tag).text = item.language ?: ""
            holder.itemView.requireViewById<View>(R.id.iv_selected).visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
            holder.itemContainer.setOnClickListener { onSelect(item) }
        }
    }
}
