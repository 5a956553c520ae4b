/*
 * Backs a subtitle side panel and the player state behind it, with one object built in one of two
 * ways. The view constructor inflates the side panel, a list of subtitle items and its overlay
 * presenter. showPanel, focusItem and hidePanel then move that view between shown, focused and
 * hidden. The player constructor fills the same fields with state flows and reads the player
 * through the holder's current control. The playback, volume and queue methods read those flows
 * and that control.
 */
package app.subtitles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import playersetup.PlayerHost
import app.media.sync.SubtitleAppearanceStore
import app.playback.queue.PlaybackQueue
import app.player.ListenerForwarder
import app.player.PlayerControl
import app.player2.FocusItemRunnable
import app.player2.ItemActionCallback
import app.player2.MixedListAdapter
import app.player2.PanelActionHandler
import app.player2.SubtitleUiItem
import com.garretec.tv.R
import lazyFavorites.PlayerHolder
import timber.log.Timber
import overlays.SubtitlePanelPresenter
import panels.PanelSurface
import panels.PanelView
import player.ImageLoadMode
import player.PlaybackState
import player.PositionInfo
import player.SubtitleType
import player.VideoSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.core.math.MathUtils

class SubtitlePanel : player.PlayerPanelHost {

    /**
     * The types in these untyped fields depend on the constructor. The view constructor stores a
     * RecyclerView, TextView, String, presenter and adapter in list through adapter. The player
     * constructor stores state flows there and the host surface in root. Each method casts to what
     * one constructor stores, so a method from the other set throws ClassCastException.
     */
    @JvmField val container: Any?
    @JvmField val dispatch: Any?
    @JvmField val actionHandler: Any?
    @JvmField val root: Any?
    @JvmField val list: Any?
    @JvmField val title: Any?
    @JvmField val titleText: Any?
    @JvmField val presenter: Any?
    @JvmField val adapter: Any?

    constructor(
        container: ViewGroup,
        appearance: SubtitleAppearanceStore,
        dispatch: (Boolean) -> Unit,
        actionHandler: PanelActionHandler
    ) {
        this.container = container
        this.dispatch = dispatch
        this.actionHandler = actionHandler
        // Inflated with attachToRoot false, so it can be set to GONE before it is added to the
        // container.
        root = LayoutInflater.from(container.context).inflate(R.layout.layout_player_side_panel, container, false)
        list = (root as View).findViewById<RecyclerView>(R.id.panel_list)
        title = (root as View).findViewById<TextView>(R.id.panel_title)
        // Kept apart from the TextView so focusItem and hidePanel can put the title back after
        // something else changes it.
        titleText = "字幕选择"

        // The presenter sits in the list's parent, so its overlay covers the same area; focusItem
        // and hidePanel hide that overlay.
        presenter = SubtitlePanelPresenter((list as RecyclerView).parent as ViewGroup, appearance)

        adapter = MixedListAdapter(ItemActionCallback(4, this), 0.toByte())
        (title as TextView).text = "字幕选择"

        container.context
        (list as RecyclerView).layoutManager = LinearLayoutManager(container.context, 1, false)
        (list as RecyclerView).adapter = adapter as RecyclerView.Adapter<*>
        (root as View).visibility = View.GONE
        // The panel is added while hidden and only shown by showPanel.
        container.addView(root as View)
    }

    /**
     * The flows start at STOPPED, speed 1.0, VideoSize.ZERO, DEFAULT and NONE. The forwarder is
     * added to the holder's listener list so player events reach this object.
     */
    constructor(host: PlayerHost, holder: PlayerHolder, queue: PlaybackQueue?) {
        container = host
        dispatch = holder
        actionHandler = queue
        list = MutableStateFlow(PlaybackState.STOPPED)
        title = MutableStateFlow(1.0f)
        titleText = MutableStateFlow(VideoSize.ZERO)
        presenter = MutableStateFlow(ImageLoadMode.DEFAULT)
        adapter = MutableStateFlow(SubtitleType.NONE)
        MutableStateFlow(false)
        val forwarder = ListenerForwarder(1, this)
        (holder.listeners as ArrayList<Any?>).add(forwarder)
        root = host.surface as PanelSurface?
    }

