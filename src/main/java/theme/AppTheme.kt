package theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composer
import pr.ComposerCalls

/**
 * Written from its caller (the tree lacks it): the theme that app/di/LambdaDispatcher (id 6) wraps
 * the item screen in, with the composer passed by hand. The app's own colours, shapes and text
 * styles are the defaults of its composition locals (app/theme2); this adds Material 3's dark colour
 * scheme, so that library components draw light on dark as the rest of the TV screens.
 */
object AppTheme {
    private val colors = darkColorScheme()

    /**
     * Draws [content] in the theme. [changed] holds the caller's change flags (content in bits 4-6).
     * The caller's first argument (false at its one call) shows no meaning that this theme has.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Theme(dark: Boolean, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        // MaterialTheme(colorScheme, shapes, typography, content): shapes and typography default
        // (mask 6); the content's flags move from slot 1 to slot 3.
        ComposerCalls.materialTheme(colors, null, null, content, composer, (changed and 1) or ((changed shr 3 and 14) shl 9), 6)
    }
}
