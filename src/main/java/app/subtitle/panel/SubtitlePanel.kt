/*
 * This class works in three roles, chosen by its constructor: a side panel that lists subtitle
 * choices in a RecyclerView, a player facade that passes commands to a PlayerHolder's player and
 * publishes state flows, and a deserialization context that can derive child contexts. The nine
 * Any? fields are shared by all three roles, and each constructor stores different objects in
 * them. Each method casts the fields back to the types that one constructor stored, so calling it
 * on an instance built by another constructor throws ClassCastException. In the panel role, show
 * closes the PanelController's overlay, reveals the root and focuses the selected row; hide resets
 * that state. focusItem falls back to focusing the root whenever no row can take focus.
 */
package app.subtitle.panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.e4_2
import androidx.media3.extractor.metadata.scte35.f_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garretec.tv.R

import app.remote.SubtitlePrefs

import app.subtitle.list.SubtitleAdapter
import app.subtitle.list.SubtitlePanelListener
import app.player.ui2.SubtitleUiItem

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k
import kotlin.time.Duration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.player.Player
import app.coroutine.PanelController
import app.audio.Panel
import app.audio.PanelView
import descriptors.DeclarationContainer
import app.meta.MemberDeclaration
import app.meta.MetadataVersion
import app.meta.NameResolver
import app.meta.VersionRequirementTable
import playback.PlayerState
import playback.ScaleMode
import playback.PositionInfo
import playback.PlaybackMode
import playback.VideoSize
import app.playback.PlayerHolder
import app.host.PlayerHost
import app.subtitle.state.SubtitleState
import app.logging.AppLog

@Suppress("UNCHECKED_CAST")
class SubtitlePanel : Panel {

    /**
     * Untyped slots whose meaning depends on the constructor; for example, content is the
     * RecyclerView, the playback-state flow or the version requirement table.
     */
    @JvmField val host: Any?
    @JvmField val callback: Any?
    @JvmField val attachment: Any?
    @JvmField val root: Any?
    @JvmField val content: Any?
    @JvmField val header: Any?
    @JvmField val label: Any?
    @JvmField val controller: Any?
    @JvmField val adapter: Any?

    constructor(
        container: ViewGroup,
        appearance: SubtitlePrefs,
        onPanelVisibilityChanged: (Boolean) -> Unit,
        listener: SubtitlePanelListener?,
    ) {
        host = container
        // Called with false by show and hide whenever closeIfOpen reports that it closed
        // something.
        callback = onPanelVisibilityChanged
        attachment = listener
        val panelView = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_player_side_panel, container, false)
        root = panelView
        val listView = panelView.findViewById<RecyclerView>(R.id.panel_list)
        content = listView
        val titleView = panelView.findViewById<TextView>(R.id.panel_title)
        header = titleView
        // Kept so hide and focusItem can put this title back into the header after the overlay may
        // have replaced it.
        label = "字幕选择"
        // Built on the list's parent; show, hide and focusItem use its closeIfOpen and
        // overlayView.
        controller = PanelController(
            listView.parent as ViewGroup,
            appearance,
        )
        // Row callbacks from the adapter go to focusItem with the row position.
        val subtitleAdapter = SubtitleAdapter { focusItem(it) }
        adapter = subtitleAdapter