    override fun getPanelView(): PanelSurface? = root as PanelSurface?
    override fun setSubtitleType(type: SubtitleType) {
        (adapter as MutableStateFlow<SubtitleType>).value = type
    }
    /**
     * The speed flow updates even when no player is current, so observers see the requested speed.
     */
    override fun setSpeed(speed: Float) {
        (title as MutableStateFlow<Float>).value = speed
        ((dispatch as PlayerHolder).current as PlayerControl?)?.setSpeed(speed)
    }
    override fun setPreset(preset: ImageLoadMode) {
        (presenter as MutableStateFlow<ImageLoadMode>).value = preset
    }
    /**
     * Each player call looks up holder.current when it runs and is skipped when no player is
     * current.
     */
    override fun pauseHost() { ((dispatch as PlayerHolder).current as PlayerControl?)?.pause() }
    override fun release() { ((dispatch as PlayerHolder).current as PlayerControl?)?.play() }
    override fun seekTo(position: Long) { ((dispatch as PlayerHolder).current as PlayerControl?)?.seekTo(position) }
    override fun getPlaybackStateFlow(): StateFlow<*> = (list as MutableStateFlow<*>).asStateFlow()
    override fun getSpeedFlow(): StateFlow<*> = (title as MutableStateFlow<*>).asStateFlow()
    override fun getModeFlow(): StateFlow<*> = (titleText as MutableStateFlow<*>).asStateFlow()
    override fun getPresetFlow(): StateFlow<*> = (presenter as MutableStateFlow<*>).asStateFlow()
    override fun getTypeFlow(): StateFlow<*> = (adapter as MutableStateFlow<*>).asStateFlow()
    /**
     * With no current player this returns PositionInfo.ZERO instead of null.
     */
    override fun getPosition(): PositionInfo =
        ((dispatch as PlayerHolder).current as PlayerControl?)?.getPlaybackState() ?: PositionInfo.ZERO

    /**
     * After stopping the player, the queue is emptied: pending, loaded and request lists are
     * cleared, position goes to 0, items to empty, selection to null and selectedIndex to -1.
     * Nothing happens to the queue when it is null.
     */
    override fun stop() {
        ((dispatch as PlayerHolder).current as PlayerControl?)?.stop()
        val queue = actionHandler as PlaybackQueue?
        if (queue != null) {
            queue.pendingItems.clear()
            queue.position = 0
            queue.loadedItems.clear()
            queue.items.value = emptyList()
            queue.selection.value = null
            queue.selectedIndex.value = -1
            queue.requests.clear()
        }
    }

    /**
     * The list is first made visible and focusable. If the adapter is empty, focus goes to the
     * root and the overlay is hidden. Otherwise the position is clamped: 7 with 5 items gives 4,
     * and -2 gives 0. Focusing is posted after the scroll, so it runs once the row can be bound.
     */
    fun focusItem(requestedPosition: Int) {
        val recycler = list as RecyclerView
        (title as TextView).text = titleText as String
        recycler.alpha = 1.0f
        recycler.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        recycler.visibility = View.VISIBLE
        val items = (adapter as MixedListAdapter).items as List<*>
        if (items.size <= 0) {
            Timber.i("[SubtitlePanelFocus][L1] focusItem skipped empty adapter requested=$requestedPosition")
            fallbackFocus("empty_adapter requested=$requestedPosition")
            val overlay = (presenter as SubtitlePanelPresenter).overlay as View
            overlay.visibility = View.GONE
            overlay.alpha = 1.0f
            return
        }
        val target = MathUtils.clamp(requestedPosition, 0, items.size - 1)
        recycler.scrollToPosition(target)
        recycler.post(FocusItemRunnable(this, target, requestedPosition, 4))
    }

