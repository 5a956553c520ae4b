package overlays

import android.view.ViewGroup
import app.media.sync.SubtitleAppearanceStore
import app.ui.dispatch.ActionDispatcher

/**
 * The overlay of the subtitle side panel under the name its Kotlin callers use
 * (app/subtitles/SubtitlePanel builds it; SwitchRunnable reads its rows); the Java callers cast the
 * same object to [ActionDispatcher], which holds the overlay's members.
 */
class SubtitlePanelPresenter(parent: ViewGroup, appearance: SubtitleAppearanceStore) : ActionDispatcher(parent, appearance)