        titleView.text = "字幕选择"
        listView.layoutManager = LinearLayoutManager(container.context)
        listView.adapter = subtitleAdapter
        // The panel is inflated without attaching and starts hidden; show is the only path here
        // that makes it visible.
        panelView.visibility = View.GONE
        container.addView(panelView)
    }

    constructor(playerHost: PlayerHost, holder: PlayerHolder, subtitleState: SubtitleState?) {
        host = playerHost
        callback = holder
        attachment = subtitleState
        // Starts as STOPPED and is updated by the listener registered below; playbackStateFlow
        // exposes it.
        content = MutableStateFlow(PlayerState.STOPPED)
        // Speed flow starting at 1.0, which setSpeed writes.
        header = MutableStateFlow(1.0f)
        label = MutableStateFlow(VideoSize.ZERO)
        controller = MutableStateFlow(ScaleMode.DEFAULT)
        adapter = MutableStateFlow(PlaybackMode.NONE)
        MutableStateFlow(false)
        (holder.listeners as ArrayList<Any>).add { state: PlayerState ->
            (content as MutableStateFlow<PlayerState>).value = state
        }
        // view() returns this.
        root = playerHost.view as PanelView
    }

    constructor(
        components: DeserializerComponents?,
        nameResolver: NameResolver,
        containingDeclaration: DeclarationContainer,
        typeTable: f_2?,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MetadataVersion,
        containerSource: k?,
        parentTypeDeserializer: e4_2?,
        typeParameters: List<*>,
    ) {
        host = components
        callback = nameResolver
        attachment = containingDeclaration
        root = typeTable
        content = versionRequirementTable
        header = metadataVersion
        label = containerSource
        // For a declaration named Foo this gives: Deserializer for "Foo".
        val debugName = "Deserializer for \"" + containingDeclaration.name + "\""
        // The fallback text is used when containerSource is null or its l() returns null.
        val containerPresentableName = containerSource?.l() ?: "[container not found]"
        controller = e4_2(this, parentTypeDeserializer, typeParameters, debugName, containerPresentableName)
        // The member deserializer is given this context, so it sees the same fields.
        adapter = MemberDeserializer(this)
    }

    fun createChild(
        descriptor: DeclarationContainer,
        typeParameterProtos: List<*>,
        nameResolver: NameResolver,
        typeTable: f_2?,
        versionRequirementTable: VersionRequirementTable,
        metadataVersion: MetadataVersion,
    ): SubtitlePanel {
        val major = metadataVersion.major
        // Older metadata keeps the version requirement table of this context
        val requirementTable =
            if ((major != 1 || metadataVersion.minor < 4) && major <= 1) content as VersionRequirementTable
            else versionRequirementTable
        // The child reuses this context's components and container source and passes this
        // context's controller as the parent.
        return SubtitlePanel(
            host as DeserializerComponents?,
            nameResolver,
            descriptor,
            typeTable,
            requirementTable,
            metadataVersion,
            label as k?,
            controller as e4_2?,
            typeParameterProtos,
        )
    }

    fun show() {
        // Closing first means the visibility callback reports false before the panel appears.
        if ((controller as PanelController).closeIfOpen()) {
            (callback as (Boolean) -> Unit)(false)
        }
        (root as View).visibility = View.VISIBLE
        // When no row is selected, indexOfFirst returns -1, which is coerced to 0, so the first
        // row gets focus.
        val selectedIndex = (adapter as SubtitleAdapter).items
            .indexOfFirst { (it as SubtitleUiItem).isSelected }.coerceAtLeast(0)
        focusItem(selectedIndex)
        if (selectedIndex != -1) {
            val listView = content as RecyclerView
            // Posting runs the scroll after the current layout pass, once the newly visible list
            // has been measured.
            listView.post { listView.scrollToPosition(selectedIndex) }
        }
    }

    /**
     * Puts the overlay, title and list back to their defaults before hiding, so the next show
     * starts from a clean state.
     */
    fun hide() {
        val slideController = controller as PanelController
        if (slideController.closeIfOpen()) {
            (callback as (Boolean) -> Unit)(false)
        }
        (slideController.overlayView as View).apply { visibility = View.GONE; alpha = 1f }
        (header as TextView).text = label as String
        val listView = content as RecyclerView
        listView.alpha = 1f
        listView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        listView.visibility = View.VISIBLE
        (root as View).visibility = View.GONE
    }

    fun focusItem(position: Int) {
        val listView = content as RecyclerView
        (header as TextView).text = label as String
        listView.alpha = 1f
        listView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        listView.visibility = View.VISIBLE
        val subtitleAdapter = adapter as SubtitleAdapter
        // With no rows there is nothing to focus, so the root takes focus and the overlay is
        // hidden.
        if (subtitleAdapter.items.size <= 0) {
            AppLog.log("[SubtitlePanelFocus][L1] focusItem skipped empty adapter requested=$position")
            fallbackFocus("empty_adapter requested=$position")
            ((controller as PanelController).overlayView as View).apply { visibility = View.GONE; alpha = 1f }
            return
        }
        // Clamped into range; with 5 rows, 9 becomes 4 and -2 becomes 0.
        val targetIndex = position.coerceIn(0, subtitleAdapter.items.size - 1)
        listView.scrollToPosition(targetIndex)
        // The view holder exists only after layout, so the lookup is posted; if the row is not
        // bound or refuses focus, the root takes focus instead.
        listView.post {
            val target = listView.findViewHolderForAdapterPosition(targetIndex)?.itemView
            if (target == null || !target.requestFocus()) {
                fallbackFocus("item_focus_failed target=$targetIndex requested=$position")
            }
        }
    }

    fun fallbackFocus(reason: String) {
        val panelView = root as View
        // The log records whether the root accepted focus, along with its visibility and focus
        // state.
        val ok = panelView.requestFocus()
        AppLog.log("[SubtitlePanelFocus][L1] root fallback reason=$reason ok=$ok target=${describeView(panelView)}")
    }

    /**
     * Player commands do nothing when the holder has no player.
     */
    override fun play() { ((callback as PlayerHolder).player as Player?)?.play() }
    override fun pause() { ((callback as PlayerHolder).player as Player?)?.pause() }

    override fun stop() {
        ((callback as PlayerHolder).player as Player?)?.stop()
        // Subtitle state is cleared only when one was supplied: cues, cursor, pending and visible
        // cues, current cue, and loaded tracks are reset, and the selected track becomes -1.
        val subtitleState = attachment as SubtitleState?
        if (subtitleState != null) {
            subtitleState.cues.clear()
            subtitleState.cueCursor = 0
            subtitleState.pendingCues.clear()
            subtitleState.visibleCues.value = emptyList()
            subtitleState.currentCue.value = null
            subtitleState.selectedTrackIndex.value = -1
            subtitleState.loadedTracks.clear()
        }
    }

    override fun seekTo(position: Duration) { ((callback as PlayerHolder).player as Player?)?.seekTo(position) }

    /**
     * Adds delta to the current position without clamping; at 30s with -10s it seeks to 20s, and
     * with no player nothing is sought.
     */
    fun seekBy(delta: Duration) {
        val holder = callback as PlayerHolder
        val player = holder.player as Player?
        val current = if (player != null) player.positionInfo().position else Duration.ZERO
        (holder.player as Player?)?.seekTo(current + delta)
    }

    /**
     * The flow is updated even when there is no player to receive the speed.
     */
    override fun setSpeed(value: Float) {
        (header as MutableStateFlow<Float>).value = value
        ((callback as PlayerHolder).player as Player?)?.setSpeed(value)
    }

    /**
     * Returns PositionInfo.EMPTY while no player is attached.
     */
    override fun positionInfo(): PositionInfo {
        val player = (callback as PlayerHolder).player as Player?
        if (player != null) return player.positionInfo()
        return PositionInfo.EMPTY
    }

    override fun view(): PanelView = root as PanelView

    override fun playbackStateFlow(): StateFlow<PlayerState> = (content as MutableStateFlow<PlayerState>).asStateFlow()
    override fun speedFlow(): StateFlow<Float> = (header as MutableStateFlow<Float>).asStateFlow()
    override fun videoSizeFlow(): StateFlow<VideoSize> = (label as MutableStateFlow<VideoSize>).asStateFlow()
    /**
     * The scale mode lives only in the flow; it is not passed to the player.
     */
    override fun setScaleMode(mode: ScaleMode) { (controller as MutableStateFlow<ScaleMode>).value = mode }
    override fun scaleModeFlow(): StateFlow<ScaleMode> = (controller as MutableStateFlow<ScaleMode>).asStateFlow()
    /**
     * The playback mode is also held only in its flow.
     */
    override fun setPlaybackMode(mode: PlaybackMode) { (adapter as MutableStateFlow<PlaybackMode>).value = mode }
    override fun playbackModeFlow(): StateFlow<PlaybackMode> = (adapter as MutableStateFlow<PlaybackMode>).asStateFlow()

    companion object {
        @JvmStatic
        fun createChildFrom(
            context: SubtitlePanel,
            descriptor: MemberDeclaration,
            typeParameterProtos: List<*>,
        ): SubtitlePanel {
            return context.createChild(
                descriptor,
                typeParameterProtos,
                context.callback as NameResolver,
                context.root as f_2?,
                context.content as VersionRequirementTable,
                context.header as MetadataVersion,
            )
        }

        @JvmStatic
        fun describeView(view: View?): String {
            if (view == null) return "null"
            return "${view.javaClass.simpleName}{visible=${view.visibility}, focusable=${view.isFocusable}, focused=${view.isFocused}}"
        }
    }
}