    /**
     * Returns nothing; the result of requestFocus is only logged, along with describeView of the
     * root.
     */
    fun fallbackFocus(reason: String) {
        val rootView = root as View
        val fallbackFocusResult = rootView.requestFocus()
        Timber.i("[SubtitlePanelFocus][L1] root fallback reason=$reason ok=$fallbackFocusResult target=${describeView(rootView)}")
    }

    /**
     * If the presenter is showing, dispatch(false) runs before the panel appears. Focus starts on
     * the first selected item, or on row 0 when none is selected.
     */
    fun showPanel() {
        if ((presenter as SubtitlePanelPresenter).isShowing()) (dispatch as (Boolean) -> Unit).invoke(false)
        (root as View).visibility = View.VISIBLE
        val currentPosition = ((adapter as MixedListAdapter).items as List<*>).indexOfFirst { (it as SubtitleUiItem).isSelected }
        val focusPosition = if (currentPosition >= 0) currentPosition else 0
        focusItem(focusPosition)
        // A second scroll is posted so it runs after the work already queued on the list,
        // including the focus runnable from focusItem.
        if (focusPosition != -1) (list as RecyclerView).post { (list as RecyclerView).scrollToPosition(focusPosition) }
    }

    /**
     * Resets the overlay, title and list to the defaults focusItem expects, then hides the whole
     * panel.
     */
    fun hidePanel() {
        val panelPresenter = presenter as SubtitlePanelPresenter
        if (panelPresenter.isShowing()) (dispatch as (Boolean) -> Unit).invoke(false)
        val overlay = panelPresenter.overlay as View
        overlay.visibility = View.GONE
        overlay.alpha = 1.0f
        (title as TextView).text = titleText as String
        val recycler = list as RecyclerView
        recycler.alpha = 1.0f
        recycler.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        recycler.visibility = View.VISIBLE
        (root as View).visibility = View.GONE
    }

    /** The volume last set through [controller]; 0 is muted. */
    private var volume = 1.0f

    /** The volume before [player.PlaybackController.mute], restored by unmute. */
    private var unmutedVolume = 1.0f

    /**
     * The device-volume commands the media session gives this player state (app/session/
     * SessionPlayer): steps of a tenth, mute remembers the volume that unmute restores.
     */
    override fun controller(): player.PlaybackController = object : player.PlaybackController {
        override fun deviceVolume(): Float = volume
        override fun isMuted(): Boolean = volume == 0f
        // Steps are clamped to 0..1: 0.05 minus 0.1 gives 0, and 0.95 plus 0.1 gives 1.
        override fun decreaseVolume() = setVolume((volume - 0.1f).coerceAtLeast(0f))
        override fun increaseVolume() = setVolume((volume + 0.1f).coerceAtMost(1f))
        override fun mute() {
            // Only a nonzero volume is saved. Muting 0.6 twice keeps 0.6 for unmute rather than 0.
            if (volume > 0f) unmutedVolume = volume
            setVolume(0f)
        }
        override fun unmute() = setVolume(unmutedVolume)
        // The volume is stored even without a current player, so a later unmute or step starts
        // from it.
        override fun setVolume(volume: Float) {
            this@SubtitlePanel.volume = volume
            ((dispatch as PlayerHolder).current as PlayerControl?)?.setVolume(volume)
        }
    }

    /**
     * The target is the player's active position plus the offset, with no clamping. From 30000,
     * -10000 gives 20000, and -40000 gives -10000. With no player the base is 0 and the seek is
     * skipped.
     */
    fun seekRelative(offsetMs: Long) {
        val holder = dispatch as PlayerHolder
        val currentPosition = (holder.current as PlayerControl?)?.getPlaybackState()?.active ?: 0L
        (holder.current as PlayerControl?)?.seekTo(currentPosition + offsetMs)
    }

    /**
     * Used by focus logging; a null view gives "null".
     */
    companion object {
        @JvmStatic
        fun describeView(view: View?): String =
            view?.let {
                "${it.javaClass.simpleName}{visible=${it.visibility}, focusable=${it.isFocusable}, focused=${it.isFocused}}"
            } ?: "null"
    }
}
