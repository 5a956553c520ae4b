package profile

import androidx.compose.ui.focus.FocusState
import timber.log.Timber

/**
 * Focus-change handlers of the settings screens, by [kind]: the row each screen's focus requester lands
 * on logs when it gains focus, as the screen logs its entry. Kind 1 is the about screen's website row
 * (app.settings.AboutScreenKt), kind 2 the danmaku screen's enable row (app.settings.DanmakuSettingsKt).
 * Written from those callers (the class was missing).
 */
class ProfileLambda(@JvmField val kind: Int) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            val entry = if (kind == 2) "settings.danmaku.enabled" else "settings.about.website"
            Timber.i("[PelroBexPilot][L1] entry focused entry=%s", entry)
        }
    }
}
