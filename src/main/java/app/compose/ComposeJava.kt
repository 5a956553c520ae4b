/*
 * Java-callable forms of Compose API that only Kotlin can call: the members of inline value classes
 * (their JVM names end in "-impl", e.g. Updater.set-impl) and functions that take or return value
 * classes (Dp, Color, TextUnit, ...: their JVM names are mangled with a "-" suffix). The decompiled
 * Java Compose code of the app calls these in place of the library members it was compiled against.
 *
 * One Java class, app.compose.ComposeJava, spread over several files (JvmMultifileClass): a part that
 * needs more of them adds its own file app/compose/ComposeJava<Part>.kt with the same two
 * file annotations, so that no two parts edit one file. Each function only forwards to the library.
 */
@file:JvmName("ComposeJava")
@file:JvmMultifileClass

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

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
