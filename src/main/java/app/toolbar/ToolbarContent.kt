package app.toolbar

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.auth.ui.ComposableSlotRenderer

/**
 * The icons of the help-and-settings toolbar: [primaryContent] is the help icon (its button opens
 * help), [secondaryContent] the settings icon. They draw through the shared slot renderer's help
 * and settings icon kinds. Written from its caller (the class was missing).
 */
object ToolbarContent {
    @JvmField
    val primaryContent: ComposableLambda = composableLambdaInstance(-1835226585, false, ComposableSlotRenderer(9))

    @JvmField
    val secondaryContent: ComposableLambda = composableLambdaInstance(966426276, false, ComposableSlotRenderer(8))
}
