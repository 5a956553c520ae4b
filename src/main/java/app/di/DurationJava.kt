/*
 * Java-callable form of a kotlin.time.Duration held as its raw long value (what DurationKt.toDuration
 * returns to Java), boxed as an object, as a `() -> Duration` must return it (app/di/TimeoutProvider).
 * It only forwards to the library.
 */
@file:JvmName("DurationJava")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import kotlin.time.Duration

/** The [Duration] of the raw value, boxed. */
fun boxDuration(rawValue: Long): Any = Duration(rawValue)
