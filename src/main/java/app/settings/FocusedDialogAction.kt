package app.settings

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.focus.FocusRequester
import android.content.Context
import app.media.sync.DanmakuPrefs
import danmaku.DanmakuDialogs

/**
 * Click action of the danmaku settings screen's API address row (DanmakuSettingsKt, kind 0): opens the
 * address dialog, keeps it in slot 0 of the screen's dialog holder (which the screen's DisposableEffect
 * dismisses when it leaves), and gives focus back to the row's requester once the dialog closes.
 * Written from that caller (the class was missing).
 */
class FocusedDialogAction(
    @JvmField val dialogs: Array<AlertDialog?>,
    @JvmField val context: Context,
    @JvmField val prefs: DanmakuPrefs,
    @JvmField val focus: FocusRequester,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialogs[0] = DanmakuDialogs.createPanel(context, prefs) { focus.requestFocus() }
    }
}
