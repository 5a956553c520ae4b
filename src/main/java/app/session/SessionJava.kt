/*
 * Java-callable forms of kotlinx.coroutines and kotlin.time calls for the media-session player
 * (app/session). Each function only forwards to the library.
 */
@file:JvmName("SessionJava")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** runBlocking(block) on the calling thread, with no extra context. */
fun runTask(block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(block = block)

/** The whole milliseconds of a [Duration] boxed as an object (as a `() -> Duration` returns it to Java). */
fun inWholeMilliseconds(duration: Any): Long = (duration as Duration).inWholeMilliseconds

/** The whole milliseconds of a [Duration] held as its raw long value (player.PositionInfo keeps them so). */
fun rawInWholeMilliseconds(rawValue: Long): Long = Duration(rawValue).inWholeMilliseconds
