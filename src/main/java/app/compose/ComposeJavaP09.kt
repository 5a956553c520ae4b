/*
 * Java-callable forms of Compose API for the item details and screensaver screens (part P09); see
 * ComposeJava.kt. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass

package app.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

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
