@file:JvmName("CheckIcon")

package indicator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The check mark of a selected indicator; [tint] is a packed Color value. */
@Composable
fun checkIcon(tint: Long) {
    Icon(Icons.Filled.Check, contentDescription = null, tint = Color(tint.toULong()))
}
