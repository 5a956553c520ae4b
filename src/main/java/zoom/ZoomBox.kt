package zoom

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A full-size box whose content slowly zooms in, as the screensaver's backdrop does: after
 * [delayMillis] the content's scale goes from 1 to [zoomFactor] over [durationMillis], linearly, and
 * stays there. Written from its caller (dream/DreamItem), which passes 1.1, 1000 and 30000 and draws
 * the backdrop in the box scope.
 */
@Composable
fun ZoomBox(zoomFactor: Float, delayMillis: Int, durationMillis: Int, content: @Composable BoxScope.() -> Unit) {
    val scale = remember { Animatable(1f) }
    LaunchedEffect(zoomFactor, delayMillis, durationMillis) {
        scale.animateTo(zoomFactor, tween(durationMillis, delayMillis, LinearEasing))
    }
    Box(
        Modifier.fillMaxSize().graphicsLayer {
            scaleX = scale.value
            scaleY = scale.value
        },
        content = content,
    )
}
