/*
 * Java-callable forms of Compose API for the Compose shell outside the settings screens; see
 * ComposeJava.kt. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * TextStyle.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) as the decompiled code calls it:
 * colours and text units are packed values, and a set bit of mask (the default-argument mask of TextStyle.copy:
 * 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight) keeps the style's own value.
 */
fun copyTextStyle(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, lineHeight: Long, mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else TextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
    letterSpacing = if (mask and 128 != 0) style.letterSpacing else TextUnit(letterSpacing),
    lineHeight = if (mask and 131072 != 0) style.lineHeight else TextUnit(lineHeight),
)

/** TextStyle.fontSize as its packed TextUnit value. */
fun textStyleFontSize(style: TextStyle): Long = style.fontSize.packedValue

/** Color.Transparent as its packed value. */
fun colorTransparent(): Long = Color.Transparent.value.toLong()

/** Modifier.clickable(onClick) with the default enabled state, label and role. */
fun clickable(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit): androidx.compose.ui.Modifier =
    modifier.clickable(onClick = onClick)

/** Color.Red as its packed value. */
fun colorRed(): Long = Color.Red.value.toLong()

/** Modifier.clickable(interactionSource, indication = null, onClick): focus and press go to [interactionSource]. */
fun clickable(
    modifier: androidx.compose.ui.Modifier,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    onClick: () -> Unit,
): androidx.compose.ui.Modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick)

/** Modifier.basicMarquee(iterations) with the default delays, spacing and velocity. */
fun marquee(modifier: androidx.compose.ui.Modifier, iterations: Int): androidx.compose.ui.Modifier =
    modifier.basicMarquee(iterations = iterations)

/** SolidColor(color) of a boxed Color, as a cursor Brush (the search field's cursor in NavGraphLambda). */
fun solidColor(color: Any): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.SolidColor(color as Color)

/** Modifier.widthIn(max = max) in dp, the minimum left unspecified. */
fun widthInMax(modifier: androidx.compose.ui.Modifier, max: Float): androidx.compose.ui.Modifier =
    modifier.widthIn(max = androidx.compose.ui.unit.Dp(max))

/** Modifier.sizeIn(minWidth = minWidth) in dp, the other bounds left unspecified. */
fun minWidthIn(modifier: androidx.compose.ui.Modifier, minWidth: Float): androidx.compose.ui.Modifier =
    modifier.sizeIn(minWidth = androidx.compose.ui.unit.Dp(minWidth))

/** KeyboardOptions.Default.capitalization as its Int value. */
fun defaultCapitalization(): Int = androidx.compose.foundation.text.KeyboardOptions.Default.capitalization.hashCode()

/**
 * KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, showKeyboardOnFocus) from the Int
 * values of KeyboardCapitalization, KeyboardType (Text is 1) and ImeAction (Search is 3).
 */
fun keyboardOptions(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, showKeyboardOnFocus: Boolean?,
): androidx.compose.foundation.text.KeyboardOptions {
    val capitalizations = with(androidx.compose.ui.text.input.KeyboardCapitalization) { listOf(None, Characters, Words, Sentences, Unspecified) }
    val types = with(androidx.compose.ui.text.input.KeyboardType) {
        listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
    }
    val actions = with(androidx.compose.ui.text.input.ImeAction) { listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }
    return androidx.compose.foundation.text.KeyboardOptions(
        capitalization = capitalizations.first { it.hashCode() == capitalization },
        autoCorrectEnabled = autoCorrectEnabled,
        keyboardType = types.first { it.hashCode() == keyboardType },
        imeAction = actions.first { it.hashCode() == imeAction },
        showKeyboardOnFocus = showKeyboardOnFocus,
    )
}

/** coil's rememberAsyncImagePainter(model) with the singleton ImageLoader and the default placeholders. */
@androidx.compose.runtime.Composable
fun asyncImagePainter(model: Any?): coil3.compose.AsyncImagePainter = coil3.compose.rememberAsyncImagePainter(model)
