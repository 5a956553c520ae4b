/*
 * Java-callable forms of Compose API for the home and search screens (part P07); see ComposeJava.kt.
 * Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass

package app.compose

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

/** infiniteRepeatable(animation, repeatMode), starting with no offset. */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

/** Modifier.wrapContentSize() with its defaults (centred, bounded). */
fun wrapContentSize(modifier: Modifier): Modifier = modifier.wrapContentSize()

/** Material 3 Icon(painter, contentDescription, modifier), tinted with the current content colour. */
@androidx.compose.runtime.Composable
fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier)
}
