@file:JvmName("ClickableMenuItems")

package app.media.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.widget.ButtonColors
import app.compose.widget.TvButton

/**
 * The body of [MediaUtilsKt.ClickableMenuItem] (written from its callers: the toolbar's buttons, app/module/ToolbarButtons,
 * and the details screen's action buttons, app/carousel/ItemActions): the app's button (TvButton) with [content]
 * centred inside [contentPadding]. [colors] null takes the button's default colours.
 */
@Composable
fun menuItem(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: ButtonColors?,
    contentPadding: PaddingValues,
    content: @Composable BoxScope.() -> Any?,
) {
    TvButton(onClick, modifier, enabled, shape, colors, null) {
        Box(Modifier.padding(contentPadding), contentAlignment = Alignment.Center) { content() }
    }
}
