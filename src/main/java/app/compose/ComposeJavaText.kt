/*
 * Java-callable forms of the Compose text API for app/theme2/TextComponents; see
 * ComposeJava.kt. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Color.Unspecified as its packed value (16). */
fun colorUnspecified(): Long = Color.Unspecified.value.toLong()

/** Color.Black as its packed value. */
fun colorBlack(): Long = Color.Black.value.toLong()

/** TextUnit.Unspecified as its packed value. */
fun textUnitUnspecified(): Long = TextUnit.Unspecified.packedValue

/** TextStyle.color as its packed value. */
fun textStyleColor(style: TextStyle): Long = style.color.value.toLong()

/** TextAlign's int value (0 for null). */
@JvmName("textAlignValue")
fun textAlignValue(align: TextAlign?): Int = align?.value ?: 0

/**
 * TextStyle.merge(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight);
 * colors and text units are packed values, textAlign 0 means unspecified.
 */
fun mergeTextStyle(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textAlign: Int, lineHeight: Long,
): TextStyle = style.merge(
    color = Color(color.toULong()),
    fontSize = TextUnit(fontSize),
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = TextUnit(letterSpacing),
    textAlign = if (textAlign == 0) TextAlign.Unspecified else TextAlign(textAlign),
    lineHeight = TextUnit(lineHeight),
)

/** BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines); overflow is its int value. */
@Composable
fun basicText(
    text: String, modifier: Modifier, style: TextStyle, onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
) {
    BasicText(text, modifier, style, onTextLayout, TextOverflow(overflow), softWrap, maxLines, minLines)
}

/** Color.White as the packed long that Java code passes. */
fun colorWhite(): Long = Color.White.value.toLong()

/** Color.LightGray as the packed long that Java code passes. */
fun colorLightGray(): Long = Color.LightGray.value.toLong()
