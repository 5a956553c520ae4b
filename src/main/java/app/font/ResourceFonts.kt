@file:JvmName("ResourceFonts")

package app.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's Font(resId, weight) for the Java callers (the interface font family of
 * websocket/StaticLogMessage): its JVM name is mangled for the FontStyle value class, which Java
 * can't call.
 */
fun resourceFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)
