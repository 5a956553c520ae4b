package profile

import androidx.compose.ui.focus.FocusState
import timber.log.Timber

/**
 * Focus-change handlers of the settings screens, by [kind]; kind 1 is the about screen's website row
 * (app.settings.AboutScreenKt), the row the screen's focus requester lands on: it logs when the row gains
 * focus, as the screen logs its entry. Written from that caller (the class was missing).
 */
class ProfileLambda(@JvmField val kind: Int) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            Timber.i("[PelroBexPilot][L1] entry focused entry=settings.about.website")
        }
    }
}
