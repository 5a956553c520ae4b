/*
 * Java-callable forms of Compose API for the item details and screensaver screens; see
 * ComposeJava.kt. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

/**
 * TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight) as the decompiled code builds it
 * (the screensaver's item title): colours and text units are packed values, and a set bit of mask (the
 * default-argument mask of TextStyle's constructor: 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing,
 * 15 textAlign, by its value 1-6, 17 lineHeight) leaves that property unspecified.
 */
fun textStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int, lineHeight: Long,
    mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
    textAlign = if (mask and 32768 != 0) TextAlign.Unspecified else TextAlign.values().getOrElse(textAlign - 1) { TextAlign.Unspecified },
    lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
)

/**
 * The server button's four-slot content (app.settings.ComposableSlotsLambda kind 3): the state icon, then the
 * name over the address, then the version at the end, in one row centred vertically.
 */
@Composable
fun serverButtonSlots(
    status: @Composable () -> Any?,
    name: @Composable () -> Any?,
    address: @Composable () -> Any?,
    version: @Composable () -> Any?,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        status()
        Column(Modifier.weight(1f)) {
            name()
            address()
        }
        version()
    }
}

/**
 * Material's default Typography() (websocket/StaticLogMessage variant 23 is the default factory of material's
 * LocalTypography, which app/ui/text/CacheHolder renders; Typography's defaults constructor is not callable
 * from Java).
 */
fun typography(): androidx.compose.material.Typography = androidx.compose.material.Typography()
