package overlays

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.media.sync.SubtitleAppearanceStore
import app.player2.SettingRowViews

/**
 * The overlay of the subtitle side panel: a layer added over the panel's list, in the list's
 * parent, hidden until shown. Written from app/subtitles/SubtitlePanel, which hides it and, before
 * showing or hiding the panel, has an open overlay dismissed ([isShowing]).
 */
class SubtitlePanelPresenter(parent: ViewGroup, @JvmField val appearance: SubtitleAppearanceStore) {
    @JvmField val overlay: View = FrameLayout(parent.context)

    /**
     * The subtitle style rows of the overlay by setting, in their order on screen: opening the
     * settings (app/player2 ItemActionCallback kind 4, SwitchRunnable kind 0) focuses the first.
     */
    @JvmField val rowViews: LinkedHashMap<Any?, SettingRowViews> = LinkedHashMap()

    init {
        overlay.visibility = View.GONE
        parent.addView(overlay)
    }

    /** Dismisses the overlay if it shows; true when it did, so the caller reports the panel change. */
    fun isShowing(): Boolean {
        if (overlay.visibility != View.VISIBLE) return false
        overlay.visibility = View.GONE
        return true
    }
}
