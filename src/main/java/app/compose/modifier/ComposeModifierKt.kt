@file:JvmName("ComposeModifierKt")

package app.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

/**
 * Keeps the screen on while [keepOn] is true (the item details screen passes its carousel's
 * auto-scroll state, so the screen does not dim while the items step by themselves). It was missing and
 * is written from that caller (ItemDetailsContent.ItemScreen); the flag is set on the composition's view
 * and cleared when the flag turns false or the screen leaves the composition.
 */
@Composable
fun stateIndicator(keepOn: Boolean?) {
    val view = LocalView.current
    DisposableEffect(view, keepOn) {
        view.keepScreenOn = keepOn == true
        onDispose { view.keepScreenOn = false }
    }
}
