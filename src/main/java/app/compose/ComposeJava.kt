/*
 * Java-callable forms of Compose API that only Kotlin can call: the members of inline value classes
 * (their JVM names end in "-impl", e.g. Updater.set-impl) and functions that take or return value
 * classes (Dp, Color, TextUnit, ...: their JVM names are mangled with a "-" suffix). The decompiled
 * Java Compose code of the app calls these in place of the library members it was compiled against.
 *
 * One Java class, app.compose.ComposeJava, spread over several files (JvmMultifileClass): the screens
 * of one area have theirs in a file app/compose/ComposeJava<Area>.kt with the same two file
 * annotations. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Updater.set: `set(value, block)` inside the update block of a (Reusable)ComposeNode. */
fun <T, V> set(composer: Composer, value: V, block: (T, V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

/** Updater.update: runs block when value changed, and on insertion. */
fun <T, V> update(composer: Composer, value: V, block: (T, V) -> Unit) {
    Updater<T>(composer).update(value, block)
}

/** Updater.init with a value: runs block only when the node is inserted (e.g. SetCompositeKeyHash). */
fun <T, V> init(composer: Composer, value: V, block: (T, V) -> Unit) {
    Updater<T>(composer).init(value, block)
}

/** Updater.reconcile: runs block on every composition of the node. */
fun <T> reconcile(composer: Composer, block: (T) -> Unit) {
    Updater<T>(composer).reconcile(block)
}

/* Modifiers and arrangements that take Dp (a value class: their JVM names are mangled). Dp is passed as its float value. */

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

/** Modifier.background(color, shape); color is the packed Color value. */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
