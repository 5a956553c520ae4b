/*
 * Java-callable forms of Compose API for the item details and screensaver screens (part P09); see
 * ComposeJava.kt. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass

package app.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/**
 * material3 CircularProgressIndicator(modifier, color); color is the packed Color value and defaults to the
 * library's circular colour. Bit 0 of the default mask is color, bit 1 modifier.
 */
@Composable
fun progressIndicator(
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    modifier: Modifier = Modifier,
) {
    CircularProgressIndicator(modifier, Color(color.toULong()))
}

/** fadeIn() with the library's default spring and initial alpha 0 (the screensaver's clock). */
fun fadeIn(): EnterTransition = androidx.compose.animation.fadeIn()

/** fadeOut() with the library's default spring and target alpha 0. */
fun fadeOut(): ExitTransition = androidx.compose.animation.fadeOut()

/** Modifier.sizeIn(maxWidth, maxHeight) in dp, the minimum sizes left unspecified. */
fun sizeIn(modifier: Modifier, maxWidth: Float, maxHeight: Float): Modifier =
    modifier.sizeIn(maxWidth = Dp(maxWidth), maxHeight = Dp(maxHeight))

/** foundation Image(bitmap, contentDescription, modifier, contentScale) with the other arguments at their defaults. */
@Composable
fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    Image(bitmap, contentDescription, modifier, contentScale = contentScale)
}
