package shared

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeKotlin

/**
 * Written from its caller (the tree lacks it): what app/di/LambdaDispatcher draws for a screen it
 * has no content for (ids 28 and the else branch), with the composer passed by hand.
 */
object SharedComposables {
    /** An empty area filling the space given; [changed] is the caller's change flags (none read). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Placeholder(changed: Int, composer: Composer) {
        ComposeKotlin.spacer(Modifier.fillMaxSize(), composer, 0)
    }
}
