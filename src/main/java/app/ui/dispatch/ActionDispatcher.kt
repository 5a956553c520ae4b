package app.ui.dispatch

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.media.sync.SubtitleAppearanceStore
import app.nav.SubtitleAppearanceSettings
import app.player2.SettingRowViews

/**
 * The subtitle settings overlay of the subtitle side panel: a layer added over the panel's list, in
 * the list's parent, hidden until the settings row opens it. Written from its callers: the Java
 * side (app/player2 ItemActionCallback kind 4, FocusItemRunnable, PlayerActions kind 5,
 * SubtitleSettingsKeyListener) names it `ActionDispatcher`, the Kotlin side (app/subtitles/SubtitlePanel,
 * SwitchRunnable) `overlays.SubtitlePanelPresenter`, the subclass that the panel builds.
 * The overlay view is named `settingsView`, `targetView` and `secondary` by the callers; the
 * appearance store `appearanceStore` and `store`.
 */
open class ActionDispatcher(parent: ViewGroup, @JvmField val appearance: SubtitleAppearanceStore) {
    @JvmField val overlay: View = FrameLayout(parent.context)
    @JvmField val settingsView: View = overlay
    @JvmField val targetView: View = overlay
    @JvmField val secondary: View = overlay
    @JvmField val appearanceStore: SubtitleAppearanceStore = appearance
    @JvmField val store: SubtitleAppearanceStore = appearance

    /**
     * The subtitle style rows of the overlay by setting, in their order on screen: opening the
     * settings (app/player2 ItemActionCallback kind 4, SwitchRunnable kind 0) focuses the first.
     */
    @JvmField val rowViews: LinkedHashMap<Any?, SettingRowViews> = LinkedHashMap()

    /** The appearance the overlay shows; set on opening and after each change of a row. */
    @JvmField var shown: SubtitleAppearanceSettings? = null

    /** Told of each appearance a row change dispatches (the player applies it to its subtitles). */
    @JvmField var onAppearance: ((SubtitleAppearanceSettings) -> Unit)? = null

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

    /** True while the overlay shows (the settings are open). */
    fun isPending(): Boolean = overlay.visibility == View.VISIBLE

    /** True while the overlay shows; Back then steps from the settings to the subtitle list. */
    fun isAttached(): Boolean = overlay.visibility == View.VISIBLE

    /** Shows the given appearance on the overlay's rows. */
    fun applyAppearance(settings: SubtitleAppearanceSettings) {
        shown = settings
        for (row in rowViews.values) row.rootView.invalidate()
    }

    /** Shows a changed appearance and passes it on to [onAppearance]. */
    fun dispatch(settings: SubtitleAppearanceSettings) {
        applyAppearance(settings)
        onAppearance?.invoke(settings)
    }
}
