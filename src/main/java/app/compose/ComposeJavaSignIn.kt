/*
 * Java-callable forms of Compose API for the cloud sign-in screens; see ComposeJava.kt.
 * Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** Color.copy(alpha = alpha), on the packed colour value. */
fun colorWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(width), Color(color.toULong()), shape)

/** Arrangement.spacedBy(space, alignment): a fixed gap, the group aligned as alignment says. */
fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)

/** TextAlign from its int value (3 is Center), boxed for Java callers. */
fun textAlign(value: Int): TextAlign? = TextAlign(value)

/** Image of an Android bitmap. */
@Composable
fun image(bitmap: Bitmap, contentDescription: String?, modifier: Modifier) {
    Image(bitmap.asImageBitmap(), contentDescription, modifier)
}

/** FocusRequester.requestFocus(): true when focus moved. */
fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus(FocusDirection.Enter)

/** BoxWithConstraintsScope.maxHeight as its Dp value. */
fun maxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxHeight.value

/** value.sp as its packed TextUnit value. */
fun sp(value: Int): Long = value.sp.packedValue

/** TextFieldValue.copy(text = text): keeps the selection and composition. */
fun copyText(value: androidx.compose.ui.text.input.TextFieldValue, text: String): androidx.compose.ui.text.input.TextFieldValue =
    value.copy(text = text)
