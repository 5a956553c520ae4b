package overlays

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.media.sync.SubtitleAppearanceStore

/**
 * The overlay of the subtitle side panel: a layer added over the panel's list, in the list's
 * parent, hidden until shown. Written from app/subtitles/SubtitlePanel, which hides it and asks
 * whether it shows.
 */
class SubtitlePanelPresenter(parent: ViewGroup, @JvmField val appearance: SubtitleAppearanceStore) {
    @JvmField val overlay: View = FrameLayout(parent.context)

    init {
        overlay.visibility = View.GONE
        parent.addView(overlay)
    }

    fun isShowing(): Boolean = overlay.visibility == View.VISIBLE
}
