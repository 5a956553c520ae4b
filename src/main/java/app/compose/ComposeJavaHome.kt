/*
 * Java-callable forms of Compose API for the home and search screens; see ComposeJava.kt.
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

/** Color(value) as an object, for Java code that keeps a colour in a Pair or a field of type Object. */
fun boxColor(value: Long): Any = androidx.compose.ui.graphics.Color(value.toULong())

/** The packed value of a colour boxed by [boxColor]. */
fun colorValue(color: Any): Long = (color as androidx.compose.ui.graphics.Color).value.toLong()

/**
 * rememberSaveable(*inputs, saver = saver, init = init) for Java, where its overloads differ only in
 * the return type.
 */
@androidx.compose.runtime.Composable
fun <T : Any> rememberSaveable(inputs: Array<Any?>, saver: androidx.compose.runtime.saveable.Saver<T, out Any>, init: () -> T): T =
    androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init)

/** An empty TextFieldValue: no text, the caret at 0. */
fun emptyTextFieldValue(): androidx.compose.ui.text.input.TextFieldValue = androidx.compose.ui.text.input.TextFieldValue()

/** The number of the direction a focus move into or out of a node goes (FocusDirection: 5 is Up). */
fun focusDirection(scope: androidx.compose.ui.focus.FocusEnterExitScope): Int = when (scope.requestedFocusDirection) {
    androidx.compose.ui.focus.FocusDirection.Next -> 1
    androidx.compose.ui.focus.FocusDirection.Previous -> 2
    androidx.compose.ui.focus.FocusDirection.Left -> 3
    androidx.compose.ui.focus.FocusDirection.Right -> 4
    androidx.compose.ui.focus.FocusDirection.Up -> 5
    androidx.compose.ui.focus.FocusDirection.Down -> 6
    androidx.compose.ui.focus.FocusDirection.Enter -> 7
    else -> 8
}
