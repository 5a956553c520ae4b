package app.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusRequester
import app.settings.focus.SettingsZoneRegistry
import timber.log.Timber

/**
 * The account screen's focus zone (AccountScreen, kind 1): while the account route is shown, the settings panel's
 * zone registry hands focus to the screen's first button through [focusRequester] under the zone key
 * "settings.account"; the zone is unregistered when the effect leaves. With no registry, or off the account route,
 * nothing is registered. Written from that caller (the class was missing).
 */
class AccountZoneEffect(
    @JvmField val kind: Int,
    @JvmField val registry: SettingsZoneRegistry?,
    @JvmField val focusRequester: FocusRequester,
    @JvmField val onAccountRoute: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val zoneRegistry = registry
        if (onAccountRoute && zoneRegistry != null) {
            zoneRegistry.register(ZONE) { reason ->
                val moved = try {
                    focusRequester.requestFocus()
                    true
                } catch (e: IllegalStateException) {
                    // The requester is not attached yet.
                    false
                }
                Timber.i("[PelroBexPilot][L1] zone focus zone=%s reason=%s moved=%s", ZONE, reason, moved)
                moved
            }
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                if (onAccountRoute) zoneRegistry?.unregister(ZONE)
            }
        }
    }

    private companion object {
        const val ZONE = "settings.account"
    }
}
