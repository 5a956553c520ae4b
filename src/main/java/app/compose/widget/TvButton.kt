@file:JvmName("TvButtonKt")

package app.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The app's button, as the toolbar's tabs name it (app/compose/pipeline/ContentLambda kind 1; the overlay, list,
 * dialog and settings buttons build on it too, under obfuscated names; it was missing and is written from those
 * callers): a focusable, clickable box of [shape] filled with the container colour of [colors] for its state
 * (disabled, focused or idle), whose [content] draws in the matching content colour (LocalContentColor,
 * which icons read for their tint). [colors] null means ButtonDefaults.colors() of the theme.
 */
@Composable
fun TvButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    // Any? rather than Unit: the Java callers hand in a ComposableLambda, whose invoke returns Any?.
    content: @Composable BoxScope.() -> Any?,
) {
    val buttonColors = colors ?: ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 63)
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    val container = when {
        !enabled -> buttonColors.disabledContainerColor
        focused -> buttonColors.focusedContainerColor
        else -> buttonColors.containerColor
    }
    val contentColor = when {
        !enabled -> buttonColors.disabledContentColor
        focused -> buttonColors.focusedContentColor
        else -> buttonColors.contentColor
    }
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color(container.toULong()), shape)
            .clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) {
            content()
        }
    }
}
